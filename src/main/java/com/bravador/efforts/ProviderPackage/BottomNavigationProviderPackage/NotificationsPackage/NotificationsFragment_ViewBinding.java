/*
 * Binds the RecyclerView and title fields of NotificationsFragment, on top of the ParentFragment
 * bindings made by the superclass constructor. unbind clears this class's fields before
 * super.unbind clears the inherited ones, and calling it twice throws.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class NotificationsFragment_ViewBinding extends ParentFragment_ViewBinding {
  private NotificationsFragment target;

  @UiThread
  public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the source view lacks the id or holds a view of another type.
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;
    target.tv_title = null;

    super.unbind();
  }
}
