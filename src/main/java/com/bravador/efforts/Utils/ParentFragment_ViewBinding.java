/*
 * Copies views from a fragment's inflated layout into ParentFragment's fields and later clears
 * them. The constructor looks up each view once in the given root view. unbind may be called only
 * once, after which every bound field is null.
 */
package com.bravador.efforts.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class ParentFragment_ViewBinding implements Unbinder {
  private ParentFragment target;

  public ParentFragment_ViewBinding(ParentFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no such id, rather than throwing,
    // and cast the found view to the given type.
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.v_actionbar = source.findViewById(R.id.v_actionbar);
    target.v_loading = source.findViewById(R.id.v_loading);
    target.progress_bar = Utils.findOptionalViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.v_empty = source.findViewById(R.id.v_empty);
    target.v_noInternet = source.findViewById(R.id.v_noInternet);
    target.v_serverError = source.findViewById(R.id.v_serverError);
  }

  @Override
  public void unbind() {
    ParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means any second unbind call hits the exception above.
    this.target = null;

    target.tv_title = null;
    target.v_actionbar = null;
    target.v_loading = null;
    target.progress_bar = null;
    target.v_empty = null;
    target.v_noInternet = null;
    target.v_serverError = null;
  }
}
