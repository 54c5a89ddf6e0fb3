/*
 * Sends the order with its message and optional image to the server, then reports the outcome to
 * the view. AddTransaction shows a loading dialog, builds a makeOrder call from the client data
 * plus the message and image, and enqueues it. Each callback hides the dialog first, then calls
 * either onAddTransactionResponse(true) or getErrorMessage.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.AddTransaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravador.efforts.ModelPackage.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.ProviderBankAccounts.clientData;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTransactionsPrsenter {
    IAddTransactionsView mView;

    public AddTransactionsPrsenter(IAddTransactionsView view) {
        mView = view;
    }

    /**
     * token must not be null, and client must not be null because its getters run before the
     * request is built. image may be null.
     */
    public void AddTransaction(@NonNull String token, String lang, int orderId, String message, @Nullable MultipartBody.Part image,clientData client) {
        mView.showLoadingDialog();
        Call<OrderDetailsResponse> call = ApiUtils.getBottomNavigationNetwork().
                makeOrder(token, lang, client.getAddress(),
                        client.getLat(), client.getLng(),
                        client.getProviderId(),client.getSelectedService(),
                        client.getPaymentWay(),
                        client.getBankId()
                        ,message,image);
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, so the view may update the UI directly.
        call.enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                mView.hideLoadingDialog();
                // There are three outcomes. A 2xx response with value true means success. A 2xx
                // response with value false passes on the server's msg. Any other status passes
                // the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getValue()) {
                        mView.onAddTransactionResponse(true);
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                } else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                mView.hideLoadingDialog();
                // Network or conversion failures carry only the Throwable; the message argument is
                // null.
                mView.getErrorMessage(null, t);
            }
        });
    }
}
