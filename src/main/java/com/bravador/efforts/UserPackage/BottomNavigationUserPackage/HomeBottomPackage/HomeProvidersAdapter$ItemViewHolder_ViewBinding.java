/*
 * Connects a provider row holder's view fields to the row's child views by id, and later clears
 * them. The constructor finds each of the six views in the given source view and assigns it to the
 * holder. unbind sets those same fields back to null and can succeed only once per binding.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeProvidersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeProvidersAdapter.ItemViewHolder target;

  @UiThread
  public HomeProvidersAdapter$ItemViewHolder_ViewBinding(HomeProvidersAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the text names the field for the error
    // raised when it is missing.
    target.iv_provider = Utils.findRequiredViewAsType(source, R.id.iv_provider, "field 'iv_provider'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_services = Utils.findRequiredViewAsType(source, R.id.tv_services, "field 'tv_services'", TextView.class);
    target.iv_rate = Utils.findRequiredViewAsType(source, R.id.iv_rate, "field 'iv_rate'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProvidersAdapter.ItemViewHolder target = this.target;
    // A second call finds target already null and fails, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_provider = null;
    target.tv_name = null;
    target.tv_location = null;
    target.tv_services = null;
    target.iv_rate = null;
    target.tv_phone = null;
  }
}
