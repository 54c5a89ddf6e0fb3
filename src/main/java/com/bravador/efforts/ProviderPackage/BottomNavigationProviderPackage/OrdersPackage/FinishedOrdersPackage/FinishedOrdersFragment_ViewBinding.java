/*
 * Connects the fragment's rvFinishedOrders field to the RecyclerView with that id in the inflated
 * layout, after the parent binding has done its own setup, and sets the field back to null on
 * unbind.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.FinishedOrdersPackage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class FinishedOrdersFragment_ViewBinding extends ParentFragment_ViewBinding {
  private FinishedOrdersFragment target;

  @UiThread
  public FinishedOrdersFragment_ViewBinding(FinishedOrdersFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and names the
    // field in the message.
    target.rvFinishedOrders = Utils.findRequiredViewAsType(source, R.id.rvFinishedOrders, "field 'rvFinishedOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinishedOrdersFragment target = this.target;
    // Calling unbind twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFinishedOrders = null;

    super.unbind();
  }
}
