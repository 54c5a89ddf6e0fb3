package com.bravador.efforts.AuthPackage.AuthUserPackage;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.efforts.AuthPackage.AuthUserPackage.ChooseAccessMethodPackage.ChooseAccessMethodFragment;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.SharedPrefManager;

/**
 * Hosts the client's access screens in authUserContainer. The first screen is not on the back
 * stack, so Back pops the screens opened after it and then leaves.
 */
public class AuthUserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_user);
        if (savedInstanceState != null)
            return;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.authUserContainer, new ChooseAccessMethodFragment())
                .commit();

        // A stored user who is not verified yet (see SplashPresenter) goes on to verification;
        // this screen stays underneath for Back.
        if (getIntent().hasExtra("sendcode")) {
            Data user = SharedPrefManager.getInstance(this).getUserData();
            Intent intent = new Intent(this, VerficationCodeActivity.class);
            intent.putExtra("type", SharedPrefManager.getInstance(this).getIsUser() ? VerficationCodeActivity.USER : VerficationCodeActivity.Provider);
            intent.putExtra("phone", user.getPhone());
            startActivity(intent);
        }
    }
}
