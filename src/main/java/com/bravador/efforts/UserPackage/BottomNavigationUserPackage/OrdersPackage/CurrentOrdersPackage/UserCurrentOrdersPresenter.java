/*
 * Fetches one page of the user's orders with status "accepted" and reports the result to the
 * fragment. getorders shows either the full or the load-more progress, then enqueues the request
 * for the page that paginate currently holds. On a successful answer it advances paginate, stores
 * the server's page total and passes the orders to OnResponse. Every other outcome goes to
 * getErrorMessage.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage;

import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.Models.UserOrdersResponse.UserOrdersResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCurrentOrdersPresenter {
    private UserCurrentOrdersFragment context;
    UserCurrentOrdersPresenter(UserCurrentOrdersFragment context) {
        this.context=context;
    }

    public void getorders(String token,String language,Paginate paginate,boolean showLoadMoreProgress) {
        if(showLoadMoreProgress){
            context.showLoadMoreProgress();
        }else{
            context.showProgressDialog();
        }
        ApiUtils.getBottomNavigationNetwork().getorders(token,language,"accepted",paginate.getCurrentPage()).enqueue(new Callback<UserOrdersResponse>() {
            @Override
            public void onResponse(Call<UserOrdersResponse> call, Response<UserOrdersResponse> response) {
                if (response.isSuccessful()) {
                    // An HTTP success can still carry a false value; the server's msg is then
                    // reported as the error.
                    if (response.body().getValue()) {
                        // The page advances only here, so a failed page is requested again on the
                        // next call.
                        paginate.increasePage();
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotalPages());
                        context.OnResponse(response.body().getData().getOrders());
                    } else
                        context.getErrorMessage(response.body().getMsg(), null);

                } else
                    context.getErrorMessage(response.message(), null);

            }

            @Override
            public void onFailure(Call<UserOrdersResponse> call, Throwable t) {
                // Network failures pass only the throwable, with a null message.
                context.getErrorMessage(null, t);
            }
        });
    }
}
