/*
 * Loads wallet figures for the provider: it shows the view's progress dialog, enqueues the
 * getWallet call, and routes the result. Wallet data reaches onWalletDataResponse only on an HTTP
 * success with a true value. Otherwise getErrorMessage receives the server message, the HTTP
 * message, or the throwable.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage;

import android.util.Log;

import com.bravador.efforts.ModelPackage.WalletResponse.WalletResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletPresenter implements IWallet {
    private static final String TAG = "WalletPresenter";

    IWalletView mView;

    public WalletPresenter(IWalletView pView) {
        Log.v(TAG, "WalletPresenter Created");
        mView = pView;
    }

    @Override
    public void getWalletData(String token, String language) {

        Log.v(TAG, "Requesting Wallet Data");

        mView.showProgressDialog();

        ApiUtils.getProviderMoreNetwork().getWallet(token, language).enqueue(new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                Log.v(TAG, "Wallet Data response arrived");

                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        // The presenter never calls hideProgressDialog; WalletFragment hides the
                        // dialog in onWalletDataResponse.
                        mView.onWalletDataResponse(response.body().getData());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                }else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable throwable) {
                Log.v(TAG, "Wallet Data response exception: " + throwable.getMessage());
                mView.getErrorMessage(null, throwable);
            }
        });
    }



}
