/*
 * Connects the order row's views to the fields of an OrderAdapter.ViewHolder, and later
 * disconnects them. The constructor looks up each required id in the inflated row and stores the
 * view on the holder. If an id is missing, or its view has the wrong type, Butter Knife's Utils
 * throws at that point. unbind() clears the same fields and forgets the holder.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error message raised when the view cannot be found or
    // cast.
    target.linearChat = Utils.findRequiredViewAsType(source, R.id.linearChat, "field 'linearChat'", LinearLayout.class);
    target.providerImage = Utils.findRequiredViewAsType(source, R.id.providerImage, "field 'providerImage'", CircleImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.providerName, "field 'providerName'", TextView.class);
    target.ServicesProvided = Utils.findRequiredViewAsType(source, R.id.ServicesProvided, "field 'ServicesProvided'", TextView.class);
    target.rateBar = Utils.findRequiredViewAsType(source, R.id.rateBar, "field 'rateBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind() fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder is detached before its fields are cleared, so no later call can reach it again.
    target.linearChat = null;
    target.providerImage = null;
    target.providerName = null;
    target.ServicesProvided = null;
    target.rateBar = null;
  }
}
