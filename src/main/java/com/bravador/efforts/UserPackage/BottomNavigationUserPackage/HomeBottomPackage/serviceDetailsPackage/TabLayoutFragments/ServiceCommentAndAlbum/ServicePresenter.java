/*
 * Fetches one service's details through the Retrofit API and reports the outcome to a ServiceView.
 * getService shows progress and enqueues the call asynchronously. On an HTTP success whose body
 * has value true, the data goes to onServiceResponse; value false sends the body's msg to
 * getErrorMessage; an HTTP error sends response.message(). A network failure calls onServiceFailed
 * and then getErrorMessage with empty text and the throwable.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum;

import com.bravador.efforts.ModelPackage.ServiceDetailsResponse.ServiceDetailsResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServicePresenter implements ServiceViewPresenter {

    /**
     * The screen that receives every callback, set once in the constructor.
     */
    ServiceView view;

    public ServicePresenter(ServiceView view) {
        this.view = view;
    }

    @Override
    public void getService(String token, String localization, int id) {
        // Progress is shown before the call is enqueued. onResponse hides it, while on failure
        // hiding is left to the view's onServiceFailed.
        view.showProgressDialog();
        ApiUtils.getBottomNavigationNetwork().getServiceDetails(token, localization, id).enqueue(new Callback<ServiceDetailsResponse>() {
            @Override
            public void onResponse(Call<ServiceDetailsResponse> call, Response<ServiceDetailsResponse> response) {
                view.hideProgressDialog();
                if (response.isSuccessful()) {
                    // A successful response is assumed to have a non-null body.
                    if (response.body().isValue()) {
                        view.onServiceResponse(response.body().getData());
                    } else
                        view.getErrorMessage(response.body().getMsg(), null);
                } else
                    view.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<ServiceDetailsResponse> call, Throwable t) {
                // onServiceFailed runs before the error message, so the failure view is updated
                // first.
                view.onServiceFailed();
                view.getErrorMessage("", t);
            }
        });

    }
}
