/*
 * Binds the three views of one bank-account row into a BankAccountsListViewHolder, failing if any
 * of them is missing from the layout, and clears them again on unbind.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class BankAccountsListAdapter$BankAccountsListViewHolder_ViewBinding implements Unbinder {
  private BankAccountsListAdapter.BankAccountsListViewHolder target;

  public BankAccountsListAdapter$BankAccountsListViewHolder_ViewBinding(
      BankAccountsListAdapter.BankAccountsListViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so layout
    // mismatches show up when the row is created.
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.tv_accountNumber = Utils.findRequiredViewAsType(source, R.id.tv_accountNumber, "field 'tv_accountNumber'", TextView.class);
    target.iv_deleteBankAccount = Utils.findRequiredViewAsType(source, R.id.iv_deleteBankAccount, "field 'iv_deleteBankAccount'", ImageView.class);
  }

  @Override
  public void unbind() {
    BankAccountsListAdapter.BankAccountsListViewHolder target = this.target;
    // Once the target is cleared, any later unbind throws rather than doing the work twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bankName = null;
    target.tv_accountNumber = null;
    target.iv_deleteBankAccount = null;
  }
}
