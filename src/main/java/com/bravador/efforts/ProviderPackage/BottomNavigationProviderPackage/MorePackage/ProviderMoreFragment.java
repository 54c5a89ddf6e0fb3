/*
 * Presents a menu screen that shows the stored user's name and email, opens a page for each menu
 * entry and handles logout. onCreateView binds the views through ButterKnife before
 * drawProfileData writes to them. Every entry in onViewClicked except logout replaces the content
 * of R.id.providerContainer through ReplaceFragment. Logout first asks the server through
 * requestLogout, and only a reply whose value is true reaches logOut, which clears the stored user
 * and restarts at SplashActivity. The token and language sent with that request, and the
 * loading-dialog helpers, are inherited from ParentFragment rather than declared here.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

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

import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage.BankAccountsFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.ProviderProfileFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage.WalletFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage.NotificationsFragment;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.AboutUsPackage.AboutUsFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.ContactUsPackage.ContactUsFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage.TermsAndConditionsFragment;
import com.bravador.efforts.Shared.SplashAndIntro.Splash.SplashActivity;
import com.bravador.efforts.Utils.ParentFragment;
import com.bravador.efforts.Utils.ReplaceFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderMoreFragment extends ParentFragment {
    /**
     * Root view inflated in onCreateView and handed back to the framework.
     */
    View view;
    /**
     * Log tag for the diagnostics written when the logout request fails.
     */
    private static final String TAG = "ProviderMoreFragment";

    /**
     * Filled by ButterKnife.bind in onCreateView, so these fields are null before that call;
     * drawProfileData writes the stored name and email into the first two.
     */
    @BindView(R.id.txtUserName)
    TextView txtUserName;
    @BindView(R.id.txtUserEmail)
    TextView txtUserEmail;
    /**
     * txtServices, txtWallet and txtBankAccounts are both bound fields and click targets routed to
     * onViewClicked.
     */
    @BindView(R.id.txtServices)
    TextView txtServices;
    @BindView(R.id.txtWallet)
    TextView txtWallet;
    @BindView(R.id.txtBankAccounts)
    TextView txtBankAccounts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_more_provider, container, false);
        // Binding has to come before drawProfileData, which writes to the bound text views; in the
        // other order they would still be null.
        ButterKnife.bind(this, view);
        drawProfileData();
        setupUI();
        return view;
    }

    @Override
    public void onResume() {
        // The cast assumes the host is HomeProviderActivity, and any other host throws
        // ClassCastException. Selecting the More entry on every resume puts the bottom menu back
        // on this screen whenever the fragment returns to the front.
        super.onResume();
        ((HomeProviderActivity)getActivity()).switchBottomMenu(getString(R.string.more));
    }
    private void drawProfileData() {
        Data data = SharedPrefManager.getInstance(getContext()).getUserData();
        // With no stored user data, the name and email keep whatever text the layout gave them.
        if (data != null) {
            txtUserName.setText(data.getName());
            txtUserEmail.setText(data.getEmail());
        }
    }

    /**
     * Each id here needs a matching case below; an id listed here without a case would take clicks
     * and do nothing.
     */
    @OnClick({R.id.txtAboutUs, R.id.txtWallet, R.id.txtContactUs, R.id.txtTerms, R.id.userDataLayout, R.id.txtServices, R.id.txtLogout,R.id.Switchlanguage, R.id.txtBankAccounts})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtServices:
                // Each case puts a new fragment instance into R.id.providerContainer and passes a
                // title string from resources as the third argument.
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new NotificationsFragment(), R.id.providerContainer, getResources().getString(R.string.notification));
                 break;
            case R.id.txtWallet:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new WalletFragment(), R.id.providerContainer, getResources().getString(R.string.wallet));
                break;
            case R.id.txtBankAccounts:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new BankAccountsFragment(), R.id.providerContainer, getResources().getString(R.string.bank_accounts));
                break;
            case R.id.userDataLayout:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new ProviderProfileFragment(), R.id.providerContainer, getResources().getString(R.string.my_account));
                break;
            case R.id.txtAboutUs:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new AboutUsFragment(), R.id.providerContainer, getResources().getString(R.string.about_us));
                break;
            case R.id.txtTerms:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new TermsAndConditionsFragment(), R.id.providerContainer, getResources().getString(R.string.terms_conditions));
                break;
            case R.id.txtContactUs:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new ContactUsFragment(), R.id.providerContainer, getResources().getString(R.string.contact_us));
                break;
            case R.id.Switchlanguage:
                ReplaceFragment.getInstance(getActivity())
                        .replaceFragment(new SwitchLangaugeFragment(), R.id.providerContainer, getResources().getString(R.string.Switchlanguage));
                break;
            case R.id.txtLogout:
                // Logout does not clear anything locally at this point; local state is cleared
                // only after the server accepts it.
                requestLogout();
                break;
        }
    }

    public void requestLogout() {
        // The dialog is created and then shown. Both callbacks hide it before doing anything else,
        // so it closes whatever the outcome.
        initLoadingDialog();
        showLoadingDialog();
        Call<GeneralResponseNormal> request;
        // token and language are fields inherited from ParentFragment.
        request = ApiUtils.getSharedMoreNetwork().logOut(token, language);
        // enqueue runs the call in the background, and Retrofit on Android delivers both callbacks
        // on the main thread, so the toasts can be shown directly.
        request.enqueue(new Callback<GeneralResponseNormal>() {
            @Override
            public void onResponse(Call<GeneralResponseNormal> call, Response<GeneralResponseNormal> response) {
                hideLoadingDialog();
                if (response.isSuccessful()) {
                    // requireNonNull throws if a 2xx reply has no body. A value of true means the
                    // server accepted the logout; false leaves the user signed in and shows the
                    // server's msg.
                    if (Objects.requireNonNull(response.body()).getValue()) {
                        logOut();
                    } else {
                        Toast.makeText(getContext(),response.body().getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx status lands here; response.message() is the HTTP reason phrase,
                    // and it is both logged and shown.
                    Log.v(TAG, "logOut error: " + response.message());
                    Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GeneralResponseNormal> call, Throwable t) {
                hideLoadingDialog();
                // A cancelled call returns quietly after the dialog is hidden, with no log and no
                // toast.
                if (call.isCanceled())
                    return;
                Log.v(TAG, "logOut response data exception :" + t.getMessage());
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void logOut() {
        // The stored user is cleared first, then SplashActivity is launched. Only then does
        // finishAffinity close this activity and those below it in the task that share its
        // affinity, so Back cannot return to the signed-in screens.
        SharedPrefManager.getInstance(getActivity()).Logout();
        startActivity(new Intent(getActivity(), SplashActivity.class));
        // requireNonNull throws if the fragment is no longer attached to an activity.
        Objects.requireNonNull(getActivity()).finishAffinity();
    }
}
