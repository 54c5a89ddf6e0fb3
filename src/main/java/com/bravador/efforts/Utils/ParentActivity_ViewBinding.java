/*
 * Binds ParentActivity's view fields from a root view and clears them again on unbind. tv_title
 * and progress_bar go through an optional typed lookup, which leaves null when the id is absent
 * and fails on a wrong view type; the rest use plain findViewById.
 */
package com.bravador.efforts.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class ParentActivity_ViewBinding implements Unbinder {
  private ParentActivity target;

  /**
   * Uses the window's decor view as the root, so it finds the layout's views only after
   * setContentView.
   */
  public ParentActivity_ViewBinding(ParentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentActivity_ViewBinding(ParentActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_actionbar = source.findViewById(R.id.v_actionbar);
    target.v_loading = source.findViewById(R.id.v_loading);
    target.progress_bar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.v_empty = source.findViewById(R.id.v_empty);
    target.v_connectionProblem = source.findViewById(R.id.v_noInternet);
    target.v_serverError = source.findViewById(R.id.v_serverError);
  }

  @Override
  public void unbind() {
    ParentActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.v_actionbar = null;
    target.v_loading = null;
    target.progress_bar = null;
    target.v_empty = null;
    target.v_connectionProblem = null;
    target.v_serverError = null;
  }
}
