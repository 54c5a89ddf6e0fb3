/*
 * Connects ChooseAccessMethodFragment's annotated fields to views of the inflated layout and sends
 * clicks on btnVisit, relLogin and relRegister to its onViewClicked. The constructor looks up each
 * view by id under the given root, fails if one is missing or of the wrong type, and installs
 * debouncing click listeners. unbind undoes this: it clears the fragment's fields and the
 * listeners, and may be called only once.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage.ChooseAccessMethodPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.R;

public class ChooseAccessMethodFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which checks it to refuse a second call.
   */
  private ChooseAccessMethodFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after it has cleared
   * the fragment's fields.
   */
  private View btnVisitClickTarget;
  private View relLoginClickTarget;
  private View relRegisterClickTarget;

  public ChooseAccessMethodFragment_ViewBinding(final ChooseAccessMethodFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view is not of the given class.
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    target.inputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'inputLayoutEmail'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.linLogin, "field 'linLogin'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputRegPassword = Utils.findRequiredViewAsType(source, R.id.input_reg_password, "field 'inputRegPassword'", EditText.class);
    target.inputLayoutRegPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_password, "field 'inputLayoutRegPassword'", TextInputLayout.class);
    target.inputRegEmail = Utils.findRequiredViewAsType(source, R.id.input_reg_email, "field 'inputRegEmail'", EditText.class);
    target.inputLayoutRegEmail = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_email, "field 'inputLayoutRegEmail'", TextInputLayout.class);
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputLayoutRegPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'inputLayoutRegPhone'", TextInputLayout.class);
    // Clickable views are found and cast in two steps, so the raw View can be kept as the click
    // target as well as stored in the field.
    view = Utils.findRequiredView(source, R.id.btnVisit, "field 'btnVisit' and method 'onViewClicked'");
    target.btnVisit = Utils.castView(view, R.id.btnVisit, "field 'btnVisit'", Button.class);
    btnVisitClickTarget = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linRegister = Utils.findRequiredViewAsType(source, R.id.linRegister, "field 'linRegister'", LinearLayout.class);
    // Same find, cast and listener steps as for btnVisit.
    view = Utils.findRequiredView(source, R.id.relLogin, "field 'relLogin' and method 'onViewClicked'");
    target.relLogin = Utils.castView(view, R.id.relLogin, "field 'relLogin'", RelativeLayout.class);
    relLoginClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relRegister, "field 'relRegister' and method 'onViewClicked'");
    target.relRegister = Utils.castView(view, R.id.relRegister, "field 'relRegister'", RelativeLayout.class);
    relRegisterClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAccessMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the fragment and a repeat
    // call fails the check above.
    this.target = null;

    target.input_phone = null;
    target.inputLayoutEmail = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.linLogin = null;
    target.inputName = null;
    target.inputLayoutName = null;
    target.inputRegPassword = null;
    target.inputLayoutRegPassword = null;
    target.inputRegEmail = null;
    target.inputLayoutRegEmail = null;
    target.inputRegPhone = null;
    target.inputLayoutRegPhone = null;
    target.btnVisit = null;
    target.linRegister = null;
    target.relLogin = null;
    target.relRegister = null;

    // Listeners are removed so these views no longer call into the fragment.
    btnVisitClickTarget.setOnClickListener(null);
    btnVisitClickTarget = null;
    relLoginClickTarget.setOnClickListener(null);
    relLoginClickTarget = null;
    relRegisterClickTarget.setOnClickListener(null);
    relRegisterClickTarget = null;
  }
}
