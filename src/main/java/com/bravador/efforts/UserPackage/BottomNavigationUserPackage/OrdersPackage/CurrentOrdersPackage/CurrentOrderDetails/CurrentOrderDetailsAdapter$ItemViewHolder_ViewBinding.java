/*
 * Binds the rate row's seven views to the holder's fields by resource id, and clears them again in
 * unbind, which can run only once per binding.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class CurrentOrderDetailsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CurrentOrderDetailsAdapter.ItemViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the row layout has no view with that id or
   * the view has another type. A layout change therefore fails when the holder is built, rather
   * than later at a null field.
   */
  public CurrentOrderDetailsAdapter$ItemViewHolder_ViewBinding(CurrentOrderDetailsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.tv_service_name = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tv_service_name'", TextView.class);
    target.tv_descriptions = Utils.findRequiredViewAsType(source, R.id.tv_descriptions, "field 'tv_descriptions'", TextView.class);
    target.tv_providername = Utils.findRequiredViewAsType(source, R.id.tv_providername, "field 'tv_providername'", TextView.class);
    target.tv_providePhone = Utils.findRequiredViewAsType(source, R.id.tv_providePhone, "field 'tv_providePhone'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.btnRate = Utils.findRequiredViewAsType(source, R.id.btnRate, "field 'btnRate'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    CurrentOrderDetailsAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are nulled, so this binding no longer
    // holds the holder afterwards.
    this.target = null;

    target.tv_service_name = null;
    target.tv_descriptions = null;
    target.tv_providername = null;
    target.tv_providePhone = null;
    target.tv_price = null;
    target.btnRate = null;
    target.ratingBar = null;
  }
}
