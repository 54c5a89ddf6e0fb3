package com.bravador.efforts.AuthPackage.AuthProviderPachage;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.efforts.AuthPackage.AuthProviderPachage.ChooseAccessMethodViewPackage.ProviderChooseAccessMethodFragment;
import com.bravador.efforts.R;

/**
 * Hosts the provider's access screens in authProviderContainer. The first screen is not on the
 * back stack, so Back pops the screens opened after it and then leaves.
 */
public class AuthProviderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_provider);
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.authProviderContainer, new ProviderChooseAccessMethodFragment())
                    .commit();
    }
}
