/*
 * Fetches one page of the user's orders with status "finished" and feeds the result back to a
 * UserFinishedOrdersFragment. The caller passes its own Paginate, which this class mutates on
 * success, so the fragment's next request asks for the following page.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.FinishedOrdersPackage;

import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.Models.UserOrdersResponse.UserOrdersResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserFinishedOrdersPresenter {

    private UserFinishedOrdersFragment context;

    UserFinishedOrdersPresenter(UserFinishedOrdersFragment context){
        this.context = context;
    }


    /**
     * isNext picks the load-more indicator over the full dialog; the request runs asynchronously,
     * and one of the callbacks below reports back to the fragment.
     */
    public void getorders(String tokenUser, String langDevice, Paginate paginate,boolean isNext){
        if(isNext){
            context.showLoadMoreProgress();
        } else {
            context.showProgressDialog();
        }
        ApiUtils
                .getBottomNavigationNetwork()
                .getorders(tokenUser, langDevice, "finished", paginate.getCurrentPage())
                .enqueue(new Callback<UserOrdersResponse>() {
                    @Override
                    public void onResponse(Call<UserOrdersResponse> call, Response<UserOrdersResponse> response) {
                        if (response.isSuccessful()) {
                            // A 2xx reply can still carry value false, which is passed on as the
                            // server's msg. On true, the page counter and total pages are updated
                            // before OnResponse, so a scroll after the new rows appear already
                            // sees the next page number.
                            if (response.body().getValue()) {
                                paginate.increasePage();
                                paginate.setTotal_pages(response.body().getData().getPaginate().getTotalPages());
                                context.OnResponse(response.body().getData().getOrders());
                            } else {
                                context.getErrorMessage(response.body().getMsg(), null);

                            }

                        } else {
                            // Non-2xx reply: the HTTP status message is passed on with no
                            // throwable.
                            context.getErrorMessage(response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserOrdersResponse> call, Throwable t) {
                        // Network or conversion failure: only the throwable is passed, with a null
                        // message.
                        context.getErrorMessage(null, t);
                    }
                });
    }
}
