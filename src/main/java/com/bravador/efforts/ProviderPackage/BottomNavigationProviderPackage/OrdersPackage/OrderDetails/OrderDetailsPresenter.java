/*
 * Each request shows a loader on OrderDetailsActivity, enqueues a Retrofit call and routes the
 * reply: data or success to the activity's callbacks, otherwise the server's msg, the HTTP status
 * text or the throwable to getErrorMessage. getOrder uses showProgressDialog, which the activity
 * overrides to hide its content, while updateOrder uses showLoadingDialog, which the activity
 * leaves alone. The activity passes its token and language in with every call.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails;

import android.widget.Toast;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse.ProviderOrderDetailsResponse;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.ProviderBottomNavigationProviderNetwork;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one provider order and accepts, refuses or finishes it.
 */
public class OrderDetailsPresenter {

    private OrderDetailsActivity context;

    OrderDetailsPresenter(OrderDetailsActivity context) {
        this.context = context;
    }

    public void getOrder(String token, String language, int id) {
        context.showProgressDialog();
        ApiUtils.getProviderBottomNavigationProviderNetwork().getSingleOrder(token, language, id).enqueue(new Callback<ProviderOrderDetailsResponse>() {
            @Override
            public void onResponse(Call<ProviderOrderDetailsResponse> call, Response<ProviderOrderDetailsResponse> response) {
                // value false means the server refused and gives its msg; a non-2xx answer passes
                // only the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        context.OnOrderResponse(response.body().getData());
                    else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<ProviderOrderDetailsResponse> call, Throwable t) {
                // Network or parsing failure: no message, only the throwable.
                context.getErrorMessage(null, t);
            }
        });
    }

    /**
     * action is "accept", "refuse" or "finish".
     */
    public void updateOrder(String token, String language, String action, int id) {
        context.showLoadingDialog();
        ProviderBottomNavigationProviderNetwork network = ApiUtils.getProviderBottomNavigationProviderNetwork();
        // Any action other than "accept" or "refuse" falls through to finishOrder.
        Call<GeneralResponse> call = action.equals("accept") ? network.acceptOrder(token, language, id)
                : action.equals("refuse") ? network.refuseOrder(token, language, id)
                : network.finishOrder(token, language, id);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        // The loader is hidden here only on success, before the toast and before
                        // OnOrderUpdated closes the screen.
                        context.hideLoadingDialog();
                        // The toast shows the server's own msg text.
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        context.OnOrderUpdated();
                    } else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {
                // As in getOrder, a failure carries only the throwable.
                context.getErrorMessage(null, t);
            }
        });
    }
}
