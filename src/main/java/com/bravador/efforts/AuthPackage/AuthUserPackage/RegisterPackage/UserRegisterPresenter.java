/*
 * Drives client sign-up from the register fragment. validate stops at the first missing required
 * field or at an unchecked terms box; otherwise it asks Firebase for the instance token. register
 * then sends one of three sign-up calls, chosen by which optional fields are filled. A successful
 * reply stores the user as a logged-in client in SharedPrefManager, opens verification with the
 * phone and closes the activities below it. address, lat and lng are public so they can be set
 * from outside, and register reads them.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Client registration: name, phone and password are required, e-mail and address optional, and
 * the terms must be accepted. The address and its coordinates come from the map screen.
 */
public class UserRegisterPresenter implements UserRegisterViewPresenter {

    /**
     * Serves as both view holder and Context; the asynchronous callbacks below also reach the
     * screen through it.
     */
    private UserRegisterFragment context;
    public double lat;
    public double lng;
    public String address;

    public UserRegisterPresenter(UserRegisterFragment context) {
        this.context = context;
    }

    @Override
    public void validate() {
        String name = context.inputName.getText().toString().trim();
        String phone = context.inputRegPhone.getText().toString().trim();
        String password = context.inputRegPassword.getText().toString().trim();
        String email = context.inputRegEmail.getText().toString().trim();

        // Checks run name, phone, password, then terms. E-mail is read but never required, and
        // whether it is empty only picks the call variant in register.
        if (TextUtils.isEmpty(name)) {
            context.inputLayoutName.setError(context.getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            context.inputLayoutRegPhone.setError(context.getResources().getString(R.string.required_field));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            context.inputLayoutRegPassword.setError(context.getResources().getString(R.string.required_field));
            return;
        }
        if (!context.checkAccept.isChecked()) {
            Toast.makeText(context.getActivity(), context.getResources().getString(R.string.you_must_accept_on), Toast.LENGTH_SHORT).show();
            return;
        }
        setFireBaseToken(name, email, phone, password);
    }

    @Override
    public void setFireBaseToken(String name, String email, String phone, String password) {
        // With the activity as owner, the listener is removed once that activity stops, so a token
        // that arrives afterwards never starts register.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(context.getActivity(), instanceIdResult -> {
            if (TextUtils.isEmpty(instanceIdResult.getToken())) {
                Toast.makeText(context.getActivity(), context.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            } else {
                register(name, email, phone, password, instanceIdResult.getToken());
            }
        });
    }

    @Override
    public void register(String name, String email, String phone, String password, String token) {
        // Example: an e-mail with no address goes to registerClient with a null address, lat and
        // lng. An address with no e-mail goes to registerClientNoMail, which sends the address but
        // not the coordinates.
        boolean hasEmail = !TextUtils.isEmpty(email);
        boolean hasAddress = !TextUtils.isEmpty(address);
        Call<AuthResponse> call;
        // registerClient is the only variant that carries the e-mail (registerClientNoAddress has
        // none), so it also serves an e-mail without an address; Retrofit leaves out its null
        // parameters.
        if (hasEmail) {
            // The ternaries box lat and lng into Double so that the no-address case can pass null.
            // The trailing 1 is sent the same way in all three variants.
            call = ApiUtils.getAuthNetwork().registerClient(name, email, phone, password,
                    hasAddress ? address : null, hasAddress ? lat : null, hasAddress ? lng : null, token, 1);
        } else if (hasAddress) {
            call = ApiUtils.getAuthNetwork().registerClientNoMail(name, phone, password, address, token, 1);
        } else {
            call = ApiUtils.getAuthNetwork().registerNoAddressNoemail(name, phone, password, token, 1);
        }

        // The waiting dialog appears only once a call is built, and both callbacks dismiss it
        // before any other step.
        ParentClass.showWaiting(context.getActivity());
        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                ParentClass.dismissDialog();
                // A screen turned or left while the request ran has no activity to go on from.
                if (!context.isAdded()) return;
                if (response.isSuccessful()) {
                    // isValue is the server's own success flag inside an HTTP success; when it is
                    // false, the server's msg is shown as a toast.
                    if (response.body().isValue()) {
                        // The role is set on the device rather than taken from the reply, so later
                        // reads of the stored user see "client".
                        response.body().getData().setRole("client");
                        SharedPrefManager.getInstance(context.getActivity()).setUserData(response.body().getData());
                        // The login status and the client flag are saved before the phone is
                        // verified.
                        SharedPrefManager.getInstance(context.getActivity()).setLoginStatus(true);
                        SharedPrefManager.getInstance(context.getActivity()).setIsUser(true);

                        Intent intent = new Intent(context.getActivity(), VerficationCodeActivity.class);
                        intent.putExtra("type", "user");
                        intent.putExtra("phone", phone);
                        context.startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back from verification does not return to the form.
                        Objects.requireNonNull(context.getActivity()).finishAffinity();
                    } else {
                        Toast.makeText(context.getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply shows the HTTP reason phrase from response.message() instead
                    // of a server message.
                    Toast.makeText(context.getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                ParentClass.dismissDialog();
                // Network and parsing failures go to handleException with the current activity.
                ParentClass.handleException(context.getActivity(), t);
            }
        });
    }
}
