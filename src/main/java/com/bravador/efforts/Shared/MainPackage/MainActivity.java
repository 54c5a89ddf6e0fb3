/*
 * Shows a screen where the person picks whether they are a user or a provider. Taps on either role
 * tile go to a MainPresenter created in onCreate, which restyles both tiles and remembers the
 * pick. The next button asks the presenter to open the access screen for that role, and skip opens
 * the client home directly. ButterKnife injects the views, so binding runs after setContentView
 * and before the presenter can touch any view field.
 */
package com.bravador.efforts.Shared.MainPackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.imgUser)
    ImageView imgUser;
    @BindView(R.id.relUser)
    RelativeLayout relUser;
    @BindView(R.id.txtUser)
    TextView txtUser;
    @BindView(R.id.imgCheckUser)
    ImageView imgCheckUser;
    @BindView(R.id.imgProvider)
    ImageView imgProvider;
    @BindView(R.id.relProvider)
    RelativeLayout relProvider;
    @BindView(R.id.txtProvider)
    TextView txtProvider;
    @BindView(R.id.imgCheckProvider)
    ImageView imgCheckProvider;
    @BindView(R.id.btnNext)
    Button btnNext;
    private MainPresenter mainPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the status bar for this window only, so the role picker fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Binding must follow setContentView because the lookups search the inflated layout.
        // Without it, every view field stays null and the presenter's first restyle would throw.
        ButterKnife.bind(this);
        // The presenter keeps this activity and reads its bound fields directly, so it has to be
        // built after binding.
        mainPresenter = new MainPresenter(this);
        Log.d("OOO","onCreate");

    }

    /**
     * One handler serves four ids. btnSkip has no field of its own and is bound only for clicks.
     */
    @OnClick({R.id.relUser, R.id.relProvider, R.id.btnNext,R.id.btnSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relUser:
                // true styles the user tile as chosen; the provider case passes false, which
                // styles the provider tile instead.
                mainPresenter.switchRole(true);
                break;
            case R.id.relProvider:
                mainPresenter.switchRole(false);
                break;
            case R.id.btnNext:
                mainPresenter.selectRoleAndNext();
                break;
            // Skipping goes straight to the client home with isOrder false and marks the stored
            // role as user.
            case R.id.btnSkip:
                Intent intent = new Intent(this, HomeClientActivity.class);
                intent.putExtra("isOrder", false);
                SharedPrefManager.getInstance(this).setIsUser(true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("OOO","onResume");

    }

}
