package com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage;

/**
 * Steps of registration, called in order: validate, then token, then register.
 */
public interface UserRegisterViewPresenter {

    void validate();

    void setFireBaseToken(String name, String email, String phone, String password);

    void register(String name, String email, String phone, String password, String token);
}
