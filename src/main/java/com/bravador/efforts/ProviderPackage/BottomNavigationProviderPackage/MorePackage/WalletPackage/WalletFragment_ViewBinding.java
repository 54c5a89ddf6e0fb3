/*
 * Binds the wallet screen's four text views by id after the parent binding has handled
 * ParentFragment's views, and clears them again in unbind. findRequiredViewAsType throws if a view
 * is missing from the layout or has a different type.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class WalletFragment_ViewBinding extends ParentFragment_ViewBinding {
  private WalletFragment target;

  public WalletFragment_ViewBinding(WalletFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tv_amountDue = Utils.findRequiredViewAsType(source, R.id.tv_amountDue, "field 'tv_amountDue'", TextView.class);
    target.tv_earnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_earnedAmount, "field 'tv_earnedAmount'", TextView.class);
    target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", TextView.class);
    target.tv_remainingPrice = Utils.findRequiredViewAsType(source, R.id.tv_remainingPrice, "field 'tv_remainingPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    WalletFragment target = this.target;
    // A second unbind finds target already null and throws, so unbinding can happen only once for
    // each binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amountDue = null;
    target.tv_earnedAmount = null;
    target.tv_totalPrice = null;
    target.tv_remainingPrice = null;

    // Its own fields are cleared before the parent's unbind runs, which is the reverse of the
    // order used in the constructor.
    super.unbind();
  }
}
