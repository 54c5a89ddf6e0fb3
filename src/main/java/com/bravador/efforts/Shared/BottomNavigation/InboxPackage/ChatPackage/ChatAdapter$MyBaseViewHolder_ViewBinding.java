/*
 * Fills the four view fields of a ChatAdapter.MyBaseViewHolder from a chat row: the constructor
 * looks each view up by id in the row's root view and casts it to its widget type, and unbind()
 * sets those fields back to null. unbind() works once per binding; a second call finds target
 * already null and throws IllegalStateException.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.bravador.efforts.R;

public class ChatAdapter$MyBaseViewHolder_ViewBinding implements Unbinder {
  private ChatAdapter.MyBaseViewHolder target;

  public ChatAdapter$MyBaseViewHolder_ViewBinding(ChatAdapter.MyBaseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the row, naming the quoted field in
    // its error, so both row layouts ChatAdapter inflates must contain all four ids.
    target.tv_messageText = Utils.findRequiredViewAsType(source, R.id.tv_messageText, "field 'tv_messageText'", TextView.class);
    target.tv_messageDate = Utils.findRequiredViewAsType(source, R.id.tv_messageDate, "field 'tv_messageDate'", RelativeTimeTextView.class);
    target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_userImage, "field 'iv_userImage'", ImageView.class);
    target.iv_imageMessage = Utils.findRequiredViewAsType(source, R.id.iv_imageMessage, "field 'iv_imageMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChatAdapter.MyBaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_messageText = null;
    target.tv_messageDate = null;
    target.iv_userImage = null;
    target.iv_imageMessage = null;
  }
}
