/*
 * Drives the provider's home activity under Robolectric, against the server that the app's
 * Retrofit calls reach. One test seeds one unread message and checks the badge and the home tab.
 * It then taps each bottom tab, checking which fragment fills the provider container and which
 * highlight view is visible, and presses back. The other test walks the first-run showcase tour
 * step by step and checks that it does not come back. Each test calls providerWithServices before
 * home(), because home() signs in the provider that call stored.
 */
package com.bravador.efforts.ProviderPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProviderMoreFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage.ServiceListFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrdersFragment;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.InboxFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;

import org.junit.Test;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

public class ProviderHomeTest extends ProviderTest {

    @Test
    public void tabsOpenAndHighlightBackPopsAndUnreadMessagesShow() {
        providerWithServices();
        Data client = client("Client", "0500000002");
        // Exactly one message from the client to providerId, so the unread badge is expected to
        // read "1".
        call(ApiUtils.getSharedNetwork().sendTextMessage(bearer(client), "en", "Hello", "text", providerId));

        HomeProviderActivity home = home();
        // The badge is shown only after the count has loaded, so the test waits for it before
        // reading its text.
        waitUntil(() -> home.findViewById(R.id.tvMessagesCount).isShown());
        assertEquals("1", ((TextView) home.findViewById(R.id.tvMessagesCount)).getText().toString());
        assertTrue(((ViewGroup) home.findViewById(R.id.toolbar)).findViewById(R.id.txtTitle).isShown());
        // The home tab is expected to hold UserHomeFragment, with relHome as the only visible
        // highlight.
        assertTab(home, UserHomeFragment.class, R.id.relHome);

        click(home, R.id.Orders);
        assertTab(home, OrdersFragment.class, R.id.relOrders);
        click(home, R.id.Notifications);
        assertTab(home, ServiceListFragment.class, R.id.relNotification);
        click(home, R.id.Chat);
        assertTab(home, InboxFragment.class, R.id.relChat);
        click(home, R.id.More);
        assertTab(home, ProviderMoreFragment.class, R.id.relMore);

        // After the Chat-to-More switch, back is expected to return to the Chat tab rather than
        // leave the activity. idleFor(0) runs the pending main-looper work before the tab is
        // checked.
        home.onBackPressed();
        idleFor(0);
        assertTab(home, InboxFragment.class, R.id.relChat);
    }

    /** The tabs, then the home screen's filter, notifications and search; once. */
    @Test
    public void firstRunTourWalksTheTabsOnce() {
        providerWithServices();
        HomeProviderActivity home = home();
        // Each id is one tour step's text, in the order the tour shows them. The loop fails at the
        // first step whose text is not in the overlay.
        for (int step : new int[]{R.string.here_you_can_browse_among, R.string.here_you_can_manage_new_requests,
                R.string.here_you_can_customize_the_application, R.string.here_you_can_easily_access_your_previous,
                R.string.browse_the_services_you_joined, R.string.here_you_can_filter_service_providers,
                R.string.here_you_can_view_your_notifications, R.string.search_for_service_providers}) {
            // Gives the overlay half a second to appear before the decor view is searched.
            idleFor(500);
            ViewGroup showcase = showcase(home);
            assertNotNull(showcase);
            assertNotNull(text(showcase, home.getString(step)));
            View next = text(showcase, home.getString(R.string.next));
            // Every step but the last offers a "next" label and the last offers "done". Whichever
            // is present is tapped to advance the tour.
            click(next != null ? next : text(showcase, home.getString(R.string.done)));
        }
        idleFor(1000);
        // Once the last step is dismissed, no overlay may remain in the window.
        assertNull(showcase(home));
        // A second launch of the home screen must not start the tour again, so the shown-once
        // state has to outlive the first activity.
        HomeProviderActivity again = home();
        idleFor(1000);
        assertNull(showcase(again));
    }

    /**
     * Looks only at the decor view's direct children and returns the first MaterialShowcaseView,
     * or null when no tour step is on screen.
     */
    private static ViewGroup showcase(HomeProviderActivity home) {
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++)
            if (decor.getChildAt(i) instanceof MaterialShowcaseView)
                return (ViewGroup) decor.getChildAt(i);
        return null;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string
     * exactly, or null when none in the tree matches.
     */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static Object container(HomeProviderActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.providerContainer);
    }

    /**
     * Checks the container's fragment class. Of the five highlight views, only the given one may
     * be VISIBLE; the other four may be GONE or INVISIBLE.
     */
    private static void assertTab(HomeProviderActivity home, Class<?> fragment, int highlight) {
        assertTrue(fragment.isInstance(container(home)));
        for (int id : new int[]{R.id.relHome, R.id.relOrders, R.id.relNotification, R.id.relChat, R.id.relMore})
            assertEquals(id == highlight, home.findViewById(id).getVisibility() == View.VISIBLE);
    }
}
