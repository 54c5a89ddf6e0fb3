/*
 * Binds the inbox screen's list, notification count, bell icon and login view by id after the
 * parent binding runs, and releases them on unbind.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class InboxFragment_ViewBinding extends ParentFragment_ViewBinding {
  private InboxFragment target;

  @UiThread
  public InboxFragment_ViewBinding(InboxFragment target, View source) {
    // The parent binding runs first and its unbind runs last, so inherited fields are set before
    // this class's own fields and cleared after them.
    super(target, source);

    this.target = target;

    target.rvInbox = Utils.findRequiredViewAsType(source, R.id.rvInbox, "field 'rvInbox'", RecyclerView.class);
    target.tvNotificationsCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationsCount, "field 'tvNotificationsCount'", TextView.class);
    target.iv_notification = Utils.findRequiredViewAsType(source, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    // view_login is taken as a plain View, so any view type in the layout fits.
    target.view_login = Utils.findRequiredView(source, R.id.view_login, "field 'view_login'");
  }

  @Override
  public void unbind() {
    InboxFragment target = this.target;
    // Unbinding twice throws because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInbox = null;
    target.tvNotificationsCount = null;
    target.iv_notification = null;
    target.view_login = null;

    super.unbind();
  }
}
