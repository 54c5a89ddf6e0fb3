/*
 * Connects BankAccountsFragment to its layout: the constructor first lets the parent binding set
 * up the shared views, then finds the account list and wires the add-account row to
 * addNewBankAccountClick. unbind clears those references and the click listener, then delegates to
 * the parent.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class BankAccountsFragment_ViewBinding extends ParentFragment_ViewBinding {
  private BankAccountsFragment target;

  /**
   * Kept so that unbind can remove the click listener from this row.
   */
  private View llAddNewBankAccountView;

  public BankAccountsFragment_ViewBinding(BankAccountsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_bankAccountsList = Utils.findRequiredViewAsType(source, R.id.rv_bankAccountsList, "field 'rv_bankAccountsList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_newBankAccount, "method 'addNewBankAccountClick'");
    llAddNewBankAccountView = view;
    // Uses ButterKnife's debouncing listener, which drops clicks that arrive too soon after the
    // previous one, so rapid taps do not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNewBankAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountsFragment target = this.target;
    // A second unbind fails here instead of clearing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_bankAccountsList = null;

    llAddNewBankAccountView.setOnClickListener(null);
    llAddNewBankAccountView = null;

    super.unbind();
  }
}
