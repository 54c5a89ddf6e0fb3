/*
 * Wires rvFinishedOrders into a UserFinishedOrdersFragment on top of the bindings
 * ParentFragment_ViewBinding makes, and clears them again on unbind.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.FinishedOrdersPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class UserFinishedOrdersFragment_ViewBinding extends ParentFragment_ViewBinding {
    private UserFinishedOrdersFragment target;

    public UserFinishedOrdersFragment_ViewBinding(UserFinishedOrdersFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a RecyclerView.
        target.rvFinishedOrders = Utils.findRequiredViewAsType(source, R.id.rvFinishedOrders, "field 'rvFinishedOrders'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UserFinishedOrdersFragment target = this.target;
        // A second unbind throws; this field is cleared before the superclass clears its own
        // bindings.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvFinishedOrders = null;

        super.unbind();
    }
}
