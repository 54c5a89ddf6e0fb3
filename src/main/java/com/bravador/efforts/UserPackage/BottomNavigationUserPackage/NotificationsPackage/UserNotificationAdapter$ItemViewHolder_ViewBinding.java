/*
 * Connects the three views of a notification row to an ItemViewHolder's fields and clears them
 * again on unbind.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class UserNotificationAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserNotificationAdapter.ItemViewHolder target;

  @UiThread
  public UserNotificationAdapter$ItemViewHolder_ViewBinding(UserNotificationAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so the layout and the field types must match.
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
    target.txtNotificationBody = Utils.findRequiredViewAsType(source, R.id.txtNotificationBody, "field 'txtNotificationBody'", TextView.class);
    target.txtNotificationTime = Utils.findRequiredViewAsType(source, R.id.txtNotificationTime, "field 'txtNotificationTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UserNotificationAdapter.ItemViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationIcon = null;
    target.txtNotificationBody = null;
    target.txtNotificationTime = null;
  }
}
