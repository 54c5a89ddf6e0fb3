/*
 * Binds an album item holder's four views by ID in the constructor and clears them again in
 * unbind. Every lookup is a required lookup, so a layout missing one of these IDs fails when the
 * holder is constructed rather than on first use.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class AlbumListAdapter$AlbumListItemViewHolder_ViewBinding implements Unbinder {
  private AlbumListAdapter.AlbumListItemViewHolder target;

  public AlbumListAdapter$AlbumListItemViewHolder_ViewBinding(
      AlbumListAdapter.AlbumListItemViewHolder target, View source) {
    this.target = target;

    // The typed lookup also checks the view's class, so these three IDs must be ImageViews in the
    // layout, while v_delete may be any View.
    target.iv_mediaImage = Utils.findRequiredViewAsType(source, R.id.iv_mediaImage, "field 'iv_mediaImage'", ImageView.class);
    target.iv_playVideo = Utils.findRequiredViewAsType(source, R.id.iv_playVideo, "field 'iv_playVideo'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.v_delete = Utils.findRequiredView(source, R.id.v_delete, "field 'v_delete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields of a holder
    // that was already released.
    AlbumListAdapter.AlbumListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mediaImage = null;
    target.iv_playVideo = null;
    target.iv_delete = null;
    target.v_delete = null;
  }
}
