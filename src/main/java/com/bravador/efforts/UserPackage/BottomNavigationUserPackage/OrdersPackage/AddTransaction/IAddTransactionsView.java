/*
 * Callbacks the presenter uses to drive the screen: a loading dialog shown before the request and
 * hidden on every outcome, then either a success signal or an error given as a message or a
 * throwable, with the other left null.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.AddTransaction;

public interface IAddTransactionsView {
    void getErrorMessage(String msg, Throwable t);

    void hideLoadingDialog();

    void showLoadingDialog();

    void onAddTransactionResponse(boolean response);
}
