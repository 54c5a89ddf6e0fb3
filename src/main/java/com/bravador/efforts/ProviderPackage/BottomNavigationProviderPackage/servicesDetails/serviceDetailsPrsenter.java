/*
 * Fetches one service's details for the view. It shows the progress dialog, enqueues the call with
 * token, language and id, and hides the dialog on any HTTP reply. A successful reply with a true
 * value flag passes its data to OnServiceDetais. A false flag reports the body's msg, and a
 * non-2xx status reports the HTTP message, both with a null throwable. A network failure reports
 * only the throwable, with a null message.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import com.bravador.efforts.ModelPackage.servicesDetailsResponse.ServicesDetailsResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class serviceDetailsPrsenter {
    IServiceDetailsView mView;
    public serviceDetailsPrsenter(IServiceDetailsView mView) {
        this.mView = mView;
    }

    public void getServiceDetails(String token, String language, int id) {
        mView.showProgressDialog();
        Call<ServicesDetailsResponse> call =
                ApiUtils.getProviderMoreNetwork().getServicesDetails(token,language,id);
        call.enqueue(new Callback<ServicesDetailsResponse>() {
            @Override
            public void onResponse(Call<ServicesDetailsResponse> call, Response<ServicesDetailsResponse> response) {
                mView.hideProgressDialog();
                if (response.isSuccessful()){
                    if (response.body().getValue())
                    mView.OnServiceDetais(response.body().getData());
                    else
                        mView.getErrorMessage(response.body().getMsg(),null);

                }else
                    mView.getErrorMessage(response.message(),null);
            }

            @Override
            public void onFailure(Call<ServicesDetailsResponse> call, Throwable t) {
                mView.getErrorMessage(null,t);
            }
        });
    }
}
