/*
 * Screen where a signed-in user types the code sent to their phone. VerficationCodePresenter
 * submits the code or asks for a new one and reports back with toasts. The phone number arrives as
 * an intent extra. The presenter's notVerify flag is cleared only when a code is accepted, and
 * onStop reads it to decide whether the saved session is wiped.
 */
package com.bravador.efforts.AuthPackage.VerficationCode;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.SharedPrefManager;

public class VerficationCodeActivity extends AppCompatActivity {


    public static final String USER = "user";
    public static final String Provider = "provider";
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;
    @BindView(R.id.tv_title)
    TextView tv_title;
    VerficationCodePresenter verficationCodePresenter;

    public Data person;

    String type;
    String PHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verfication_code);
        ButterKnife.bind(this);
        // The presenter reads the saved user's token as soon as it is built, so a saved user must
        // exist before this screen opens.
        verficationCodePresenter = new VerficationCodePresenter(this);
        tv_title.setText(getString(R.string.verficationcode));

        type = getIntent().getStringExtra("type");
        PHONE = getIntent().getStringExtra("phone");

        btnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The send button is wired here in code rather than through ButterKnife.
                vaildCode(et_code.getText().toString());
            }
        });
    }

    public boolean vaildCode(String code) {
        // The check uses the field's current length, not the code argument, and rejects only an
        // empty field. A return of true means the request was sent, not that the code was
        // accepted.
        if (et_code.length() > 0) {
            verficationCodePresenter.sendCode(code);

            return true;
        } else
            Toast.makeText(this, getString(R.string.enter_the_code_that_was_sent_to_the_mobile_number), Toast.LENGTH_SHORT).show();

        return false;
    }




    @Override
    protected void onStop() {
        super.onStop();

        // notVerify stays true until the server accepts a code, so leaving the screen before then
        // clears the saved user and login state; a turn or a visit to another app keeps them.
        if (verficationCodePresenter.notVerify && isFinishing()) {
            SharedPrefManager.getInstance(this).setUserData(null);
            SharedPrefManager.getInstance(this).setLoginStatus(false);

        }
    }

    @OnClick(R.id.btnResend)
    public void onViewClicked() {
        verficationCodePresenter.resendCode(PHONE);

    }

}
