/*
 * Connects one comment row's rating bar, name text, round avatar and comment text to the matching
 * fields of a comment holder, looking each up by id in the row view. Each lookup fails if the id
 * is missing or the view has another type. unbind releases the four references and can run only
 * once per binding.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.CommentsPackage;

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
    target.userimage = Utils.findRequiredViewAsType(source, R.id.userimage, "field 'userimage'", CircleImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentsAdapter.ItemViewHolder target = this.target;
    // Clearing this.target before the fields means a repeated call hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratebar = null;
    target.tv_name = null;
    target.userimage = null;
    target.comment = null;
  }
}
