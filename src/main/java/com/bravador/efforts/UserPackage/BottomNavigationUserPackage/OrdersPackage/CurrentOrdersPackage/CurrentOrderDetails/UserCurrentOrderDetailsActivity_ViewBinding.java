/*
 * Binds the activity's views through ButterKnife. The constructor looks up each layout id, assigns
 * it to the matching activity field, and routes five clickable views to HandleClicks through
 * debouncing listeners. The clickable views are also kept in this object so unbind can remove
 * their listeners and clear every field, letting the activity be released.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class UserCurrentOrderDetailsActivity_ViewBinding implements Unbinder {
  private UserCurrentOrderDetailsActivity target;

  /**
   * Holds the views that got click listeners; unbind is the only reader and uses them to detach
   * those listeners.
   */
  private View vNoInternetView;

  private View btncancelView;

  private View btnrateView;

  private View btnuploadimageView;

  private View ivBackView;

  @UiThread
  public UserCurrentOrderDetailsActivity_ViewBinding(UserCurrentOrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCurrentOrderDetailsActivity_ViewBinding(final UserCurrentOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the layout, with the quoted field name in
    // the message.
    target.v_loading = Utils.findRequiredView(source, R.id.v_loading, "field 'v_loading'");
    view = Utils.findRequiredView(source, R.id.v_noInternet, "field 'v_noInternet' and method 'HandleClicks'");
    target.v_noInternet = view;
    vNoInternetView = view;
    // A DebouncingOnClickListener filters rapid repeat taps, so a double tap calls HandleClicks
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    target.v_serverError = Utils.findRequiredView(source, R.id.v_serverError, "field 'v_serverError'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.deliveryWay = Utils.findRequiredViewAsType(source, R.id.deliveryWay, "field 'deliveryWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btncancel, "field 'btncancel' and method 'HandleClicks'");
    // castView also checks that the found view is a Button before assigning it.
    target.btncancel = Utils.castView(view, R.id.btncancel, "field 'btncancel'", Button.class);
    btncancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnrate, "field 'btnrate' and method 'HandleClicks'");
    target.btnrate = Utils.castView(view, R.id.btnrate, "field 'btnrate'", Button.class);
    btnrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    target.rv_orderDetails = Utils.findRequiredViewAsType(source, R.id.rv_orderDetails, "field 'rv_orderDetails'", RecyclerView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.tv_paymentWay = Utils.findRequiredViewAsType(source, R.id.tv_paymentWay, "field 'tv_paymentWay'", TextView.class);
    target.tv_transvalue = Utils.findRequiredViewAsType(source, R.id.tv_transvalue, "field 'tv_transvalue'", TextView.class);
    target.iv_transation = Utils.findRequiredViewAsType(source, R.id.iv_transation, "field 'iv_transation'", ImageView.class);
    target.Li_ransaction = Utils.findRequiredViewAsType(source, R.id.Li_ransaction, "field 'Li_ransaction'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnuploadimage, "field 'btnuploadimage' and method 'HandleClicks'");
    target.btnuploadimage = Utils.castView(view, R.id.btnuploadimage, "field 'btnuploadimage'", Button.class);
    btnuploadimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
    target.linearrateText = Utils.findRequiredViewAsType(source, R.id.linearrateText, "field 'linearrateText'", LinearLayout.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    // The back arrow has no field; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'HandleClicks'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.HandleClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCurrentOrderDetailsActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_loading = null;
    target.v_noInternet = null;
    target.v_serverError = null;
    target.container = null;
    target.tv_title = null;
    target.address = null;
    target.deliveryWay = null;
    target.btncancel = null;
    target.btnrate = null;
    target.rv_orderDetails = null;
    target.orderStatus = null;
    target.tv_paymentWay = null;
    target.tv_transvalue = null;
    target.iv_transation = null;
    target.Li_ransaction = null;
    target.btnuploadimage = null;
    target.linearrateText = null;
    target.tv_rate = null;

    // Removing the listeners drops their references to the activity captured in each anonymous
    // listener.
    vNoInternetView.setOnClickListener(null);
    vNoInternetView = null;
    btncancelView.setOnClickListener(null);
    btncancelView = null;
    btnrateView.setOnClickListener(null);
    btnrateView = null;
    btnuploadimageView.setOnClickListener(null);
    btnuploadimageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
