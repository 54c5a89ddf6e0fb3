/*
 * Fetches a provider's bank accounts through Retrofit and reports the outcome to the view it was
 * built with. The progress dialog is shown before the asynchronous call is queued and hidden when
 * any HTTP response arrives.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import android.util.Log;

import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.MyBankAccountsResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderBankAccountsPresenter implements IProviderBankAccounts {

    private static final String TAG = "BankAccountsPresenter";
    IProviderBankAccountsView mView;

    public ProviderBankAccountsPresenter(IProviderBankAccountsView view) {

        Log.v(TAG, "ProviderBankAccountsPresenter created");

        this.mView = view;
    }

    @Override
    public void getProviderBankAccounts(String token, String locale, int providerId) {
        Log.v(TAG, "Requesting BankAccounts List Data");

        mView.showProgressDialog();

        // enqueue runs the request off the calling thread; on Android, Retrofit delivers the
        // callbacks on the main thread.
        Call<MyBankAccountsResponse> call = ApiUtils.getBottomNavigationNetwork().getProviderBanks(token, locale, providerId);

        call.enqueue(new Callback<MyBankAccountsResponse>() {
            @Override
            public void onResponse(Call<MyBankAccountsResponse> call, Response<MyBankAccountsResponse> response) {

                Log.v(TAG, "BankAccounts List response arrived");
                mView.hideProgressDialog();

                // There are three outcomes: an HTTP success whose body value is true delivers the
                // accounts, a false value reports the body's msg, and a non-success status reports
                // the HTTP status message.
                if (response.isSuccessful()) {
                    if (response.body().getValue())
                        mView.onGetProviderBankAccountResponse(response.body().getData().getAccounts());
                    else mView.getErrorMessage(response.body().getMsg(), null);
                } else mView.getErrorMessage(response.message(), null);

            }

            @Override
            public void onFailure(Call<MyBankAccountsResponse> call, Throwable t) {
                Log.v(TAG, "BankAccounts List response exception: " + t.getMessage());

                // Network or conversion failures pass only the throwable, with a null message.
                mView.getErrorMessage(null, t);
            }

        });

    }

}
