/*
 * Looks up the album fragment's RecyclerView and its empty-state LinearLayout by id in the
 * inflated layout and assigns them to the fragment's fields, failing if either is missing or has
 * another type; unbind sets both back to null.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.AlbumPackage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class UserAlbumFragment_ViewBinding implements Unbinder {
  private UserAlbumFragment target;

  @UiThread
  public UserAlbumFragment_ViewBinding(UserAlbumFragment target, View source) {
    this.target = target;

    target.rvProviderAlbum = Utils.findRequiredViewAsType(source, R.id.rvProviderAlbum, "field 'rvProviderAlbum'", RecyclerView.class);
    target.NoImage = Utils.findRequiredViewAsType(source, R.id.NoImage, "field 'NoImage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAlbumFragment target = this.target;
    // Guards against a double release: once target is cleared, any further unbind throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProviderAlbum = null;
    target.NoImage = null;
  }
}
