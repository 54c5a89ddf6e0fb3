/*
 * Steps a finished-orders presenter performs: set up the list, fetch pages, and page on scroll.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.FinishedOrdersPackage;

public interface FinishedOrdersInterface {

    void initView();

    void getOrders();

    void listViewScroll();

    int getLastVisibleItem(int[] lastVisibleItemPositions);


}
