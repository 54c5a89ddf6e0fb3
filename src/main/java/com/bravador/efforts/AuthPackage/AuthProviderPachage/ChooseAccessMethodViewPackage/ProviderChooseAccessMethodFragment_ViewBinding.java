/*
 * Connects ProviderChooseAccessMethodFragment to its inflated layout. The constructor finds each
 * view by id, checks its type, stores it in the fragment's field, and gives the three clickable
 * views debouncing listeners that call onViewClicked. unbind undoes this: it clears the target,
 * nulls every field, detaches the listeners, and throws if bindings were already cleared. The
 * constructor must run on the UI thread before the fragment touches its view fields, and unbind
 * may run only once per binding.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.ChooseAccessMethodViewPackage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.bravador.efforts.R;

public class ProviderChooseAccessMethodFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were cleared.
   */
  private ProviderChooseAccessMethodFragment target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View btnVisitView;
  private View relLoginView;
  private View relRegisterView;

  @UiThread
  public ProviderChooseAccessMethodFragment_ViewBinding(
      final ProviderChooseAccessMethodFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not an EditText; the quoted text names
    // the field in that error.
    target.inputPhone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'inputPhone'", EditText.class);
    target.inputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_phone, "field 'inputLayoutPhone'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.linLogin, "field 'linLogin'", LinearLayout.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", EditText.class);
    target.inputLayoutName = Utils.findRequiredViewAsType(source, R.id.input_layout_name, "field 'inputLayoutName'", TextInputLayout.class);
    target.inputRegPassword = Utils.findRequiredViewAsType(source, R.id.input_reg_password, "field 'inputRegPassword'", EditText.class);
    target.inputLayoutRegPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_password, "field 'inputLayoutRegPassword'", TextInputLayout.class);
    target.inputIdNumber = Utils.findRequiredViewAsType(source, R.id.input_id_number, "field 'inputIdNumber'", EditText.class);
    target.inputLayoutIdNumber = Utils.findRequiredViewAsType(source, R.id.input_layout_id_number, "field 'inputLayoutIdNumber'", TextInputLayout.class);
    target.inputRegPhone = Utils.findRequiredViewAsType(source, R.id.input_reg_phone, "field 'inputRegPhone'", EditText.class);
    target.inputLayoutRegPhone = Utils.findRequiredViewAsType(source, R.id.input_layout_reg_phone, "field 'inputLayoutRegPhone'", TextInputLayout.class);
    // Clickable views are found and cast in two steps, so the raw View can also be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btnVisit, "field 'btnVisit' and method 'onViewClicked'");
    target.btnVisit = Utils.castView(view, R.id.btnVisit, "field 'btnVisit'", Button.class);
    btnVisitView = view;
    // Repeat taps arriving in quick succession are dropped, so a double tap does not start two
    // fragment swaps or two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linRegister = Utils.findRequiredViewAsType(source, R.id.linRegister, "field 'linRegister'", LinearLayout.class);
    // Lookups are independent of each other; their order only decides which missing view is
    // reported first.
    view = Utils.findRequiredView(source, R.id.relLogin, "field 'relLogin' and method 'onViewClicked'");
    target.relLogin = Utils.castView(view, R.id.relLogin, "field 'relLogin'", RelativeLayout.class);
    relLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relRegister, "field 'relRegister' and method 'onViewClicked'");
    target.relRegister = Utils.castView(view, R.id.relRegister, "field 'relRegister'", RelativeLayout.class);
    relRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before the rest runs, so a second call
    // reaches the check and throws instead of nulling fields twice.
    ProviderChooseAccessMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPhone = null;
    target.inputLayoutPhone = null;
    target.inputPassword = null;
    target.inputLayoutPassword = null;
    target.linLogin = null;
    target.inputName = null;
    target.inputLayoutName = null;
    target.inputRegPassword = null;
    target.inputLayoutRegPassword = null;
    target.inputIdNumber = null;
    target.inputLayoutIdNumber = null;
    target.inputRegPhone = null;
    target.inputLayoutRegPhone = null;
    target.btnVisit = null;
    target.linRegister = null;
    target.relLogin = null;
    target.relRegister = null;

    // Removing each listener drops the view's reference to the listener that calls back into the
    // fragment.
    btnVisitView.setOnClickListener(null);
    btnVisitView = null;
    relLoginView.setOnClickListener(null);
    relLoginView = null;
    relRegisterView.setOnClickListener(null);
    relRegisterView = null;
  }
}
