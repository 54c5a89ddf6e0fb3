/*
 * Builds the user-side "More" menu. It inflates the layout, binds the views with ButterKnife,
 * fills in the name and email from the user data stored in SharedPrefManager, and sends every menu
 * tap through one click handler. Most taps swap a new fragment into R.id.clientContainer through
 * ReplaceFragment. The wallet, bank accounts and second orders entries first check the stored
 * login status. For guests, the logout entry acts as sign-in. For logged-in users it calls the
 * server logout endpoint first and clears local data only after the server reports success.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage.BankAccountsFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage.WalletFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrdersFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.AboutUsPackage.AboutUsFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.ContactUsPackage.ContactUsFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage.TermsAndConditionsFragment;
import com.bravador.efforts.Shared.SplashAndIntro.Splash.SplashActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.UserProfileFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.UserOrdersFragment;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.ParentFragment;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on ParentFragment, since this class does not declare them, for the loading-dialog helpers
 * and for the token and language values sent with the logout call.
 */
public class UserMoreFragment extends ParentFragment {

    /**
     * Tag for the Log.v messages written when the logout call fails or returns an error status.
     */
    private static final String TAG = "UserMoreFragment";
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then, so
     * drawProfileData must run after binding.
     */
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtUserEmail)
    TextView txtUserEmail;
    /**
     * tv_logout is both a click target and a label; drawProfileData rewrites it to the sign-in
     * text when no user data is stored.
     */
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_contactUs)
    TextView tv_contactUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_user_more, container, false);
        // Binding must come before drawProfileData, which writes into the bound TextViews.
        ButterKnife.bind(this, view);
        drawProfileData();
        setupUI();
        return view;
    }

    @Override
    public void onResume() {
        // Each time the fragment becomes visible again, for example after coming back from a
        // screen opened from this menu, it asks the hosting HomeClientActivity to mark the "more"
        // tab; the cast assumes that host.
        super.onResume();
        ((HomeClientActivity) getActivity()).switchBottomMenu(getString(R.string.more));
    }


    /**
     * With no stored user data, the name and email keep their layout text and the logout label
     * becomes sign-in. The tv_logout branch in onViewClicked decides by login status, not by this
     * null check.
     */
    private void drawProfileData() {
        Data data = SharedPrefManager.getInstance(getContext()).getUserData();
        if (data != null) {
            txtUserName.setText(data.getName());
            txtUserEmail.setText(data.getEmail());
        } else
            tv_logout.setText(R.string.signin);
    }

    /**
     * Runs only after the server confirmed logout. It clears the stored session, starts
     * SplashActivity, then finishAffinity closes this activity and those below it in the task so
     * Back cannot return to logged-in screens.
     */
    private void logOut() {
        SharedPrefManager.getInstance(getActivity()).Logout();
        startActivity(new Intent(getActivity(), SplashActivity.class));
        Objects.requireNonNull(getActivity()).finishAffinity();
    }


    /**
     * One handler serves all ten menu entries, chosen by the clicked view's id; every screen it
     * opens goes into R.id.clientContainer with a title string as the third argument.
     */
    @OnClick({R.id.Switchlanguage, R.id.ll_userDataLayout, R.id.tv_aboutUs, R.id.tv_contactUs,
            R.id.tv_logout, R.id.tv_orders, R.id.tv_orders2, R.id.tv_terms, R.id.txtBankAccounts,
            R.id.txtWallet})
    void onViewClicked(View view) {
        switch (view.getId()) {
            // Wallet, bank accounts and tv_orders2 require a logged-in user; a guest gets a toast
            // asking them to register and no fragment is replaced.
            case R.id.txtWallet:
                if (SharedPrefManager.getInstance(getContext()).getLoginStatus())
                    ReplaceFragment.getInstance(getActivity()).replaceFragment(new WalletFragment(),
                            R.id.clientContainer, getResources().getString(R.string.wallet));
                else
                    Toast.makeText(getContext(), getText(R.string.to_do_this_action_you_need_to_register_first), Toast.LENGTH_SHORT).show();
                break;
            case R.id.txtBankAccounts:
                if (SharedPrefManager.getInstance(getContext()).getLoginStatus())
                    ReplaceFragment.getInstance(getActivity()).replaceFragment(new BankAccountsFragment(),
                            R.id.clientContainer, getResources().getString(R.string.bank_accounts));
                else
                    Toast.makeText(getContext(), getText(R.string.to_do_this_action_you_need_to_register_first), Toast.LENGTH_SHORT).show();
                break;
            // Profile, about us, terms, language, contact and tv_orders open without any login
            // check.
            case R.id.ll_userDataLayout:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new UserProfileFragment(), R.id.clientContainer, getResources().getString(R.string.my_account));
                break;
            case R.id.tv_aboutUs:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new AboutUsFragment(), R.id.clientContainer, getResources().getString(R.string.about_us));
                break;
            case R.id.tv_terms:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new TermsAndConditionsFragment(), R.id.clientContainer, getResources().getString(R.string.terms_conditions));
                break;
            case R.id.Switchlanguage:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new SwitchLangaugeFragment(), R.id.clientContainer, getResources().getString(R.string.Switchlanguage));
                break;
            case R.id.tv_contactUs:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new ContactUsFragment(), R.id.clientContainer, getResources().getString(R.string.contact_us));
                break;
            case R.id.tv_logout:

                // Logged-in users go through requestLogout, so local data is cleared only if the
                // server accepts the logout.
                if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
                    requestLogout();
                } else {
                    // guest user: the button leads to sign-in instead

                    Intent i = new Intent(getActivity(), AuthUserActivity.class);
                    // The host activity finishes after starting AuthUserActivity, so Back does not
                    // return to the guest menu.
                    getActivity().startActivity(i);
                    getActivity().finish();
                }
                break;
            // tv_orders opens UserOrdersFragment and tv_orders2 opens the provider package's
            // OrdersFragment, both titled with the same orders string.
            case R.id.tv_orders:
                ReplaceFragment.getInstance(getActivity()).replaceFragment(new UserOrdersFragment(), R.id.clientContainer, getResources().getString(R.string.orders));
                break;
            case R.id.tv_orders2:
                if (SharedPrefManager.getInstance(getContext()).getLoginStatus())
                    ReplaceFragment.getInstance(getActivity()).replaceFragment(new OrdersFragment(), R.id.clientContainer, getResources().getString(R.string.orders));
                else
                    Toast.makeText(getContext(), getText(R.string.to_do_this_action_you_need_to_register_first), Toast.LENGTH_SHORT).show();
                break;
        }
    }


    /**
     * Shows the loading dialog, then enqueues the logout call asynchronously; every callback path
     * hides the dialog before doing anything else.
     */
    public void requestLogout() {
        initLoadingDialog();
        showLoadingDialog();
        ApiUtils.getSharedMoreNetwork().logOut(token, language).enqueue(new Callback<GeneralResponseNormal>() {

            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    // An HTTP success is not enough: the body's value flag must be true for the
                    // local logout to run. Otherwise the server's message is shown as a toast and
                    // the session stays.
                    if (response.body().getValue())
                        logOut();
                    else
                        Toast.makeText(getContext(), response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    // A non-2xx response logs and shows the HTTP status message and leaves the
                    // user logged in.
                    Log.v(TAG, "logOut error: " + response.message());
                    Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                hideLoadingDialog();
                // A cancelled call ends silently once the dialog is hidden; any other failure,
                // such as no network, is logged and shown as a toast.
                if (call.isCanceled())
                    return;

                Log.v(TAG, "logOut response data exception :" + t.getMessage());
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }

        });
    }

}
