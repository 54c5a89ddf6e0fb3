/*
 * Wires an inflated layout into a UserHomeFragment: the constructor looks up required views,
 * stores them in the fragment's fields and attaches click listeners that call HandleClicks,
 * onFilterClick and onViewClicked. The clicked views are kept here so unbind can detach their
 * listeners, null the fragment's fields and then let the parent binding clear its own. unbind
 * works once per instance; a second call throws.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentFragment_ViewBinding;

public class UserHomeFragment_ViewBinding extends ParentFragment_ViewBinding {
  private UserHomeFragment target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View ivGridView;

  private View ivListView;

  private View ivFilterView;

  private View ivNotificationView;

  @UiThread
  public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
    // The parent binding handles the views declared by ParentFragment before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.at_search = Utils.findRequiredViewAsType(source, R.id.at_search, "field 'at_search'", AutoCompleteTextView.class);
    target.rv_providers = Utils.findRequiredViewAsType(source, R.id.rv_providers, "field 'rv_providers'", RecyclerView.class);
    // findRequiredView throws when the id is absent, with this description in the message, so a
    // layout without one of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_grid, "field 'iv_grid' and method 'HandleClicks'");
    target.iv_grid = Utils.castView(view, R.id.iv_grid, "field 'iv_grid'", ImageView.class);
    ivGridView = view;
    // The debouncing listener drops a repeat click that arrives while another bound click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list, "field 'iv_list' and method 'HandleClicks'");
    target.iv_list = Utils.castView(view, R.id.iv_list, "field 'iv_list'", ImageView.class);
    ivListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.HandleClicks(clicked);
      }
    });
    target.viewtype = Utils.findRequiredViewAsType(source, R.id.viewtype, "field 'viewtype'", LinearLayout.class);
    target.tvNotificationsCount = Utils.findRequiredViewAsType(source, R.id.tvNotificationsCount, "field 'tvNotificationsCount'", TextView.class);
    // Only the click is bound here; the fragment finds iv_filter itself with findViewById in
    // onCreateView.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'onFilterClick'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onViewClicked'");
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    target.at_search = null;
    target.rv_providers = null;
    target.iv_grid = null;
    target.iv_list = null;
    target.viewtype = null;
    target.tvNotificationsCount = null;

    ivGridView.setOnClickListener(null);
    ivGridView = null;
    ivListView.setOnClickListener(null);
    ivListView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;

    super.unbind();
  }
}
