/*
 * Runs both remaining forgot-password steps on one screen. The code section shows first, and a
 * code the server accepts hides it and reveals the password section. Both requests use the phone
 * read at creation. Each request shows a waiting dialog that its callbacks dismiss before anything
 * else. Each button's handler checks only its own fields and stops at the first problem, putting
 * the error on that field.
 */
package com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterCode;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot-password steps two and three: checks the code sent to the "phone" extra, then sets the
 * new password and finishes back to the login screen.
 */
public class EnterCodeActivity extends AppCompatActivity {

    private EditText inputCode;
    private TextInputLayout inputLayoutCode;
    private EditText inputNewPassword;
    private TextInputLayout inputLayoutNewPassword;
    private EditText inputConfirmPassword;
    private TextInputLayout inputLayoutConfirmPassword;
    /**
     * linCode and linPassword are the two sections; only their visibility changes, so the current
     * step lives in the views rather than in a field.
     */
    private View linCode;
    private View linPassword;

    /**
     * Read once in onCreate; a missing extra leaves it null, and that null is what both requests
     * pass on.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code);
        phone = getIntent().getStringExtra("phone");

        inputCode = findViewById(R.id.input_code);
        inputLayoutCode = findViewById(R.id.input_layout_code);
        inputNewPassword = findViewById(R.id.input_new_password);
        inputLayoutNewPassword = findViewById(R.id.input_layout_new_password);
        inputConfirmPassword = findViewById(R.id.input_confirm_password);
        inputLayoutConfirmPassword = findViewById(R.id.input_layout_confirm_password);
        linCode = findViewById(R.id.linCode);
        linPassword = findViewById(R.id.linPassword);

        // Both listeners are set here, so which step the user can take depends only on which
        // section is visible.
        findViewById(R.id.btnCheckCode).setOnClickListener(v -> checkCode());
        findViewById(R.id.btnChangePassword).setOnClickListener(v -> changePassword());
    }

    private void checkCode() {
        String code = inputCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            inputLayoutCode.setError(getResources().getString(R.string.required_field));
            return;
        }

        ParentClass.showWaiting(this);
        // A successful check switches sections instead of opening a new activity, so Back from the
        // password section leaves this screen.
        ApiUtils.getAuthNetwork().sendCode(phone, code).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    // getValue is the server's verdict: an HTTP success with false means the code
                    // was rejected, and its msg is shown.
                    if (response.body().getValue()) {
                        linCode.setVisibility(View.GONE);
                        linPassword.setVisibility(View.VISIBLE);
                    } else
                        Toast.makeText(EnterCodeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(EnterCodeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                ParentClass.handleException(EnterCodeActivity.this, t);
            }
        });
    }

    private void changePassword() {
        // Both values are trimmed before they are compared, so "abc " and "abc" match, and the
        // trimmed form is what gets sent.
        String password = inputNewPassword.getText().toString().trim();
        String confirmation = inputConfirmPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            inputLayoutNewPassword.setError(getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(confirmation)) {
            inputLayoutConfirmPassword.setError(getResources().getString(R.string.required_field));
            return;
        }
        // Example: a new password of "secret1" with the confirmation "secret2" puts the mismatch
        // error on the confirmation field and sends nothing.
        if (!password.equals(confirmation)) {
            inputLayoutConfirmPassword.setError(getResources().getString(R.string.passwords_do_not_match));
            return;
        }

        ParentClass.showWaiting(this);
        // The confirmation is sent as well, so the server receives both copies of the already
        // matched password.
        ApiUtils.getAuthNetwork().changePassword(phone, password, confirmation).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    // The server message is shown either way, but only a true value closes the
                    // screen. On false the user stays here and can retry with the same phone.
                    Toast.makeText(EnterCodeActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // EnterPhoneActivity has already finished, so this returns to the login screen.
                    if (response.body().getValue())
                        finish();
                } else
                    Toast.makeText(EnterCodeActivity.this, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                ParentClass.handleException(EnterCodeActivity.this, t);
            }
        });
    }
}
