/*
 * ButterKnife binding for the service-list fragment. After the parent binding runs, it looks up
 * the list and notification-count views and wires the add-service icon to addServiceClick through
 * a debouncing listener. unbind clears those fields and the click listener, then hands over to the
 * parent's unbind.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class ServiceListFragment_ViewBinding extends ParentFragment_ViewBinding {
  private ServiceListFragment target;

  /**
   * Kept only so unbind can remove the click listener it holds.
   */
  private View addServiceView;

  public ServiceListFragment_ViewBinding(final ServiceListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_serviceList = Utils.findRequiredViewAsType(source, R.id.rv_serviceList, "field 'rv_serviceList'", RecyclerView.class);
    target.tvNotificationsCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationsCount, "field 'tvNotificationsCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_iv_addService, "method 'addServiceClick'");
    addServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addServiceClick();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceListFragment target = this.target;
    // Clearing target first makes a repeat unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_serviceList = null;
    target.tvNotificationsCount = null;

    addServiceView.setOnClickListener(null);
    addServiceView = null;

    super.unbind();
  }
}
