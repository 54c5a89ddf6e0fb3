/*
 * Bank-account operations a presenter offers: list the provider's accounts, list all banks, add an
 * account and delete one. Each call takes a token and a language.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

public interface IBankAccounts {
    void getProviderBankAccounts(String token, String language);
    void getAllBanks(String token, String language);
    void addBankAccount(String token, String language, int bankID, String accountNumber);
    void deleteBankAccount(String token, String language, int bankID, String IBAN);
}
