/*
 * Attaches ServiceActivity's three click handlers after the parent binding has bound the shared
 * views. The retry view calls onRetryClick, btnBack calls onBackClicked and completeOrder calls
 * onViewClicked, each through a debouncing listener. The views are kept in fields so that unbind
 * can detach the listeners, and unbind can run only once.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

public class ServiceActivity_ViewBinding extends ParentActivity_ViewBinding {
  /**
   * Set to null by unbind, which is what the second-call check tests.
   */
  private ServiceActivity target;

  /**
   * The retry view, kept only so unbind can remove its listener.
   */
  private View vNoInternetView;

  private View btnBackView;

  private View completeOrderView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Binds against the window's decor view, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails if the id is missing from the layout, and the description string names the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.v_noInternet, "method 'onRetryClick'");
    vNoInternetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeOrder, "method 'onViewClicked'");
    completeOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    vNoInternetView.setOnClickListener(null);
    vNoInternetView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    completeOrderView.setOnClickListener(null);
    completeOrderView = null;

    // The parent's bindings are cleared last, after this class's own listeners.
    super.unbind();
  }
}
