/*
 * Orders tab of the client home screen. When the user is logged in, it shows three tabs, current,
 * pending and finished, each backed by its own child fragment in an RtlViewPager. Otherwise it
 * hides the content and shows the login view. On each resume it asks the host HomeClientActivity
 * to highlight the orders item in its bottom menu, so it only works inside that activity.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.google.android.material.tabs.TabLayout;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.MyViewPagerAdapter;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.UserCurrentOrdersFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.FinishedOrdersPackage.UserFinishedOrdersFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.PendingOrdersPackage.UserPendingOrdersFragment;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class UserOrdersFragment extends Fragment {
    @BindView(R.id.viewpager)
    RtlViewPager viewpager;
    @BindView(R.id.result_tabs)
    TabLayout result_tabs;
    List<String> titles;
    MyViewPagerAdapter viewPagerAdapter;

    private UserFinishedOrdersFragment finishedOrdersFragment;
    private UserPendingOrdersFragment userPendingOrdersFragment;
    private UserCurrentOrdersFragment userCurrentOrdersFragment;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_login)
    View view_login;
    @BindView(R.id.contain)
    LinearLayout contain;

    public UserOrdersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_fragment_orders, container,
                false);
        ButterKnife.bind(this, view);
        tv_title.setText(getString(R.string.orders));
        // The login flag from SharedPrefManager decides whether the pager is built at all; when
        // logged out, the pager gets no adapter.
        if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
            setupViewPagerAdapter();
        } else {
            contain.setVisibility(View.GONE);
            view_login.setVisibility(View.VISIBLE);

        }


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeClientActivity)getActivity()).switchBottomMenu(getString(R.string.orders));

    }

    private void setupViewPagerAdapter() {
        // The title order must match the fragment order in getFragmentList: tab i shows
        // titles.get(i) over fragments.get(i).
        titles = new ArrayList<>();
        titles.add(getString(R.string.current));
        titles.add(getString(R.string.pending));
        titles.add(getString(R.string.finished));

        // The child fragment manager is used because the pages live inside this fragment and
        // should follow its lifecycle.
        viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), getFragmentList(), titles);
        viewpager.setAdapter(viewPagerAdapter);
        // The limit counts pages on each side of the current one. With three pages, all of them
        // stay created, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(3);
        // Builds one tab per adapter page and keeps the tab selection and the pager in step.
        result_tabs.setupWithViewPager(viewpager);
    }

    /**
     * Makes new instances on every call, and the fields always point to the latest ones.
     */
    private List<Fragment> getFragmentList() {
        userCurrentOrdersFragment = new UserCurrentOrdersFragment();
        userPendingOrdersFragment = new UserPendingOrdersFragment();
        finishedOrdersFragment = new UserFinishedOrdersFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(userCurrentOrdersFragment);
        fragments.add(userPendingOrdersFragment);
        fragments.add(finishedOrdersFragment);

        return fragments;
    }
}
