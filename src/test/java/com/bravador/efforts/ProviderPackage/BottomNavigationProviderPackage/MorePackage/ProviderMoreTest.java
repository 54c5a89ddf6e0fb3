/*
 * Robolectric tests of the provider's More tab. They check that the tab shows the signed-in user's
 * name and email and that each row puts the expected fragment in the container. They also check
 * that logout clears the local session and the server token before returning to the splash, and
 * that the wallet totals the provider's orders. Data is prepared through the app's network
 * interfaces against the in-process backend before the home opens, so each screen loads it when
 * first shown.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderMoreTest extends ProviderMoreBase {

    @Test
    public void moreShowsTheUserAndEachRowOpensItsScreen() {
        Data provider = provider("Sami", "0511111111");
        // The profile is edited first so that an email exists; the Data it returns replaces the
        // signed-in copy and is what home() signs in with.
        provider = call(ApiUtils.getProviderBottomNavigationProviderNetwork().editProfileWithOutMultiPart(bearer(provider), "ar",
                "Sami", "sami@example.com", "0511111111", null, null, "Riyadh", "", null)).getData();
        HomeProviderActivity home = home(provider);
        click(home, R.id.More);
        assertEquals("Sami", text(home, R.id.txtUserName));
        assertEquals("sami@example.com", text(home, R.id.txtUserEmail));
        // Each pair is a row id and the fragment class that row must place in the provider
        // container.
        Object[][] rows = {{R.id.txtServices, NotificationsFragment.class}, {R.id.txtWallet, WalletFragment.class},
                {R.id.txtBankAccounts, BankAccountsFragment.class}, {R.id.userDataLayout, ProviderProfileFragment.class},
                {R.id.txtAboutUs, AboutUsFragment.class}, {R.id.txtTerms, TermsAndConditionsFragment.class},
                {R.id.txtContactUs, ContactUsFragment.class}, {R.id.Switchlanguage, SwitchLangaugeFragment.class}};
        for (Object[] row : rows) {
            click(home, (int) row[0]);
            // Lets the fragment change from the click finish before the container is read.
            settle();
            assertTrue(row[1].toString(), ((Class<?>) row[1]).isInstance(shown(home)));
            // Back must return to the More fragment so that each row is tapped from the same
            // screen.
            home.onBackPressed();
            // A short idle lets the back-stack pop complete before the check below.
            idleFor(100);
            assertTrue(shown(home) instanceof ProviderMoreFragment);
        }
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheSplash() {
        Data provider = provider("Sami", "0511111111");
        HomeProviderActivity home = open(provider, R.id.txtLogout);
        // The home finishes asynchronously after logout, so the test waits before reading the next
        // started activity.
        waitUntil(home::isFinishing);
        next(home, SplashActivity.class);
        // Logout must clear three things: the saved login flag, the stored user and the
        // server-side token.
        assertFalse(SharedPrefManager.getInstance(home).getLoginStatus());
        assertNull(SharedPrefManager.getInstance(home).getUserData());
        assertNull(Backend.store().userByPhone("0511111111").token);
    }

    @Test
    public void walletShowsTheAmountsOfTheProvidersOrders() {
        Data provider = provider("Sami", "0511111111"), client = client("Huda", "0522222222");
        // One service priced 200 and two orders of it; only the first goes through accept, a
        // reported transfer of 15, and finish.
        int service = addService(provider, "سباكة", "Plumbing", "200");
        int done = order(client, provider, service);
        order(client, provider, service); // still pending: counts for nothing but its transfers
        call(ApiUtils.getProviderBottomNavigationProviderNetwork().acceptOrder(bearer(provider), "ar", done));
        // The client reports paying 15 against the first order, with a one-byte receipt image.
        call(ApiUtils.getBottomNavigationNetwork().UploadTransaction(bearer(client), "ar", String.valueOf(done),
                MultipartBody.Part.createFormData("transaction_image", "r.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})),
                "15", "1", "PUT"));
        call(ApiUtils.getProviderBottomNavigationProviderNetwork().finishOrder(bearer(provider), "ar", done));

        HomeProviderActivity home = open(provider, R.id.txtWallet);
        String sar = home.getString(R.string.sar);
        // The figures load after the screen opens, so the test waits on the due amount. Expected
        // values: 200 earned from the one finished order, 20 due (a tenth of 200), 15 transferred,
        // and 5 remaining (20 minus 15).
        waitUntil(() -> text(home, R.id.tv_amountDue).equals("20 " + sar));
        assertEquals("200 " + sar, text(home, R.id.tv_earnedAmount));
        assertEquals("15", text(home, R.id.tv_totalPrice));
        assertEquals("5", text(home, R.id.tv_remainingPrice));
    }
}
