package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

/**
 * Binds the fragment's TextViews and sends clicks on nine views to onViewClicked, and undoes all
 * of it in unbind.
 */
public class ProviderMoreFragment_ViewBinding extends ParentFragment_ViewBinding {
  private ProviderMoreFragment target;

  /**
   * A reference to each clickable view is kept so unbind can remove its listener, because the
   * fragment does not hold fields for most of them.
   */
  private View view7f0a02c8;

  private View view7f0a02cf;

  private View view7f0a02ba;

  private View view7f0a02d4;

  private View view7f0a02b8;

  private View view7f0a02ca;

  private View view7f0a02c0;

  private View view7f0a02bc;

  private View view7f0a0011;

  public ProviderMoreFragment_ViewBinding(ProviderMoreFragment target, View source) {
    // The parent binding runs first, so the inherited ParentFragment bindings exist before this
    // class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // is not a TextView.
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtUserEmail = Utils.findRequiredViewAsType(source, R.id.txtUserEmail, "field 'txtUserEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtServices, "field 'txtServices' and method 'onViewClicked'");
    target.txtServices = Utils.castView(view, R.id.txtServices, "field 'txtServices'", TextView.class);
    view7f0a02c8 = view;
    // DebouncingOnClickListener drops further clicks that arrive in the same frame, so a fast
    // double tap does not, for example, start two logout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtWallet, "field 'txtWallet' and method 'onViewClicked'");
    target.txtWallet = Utils.castView(view, R.id.txtWallet, "field 'txtWallet'", TextView.class);
    view7f0a02cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBankAccounts, "field 'txtBankAccounts' and method 'onViewClicked'");
    target.txtBankAccounts = Utils.castView(view, R.id.txtBankAccounts, "field 'txtBankAccounts'", TextView.class);
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows with only a click handler have no field on the fragment, so their view is known to this
    // binding alone.
    view = Utils.findRequiredView(source, R.id.userDataLayout, "method 'onViewClicked'");
    view7f0a02d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAboutUs, "method 'onViewClicked'");
    view7f0a02b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTerms, "method 'onViewClicked'");
    view7f0a02ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtContactUs, "method 'onViewClicked'");
    view7f0a02bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtLogout, "method 'onViewClicked'");
    view7f0a02c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Switchlanguage, "method 'onViewClicked'");
    view7f0a0011 = view;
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
    // A second unbind fails fast instead of calling methods on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding unusable from this point on, even if a later line
    // throws.
    this.target = null;

    target.txtUserName = null;
    target.txtUserEmail = null;
    target.txtServices = null;
    target.txtWallet = null;
    target.txtBankAccounts = null;

    // Listeners are detached so the views no longer hold anonymous classes that refer back to the
    // fragment.
    view7f0a02c8.setOnClickListener(null);
    view7f0a02c8 = null;
    view7f0a02cf.setOnClickListener(null);
    view7f0a02cf = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a02d4.setOnClickListener(null);
    view7f0a02d4 = null;
    view7f0a02b8.setOnClickListener(null);
    view7f0a02b8 = null;
    view7f0a02ca.setOnClickListener(null);
    view7f0a02ca = null;
    view7f0a02bc.setOnClickListener(null);
    view7f0a02bc = null;
    view7f0a02c0.setOnClickListener(null);
    view7f0a02c0 = null;
    view7f0a0011.setOnClickListener(null);
    view7f0a0011 = null;

    // Subclass fields are cleared before the parent's, the reverse of the order used in the
    // constructor.
    super.unbind();
  }
}
