/*
 * Hosts the provider's orders screen, which has a tab bar over a right-to-left capable view pager,
 * an action bar and a notification badge. When the user is logged in, the view is bound first, and
 * then an OrderPresenter is created to fill the pager. After that the action bar is set up, the
 * count LiveData is observed, and the count request is sent. When the user is logged out, none of
 * this happens and only the login view is shown.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.booking.rtlviewpager.RtlViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

public class OrdersFragment extends Fragment {

    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    RtlViewPager viewpager;
    /**
     * Stays null when the user is not logged in.
     */
    private OrderPresenter mOrderPresenter;
    @BindView(R.id.v_actionbar)
    View v_actionbar;
    @BindView(R.id.view_login)
    View view_login;
    @BindView(R.id.tvNotificationsCount)
    TextView tvNotificationsCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        ButterKnife.bind(this, view);
        if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
            // Must come after ButterKnife.bind, because the presenter's constructor uses viewpager
            // and tabLayout straight away.
            mOrderPresenter = new OrderPresenter(OrdersFragment.this);
            ParentClass.handleActionBarWithNotification(this, v_actionbar, getString(R.string.orders));
            observeNotificationsMessagesCount();
            checkNotificationsMessageCount();
        } else view_login.setVisibility(View.VISIBLE);
        return view;
    }


    /**
     * Requires mOrderPresenter, which only exists for logged-in users.
     */
    public void checkNotificationsMessageCount() {
        // The stored token is sent as a Bearer authorization value.
        String token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
        String localization = ParentClass.getLocalization(getContext());
        mOrderPresenter.getMeesageNotificaionCount(token, localization);

    }

    public void observeNotificationsMessagesCount() {
        // Tied to the view, so a view recreated on return from the back stack replaces the
        // observer, and the old presenter with it, instead of adding one.
        mOrderPresenter.getMeesageNotificaionCountResbonse().observe(getViewLifecycleOwner(), new Observer<NotificationMessagesCount>() {
            @Override
            public void onChanged(NotificationMessagesCount notificationMessagesCount) {
                // A positive count shows the badge with that number; for example, 3 shows "3".
                // Zero or less hides the badge.
                if (notificationMessagesCount.getNotificationsCount() > 0) {
                    tvNotificationsCount.setVisibility(View.VISIBLE);
                    tvNotificationsCount.setText(notificationMessagesCount.getNotificationsCount().toString());
                } else tvNotificationsCount.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Adds nothing beyond the default; the count is not refreshed on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
