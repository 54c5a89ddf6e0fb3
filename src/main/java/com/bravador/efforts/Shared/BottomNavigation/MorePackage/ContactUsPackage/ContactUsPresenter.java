/*
 * Sends the two contact-screen requests through Retrofit and routes each outcome to one of the
 * fragment's callbacks. Each method first asks the fragment to show a dialog and then enqueues its
 * call, so the answer arrives later on a callback. An HTTP success with value true goes to the
 * success callback. A false value sends the server's msg to getErrorMessage, an HTTP failure sends
 * the status text, and a transport failure sends the Throwable with a null message. The presenter
 * itself never hides the dialog it asked for.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.ContactUsPackage;

import com.bravador.efforts.ModelPackage.ContactUsGetResponse.ContactUsGetResponse;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches settings/contact and posts the contact message, reporting to the fragment.
 */
public class ContactUsPresenter {

    /**
     * The fragment that receives every callback of both requests.
     */
    private ContactUsFragment context;

    ContactUsPresenter(ContactUsFragment context) {
        this.context = context;
    }

    /**
     * token and lang go to the network layer unchanged; the fragment supplies both.
     */
    public void getContactUs(String token, String lang) {
        context.showProgressDialog();
        ApiUtils.getSharedMoreNetwork().getContactUs(token, lang).enqueue(new Callback<ContactUsGetResponse>() {
            @Override
            public void onResponse(Call<ContactUsGetResponse> call, Response<ContactUsGetResponse> response) {
                // Only a 2xx answer has a parsed body; otherwise response.message() gives the HTTP
                // reason text.
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        context.OnContactUsResponse(response.body().getData());
                    else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<ContactUsGetResponse> call, Throwable t) {
                // A null message together with the Throwable tells the fragment that no server
                // message exists for this failure.
                context.getErrorMessage(null, t);
            }
        });
    }

    public void sendMessage(String lang, String name, String phone, String message) {
        // This uses the loading dialog, not the progress dialog that getContactUs shows, and this
        // request carries no token.
        context.showLoadingDialog();
        ApiUtils.getSharedMoreNetwork().sendContactUsMessage(lang, name, phone, message).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        context.OnMessageSent(response.body().getMsg());
                    else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                context.getErrorMessage(null, t);
            }
        });
    }
}
