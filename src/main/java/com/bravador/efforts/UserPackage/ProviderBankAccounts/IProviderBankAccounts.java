/*
 * Contract for requesting one provider's bank accounts with a token and locale.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

public interface IProviderBankAccounts {

    void getProviderBankAccounts(String token, String locale, int providerId);

}
