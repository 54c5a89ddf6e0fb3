/*
 * Callbacks the terms presenter drives: progress display, loaded terms text, errors, and screen
 * setup.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage;

public interface ITermsAndConditionsView {
    void OnTermsAndConditionsResponse(String value);

    void showProgressDialog();

    void hideProgressDialog();

    void getErrorMessage(String message, Throwable error);

    public void setupUI();
}
