/*
 * Sets up the provider's orders screen and fetches its notification count. The constructor
 * immediately fills the fragment's view pager with three pages — the provider home, current orders
 * and finished orders — and links the tab layout to it. getMeesageNotificaionCount sends a request
 * and, only when the response succeeds and its status is true, publishes the body through the data
 * LiveData. The fragment observes that LiveData via getMeesageNotificaionCountResbonse.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrdersFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.FinishedOrdersPackage.FinishedOrdersFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.ProviderHomePackage.ProviderHomeFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.Adapter.ViewPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderPresenter implements OrderViewPresenter {

    /**
     * The constructor reads this fragment's viewpager and tabLayout, so the fragment must bind its
     * views before creating the presenter.
     */
    private OrdersFragment context;
    /**
     * Keeps the last accepted count. Failed calls and false statuses leave it unchanged.
     */
    public MutableLiveData<NotificationMessagesCount> data = new MutableLiveData<>();

    OrderPresenter(OrdersFragment context) {
        this.context = context;
        initView();
    }

    public void initView() {
        setupViewPager(context.viewpager);
        // Called after the adapter is set, so the tabs take their titles from the adapter's pages.
        context.tabLayout.setupWithViewPager(context.viewpager);
    }

    public void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages live inside this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(context.getChildFragmentManager());
        // The order of these calls fixes the tab order: new, then current, then finished.
        adapter.addFragment(new ProviderHomeFragment(), context.getResources().getString(R.string.newww));
        adapter.addFragment(new CurrentOrdersFragment(), context.getResources().getString(R.string.current_orders));
        adapter.addFragment(new FinishedOrdersFragment(), context.getResources().getString(R.string.finished_orders));
        viewPager.setAdapter(adapter);
    }

    public void getMeesageNotificaionCount(String token, String local) {

        Call<NotificationMessagesCount> request = ApiUtils.getBottomNavigationNetwork().getBotificationMessageCount(token, local);

        request.enqueue(new Callback<NotificationMessagesCount>() {
            @Override
            public void onResponse(Call<NotificationMessagesCount> call, Response<NotificationMessagesCount> response) {
                // Responses that are unsuccessful, or that report a false status, are dropped
                // without notifying observers.
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // setValue must run on the main thread; Retrofit on Android delivers
                        // enqueue callbacks there.
                        data.setValue(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationMessagesCount> call, Throwable t) {
            }
        });
    }

    public LiveData<NotificationMessagesCount> getMeesageNotificaionCountResbonse() {
        return data;
    }

}
