/*
 * Butter Knife binding that fills the activity's ivBack and rvBankAccounts fields from its view
 * tree and clears them on unbind, on top of the parent activity's binding.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentActivity_ViewBinding;

public class ProviderBankAccountsActivity_ViewBinding extends ParentActivity_ViewBinding {
  private ProviderBankAccountsActivity target;

  public ProviderBankAccountsActivity_ViewBinding(ProviderBankAccountsActivity target) {
    // With no source view given, the lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProviderBankAccountsActivity_ViewBinding(ProviderBankAccountsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.rvBankAccounts = Utils.findRequiredViewAsType(source, R.id.rvBankAccounts, "field 'rvBankAccounts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProviderBankAccountsActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rvBankAccounts = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
