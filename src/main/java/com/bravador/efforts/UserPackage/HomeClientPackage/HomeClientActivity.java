package com.bravador.efforts.UserPackage.HomeClientPackage;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage.ServiceListFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.InboxFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.UserMoreFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage.UserNotificationsFragment;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

public class HomeClientActivity extends AppCompatActivity {

    private HomeClientPresenter mHomeClientPresenter;

    @BindView(R.id.Home)
    LinearLayout Home;

    @BindView(R.id.Chat)
    LinearLayout Chat;

    @BindView(R.id.Orders)
    LinearLayout Orders;

    @BindView(R.id.Notifications)
    LinearLayout Notifications;

    @BindView(R.id.More)
    LinearLayout More;

    @BindView(R.id.relHome)
    LinearLayout relHome;

    @BindView(R.id.relChat)
    LinearLayout relChat;

    @BindView(R.id.relOrders)
    LinearLayout relOrders;

    @BindView(R.id.relNotification)
    LinearLayout relNotification;

    @BindView(R.id.relMore)
    LinearLayout relMore;


    @BindView(R.id.clientContainer)
    FrameLayout clientContainer;
    @BindView(R.id.tvNotificationCount)
    TextView tvNotificationCount;
    @BindView(R.id.tvMessagesCount)
    TextView tvMessagesCount;
    boolean notficationsCountCanShow = true;
    boolean messageCountCanShow = true;
    SharedPrefManager pref  = SharedPrefManager.getInstance(this);
    private Dialog mRequestRoleDialog;
    private Button btn_cancel;
    private Button btn_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_client);
        // view Binding using Butter Knife
        ButterKnife.bind(this);
        mHomeClientPresenter  = new HomeClientPresenter(this);
        mHomeClientPresenter.introductoryApp();

        observeNotificationsMessagesCount();
        checkNotificationsMessageCount();
    }

    @OnClick({R.id.Chat, R.id.Home, R.id.Orders, R.id.Notifications, R.id.More})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Chat:
                mHomeClientPresenter.setFragment(new InboxFragment(), getResources().getString(R.string.chat));
                tvMessagesCount.setVisibility(View.GONE);
                checkNotificationsMessageCount();
                notficationsCountCanShow = true;
                messageCountCanShow = false;
                break;
            case R.id.Home:
                mHomeClientPresenter.setFragment(new UserHomeFragment(), getResources().getString(R.string.home));
                checkNotificationsMessageCount();
                notficationsCountCanShow = true;
                messageCountCanShow = true;
                break;
            case R.id.Orders:
                if(pref.getLoginStatus()){
                    String sts = pref.getUserData().getProvider_status();
                    switch (sts) {
                        case "pending":
                            Toast.makeText(this, "pending", Toast.LENGTH_SHORT).show();
                            break;
                        case "user":
                            initRequestRoleDialog();
                            mRequestRoleDialog.show();
                            break;
                        case "provider":
                            mHomeClientPresenter.setFragment(new ServiceListFragment(), getResources().getString(R.string.service_list));
                            break;
                    }
                }

                checkNotificationsMessageCount();
                notficationsCountCanShow = true;
                messageCountCanShow = true;
                break;
            case R.id.Notifications:
                mHomeClientPresenter.setFragment(new UserNotificationsFragment(), getResources().getString(R.string.notification));
                tvNotificationCount.setVisibility(View.GONE);
                notficationsCountCanShow = false;
                messageCountCanShow = true;
                break;
            case R.id.More:
                mHomeClientPresenter.setFragment(new UserMoreFragment(), getResources().getString(R.string.more));
                checkNotificationsMessageCount();
                notficationsCountCanShow = true;
                messageCountCanShow = true;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
            // Remove current fragment
            ReplaceFragment.getInstance(this).getFragments().remove(ReplaceFragment.getInstance(this).getFragments().size() - 1);
            mHomeClientPresenter.preTitle = ReplaceFragment.getInstance(this).getFragments().get(ReplaceFragment.getInstance(this).getFragments().size() - 1);
        } else {
            finish();
        }
    }

    // Reset the current title

    @Override
    protected void onStop() {
        super.onStop();
        mHomeClientPresenter.preTitle = "";
    }

    // Reset the current title

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeClientPresenter.preTitle = "";
    }


    // Switch menu status
    public void switchBottomMenu(String title) {
        if (title.equals(getResources().getString(R.string.home))) {
            relHome.setVisibility(View.VISIBLE);
            // next item
            relChat.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relNotification.setVisibility(View.GONE);
            relOrders.setVisibility(View.GONE);
        } else if (title.equals(getResources().getString(R.string.notification))) {

            relNotification.setVisibility(View.VISIBLE);
            // next item
            relHome.setVisibility(View.GONE);
            relChat.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relOrders.setVisibility(View.GONE);

        } else if (title.equals(getResources().getString(R.string.chat))) {
            relChat.setVisibility(View.VISIBLE);
            // next item
            relNotification.setVisibility(View.GONE);
            relHome.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relOrders.setVisibility(View.GONE);
        }else if (title.equals(getResources().getString(R.string.service_list))) {
            relOrders.setVisibility(View.VISIBLE);
            // next item
            relChat.setVisibility(View.GONE);
            relNotification.setVisibility(View.GONE);
            relMore.setVisibility(View.GONE);
            relHome.setVisibility(View.GONE);
        }
        else {
            relMore.setVisibility(View.VISIBLE);
            // next item
            relOrders.setVisibility(View.GONE);
            relChat.setVisibility(View.GONE);
            relNotification.setVisibility(View.GONE);
            relHome.setVisibility(View.GONE);
        }
    }

    public void checkNotificationsMessageCount(){
        SharedPrefManager pref  =SharedPrefManager.getInstance(this);

        if (pref.getLoginStatus()) {

            String token = "Bearer " + pref.getUserData().getToken();
            String localization = ParentClass.getLocalization(this);
            mHomeClientPresenter.getMeesageNotificaionCount(token,localization);

        }

    }

    public void setStaus(){

        Data data = pref.getUserData();
        data.setProvider_status("pending");
        pref.setUserData(data);
    }

    // Dialog asking to request the provider role
    private void initRequestRoleDialog() {
        mRequestRoleDialog = new Dialog(this, R.style.NewDialog1);
        mRequestRoleDialog.setContentView(R.layout.view_dialog_request);
        mRequestRoleDialog.setCancelable(true);
        btn_cancel = mRequestRoleDialog.findViewById(R.id.btn_cancel);
        btn_confirm = mRequestRoleDialog.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(v -> {

            mHomeClientPresenter.reqProvider( "Bearer " + pref.getUserData().getToken(),ParentClass.getLocalization(this));

            mRequestRoleDialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            mRequestRoleDialog.dismiss();
        });
    }

    public void observeNotificationsMessagesCount(){
        mHomeClientPresenter.getMeesageNotificaionCountResbonse().observe(this, new Observer<NotificationMessagesCount>() {
            @Override
            public void onChanged(NotificationMessagesCount notificationMessagesCount) {

                if(notificationMessagesCount.getMessageCount() > 0  && messageCountCanShow){
                    tvMessagesCount.setVisibility(View.VISIBLE);

                    tvMessagesCount.setText(notificationMessagesCount.getMessageCount().toString());
                }else {
                     tvMessagesCount.setVisibility(View.GONE);
                }
                if(notificationMessagesCount.getNotificationsCount() > 0 && notficationsCountCanShow ){
                    tvNotificationCount.setVisibility(View.VISIBLE);
                    tvNotificationCount.setText(notificationMessagesCount.getNotificationsCount().toString());
                }else {
                    tvNotificationCount.setVisibility(View.GONE);
                }
            }
        });
    }
}
