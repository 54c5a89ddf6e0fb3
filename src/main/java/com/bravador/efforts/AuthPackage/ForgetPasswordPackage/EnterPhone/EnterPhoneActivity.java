/*
 * Collects a phone number for password recovery, asks the server to send a code to it, and on
 * acceptance opens EnterCodeActivity with that number. ButterKnife binds the three views in
 * onCreate. A tap on the send button runs onViewClicked, which checks the trimmed input and hands
 * it to sendPhone. The network reply then decides whether the screen moves on or shows a message.
 */
package com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterPhone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.AuthPackage.ForgetPasswordPackage.EnterCode.EnterCodeActivity;
import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnterPhoneActivity extends AppCompatActivity {


    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.input_layout_phone)
    TextInputLayout inputLayoutPhone;
    @BindView(R.id.btnSendCode)
    Button btnSendCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_phone);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSendCode)
    public void onViewClicked() {
        // Trimming first means input made only of spaces counts as empty and is rejected below.
        String phone = inputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            // The error appears on the wrapping TextInputLayout, and no request is made.
            inputLayoutPhone.setError(getResources().getString(R.string.required_field));
            return;
        }

        sendPhone(phone);

    }

    private void sendPhone(String phone) {
        // The waiting dialog opened here is dismissed first in both onResponse and onFailure, so
        // every finished call closes it.
        ParentClass.showWaiting(this);
        ApiUtils.getAuthNetwork().sendPhone(phone).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        Toast.makeText(EnterPhoneActivity.this, getResources().getString(R.string.you_will_receive_text) + phone, Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(EnterPhoneActivity.this, EnterCodeActivity.class);
                        // The number is passed to the next screen under the "phone" key.
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so pressing Back on
                        // the code screen does not come back here.
                        finish();
                    }

                } else
                    Toast.makeText(EnterPhoneActivity.this, response.message(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                ParentClass.handleException(EnterPhoneActivity.this, t);
            }
        });
    }
}
