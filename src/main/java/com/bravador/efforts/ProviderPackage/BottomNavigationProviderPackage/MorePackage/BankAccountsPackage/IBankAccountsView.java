/*
 * Callbacks that a bank-accounts screen implements: UI setup, two separate show/hide dialog pairs
 * (progress and loading), error reporting with both message and throwable, and one result callback
 * per operation. Add reports the returned data together with a success flag, while delete reports
 * only the flag.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import com.bravador.efforts.ModelPackage.AllBanksResponse.BankData;
import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.Account;
import com.bravador.efforts.Models.AddBankResponse.Data;

import java.util.List;

public interface IBankAccountsView {
    void setupUI();
    void showProgressDialog();
    void hideProgressDialog();
    void showLoadingDialog();
    void hideLoadingDialog();
    void getErrorMessage(String message, Throwable throwable);
    void onGetProviderBankAccountResponse(List<Account> responseData);
    void onGetAllBanksResponse(List<BankData> responseData);
    void onAddBankAccountResponse(Data responseData, boolean isSuccess);
    void onDeleteBankAccountResponse(boolean isSuccess);
}
