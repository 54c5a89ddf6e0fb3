/*
 * Binds the three view fields of NotificationAdapter.ItemViewHolder to views inside one row, and
 * clears them again on unbind. The constructor looks up each view by id inside the given row view.
 * unbind nulls the same fields and can succeed only once per binding.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class NotificationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ItemViewHolder target;

  @UiThread
  public NotificationAdapter$ItemViewHolder_ViewBinding(NotificationAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the source view lacks the id or the view found is not of
    // the requested type, so every row must contain all three ids.
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
    target.txtNotificationBody = Utils.findRequiredViewAsType(source, R.id.txtNotificationBody, "field 'txtNotificationBody'", TextView.class);
    target.txtNotificationTime = Utils.findRequiredViewAsType(source, R.id.txtNotificationTime, "field 'txtNotificationTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIcon = null;
    target.txtNotificationBody = null;
    target.txtNotificationTime = null;
  }
}
