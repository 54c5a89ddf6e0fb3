/*
 * Presenter for the client's order details screen. Every call uses the bottom navigation API with
 * the signed-in user's token and the stored language. Loading the order and the bank list report
 * back through activity callbacks. Cancelling, rating and uploading a receipt instead show the
 * shared waiting dialog and toast the server message. On success they act on the activity
 * directly: they restart the home, close the rating or upload dialog, or recreate the screen. Each
 * request is asynchronous, and its answer reaches the activity through the stored context field.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.bravador.efforts.ModelPackage.AllBanksResponse.AllBanksResponse;
import com.bravador.efforts.ModelPackage.CancelResponse.CancelResponse;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.ModelPackage.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.efforts.ModelPackage.UploadTransactionResponse.UploadTransactionResponse;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.FileUtility;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one order of the client and cancels it, rates its services or uploads its transfer
 * receipt, reporting to the details activity.
 */
public class UserCurrentOrderDetailsPresenter {

    /**
     * The activity that receives results; it is also the Context used for dialogs, toasts and
     * preferences.
     */
    private UserCurrentOrderDetailsActivity context;

    UserCurrentOrderDetailsPresenter(UserCurrentOrderDetailsActivity context) {
        this.context = context;
    }

    /**
     * Built again for every request from the stored user, so it needs stored user data. Example:
     * stored token abc gives "Bearer abc".
     */
    private String token() {
        return "Bearer " + SharedPrefManager.getInstance(context).getUserData().getToken();
    }

    /**
     * Reads the same preference as the rest of the app, so the value is "ar" when none was stored.
     */
    private String language() {
        return ParentClass.getLocalization(context);
    }

    /**
     * Unlike the other calls, this one neither shows nor closes the waiting dialog.
     */
    public void getOrderDetails(String id) {
        ApiUtils.getBottomNavigationNetwork().getorderDetails(token(), language(), id).enqueue(new Callback<OrderDetailsResponse>() {
            @Override
            public void onResponse(Call<OrderDetailsResponse> call, Response<OrderDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        context.OnResponse(response.body().getData());
                    else
                        context.getErrorMessage(response.body().getMsg(), null);
                } else
                    context.getErrorMessage(response.message(), null);
            }

            @Override
            public void onFailure(Call<OrderDetailsResponse> call, Throwable t) {
                context.getErrorMessage(null, t);
            }
        });
    }

    /**
     * A cancelled order leaves its list: the client goes back to the orders, which load again.
     */
    public void CancelOrder(String id) {
        ParentClass.showWaiting(context);
        // "canceled" is sent as the order's new status along with its id.
        ApiUtils.getBottomNavigationNetwork().cancelOrder(token(), language(), "canceled", id).enqueue(new Callback<CancelResponse>() {
            @Override
            public void onResponse(Call<CancelResponse> call, Response<CancelResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    // The server message is shown for both outcomes; only value true leaves the
                    // screen.
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getValue()) {
                        // The home activity is started with the extra isOrder set to true.
                        Intent intent = new Intent(context, HomeClientActivity.class);
                        intent.putExtra("isOrder", true);
                        context.startActivity(intent);
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back cannot return to the cancelled order.
                        context.finishAffinity();
                    }
                } else
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CancelResponse> call, Throwable t) {
                ParentClass.handleException(context, t);
            }
        });
    }

    public void getAllBanks() {
        ApiUtils.getBottomNavigationNetwork().getAllBanks(token(), language()).enqueue(new Callback<AllBanksResponse>() {
            @Override
            public void onResponse(Call<AllBanksResponse> call, Response<AllBanksResponse> response) {
                // A 2xx answer with value true goes to onGetAllBanksResponse without closing
                // LoadingDialog; every other outcome closes it here.
                if (response.isSuccessful() && response.body().getValue()) {
                    context.onGetAllBanksResponse(response.body().getData());
                    return;
                }
                context.LoadingDialog.dismiss();
                // Reaching this line with a 2xx answer means value was false, so the server msg is
                // shown; otherwise the HTTP reason is shown.
                Toast.makeText(context, response.isSuccessful() ? response.body().getMsg() : response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<AllBanksResponse> call, Throwable t) {
                context.LoadingDialog.dismiss();
                ParentClass.handleException(context, t);
            }
        });
    }

    public void rateService(int serviceId, Integer providerId, Integer orderId, float rate, String comment, int position) {
        // position is not sent to the server; it goes back with rate to onServiceRated.
        ParentClass.showWaiting(context);
        ApiUtils.getBottomNavigationNetwork().rateService(token(), language(), serviceId, providerId, orderId, rate, comment).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getValue()) {
                        // When value is false, RattingDialog stays open and only the toast
                        // appears.
                        context.RattingDialog.dismiss();
                        context.onServiceRated(rate, position);
                    }
                } else
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                ParentClass.handleException(context, t);
            }
        });
    }

    /**
     * The receipt goes as the "transaction_image" part; once stored the screen loads again and
     * shows the transaction.
     */
    public void UploadTransaction(Uri image, String value, String bankId, String orderId) {
        ParentClass.showWaiting(context);
        // The image goes as a multipart part; value, bankId and "PUT" are sent alongside it for
        // the order id.
        ApiUtils.getBottomNavigationNetwork().UploadTransaction(token(), language(), orderId,
                FileUtility.getMultiPart(context, image, "transaction_image", "transaction_image"),
                value, bankId, "PUT").enqueue(new Callback<UploadTransactionResponse>() {
            @Override
            public void onResponse(Call<UploadTransactionResponse> call, Response<UploadTransactionResponse> response) {
                ParentClass.dismissDialog();
                if (response.isSuccessful()) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if (response.body().getValue()) {
                        context.UploadTransactionDialog.dismiss();
                        // The upload dialog is dismissed before recreate so it is not left on the
                        // activity being rebuilt.
                        context.recreate();
                    }
                } else
                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<UploadTransactionResponse> call, Throwable t) {
                // handleException also closes the waiting dialog shown above.
                ParentClass.handleException(context, t);
            }
        });
    }
}
