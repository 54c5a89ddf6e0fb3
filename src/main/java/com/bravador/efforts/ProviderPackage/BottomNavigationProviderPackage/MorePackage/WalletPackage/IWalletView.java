/*
 * Callbacks the wallet screen provides so a presenter can toggle progress, report errors and
 * deliver loaded wallet data.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage;

import com.bravador.efforts.ModelPackage.WalletResponse.WalletData;

public interface IWalletView {
    void setupUI();

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String msg, Throwable t);

    void onWalletDataResponse(WalletData data);
}
