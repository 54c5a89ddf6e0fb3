/*
 * Finds the three image views of one album grid row by id in the row view and stores them in the
 * holder's fields, failing if any id is missing or the view has another type; unbind clears those
 * fields again so the holder no longer refers to the views.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.AlbumPackage;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class AlbumImagesAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private AlbumImagesAdapter.ItemViewHolder target;

  @UiThread
  public AlbumImagesAdapter$ItemViewHolder_ViewBinding(AlbumImagesAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.playbtn = Utils.findRequiredViewAsType(source, R.id.playbtn, "field 'playbtn'", ImageView.class);
    target.background_video = Utils.findRequiredViewAsType(source, R.id.background, "field 'background_video'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumImagesAdapter.ItemViewHolder target = this.target;
    // Once target has been cleared, a second unbind reaches this check and throws, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.playbtn = null;
    target.background_video = null;
  }
}
