/*
 * Connects the fragment's rvCurrentOrders field to the RecyclerView with that id in the inflated
 * layout, after the parent binding has done its own setup, and clears the field again on unbind.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.CurrentOrdersPackage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class CurrentOrdersFragment_ViewBinding extends ParentFragment_ViewBinding {
  private CurrentOrdersFragment target;

  @UiThread
  public CurrentOrdersFragment_ViewBinding(CurrentOrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in the message.
    target.rvCurrentOrders = Utils.findRequiredViewAsType(source, R.id.rvCurrentOrders, "field 'rvCurrentOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CurrentOrdersFragment target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurrentOrders = null;

    super.unbind();
  }
}
