/*
 * Declares the three login steps, each of which calls the next: validate, token fetch, then login.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.LoginPackage;

public interface UserLoginViewPresenter {

    void validate();

    void setFireBaseToken(String phone, String password);

    void login(String phone, String password, String token);

}
