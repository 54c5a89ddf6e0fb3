/*
 * Connects OrdersFragment's seven layout views to its fields and releases them on unbind(). Five
 * views are looked up with their expected types; v_actionbar and view_login are plain Views. Any
 * missing id throws during construction, before the fragment can use the fields. unbind() clears
 * every field and its own reference to the fragment, and calling it again throws
 * IllegalStateException.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.booking.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravador.efforts.R;

public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RtlViewPager.class);
    // A plain lookup without a cast, because the field is typed as View.
    target.v_actionbar = Utils.findRequiredView(source, R.id.v_actionbar, "field 'v_actionbar'");
    target.tvNotificationsCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationsCount, "field 'tvNotificationsCount'", TextView.class);
    target.view_login = Utils.findRequiredView(source, R.id.view_login, "field 'view_login'");
  }

  @Override
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is forgotten before its fields are cleared, so a repeated unbind() hits the
    // check above.
    this.target = null;

    target.mainContent = null;
    target.tabLayout = null;
    target.appbar = null;
    target.viewpager = null;
    target.v_actionbar = null;
    target.tvNotificationsCount = null;
    target.view_login = null;
  }
}
