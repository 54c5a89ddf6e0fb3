/*
 * Presenter contract with one request that loads wallet data for a token and language.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage;

public interface IWallet {
    void getWalletData(String token,String language);
}
