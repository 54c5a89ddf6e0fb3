/*
 * Connects every SubmitOrderActivity view field to its view by id. Clicks on the back arrow,
 * change button, both payment rows and submit button go to onViewClicked, which tells them apart
 * by view id. The five clickable views are also kept in fields so that unbind can detach their
 * listeners after clearing the activity's fields. Construct one per bind and call unbind at most
 * once; a second call throws.
 */
package com.bravador.efforts.UserPackage.SubmitOrderPackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.MaxHeightRecyclerView;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private SubmitOrderActivity target;

  /**
   * These five fields hold the clickable views only so that unbind can remove their click
   * listeners.
   */
  private View backView;

  private View btnChangeView;

  private View linPayOnlineView;

  private View linPayRecieveView;

  private View submitOrderView;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Views are searched from the window's decor view, so this must run after setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain views so the same view can be both cast into its
    // field and given a listener; the quoted text names both in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.ivBack, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast to the declared type; a mismatch
    // between the layout and the field type fails here.
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rvOrderDetails, "field 'rvOrderDetails'", MaxHeightRecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.deliveryWay = Utils.findRequiredViewAsType(source, R.id.deliveryWay, "field 'deliveryWay'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnChange, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btnChange, "field 'btnChange'", TextView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.paymentWay = Utils.findRequiredViewAsType(source, R.id.paymentWay, "field 'paymentWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linPayOnline, "field 'linPayOnline' and method 'onViewClicked'");
    target.linPayOnline = Utils.castView(view, R.id.linPayOnline, "field 'linPayOnline'", RelativeLayout.class);
    linPayOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linPayRecieve, "field 'linPayRecieve' and method 'onViewClicked'");
    target.linPayRecieve = Utils.castView(view, R.id.linPayRecieve, "field 'linPayRecieve'", RelativeLayout.class);
    linPayRecieveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPayment = Utils.findRequiredViewAsType(source, R.id.totalPayment, "field 'totalPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", Button.class);
    submitOrderView = view;
    // The submit button's listener, like the others, only forwards the view; the choice between
    // the bank accounts screen and direct submission happens in onViewClicked and validate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCheckOnline = Utils.findRequiredViewAsType(source, R.id.imgCheckOnline, "field 'imgCheckOnline'", ImageView.class);
    target.imgCheckRec = Utils.findRequiredViewAsType(source, R.id.imgCheckRec, "field 'imgCheckRec'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rvOrderDetails = null;
    target.img = null;
    target.deliveryWay = null;
    target.address = null;
    target.btnChange = null;
    target.img1 = null;
    target.paymentWay = null;
    target.linPayOnline = null;
    target.img2 = null;
    target.linPayRecieve = null;
    target.totalPayment = null;
    target.submitOrder = null;
    target.imgCheckOnline = null;
    target.imgCheckRec = null;

    // Listeners are removed so the views no longer reach the activity through their click
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    linPayOnlineView.setOnClickListener(null);
    linPayOnlineView = null;
    linPayRecieveView.setOnClickListener(null);
    linPayRecieveView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
