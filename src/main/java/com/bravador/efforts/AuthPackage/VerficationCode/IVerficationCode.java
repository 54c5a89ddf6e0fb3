/*
 * Actions the verification screen asks of its presenter: check a typed code or request a new one.
 */
package com.bravador.efforts.AuthPackage.VerficationCode;

public interface IVerficationCode {

    void sendCode(String code);

    void resendCode(String phone);
}
