/*
 * Looks up the activity's two RecyclerViews and the back title view. A debouncing listener wires
 * the back view to BackPressed, so taps in quick succession collapse into one call. unbind
 * reverses this: it clears the fields, detaches the click listener, then lets the parent binding
 * clear its own views.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

public class ServicesDetailsActivity_ViewBinding extends ParentActivity_ViewBinding {
  private ServicesDetailsActivity target;

  private View tvTitleBackView;

  @UiThread
  public ServicesDetailsActivity_ViewBinding(ServicesDetailsActivity target) {
    // With no source view given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicesDetailsActivity_ViewBinding(ServicesDetailsActivity target, View source) {
    // The parent binding runs first, so inherited fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.rvProviderComments = Utils.findRequiredViewAsType(source, R.id.rvProviderComments, "field 'rvProviderComments'", RecyclerView.class);
    target.rvPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.rvPhotoAlbum, "field 'rvPhotoAlbum'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvTitleBack, "method 'BackPressed'");
    tvTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    ServicesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProviderComments = null;
    target.rvPhotoAlbum = null;

    // Detaching the listener stops the view from calling into the activity after the reference is
    // dropped.
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;

    super.unbind();
  }
}
