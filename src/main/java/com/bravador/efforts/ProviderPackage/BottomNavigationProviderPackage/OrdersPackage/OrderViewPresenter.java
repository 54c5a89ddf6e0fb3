/*
 * Declares the view-pager setup that OrderPresenter carries out for the orders screen.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage;

import androidx.viewpager.widget.ViewPager;

public interface OrderViewPresenter {
    void initView();
    void setupViewPager(ViewPager viewPager);
}
