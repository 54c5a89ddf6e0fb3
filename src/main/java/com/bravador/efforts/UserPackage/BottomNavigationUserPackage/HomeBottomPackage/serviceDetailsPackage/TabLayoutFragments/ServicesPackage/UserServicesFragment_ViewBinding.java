/*
 * Binds UserServicesFragment's list, its empty-state layout and its order button. The button is
 * both stored in a field and wired to completeOrder through a debouncing click listener. unbind
 * nulls the fields and detaches that listener, and a second call throws.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServicesPackage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class UserServicesFragment_ViewBinding implements Unbinder {
  private UserServicesFragment target;

  /**
   * Holds the order button so that unbind can remove its click listener.
   */
  private View completeOrderView;

  public UserServicesFragment_ViewBinding(final UserServicesFragment target, View source) {
    this.target = target;

    View view;
    target.rvProviderServices = Utils.findRequiredViewAsType(source, R.id.rvProviderServices, "field 'rvProviderServices'", RecyclerView.class);
    target.NoServices = Utils.findRequiredViewAsType(source, R.id.NoServices, "field 'NoServices'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.completeOrder, "field 'completeOrder' and method 'completeOrder'");
    // The cast fails if the completeOrder view is not a Button.
    target.completeOrder = Utils.castView(view, R.id.completeOrder, "field 'completeOrder'", Button.class);
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.completeOrder();
      }
    });
  }

  @Override
  public void unbind() {
    UserServicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProviderServices = null;
    target.NoServices = null;
    target.completeOrder = null;

    // The listener is detached after the fields are nulled, through the view kept in this binding.
    completeOrderView.setOnClickListener(null);
    completeOrderView = null;
  }
}
