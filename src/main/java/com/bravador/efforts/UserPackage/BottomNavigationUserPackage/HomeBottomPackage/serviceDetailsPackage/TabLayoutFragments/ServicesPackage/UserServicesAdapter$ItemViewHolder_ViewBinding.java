/*
 * Finds a service row's three text views and its checkbox by id and stores them in the
 * ItemViewHolder fields. It keeps the holder so that unbind can null those fields later. unbind
 * can run only once, and a second call throws IllegalStateException.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServicesPackage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class UserServicesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserServicesAdapter.ItemViewHolder target;

  public UserServicesAdapter$ItemViewHolder_ViewBinding(UserServicesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the row layout or the view has a different type,
    // naming the field in the error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UserServicesAdapter.ItemViewHolder target = this.target;
    // The holder is copied to a local before this.target is cleared, so its fields can still be
    // nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_description = null;
    target.tv_price = null;
    target.check = null;
  }
}
