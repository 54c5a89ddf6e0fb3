/*
 * Links UserRegisterFragment's sixteen annotated fields to views in its inflated registration
 * layout and sends taps on four views to onViewClicked. Each lookup requires the id to exist and
 * the view to match the field's type. Clickable views are also kept in private fields, so unbind
 * can remove their listeners after the fragment's fields are nulled. Unbind may run once per
 * binding.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.R;

public class UserRegisterFragment_ViewBinding implements Unbinder {
  private UserRegisterFragment target;

  /**
   * Held apart from target.inputRegAddress because unbind nulls the fragment's fields before it
   * removes listeners.
   */
  private View inputRegAddressView;

  private View btnRegisterView;

  private View btnLoginView;

  /**
   * tv_terms has no field in the fragment, so this is its only reference for removing the
   * listener.
   */
  private View tvTermsView;

  public UserRegisterFragment_ViewBinding(UserRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputRegPassword = Utils.findRequiredViewAsType(source, R.id.input_reg_password, "field 'inputRegPassword'", EditText.class);
    target.inputLayoutRegPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_password, "field 'inputLayoutRegPassword'", TextInputLayout.class);
    target.inputRegEmail = Utils.findRequiredViewAsType(source, R.id.input_reg_email, "field 'inputRegEmail'", EditText.class);
    target.inputLayoutRegEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_email, "field 'inputLayoutRegEmail'", TextInputLayout.class);
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputLayoutRegPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'inputLayoutRegPhone'", TextInputLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the same view
    // gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.input_reg_address, "field 'inputRegAddress' and method 'onViewClicked'");
    target.inputRegAddress = Utils.castView(view, R.id.input_reg_address, "field 'inputRegAddress'", TextView.class);
    inputRegAddressView = view;
    // The debouncing listener ignores a tap that comes before the previous one has been handled,
    // so a fast double tap does not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayoutRegAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_address, "field 'inputLayoutRegAddress'", TextInputLayout.class);
    target.checkAccept = Utils.findRequiredViewAsType(source, R.id.checkAccept, "field 'checkAccept'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areU = Utils.findRequiredViewAsType(source, R.id.areU, "field 'areU'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    // btnLogin is cast to TextView here to match the fragment's field, not to Button as on the
    // login screen.
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relAreU = Utils.findRequiredViewAsType(source, R.id.relAreU, "field 'relAreU'", RelativeLayout.class);
    target.linRegister = Utils.findRequiredViewAsType(source, R.id.linRegister, "field 'linRegister'", LinearLayout.class);
    // The terms link is looked up only for its click, so its description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_terms, "method 'onViewClicked'");
    tvTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterFragment target = this.target;
    if (target == null) {
      // A second call throws, since the first has already set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields means the fragment no longer holds the old views once its view is gone.
    target.inputName = null;
    target.inputLayoutName = null;
    target.inputRegPassword = null;
    target.inputLayoutRegPassword = null;
    target.inputRegEmail = null;
    target.inputLayoutRegEmail = null;
    target.inputRegPhone = null;
    target.inputLayoutRegPhone = null;
    target.inputRegAddress = null;
    target.inputLayoutRegAddress = null;
    target.checkAccept = null;
    target.btnRegister = null;
    target.areU = null;
    target.btnLogin = null;
    target.relAreU = null;
    target.linRegister = null;

    // Listeners are removed through the held views, because the matching fragment fields are
    // already null.
    inputRegAddressView.setOnClickListener(null);
    inputRegAddressView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvTermsView.setOnClickListener(null);
    tvTermsView = null;
  }
}
