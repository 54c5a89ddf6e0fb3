/*
 * Links the login fragment's fields to views in its inflated layout, sets click listeners, and
 * clears both again on unbind. The constructor looks up each id in the source view and fails if a
 * view is missing or has the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners later. Each listener hands the clicked view to the fragment's
 * onViewClicked, where the view id selects the action. unbind works once: it nulls target, so a
 * second call throws.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.LoginPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.R;

public class ProviderLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is also how a repeated unbind is detected.
   */
  private ProviderLoginFragment target;

  /**
   * The three click views are kept only so unbind can remove their listeners.
   */
  private View btnLoginClickView;

  private View forgetPasswordClickView;

  private View btnRegisterClickView;

  /**
   * source must be the root of the fragment's layout, since every id is searched for under it.
   */
  public ProviderLoginFragment_ViewBinding(final ProviderLoginFragment target, View source) {
    this.target = target;

    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    View view;
    // The description text appears in the exception if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", Button.class);
    btnLoginClickView = view;
    // The debouncing listener drops a second tap that comes before the first is handled, so a
    // double tap sends one login, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword, "field 'forgetPassword' and method 'onViewClicked'");
    target.forgetPassword = Utils.castView(view, R.id.forgetPassword, "field 'forgetPassword'", TextView.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areU = Utils.findRequiredViewAsType(source, R.id.areU, "field 'areU'", TextView.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.linLogin, "field 'linLogin'", LinearLayout.class);
    // The register button has no field in the fragment; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProviderLoginFragment target = this.target;
    // Guards against clearing twice; the fields and listeners are already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputLayoutPhone = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.btnLogin = null;
    target.forgetPassword = null;
    target.areU = null;
    target.linLogin = null;

    // Detaching listeners stops the views from keeping the fragment reachable through the
    // anonymous listeners.
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
  }
}
