/*
 * Runs client login in three chained steps. validate checks the fragment's phone and password
 * fields, setFireBaseToken fetches the Firebase instance id token asynchronously, and login sends
 * phone, password, token and the fixed role client to the auth API. On a successful reply it
 * stores the user in SharedPrefManager, then moves on to home or to code verification and ends the
 * auth task stack. Other outcomes show a toast. A waiting dialog stays up from the start of the
 * request until either callback runs.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.LoginPackage;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoginPresenter implements UserLoginViewPresenter {

    /**
     * The fragment supplies the form fields and also serves as the context for resources, toasts
     * and starting activities.
     */
    private UserLoginFragment context;

    public UserLoginPresenter(UserLoginFragment context) {
        this.context = context;
    }

    @Override
    public void validate() {
        String phone = context.input_phone.getText().toString().trim();
        String password = context.inputPassword.getText().toString().trim();
        // Old errors are cleared first, so a field the user has fixed no longer shows its message.
        context.inputLayoutEmail.setError(null);
        context.inputLayoutPassword.setError(null);

        // Only the first empty field is flagged: if both are blank, only the phone error shows and
        // the password is not checked.
        if (TextUtils.isEmpty(phone)) {
            context.inputLayoutEmail.setError(context.getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            context.inputLayoutPassword.setError(context.getResources().getString(R.string.required_field));
            return;
        }
        setFireBaseToken(phone, password);
    }

    @Override
    public void setFireBaseToken(String phone, String password) {
        // The success listener is tied to the activity, so it is dropped if the activity stops
        // before the token arrives.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context.getActivity(), instanceIdResult -> {
            if (TextUtils.isEmpty(instanceIdResult.getToken())) {
                Toast.makeText(context.getActivity(), context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                login(phone, password, instanceIdResult.getToken());
            }
        });
    }

    @Override
    public void login(String phone, String password, String token) {
        // The dialog stays up until dismissDialog runs in onResponse or onFailure.
        ParentClass.showWaiting(context.getActivity());
        ApiUtils.getAuthNetwork().clientLogin(phone, password, token, "client").enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                ParentClass.dismissDialog();
                // A screen turned or left while the request ran has no activity to go on from.
                if (!context.isAdded()) return;
                if (response.isSuccessful()) {
                    if (response.body().isValue()) {
                        // The role is set on the returned data before saving, so the stored user
                        // data marks this account as a client.
                        response.body().getData().setRole("client");
                        SharedPrefManager.getInstance(context.getActivity()).setUserData(response.body().getData());
                        SharedPrefManager.getInstance(context.getActivity()).setLoginStatus(true);
                        SharedPrefManager.getInstance(context.getActivity()).setIsUser(true);
                        // An unverified account goes to the code screen with its phone and type
                        // user instead of home.
                        if (response.body().getData().isIs_verified()) {
                            Intent intent = new Intent(context.getActivity(), HomeClientActivity.class);
                            intent.putExtra("isOrder",false);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context.getActivity(), VerficationCodeActivity.class);
                            intent.putExtra("type", "user");
                            intent.putExtra("phone", phone);
                            context.startActivity(intent);
                        }
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back from the next screen does not return to login.
                        Objects.requireNonNull(context.getActivity()).finishAffinity();
                    } else {
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A non-2xx reply shows the HTTP status message.
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                // Network or conversion failures go to the shared handler along with the activity.
                ParentClass.handleException(context.getActivity(), t);
            }
        });
    }
}
