/*
 * Binds the comment holder's rating bar, name, avatar and comment views by id, and clears them on
 * unbind. Each lookup throws if the id is missing or the view has another type. After unbind the
 * holder's fields are null. A second unbind throws, because the stored holder was already cleared.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserCommentsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private UserCommentsAdapter.ItemViewHolder target;

  @UiThread
  public UserCommentsAdapter$ItemViewHolder_ViewBinding(UserCommentsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ratebar = Utils.findRequiredViewAsType(source, R.id.rate, "field 'ratebar'", RatingBar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The row layout must use a CircleImageView for this id, or the typed lookup throws.
    target.userimage = Utils.findRequiredViewAsType(source, R.id.userimage, "field 'userimage'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratebar = null;
    target.tv_name = null;
    target.userimage = null;
    target.comment = null;
  }
}
