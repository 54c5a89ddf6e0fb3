/*
 * Sends the bank-account requests through Retrofit and reports each result to the view: a
 * successful call whose body flag is true goes to the matching view callback, and anything else
 * goes to getErrorMessage. getProviderBankAccounts shows the progress dialog, and addBankAccount
 * and deleteBankAccount show the loading dialog, before they queue their calls. All four methods
 * queue their calls asynchronously and return at once.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import android.util.Log;

import com.bravador.efforts.ModelPackage.AllBanksResponse.AllBanksResponse;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.MyBankAccountsResponse;
import com.bravador.efforts.Models.AddBankResponse.AddBankResponse;
import com.bravador.efforts.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAccountsPresenter implements IBankAccounts {

    /**
     * The view that every callback reports to; it is fixed at construction.
     */
    IBankAccountsView mView;
    private static final String TAG = "BankAccountsPresenter";

    public BankAccountsPresenter (IBankAccountsView mView){
        Log.v(TAG, "BankAccountsPresenter created");
        this.mView = mView;
    }

    @Override
    public void getProviderBankAccounts(String token, String language) {
        Log.v(TAG, "Requesting BankAccounts List Data");
        // The fragment hides this dialog in onGetProviderBankAccountResponse.
        mView.showProgressDialog();
        ApiUtils.getProviderMoreNetwork().getMyBankAccounts(token,language).enqueue(new Callback<MyBankAccountsResponse>() {
            @Override
            public void onResponse(Call<MyBankAccountsResponse> call, Response<MyBankAccountsResponse> response) {
                Log.v(TAG, "BankAccounts List response arrived");
                // An HTTP-level success still carries an application-level flag; only when that
                // flag is true does the view get the data.
                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.onGetProviderBankAccountResponse(response.body().getData().getAccounts());
                    }else {
                        // The server's own message is passed when it reports failure in the body.
                        mView.getErrorMessage(response.body().getMsg(),null);
                    }
                }else {
                    // For a non-2xx reply, the HTTP status message is used instead.
                    mView.getErrorMessage(response.message(),null);
                }
            }

            @Override
            public void onFailure(Call<MyBankAccountsResponse> call, Throwable t) {
                Log.v(TAG, "BankAccounts List response exception: " + t.getMessage());
                // Network or parsing failures pass the Throwable with a null message.
                mView.getErrorMessage(null,t);
            }
        });
    }

    @Override
    public void getAllBanks(String token, String language) {
        Log.v(TAG, "Requesting Banks List Data");
        // No dialog is shown for this request; it runs alongside the accounts request.
        ApiUtils.getProviderMoreNetwork().getAllBanks(token,language).enqueue(new Callback<AllBanksResponse>() {
            @Override
            public void onResponse(Call<AllBanksResponse> call, Response<AllBanksResponse> response) {
                Log.v(TAG, "Banks List response arrived url:"+response.raw().request().url());
                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.onGetAllBanksResponse(response.body().getData());
                    }else {
                        mView.getErrorMessage(response.body().getMsg(),null);
                    }
                }else {
                    mView.getErrorMessage(response.message(),null);
                }
            }

            @Override
            public void onFailure(Call<AllBanksResponse> call, Throwable t) {
                Log.v(TAG, "Banks List response exception: " + t.getMessage());
                mView.getErrorMessage(null,t);
            }
        });
    }

    @Override
    public void addBankAccount(String token, String language, int bankId, String accountNumber) {
        Log.v(TAG, "Requesting add bank Data");
        // The fragment hides this dialog in onAddBankAccountResponse.
        mView.showLoadingDialog();
        ApiUtils.getProviderMoreNetwork().addBankAccount(token,language,bankId,accountNumber).enqueue(new Callback<AddBankResponse>() {
            @Override
            public void onResponse(Call<AddBankResponse> call, Response<AddBankResponse> response) {
                Log.v(TAG, "add bank account response arrived");
                if (response.isSuccessful()){
                    if (response.body().isValue()){
                        // The boolean is always true on this path; the fragment only adds the row
                        // when it is true.
                        mView.onAddBankAccountResponse(response.body().getData(), true);
                    }else {
                        mView.getErrorMessage(response.body().getMsg(),null);
                    }
                }else {
                    mView.getErrorMessage(response.message(),null);
                }
            }

            @Override
            public void onFailure(Call<AddBankResponse> call, Throwable t) {
                Log.v(TAG, "add bank response exception: " + t.getMessage());
                mView.getErrorMessage(null,t);
            }
        });
    }

    @Override
    public void deleteBankAccount(String token, String language, int BankId, String AccountNumber) {
        Log.v(TAG, "Requesting delete bank Data");
        mView.showLoadingDialog();
        ApiUtils.getProviderMoreNetwork().deleteBankAccount(token,language,BankId,AccountNumber).enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                Log.v(TAG, "delete bank account response arrived");
                // The loading dialog is hidden first, on this path, whatever the body says.
                mView.hideLoadingDialog();
                if (response.isSuccessful()){
                    if (response.body().getValue()){
                        mView.onDeleteBankAccountResponse(true);
                    }else {
                        mView.getErrorMessage(response.body().getMsg(),null);
                    }
                }else {
                    mView.getErrorMessage(response.message(),null);
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                Log.v(TAG, "delete bank response exception: " + t.getMessage());
                mView.getErrorMessage(null,t);
            }
        });
    }
}
