/*
 * Connects the three views of a service-details row to a ServiceDetailsAdapter.ViewHolder and
 * disconnects them on unbind(). Each lookup goes through Butter Knife's required-view check, which
 * throws if the id is absent from the row or the view is of another type. unbind() works only
 * once: it clears the holder's fields and its own reference to the holder, and a second call
 * throws IllegalStateException.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.Adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class ServiceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceDetailsAdapter.ViewHolder target;

  public ServiceDetailsAdapter$ViewHolder_ViewBinding(ServiceDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.serviceName = Utils.findRequiredViewAsType(source, R.id.serviceName, "field 'serviceName'", TextView.class);
    target.serviceDescription = Utils.findRequiredViewAsType(source, R.id.serviceDescription, "field 'serviceDescription'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ServiceDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceName = null;
    target.serviceDescription = null;
    target.ratingBar = null;
  }
}
