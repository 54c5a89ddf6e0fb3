/*
 * Fills the activity's code field, send button and title from the layout, and attaches a
 * debouncing click handler to the resend button that calls onViewClicked. unbind clears all of
 * them.
 */
package com.bravador.efforts.AuthPackage.VerficationCode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class VerficationCodeActivity_ViewBinding implements Unbinder {
  private VerficationCodeActivity target;

  private View btnResendView;

  public VerficationCodeActivity_ViewBinding(VerficationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerficationCodeActivity_ViewBinding(final VerficationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The send button is only looked up here; the activity sets its click listener itself.
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btnSendCode, "field 'btnSendCode'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The resend button has no field in the activity, so only the view is kept here, so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btnResend, "method 'onViewClicked'");
    btnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VerficationCodeActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.btnSendCode = null;
    target.tv_title = null;

    btnResendView.setOnClickListener(null);
    btnResendView = null;
  }
}
