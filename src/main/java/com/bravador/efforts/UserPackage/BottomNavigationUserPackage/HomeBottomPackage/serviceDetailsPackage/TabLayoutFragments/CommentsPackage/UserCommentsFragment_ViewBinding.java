/*
 * Resolves the comments fragment's RecyclerView and its empty-state LinearLayout by id within the
 * given layout and writes them into the fragment's fields, raising an error if either id is
 * missing or maps to another view type. unbind nulls both fields and can succeed only once.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.CommentsPackage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class UserCommentsFragment_ViewBinding implements Unbinder {
  private UserCommentsFragment target;

  @UiThread
  public UserCommentsFragment_ViewBinding(UserCommentsFragment target, View source) {
    this.target = target;

    target.rvProviderComments = Utils.findRequiredViewAsType(source, R.id.rvProviderComments, "field 'rvProviderComments'", RecyclerView.class);
    target.Nocomments = Utils.findRequiredViewAsType(source, R.id.Nocomments, "field 'Nocomments'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCommentsFragment target = this.target;
    // After the first unbind target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProviderComments = null;
    target.Nocomments = null;
  }
}
