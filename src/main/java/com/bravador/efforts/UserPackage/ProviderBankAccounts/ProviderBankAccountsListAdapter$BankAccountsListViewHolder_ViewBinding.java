/*
 * Butter Knife binding that looks up a row holder's bank name and account number text views in its
 * item view and clears them on unbind.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class ProviderBankAccountsListAdapter$BankAccountsListViewHolder_ViewBinding implements
    Unbinder {
  private ProviderBankAccountsListAdapter.BankAccountsListViewHolder target;

  public ProviderBankAccountsListAdapter$BankAccountsListViewHolder_ViewBinding(
      ProviderBankAccountsListAdapter.BankAccountsListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is not a TextView, and
    // names the field in its message.
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.tv_accountNumber, "field 'tv_accountNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    ProviderBankAccountsListAdapter.BankAccountsListViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bankName = null;
    target.tv_accountNumber = null;
  }
}
