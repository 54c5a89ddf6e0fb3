/*
 * Robolectric tests for the client home screen's bottom bar and its first-run tour, built on
 * ClientHomeBase helpers that create users on the in-process backend, sign them in and launch
 * activities. The tab test seeds two provider messages and signs the client in. It then walks
 * through the tabs, checking after each switch which fragment fills the container and which bar
 * item is highlighted, and checks that back presses return to earlier tabs. The tour test finds
 * the showcase overlay among the window's decor children, steps through it by tapping each dismiss
 * text, and then checks that a second launch shows no overlay.
 */
package com.bravador.efforts.UserPackage.HomeClientPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage.ServiceListFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.InboxFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.UserMoreFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage.UserNotificationsFragment;
import com.bravador.efforts.UserPackage.ClientHomeBase;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class HomeClientTest extends ClientHomeBase {

    /**
     * Checks two things: the fragment in clientContainer is of the expected class, and among the
     * five bar items only the highlight id is shown while the other four are hidden.
     */
    private static void assertTab(HomeClientActivity home, Class<? extends Fragment> screen, int highlight) {
        assertTrue(screen.isInstance(home.getSupportFragmentManager().findFragmentById(R.id.clientContainer)));
        for (int bar : new int[]{R.id.relHome, R.id.relOrders, R.id.relChat, R.id.relNotification, R.id.relMore})
            assertEquals(bar == highlight, shown(home.findViewById(bar)));
    }

    @Test
    public void tabsOpenTheirScreensBackPopsAndTheUnreadCountsShow() {
        Data client = client("Sara", "0511111111");
        Data provider = provider("Ali", "0522222222");
        // Two text messages from the provider to the client, so both the messages and the
        // notifications badges should read 2 on launch.
        for (String text : new String[]{"Hello", "When can you come?"})
            execute(ApiUtils.getSharedNetwork().sendTextMessage(bearer(provider), "en", text, "text", id(client)));
        Backend.store().userByPhone(client.getPhone()).providerStatus = "provider"; // a client whose request was granted
        signIn(client);

        HomeClientActivity home = launch(HomeClientActivity.class);
        // The counts arrive from a network call after launch, so the test polls until the messages
        // badge becomes visible before reading both numbers.
        waitUntil(() -> shown(home.tvMessagesCount));
        assertEquals("2", home.tvMessagesCount.getText().toString());
        assertEquals("2", home.tvNotificationCount.getText().toString());
        assertTab(home, UserHomeFragment.class, R.id.relHome);

        // Opening a tab hides its own badge, as the checks after the Chat and Notifications taps
        // show.
        click(home, R.id.Chat);
        assertTab(home, InboxFragment.class, R.id.relChat);
        assertFalse(shown(home.tvMessagesCount));
        click(home, R.id.Notifications);
        assertTab(home, UserNotificationsFragment.class, R.id.relNotification);
        assertFalse(shown(home.tvNotificationCount));
        click(home, R.id.More);
        assertTab(home, UserMoreFragment.class, R.id.relMore);
        // The Orders tab must open ServiceListFragment for this client, so the tap waits until the
        // device's stored user data carries the provider status set on the server.
        waitUntil(() -> "provider".equals(SharedPrefManager.getInstance(home).getUserData().getProvider_status()));
        click(home, R.id.Orders);
        assertTab(home, ServiceListFragment.class, R.id.relOrders);

        // Back pops the tab history in reverse: from Orders to More, then from More to
        // Notifications.
        home.onBackPressed();
        assertTab(home, UserMoreFragment.class, R.id.relMore);
        home.onBackPressed();
        assertTab(home, UserNotificationsFragment.class, R.id.relNotification);
        click(home, R.id.Home);
        assertTab(home, UserHomeFragment.class, R.id.relHome);
    }

    /**
     * Idles 600 ms so a pending tour step can attach, then returns the first MaterialShowcaseView
     * among the decor view's children, or null when none is attached.
     */
    private static MaterialShowcaseView showcase(Activity activity) {
        idleFor(600);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof MaterialShowcaseView)
                return (MaterialShowcaseView) decor.getChildAt(i);
        return null;
    }

    /** Reads the shown step's text and taps its dismiss text. */
    private static String nextStep(Activity activity) {
        // The showcase's child 0 is taken as a text container, with the step text at index 0 and
        // the dismiss text at index 1; the text is read after the tap through the same view
        // reference.
        ViewGroup texts = (ViewGroup) showcase(activity).getChildAt(0);
        click(texts.getChildAt(1));
        return ((TextView) texts.getChildAt(0)).getText().toString();
    }

    @Test
    public void theFirstRunTourWalksTheTabsThenTheHomeScreenOnce() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        HomeClientActivity home = launch(HomeClientActivity.class);
        // Seven steps in order, checked against their string resources, and each is dismissed
        // before the next is read; after the last step no overlay may remain.
        int[] steps = {R.string.here_you_can_browse_among, R.string.here_you_can_manage_new_requests,
                R.string.here_you_can_customize_the_application, R.string.here_you_can_easily_access_your,
                R.string.here_you_can_view_your_notifications, R.string.here_you_can_filter_service_providers,
                R.string.search_for_service_providers};
        for (int step : steps)
            assertEquals(home.getString(step), nextStep(home));
        assertNull(showcase(home));

        // A new activity built directly must not show the tour again, so completing it is
        // remembered across launches.
        HomeClientActivity again = Robolectric.buildActivity(HomeClientActivity.class).setup().get();
        assertNull(showcase(again));
    }
}
