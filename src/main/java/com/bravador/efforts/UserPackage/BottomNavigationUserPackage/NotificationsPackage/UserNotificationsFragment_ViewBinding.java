/*
 * Binds the notifications fragment's list, title and login prompt views, on top of the bindings
 * ParentFragment_ViewBinding makes for the inherited fields.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class UserNotificationsFragment_ViewBinding extends ParentFragment_ViewBinding {
  private UserNotificationsFragment target;

  @UiThread
  public UserNotificationsFragment_ViewBinding(UserNotificationsFragment target, View source) {
    // The parent binding runs first, so the inherited views are set before these.
    super(target, source);
    this.target = target;

    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rvNotifications, "field 'rvNotifications'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.view_login = Utils.findRequiredView(source, R.id.view_login, "field 'view_login'");
  }

  @Override
  public void unbind() {
    UserNotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;
    target.tv_title = null;
    target.view_login = null;

    // Parent fields are cleared last, after this class's own fields and after the double-unbind
    // check.
    super.unbind();
  }
}
