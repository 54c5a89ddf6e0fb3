/*
 * Sends the typed code, or a resend request, to the auth service and turns each reply into a toast
 * or a screen change. When a code is accepted it marks the saved user verified, opens
 * HomeClientActivity and clears notVerify, which the activity's onStop reads. Both calls show the
 * waiting dialog first and dismiss it when the reply or the failure arrives.
 */
package com.bravador.efforts.AuthPackage.VerficationCode;

import android.content.Intent;
import android.widget.Toast;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Remote.ErrorHandler;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerficationCodePresenter implements IVerficationCode {
    VerficationCodeActivity context;
    String token;
    /**
     * Starts true and is set to false only after the server accepts a code; onStop uses it to
     * decide whether to clear the stored session.
     */
    public boolean notVerify = true;
    String language;

    public VerficationCodePresenter(VerficationCodeActivity context) {
        this.context = context;
        // The token and language are captured once, at construction. A saved token "abc" becomes
        // the header value "Bearer abc" for every sendCode call this presenter makes.
        token = "Bearer " + SharedPrefManager.getInstance(context).getUserData().getToken();
        language = ParentClass.getLocalization(context);

    }

    @Override
    public void sendCode(String code) {
        ParentClass.showWaiting(context);
        ApiUtils.getAuthNetwork().verfyPhoneCode(token, language, code).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        notVerify = false;
                        Data user = SharedPrefManager.getInstance(context).getUserData();
                        // The stored user is read, flagged and written back, so later reads of the
                        // saved data see the verified state.
                        user.setIs_verified(true);
                        SharedPrefManager.getInstance(context).setUserData(user);
                        Intent intent = new Intent(context, HomeClientActivity.class);
                        intent.putExtra("isOrder", false);
                        context.startActivity(intent);
                    } else {
                        // A 2xx reply whose value is false shows the server's message and stays on
                        // this screen.
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();


            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                ParentClass.dismissDialog();

            }
        });

    }


    @Override
    public void resendCode(String phone) {
        ParentClass.showWaiting(context);
        ApiUtils.getAuthNetwork().resendCode(phone).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                ParentClass.dismissDialog();
                // The status code goes to ErrorHandler on every reply, successful or not, before
                // the body is examined.
                ErrorHandler.getInstance().handleError(response.code(), context);

                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        Toast.makeText(context, context.getResources().getString(R.string.code_sent_successfully_check_your_inbox), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                ParentClass.handleException(context, t);
            }
        });
    }
}
