/*
 * Links the first registration fragment's fields to views in its layout, sets click listeners, and
 * clears both on unbind. The constructor finds each id under the source view and fails if a view
 * is missing or has the wrong type. Four views also get debounced click listeners that forward to
 * the fragment's onViewClicked: identity image, address, Next and the login link. Those four views
 * are kept so unbind can detach their listeners. unbind nulls target, so calling it a second time
 * throws.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.FirstRegister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.R;

public class FirstProviderRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which is how a second unbind is detected.
   */
  private FirstProviderRegisterFragment target;

  /**
   * These four views are kept only so unbind can take their listeners off.
   */
  private View identityImageClickView;

  private View addressClickView;

  private View btnNextClickView;

  private View btnLoginClickView;

  /**
   * source must be the root of the registration layout, since every id is looked up under it.
   */
  public FirstProviderRegisterFragment_ViewBinding(final FirstProviderRegisterFragment target,
      View source) {
    this.target = target;

    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputRegPassword = Utils.findRequiredViewAsType(source, R.id.input_reg_password, "field 'inputRegPassword'", EditText.class);
    target.inputLayoutRegPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_password, "field 'inputLayoutRegPassword'", TextInputLayout.class);
    View view;
    // The identity image field is both a bound EditText and a click target that opens the photo
    // dialog.
    view = Utils.findRequiredView(source, R.id.input_reg_identity_image, "field 'inputRegIdentityImage' and method 'onViewClicked'");
    target.inputRegIdentityImage = Utils.castView(view, R.id.input_reg_identity_image, "field 'inputRegIdentityImage'", EditText.class);
    identityImageClickView = view;
    // The debouncing listener ignores a tap that comes before the previous one is handled, so one
    // fast double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayoutRegIdentityImage = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_identity_image, "field 'inputLayoutRegIdentityImage'", TextInputLayout.class);
    target.inputRegIdNumber = Utils.findRequiredViewAsType(source, R.id.input_reg_id_number, "field 'inputRegIdNumber'", EditText.class);
    target.inputLayoutRegIdNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_id_number, "field 'inputLayoutRegIdNumber'", TextInputLayout.class);
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputLayoutRegPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'inputLayoutRegPhone'", TextInputLayout.class);
    // The address view is cast to TextView to match the fragment's field type. A click on it
    // starts the map picker.
    view = Utils.findRequiredView(source, R.id.input_reg_address, "field 'inputRegAddress' and method 'onViewClicked'");
    target.inputRegAddress = Utils.castView(view, R.id.input_reg_address, "field 'inputRegAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputLayoutRegAddress = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_address, "field 'inputLayoutRegAddress'", TextInputLayout.class);
    // The Next button is both a field and a click target; its click runs the presenter's validate.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areU = Utils.findRequiredViewAsType(source, R.id.areU, "field 'areU'", TextView.class);
    // On this screen the login link is a TextView, not a Button, and the cast must match that
    // field type.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relAreU and linRegister are bound as plain fields without click handling.
    target.relAreU = Utils.findRequiredViewAsType(source, R.id.relAreU, "field 'relAreU'", RelativeLayout.class);
    target.linRegister = Utils.findRequiredViewAsType(source, R.id.linRegister, "field 'linRegister'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstProviderRegisterFragment target = this.target;
    // A second unbind throws, because the first one already removed the fields and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so code that runs after unbind finds no views.
    target.inputName = null;
    target.inputLayoutName = null;
    target.inputRegPassword = null;
    target.inputLayoutRegPassword = null;
    target.inputRegIdentityImage = null;
    target.inputLayoutRegIdentityImage = null;
    target.inputRegIdNumber = null;
    target.inputLayoutRegIdNumber = null;
    target.inputRegPhone = null;
    target.inputLayoutRegPhone = null;
    target.inputRegAddress = null;
    target.inputLayoutRegAddress = null;
    target.btnNext = null;
    target.areU = null;
    target.btnLogin = null;
    target.relAreU = null;
    target.linRegister = null;

    // Listeners are removed before the held views are dropped, so the views no longer point back
    // at the fragment.
    identityImageClickView.setOnClickListener(null);
    identityImageClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
  }
}
