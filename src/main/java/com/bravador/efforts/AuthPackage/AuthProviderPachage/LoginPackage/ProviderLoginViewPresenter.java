/*
 * Contract for the provider login presenter: validate, then fetch token, then log in.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage;

public interface ProviderLoginViewPresenter {

    void validate();

    void setFireBaseToken(String phone, String password);

    void login(String phone, String password, String fireBaseToken);
}
