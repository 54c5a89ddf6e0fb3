/*
 * Connects ProviderMoreFragment's bound fields and click handler to views in the inflated layout,
 * and undoes that connection later. The constructor first lets ParentFragment_ViewBinding bind the
 * parent's members and then looks up each id. txtUserName and txtUserEmail only fill fields, three
 * text views fill fields and also get click listeners, and six more views get listeners only.
 * Every listener forwards to target.onViewClicked, so the switch there decides what each tap does.
 * The clicked views are kept in fields so that unbind can detach each listener, and unbind may run
 * only once.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class ProviderMoreFragment_ViewBinding extends ParentFragment_ViewBinding {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ProviderMoreFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the view fields
   * below.
   */
  private View txtServicesView;

  private View txtWalletView;

  private View txtBankAccountsView;

  private View userDataLayoutView;

  private View txtAboutUsView;

  private View txtTermsView;

  private View txtLogoutView;

  private View txtContactUsView;

  private View switchlanguageView;

  public ProviderMoreFragment_ViewBinding(ProviderMoreFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView; the quoted text names the member in that error message.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
    // The view is looked up once and then used twice: castView type-checks it for the field, and
    // it also receives the click listener.
    view = Utils.findRequiredView(source, R.id.txtServices, "field 'txtServices' and method 'onViewClicked'");
    target.txtServices = Utils.castView(view, R.id.txtServices, "field 'txtServices'", TextView.class);
    txtServicesView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the main thread, so a fast double tap opens a page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWallet, "field 'txtWallet' and method 'onViewClicked'");
    target.txtWallet = Utils.castView(view, R.id.txtWallet, "field 'txtWallet'", TextView.class);
    txtWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBankAccounts, "field 'txtBankAccounts' and method 'onViewClicked'");
    target.txtBankAccounts = Utils.castView(view, R.id.txtBankAccounts, "field 'txtBankAccounts'", TextView.class);
    txtBankAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // userDataLayout and every entry after it have no field in the fragment, so only the listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.userDataLayout, "method 'onViewClicked'");
    userDataLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAboutUs, "method 'onViewClicked'");
    txtAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTerms, "method 'onViewClicked'");
    txtTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContactUs, "method 'onViewClicked'");
    txtContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogout, "method 'onViewClicked'");
    txtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Switchlanguage, "method 'onViewClicked'");
    switchlanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProviderMoreFragment target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it holds no references to the released views.
    target.txtUserName = null;
    target.txtUserEmail = null;
    target.txtServices = null;
    target.txtWallet = null;
    target.txtBankAccounts = null;

    // Removing the listeners stops these views from calling back into the fragment.
    txtServicesView.setOnClickListener(null);
    txtServicesView = null;
    txtWalletView.setOnClickListener(null);
    txtWalletView = null;
    txtBankAccountsView.setOnClickListener(null);
    txtBankAccountsView = null;
    userDataLayoutView.setOnClickListener(null);
    userDataLayoutView = null;
    txtAboutUsView.setOnClickListener(null);
    txtAboutUsView = null;
    txtTermsView.setOnClickListener(null);
    txtTermsView = null;
    txtContactUsView.setOnClickListener(null);
    txtContactUsView = null;
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    switchlanguageView.setOnClickListener(null);
    switchlanguageView = null;

    // The parent's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
