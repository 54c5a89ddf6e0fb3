/*
 * Callbacks an order-details screen implements: it receives the loaded order data, progress and
 * connection state, a confirmed service rating with its row position, and errors.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails;

import com.bravador.efforts.ModelPackage.OrderDetailsResponse.Data;

public interface ICurrentOrderView {
    void OnResponse(Data data);
    void showProgressDialog();
    void hideProgressDialog();
    void onServiceRated(float rate, int position);
    void showConnectionProblem();
    void hideConnectionProblem();
    void getErrorMessage(String error, Throwable t);
}
