/*
 * Does the view lookup and click wiring for MainActivity. The constructor finds each annotated
 * view under the source view and stores it on the activity's fields. It also routes clicks on the
 * four clickable views to onViewClicked through debouncing listeners. It keeps its own references
 * to those four views so unbind can detach their listeners after it clears the activity's fields;
 * unbind may run only once.
 */
package com.bravador.efforts.Shared.MainPackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View relUserView;
  private View relProviderView;
  private View btnNextView;
  private View btnSkipView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content set by
   * setContentView.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // both the field and the click method so the error message points at whichever binding failed.
    view = Utils.findRequiredView(source, R.id.relUser, "field 'relUser' and method 'onViewClicked'");
    target.relUser = Utils.castView(view, R.id.relUser, "field 'relUser'", RelativeLayout.class);
    relUserView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // finished dispatching, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtUser = Utils.findRequiredViewAsType(source, R.id.txtUser, "field 'txtUser'", TextView.class);
    target.imgCheckUser = Utils.findRequiredViewAsType(source, R.id.imgCheckUser, "field 'imgCheckUser'", ImageView.class);
    target.imgProvider = Utils.findRequiredViewAsType(source, R.id.imgProvider, "field 'imgProvider'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.relProvider, "field 'relProvider' and method 'onViewClicked'");
    target.relProvider = Utils.castView(view, R.id.relProvider, "field 'relProvider'", RelativeLayout.class);
    relProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
    target.imgCheckProvider = Utils.findRequiredViewAsType(source, R.id.imgCheckProvider, "field 'imgCheckProvider'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSkip has only a method binding, so no activity field is set; the reference is kept here
    // solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSkip, "method 'onViewClicked'");
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.relUser = null;
    target.txtUser = null;
    target.imgCheckUser = null;
    target.imgProvider = null;
    target.relProvider = null;
    target.txtProvider = null;
    target.imgCheckProvider = null;
    target.btnNext = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    relUserView.setOnClickListener(null);
    relUserView = null;
    relProviderView.setOnClickListener(null);
    relProviderView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
