/*
 * Declares the two role-screen actions MainPresenter implements.
 */
package com.bravador.efforts.Shared.MainPackage;

public interface MainViewPresenter {

    void switchRole(boolean isUser);

    void selectRoleAndNext();

}
