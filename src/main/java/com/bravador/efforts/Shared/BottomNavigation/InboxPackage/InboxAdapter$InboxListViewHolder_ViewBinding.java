/*
 * Looks up the views of one inbox row by id, assigns them to the holder's fields, and clears them
 * again on unbind.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class InboxAdapter$InboxListViewHolder_ViewBinding implements Unbinder {
  private InboxAdapter.InboxListViewHolder target;

  @UiThread
  public InboxAdapter$InboxListViewHolder_ViewBinding(InboxAdapter.InboxListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so the layout and the holder must stay in step.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_Name = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tv_Name'", TextView.class);
    target.tv_lastMessage = Utils.findRequiredViewAsType(source, R.id.tv_lastMessage, "field 'tv_lastMessage'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxAdapter.InboxListViewHolder target = this.target;
    // A second unbind throws because target is nulled on the first; the fields are reset so the
    // holder no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_Name = null;
    target.tv_lastMessage = null;
    target.constraintLayout = null;
  }
}
