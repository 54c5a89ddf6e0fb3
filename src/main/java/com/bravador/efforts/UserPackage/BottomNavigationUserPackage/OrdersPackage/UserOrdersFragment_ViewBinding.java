/*
 * Assigns UserOrdersFragment's view pager, tab layout, title, login view and content layout from
 * the inflated view, and throws if any is missing or has the wrong type. unbind clears them and
 * throws if called a second time.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravador.efforts.R;

public class UserOrdersFragment_ViewBinding implements Unbinder {
  private UserOrdersFragment target;

  @UiThread
  public UserOrdersFragment_ViewBinding(UserOrdersFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", RtlViewPager.class);
    target.result_tabs = Utils.findRequiredViewAsType(source, R.id.result_tabs, "field 'result_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up as a plain View with no cast, since the field's type is View.
    target.view_login = Utils.findRequiredView(source, R.id.view_login, "field 'view_login'");
    target.contain = Utils.findRequiredViewAsType(source, R.id.contain, "field 'contain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOrdersFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.result_tabs = null;
    target.tv_title = null;
    target.view_login = null;
    target.contain = null;
  }
}
