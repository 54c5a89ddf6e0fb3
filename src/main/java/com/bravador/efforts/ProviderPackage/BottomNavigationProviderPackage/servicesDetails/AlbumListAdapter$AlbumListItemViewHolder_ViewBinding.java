/*
 * Fills the album holder's four view fields by id from the row view and clears them on unbind. A
 * missing id or a view of the wrong type makes the lookup throw instead of leaving a field null. A
 * second unbind throws, because the first one clears the stored holder.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class AlbumListAdapter$AlbumListItemViewHolder_ViewBinding implements Unbinder {
  private AlbumListAdapter.AlbumListItemViewHolder target;

  @UiThread
  public AlbumListAdapter$AlbumListItemViewHolder_ViewBinding(
      AlbumListAdapter.AlbumListItemViewHolder target, View source) {
    this.target = target;

    target.iv_mediaImage = Utils.findRequiredViewAsType(source, R.id.iv_mediaImage, "field 'iv_mediaImage'", ImageView.class);
    target.iv_playVideo = Utils.findRequiredViewAsType(source, R.id.iv_playVideo, "field 'iv_playVideo'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // v_delete is looked up as a plain View, so any view type is accepted for that id.
    target.v_delete = Utils.findRequiredView(source, R.id.v_delete, "field 'v_delete'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumListAdapter.AlbumListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mediaImage = null;
    target.iv_playVideo = null;
    target.iv_delete = null;
    target.v_delete = null;
  }
}
