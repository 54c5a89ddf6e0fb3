/*
 * Binds the fragment's order RecyclerView by id on top of the bindings ParentFragment_ViewBinding
 * makes, and clears it before handing on to the parent's unbind.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class UserCurrentOrdersFragment_ViewBinding extends ParentFragment_ViewBinding {
  private UserCurrentOrdersFragment target;

  public UserCurrentOrdersFragment_ViewBinding(UserCurrentOrdersFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rvCurrentOrders = Utils.findRequiredViewAsType(source, R.id.rvCurrentOrders, "field 'rvCurrentOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserCurrentOrdersFragment target = this.target;
    // Unbinding twice throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurrentOrders = null;

    // The parent's bindings are released last, after this class's own field.
    super.unbind();
  }
}
