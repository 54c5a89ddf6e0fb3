/*
 * Callbacks a screen implements so the presenter can drive it: progress display, the fetched
 * account list, and errors.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.Account;

import java.util.List;

public interface IProviderBankAccountsView {

    void setupUI();

    void showProgressDialog();

    void hideProgressDialog();

    void onGetProviderBankAccountResponse(List<Account> accountList);

    void getErrorMessage(String errorMessage, Throwable throwable);

}
