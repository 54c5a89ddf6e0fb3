/*
 * Runs the provider login. It checks the two fields, fetches the Firebase instance-id token, then
 * sends phone, password, token and the role "provider" through the auth API. Control goes
 * validate, setFireBaseToken, login, and each step starts the next only when it succeeds. Every
 * step reads from or writes to views and resources of the fragment held in context. When the reply
 * carries a user whose role is provider, three values are saved to SharedPrefManager. The app then
 * opens code verification or the provider home and clears the activities behind it.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderLoginPresenter implements ProviderLoginViewPresenter {

     /**
      * Fragment that supplies the bound fields, resources, activity and context for every step.
      */
     ProviderLoginFragment context;

    public ProviderLoginPresenter(ProviderLoginFragment context) {
        this.context = context;
    }

    @Override
    public void validate() {
        String phone = context.inputPhone.getText().toString().trim();
        String password = context.inputPassword.getText().toString().trim();
        // Old errors are cleared first, so a field the user has since filled in loses its message.
        context.inputLayoutPhone.setError(null);
        context.inputLayoutPassword.setError(null);
        // Only the first empty field is flagged. If both are blank, only phone shows an error, and
        // password is checked on the next tap. Text of only spaces counts as empty because of the
        // trim.
        if (TextUtils.isEmpty(phone)) {
            context.inputLayoutPhone.setError(context.getResources().getString(R.string.required_field));
        } else if (TextUtils.isEmpty(password)) {
            context.inputLayoutPassword.setError(context.getResources().getString(R.string.required_field));
        } else {
            setFireBaseToken(phone, password);
        }
    }


    @Override
    public void setFireBaseToken(String phone, String password) {
        // The listener is bound to the activity, so it does not run once that activity has
        // stopped. Only success is handled, so a failed token fetch ends the flow silently.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context.getActivity(), instanceIdResult -> {
            // An empty token shows a generic error toast and sends no request.
            if (TextUtils.isEmpty(instanceIdResult.getToken())) {
                Toast.makeText(context.getActivity(), context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                login(phone,password, instanceIdResult.getToken());
            }
        });
    }

    @Override
    public void login(String phone, String password,String fireBaseToken) {
        // The waiting dialog opened here is dismissed at the start of both callbacks.
        ParentClass.showWaiting(context.getContext());
        ApiUtils.getAuthNetwork()
                .providerLogin(phone, password, fireBaseToken,
                        "provider")
                .enqueue(new Callback<AuthResponse>() {
                    @Override
                    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                        // The dialog is dismissed before the isAdded check, so it closes even when
                        // the fragment is gone.
                        ParentClass.dismissDialog();
                        // A screen turned or left while the request ran has no activity to go on from.
                        if (!context.isAdded()) return;
                        // isSuccessful means an HTTP 2xx status; the body's value flag is the
                        // server's own success signal on top of that.
                        if (response.isSuccessful()) {
                            if (response.body().isValue()) {
                                // An account with any other role gets the wrong-data toast and
                                // nothing is stored.
                                if (response.body().getData().getRole().equals("provider")) {
                                    // Saved before the next activity starts, so that screen
                                    // already sees the user data and the logged-in state.
                                    SharedPrefManager
                                            .getInstance(
                                                    context.getActivity())

                                            .setIsUser(false);
                                    SharedPrefManager
                                            .getInstance(
                                                    context.getActivity())

                                            .setUserData(response.body().getData());
                                    SharedPrefManager
                                            .getInstance(
                                                    context.getActivity())

                                            .setLoginStatus(true);
                                    // An unverified account goes to code verification with type
                                    // and phone extras; a verified one goes straight to the
                                    // provider home.
                                    if (!response.body().getData().isIs_verified()) {
                                        Intent code = new Intent(context.getActivity(), VerficationCodeActivity.class);
                                        code.putExtra("type", "provider");
                                        code.putExtra("phone", phone);
                                        context.startActivity(code);
                                        // finishAffinity clears the auth screens, so Back does not
                                        // return to this login.
                                        Objects.requireNonNull(context.getActivity()).finishAffinity();
                                    } else {
                                        Intent home = new Intent(context.getActivity(), HomeProviderActivity.class);
                                        context.startActivity(home);
                                        Objects.requireNonNull(context.getActivity()).finishAffinity();
                                    }
                                } else {
                                    Toast.makeText(context.getContext(), context.getResources().getString(R.string.wrong_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // The server returned value false; its own message is shown to the
                                // user.
                                Toast.makeText(context.getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // For a non-2xx reply the HTTP status message is shown.
                            Toast.makeText(context.getContext(), response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AuthResponse> call, Throwable t) {
                        // Network or parsing failures are passed to ParentClass.handleException
                        // together with the fragment's context.
                        ParentClass.dismissDialog();
                        ParentClass.handleException(context.getContext(),t);
                    }
                });
    }


}
