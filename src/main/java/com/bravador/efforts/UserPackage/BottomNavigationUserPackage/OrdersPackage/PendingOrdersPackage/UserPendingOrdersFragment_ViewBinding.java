/*
 * Wires rvPendingOrders into a UserPendingOrdersFragment on top of the bindings
 * ParentFragment_ViewBinding makes, and clears them again on unbind.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.PendingOrdersPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class UserPendingOrdersFragment_ViewBinding extends ParentFragment_ViewBinding {
    private UserPendingOrdersFragment target;

    public UserPendingOrdersFragment_ViewBinding(UserPendingOrdersFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a RecyclerView.
        target.rvPendingOrders = Utils.findRequiredViewAsType(source, R.id.rvPendingOrders, "field 'rvPendingOrders'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserPendingOrdersFragment target = this.target;
        // A second unbind throws; this field is cleared before the superclass clears its own
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPendingOrders = null;

        super.unbind();
    }
}
