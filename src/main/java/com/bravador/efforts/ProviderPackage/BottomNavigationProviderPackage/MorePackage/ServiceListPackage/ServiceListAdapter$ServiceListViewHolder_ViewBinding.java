/*
 * ButterKnife binding for a service-list row holder. The constructor looks up six views by id in
 * the row and stores them in the holder's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType fails at bind time if an id is missing or the view has another type, so
 * the layout and these ids must stay in step.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class ServiceListAdapter$ServiceListViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.ServiceListViewHolder target;

  public ServiceListAdapter$ServiceListViewHolder_ViewBinding(
      ServiceListAdapter.ServiceListViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error message raised when the lookup fails.
    target.tv_serviceName = Utils.findRequiredViewAsType(source, R.id.tv_serviceName, "field 'tv_serviceName'", TextView.class);
    target.tv_serviceDescription = Utils.findRequiredViewAsType(source, R.id.tv_serviceDescription, "field 'tv_serviceDescription'", TextView.class);
    target.tv_servicePrice = Utils.findRequiredViewAsType(source, R.id.tv_servicePrice, "field 'tv_servicePrice'", TextView.class);
    target.rb_serviceRating = Utils.findRequiredViewAsType(source, R.id.rb_serviceRating, "field 'rb_serviceRating'", RatingBar.class);
    target.rv_edit = Utils.findRequiredViewAsType(source, R.id.rv_edit, "field 'rv_edit'", RelativeLayout.class);
    target.rv_delete = Utils.findRequiredViewAsType(source, R.id.rv_delete, "field 'rv_delete'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceListAdapter.ServiceListViewHolder target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_serviceName = null;
    target.tv_serviceDescription = null;
    target.tv_servicePrice = null;
    target.rb_serviceRating = null;
    target.rv_edit = null;
    target.rv_delete = null;
  }
}
