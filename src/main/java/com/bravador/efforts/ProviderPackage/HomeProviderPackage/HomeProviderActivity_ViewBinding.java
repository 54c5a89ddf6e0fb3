package com.bravador.efforts.ProviderPackage.HomeProviderPackage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;

public class HomeProviderActivity_ViewBinding implements Unbinder {
  private HomeProviderActivity target;

  private View notificationsView;

  private View chatView;

  private View homeView;

  private View ordersView;

  private View moreView;

  public HomeProviderActivity_ViewBinding(HomeProviderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeProviderActivity_ViewBinding(final HomeProviderActivity target, View source) {
    this.target = target;

    View view;
    target.providerContainer = Utils.findRequiredViewAsType(source, R.id.providerContainer, "field 'providerContainer'", FrameLayout.class);
    target.relNotification = Utils.findRequiredViewAsType(source, R.id.relNotification, "field 'relNotification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Notifications, "field 'Notifications' and method 'onViewClicked'");
    target.Notifications = Utils.castView(view, R.id.Notifications, "field 'Notifications'", LinearLayout.class);
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relChat = Utils.findRequiredViewAsType(source, R.id.relChat, "field 'relChat'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Chat, "field 'Chat' and method 'onViewClicked'");
    target.Chat = Utils.castView(view, R.id.Chat, "field 'Chat'", LinearLayout.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relHome = Utils.findRequiredViewAsType(source, R.id.relHome, "field 'relHome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Home, "field 'Home' and method 'onViewClicked'");
    target.Home = Utils.castView(view, R.id.Home, "field 'Home'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relOrders = Utils.findRequiredViewAsType(source, R.id.relOrders, "field 'relOrders'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Orders, "field 'Orders' and method 'onViewClicked'");
    target.Orders = Utils.castView(view, R.id.Orders, "field 'Orders'", LinearLayout.class);
    ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relMore = Utils.findRequiredViewAsType(source, R.id.relMore, "field 'relMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.More, "field 'More' and method 'onViewClicked'");
    target.More = Utils.castView(view, R.id.More, "field 'More'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvMessagesCount = Utils.findRequiredViewAsType(source, R.id.tvMessagesCount, "field 'tvMessagesCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeProviderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.providerContainer = null;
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
    target.toolbar = null;
    target.tvMessagesCount = null;

    notificationsView.setOnClickListener(null);
    notificationsView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    ordersView.setOnClickListener(null);
    ordersView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
