/*
 * Callbacks a pending-orders screen exposes to its presenter: building the UI, receiving one page
 * of orders, toggling full and load-more progress, and reporting errors.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.PendingOrdersPackage;

import com.bravador.efforts.Models.UserOrdersResponse.Order;

import java.util.List;

public interface IPendingOrdersView {

    void setupUI();

    void OnResponse(List<Order> orderList);

    void showProgressDialog();

    void hideProgressDialog();

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void getErrorMessage(String meg, Throwable t);
}
