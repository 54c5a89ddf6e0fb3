/*
 * Fills an OrderAdapter.ViewHolder's fields from its row: the constructor finds the chat layout,
 * provider image, name, services and price views, and throws if any id is missing or the view has
 * the wrong type. unbind sets those fields back to null.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.linearChat = Utils.findRequiredViewAsType(source, R.id.linearChat, "field 'linearChat'", LinearLayout.class);
    target.providerImage = Utils.findRequiredViewAsType(source, R.id.providerImage, "field 'providerImage'", CircleImageView.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.providerName, "field 'providerName'", TextView.class);
    target.ServicesProvided = Utils.findRequiredViewAsType(source, R.id.ServicesProvided, "field 'ServicesProvided'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearChat = null;
    target.providerImage = null;
    target.providerName = null;
    target.ServicesProvided = null;
    target.price = null;
  }
}
