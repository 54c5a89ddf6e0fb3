/*
 * Binds FirstFragment's single text view from the fragment's inflated view and clears it on
 * unbind. No click listeners are wired, so unbind only nulls the field.
 */
package com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.FirstIntro;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    target.txtFeatureC = Utils.findRequiredViewAsType(source, R.id.txtFeatureC, "field 'txtFeatureC'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstFragment target = this.target;
    // target is nulled first, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFeatureC = null;
  }
}
