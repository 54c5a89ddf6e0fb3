/*
 * Callbacks the current-orders list screen implements: a page of orders, full and load-more
 * progress, errors carrying a message or a throwable, and UI setup.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage;

import com.bravador.efforts.Models.UserOrdersResponse.Order;

import java.util.List;

public interface ICurrentOrdersView {
    void OnResponse(List<Order> orders);
    void showProgressDialog();
    void hideProgressDialog();
    void showLoadMoreProgress();
    void hideLoadMoreProgress();
    void getErrorMessage(String error, Throwable t);
    void setupUI();
}
