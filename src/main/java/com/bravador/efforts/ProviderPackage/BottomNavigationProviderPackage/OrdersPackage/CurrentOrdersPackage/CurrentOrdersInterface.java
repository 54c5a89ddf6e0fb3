/*
 * Steps a current-orders presenter performs: set up the list, fetch pages, and page on scroll.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.CurrentOrdersPackage;

public interface CurrentOrdersInterface {
    void initView();

    void getOrders();

    void listViewScroll();

    int getLastVisibleItem(int[] lastVisibleItemPositions);


}
