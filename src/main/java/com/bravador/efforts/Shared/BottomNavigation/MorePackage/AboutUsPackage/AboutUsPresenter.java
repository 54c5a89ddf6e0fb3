/*
 * getAboutUs shows the fragment's progress, enqueues the call and routes the reply: data goes to
 * OnAboutUsResponse when value is true, otherwise the server's msg, the HTTP status text or the
 * throwable goes to getErrorMessage, which gets a null message or a null throwable for the unused
 * argument.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.AboutUsPackage;

import com.bravador.efforts.ModelPackage.AboutUsResponse.AboutUsResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches settings/aboutUS and reports it to the fragment.
 */
public class AboutUsPresenter {

    private AboutUsFragment context;

    AboutUsPresenter(AboutUsFragment context) {
        this.context = context;
    }

    public void getAboutUs(String token, String lang) {
        context.showProgressDialog();
        ApiUtils.getSharedMoreNetwork().getAboutUs(token, lang).enqueue(new Callback<AboutUsResponse>() {
            @Override
            public void onResponse(Call<AboutUsResponse> call, Response<AboutUsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        context.OnAboutUsResponse(response.body().getData());
                    else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<AboutUsResponse> call, Throwable t) {
                // A failure carries no message, only the throwable.
                context.getErrorMessage(null, t);
            }
        });
    }
}
