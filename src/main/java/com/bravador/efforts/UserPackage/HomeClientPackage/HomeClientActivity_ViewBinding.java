package com.bravador.efforts.UserPackage.HomeClientPackage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class HomeClientActivity_ViewBinding implements Unbinder {
  private HomeClientActivity target;

  private View notificationsClickView;
  private View chatClickView;
  private View homeClickView;
  private View ordersClickView;
  private View moreClickView;

  public HomeClientActivity_ViewBinding(HomeClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeClientActivity_ViewBinding(final HomeClientActivity target, View source) {
    this.target = target;

    View view;
    target.clientContainer = Utils.findRequiredViewAsType(source, R.id.clientContainer, "field 'clientContainer'", FrameLayout.class);
    target.relNotification = Utils.findRequiredViewAsType(source, R.id.relNotification, "field 'relNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Notifications, "field 'Notifications' and method 'onViewClicked'");
    target.Notifications = Utils.castView(view, R.id.Notifications, "field 'Notifications'", LinearLayout.class);
    notificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relChat = Utils.findRequiredViewAsType(source, R.id.relChat, "field 'relChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Chat, "field 'Chat' and method 'onViewClicked'");
    target.Chat = Utils.castView(view, R.id.Chat, "field 'Chat'", LinearLayout.class);
    chatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relHome = Utils.findRequiredViewAsType(source, R.id.relHome, "field 'relHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Home, "field 'Home' and method 'onViewClicked'");
    target.Home = Utils.castView(view, R.id.Home, "field 'Home'", LinearLayout.class);
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relOrders = Utils.findRequiredViewAsType(source, R.id.relOrders, "field 'relOrders'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Orders, "field 'Orders' and method 'onViewClicked'");
    target.Orders = Utils.castView(view, R.id.Orders, "field 'Orders'", LinearLayout.class);
    ordersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relMore = Utils.findRequiredViewAsType(source, R.id.relMore, "field 'relMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.More, "field 'More' and method 'onViewClicked'");
    target.More = Utils.castView(view, R.id.More, "field 'More'", LinearLayout.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationCount, "field 'tvNotificationCount'", TextView.class);
    target.tvMessagesCount = Utils.findRequiredViewAsType(source, R.id.tvMessagesCount, "field 'tvMessagesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientContainer = null;
    target.relNotification = null;
    target.Notifications = null;
    target.relChat = null;
    target.Chat = null;
    target.relHome = null;
    target.Home = null;
    target.relOrders = null;
    target.Orders = null;
    target.relMore = null;
    target.More = null;
    target.tvNotificationCount = null;
    target.tvMessagesCount = null;

    notificationsClickView.setOnClickListener(null);
    notificationsClickView = null;
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    ordersClickView.setOnClickListener(null);
    ordersClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
