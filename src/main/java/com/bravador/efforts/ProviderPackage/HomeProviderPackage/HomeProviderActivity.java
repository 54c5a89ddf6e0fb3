package com.bravador.efforts.ProviderPackage.HomeProviderPackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProviderMoreFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage.ServiceListFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrdersFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.InboxFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

public class HomeProviderActivity extends ParentClass {

    @BindView(R.id.providerContainer)
    FrameLayout providerContainer;
    @BindView(R.id.relNotification)
    LinearLayout relNotification;
    @BindView(R.id.Notifications)
    LinearLayout Notifications;
    @BindView(R.id.relChat)
    LinearLayout relChat;
    @BindView(R.id.Chat)
    LinearLayout Chat;
    @BindView(R.id.relHome)
    LinearLayout relHome;
    @BindView(R.id.Home)
    LinearLayout Home;
    @BindView(R.id.relOrders)
    LinearLayout relOrders;
    @BindView(R.id.Orders)
    LinearLayout Orders;
    @BindView(R.id.relMore)
    LinearLayout relMore;
    @BindView(R.id.More)
    LinearLayout More;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMessagesCount)
    TextView tvMessagesCount;

    private HomeProviderPresenter mProviderPresenter;
    boolean notficationsCountCanShow=true;
    boolean messageCountCanShow=true;
    public int  notificationCount=0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_provider);
        ButterKnife.bind(this);
        mProviderPresenter = new HomeProviderPresenter(this);

        mProviderPresenter.introductoryApp();
        observeNotificationsMessagesCount();
        checkNotificationsMessageCount();
    }

    @OnClick({R.id.Chat, R.id.Home, R.id.More, R.id.Notifications, R.id.Orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Chat:
                mProviderPresenter.setFragment(new InboxFragment(), getResources().getString(R.string.chat));
                tvMessagesCount.setVisibility(View.GONE);
                checkNotificationsMessageCount();
                notficationsCountCanShow=true;
                messageCountCanShow=false;

                break;

            case R.id.Home:
                mProviderPresenter.setFragment(new UserHomeFragment(), getResources().getString(R.string.home));
                checkNotificationsMessageCount();
                notficationsCountCanShow=true;
                messageCountCanShow=true;


                break;

            case R.id.More:
                mProviderPresenter.setFragment(new ProviderMoreFragment(), getResources().getString(R.string.more));
                checkNotificationsMessageCount();
                notficationsCountCanShow=true;
                messageCountCanShow=true;


                break;

            case R.id.Notifications:
                mProviderPresenter.setFragment(new ServiceListFragment(), getResources().getString(R.string.services));
                checkNotificationsMessageCount();
                break;

            case R.id.Orders:
                mProviderPresenter.setFragment(new OrdersFragment(), getResources().getString(R.string.orders));
                checkNotificationsMessageCount();
                notficationsCountCanShow=true;
                messageCountCanShow=true;

                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
            ReplaceFragment.getInstance(this).getFragments().remove(ReplaceFragment.getInstance(this).getFragments().size() - 1);
            mProviderPresenter.preTitle = ReplaceFragment.getInstance(this).getFragments().get(ReplaceFragment.getInstance(this).getFragments().size() - 1);
        } else {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        mProviderPresenter.preTitle ="";

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mProviderPresenter.preTitle ="";

    }

    public void switchBottomMenu(String title) {
        /**
         * Track the notification screen as the current title
         * */
        if (title.equals(this.getString(R.string.notification)))
            mProviderPresenter.preTitle = this.getString(R.string.notification);
        /**
         * Set Bottom Navigation Indication
         * */
        if (title.equals(getResources().getString(R.string.home))) {
            relHome.setVisibility(View.VISIBLE);
            relChat.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relNotification.setVisibility(View.GONE);
            relOrders.setVisibility(View.GONE);
        } else if (title.equals(getResources().getString(R.string.services))) {
            relNotification.setVisibility(View.VISIBLE);
            relHome.setVisibility(View.GONE);
            relChat.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relOrders.setVisibility(View.GONE);
        } else if (title.equals(getResources().getString(R.string.chat))) {
            relChat.setVisibility(View.VISIBLE);
            relNotification.setVisibility(View.GONE);
            relHome.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relOrders.setVisibility(View.GONE);
        } else if (title.equals(getResources().getString(R.string.orders))) {
            relOrders.setVisibility(View.VISIBLE);
            relChat.setVisibility(View.GONE);
            relNotification.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relHome.setVisibility(View.GONE);
        } else {
            relMore.setVisibility(View.VISIBLE);
            relOrders.setVisibility(View.GONE);
            relChat.setVisibility(View.GONE);
            relNotification.setVisibility(View.GONE);
            relHome.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments())
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (Fragment fragment : getSupportFragmentManager().getFragments())
                fragment.onActivityResult(requestCode, resultCode, data);
    }



    public void checkNotificationsMessageCount(){
        // A guest (visit) has no stored user to ask for counts with.
        if (!SharedPrefManager.getInstance(this).getLoginStatus())
            return;
        String AuthorizationToken="Bearer "+SharedPrefManager.getInstance(this).getUserData().getToken();
        String localization =ParentClass.getLocalization(this);

        mProviderPresenter.getMeesageNotificaionCount(AuthorizationToken,localization);
    }


    public void observeNotificationsMessagesCount(){
        mProviderPresenter.getMeesageNotificaionCountResbonse().observe(this, new Observer<NotificationMessagesCount>() {
            @Override
            public void onChanged(NotificationMessagesCount notificationMessagesCount) {
                if (notificationMessagesCount.getMessageCount()>0&&messageCountCanShow){
                    tvMessagesCount.setVisibility(View.VISIBLE);
                    tvMessagesCount.setText(notificationMessagesCount.getMessageCount().toString());
                }else {
                   tvMessagesCount.setVisibility(View.GONE);
                }

                notificationCount=notificationMessagesCount.getNotificationsCount();

            }
        });

    }
}
