/*
 * Tests OrdersFragment's three-tab pager: pending, current and finished. Rows show the client's
 * name, the ordered services joined by a hyphen, and a rating bar only on finished orders. A chat
 * link on a row opens the client's conversation. Each tab pages in ten orders at a time and asks
 * again for a page the server refused. Empty tabs show their empty view. The static helpers
 * orders, fragment and list are also used by ProviderOrderDetailsTest.
 */
package com.bravador.efforts.ProviderPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrdersFragment;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;

import org.junit.Test;

import backend.Backend;

public class ProviderOrdersTest extends ProviderTest {

    @Test
    public void ordersListedByStatusWithClientServicesAndRating() {
        providerWithServices("Wiring", "Painting");
        Data client = client("Sara", "0500000002");
        // One pending order with both services, one accepted order with service 1, and one order
        // with service 2 that is finished and then rated 4.
        order(client, 1, 2);
        accept(order(client, 1));
        backend.ClientApi.Order done = order(client, 2);
        finish(done);
        call(ApiUtils.getBottomNavigationNetwork().ratingProvider(bearer(client), "en", String.valueOf(providerId), String.valueOf(done.id), "4", "Good"));

        HomeProviderActivity home = home();
        ViewPager pager = orders(home);
        RecyclerView pending = list(pager, 0), current = list(pager, 1);
        waitUntil(() -> pending.getAdapter().getItemCount() == 1 && current.getAdapter().getItemCount() == 1);
        // Both service names are joined with a hyphen. The rating bar is hidden outside the
        // finished tab.
        assertRow(pending, "Sara", "Wiring-Painting", View.GONE);
        assertRow(current, "Sara", "Wiring", View.GONE);

        // The row's chat link opens ChatActivity with the client's server id and name.
        click(row(current, 0).findViewById(R.id.linearChat));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(Backend.store().userByPhone("0500000002").id), chat.getStringExtra("id"));
        assertEquals("Sara", chat.getStringExtra("name"));

        pager.setCurrentItem(2);
        RecyclerView finished = list(pager, 2);
        waitUntil(() -> finished.getAdapter().getItemCount() == 1);
        assertRow(finished, "Sara", "Painting", View.VISIBLE);
        assertEquals(4f, ((RatingBar) row(finished, 0).findViewById(R.id.rateBar)).getRating(), 0f);
    }

    /**
     * Ten orders a page: each tab requests its next page, the last one too, when scrolled to its end;
     * a page the server refused (the session lapsed meanwhile) is asked again on the next scroll.
     */
    @Test
    public void eachTabPagesInToItsLastPage() {
        providerWithServices("Wiring");
        Data client = client("Sara", "0500000002");
        // Eleven orders in each state, so every tab has one more than a page of ten.
        for (int i = 0; i < 11; i++) {
            order(client, 1);
            accept(order(client, 1));
            finish(order(client, 1));
        }
        ViewPager pager = orders(home());
        // The provider's stored account. Clearing its token makes the server answer the next page
        // request with Unauthorized.
        backend.Store.User me = Backend.store().userByPhone("0500000001");
        String token = me.token;
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            RecyclerView list = list(pager, tab);
            waitUntil(() -> list.getAdapter().getItemCount() == 10);
            settle();
            me.token = null;
            // Reaching row 9, the end of the first page, triggers the next-page request, which
            // fails while the token is cleared.
            list.scrollToPosition(9);
            settle();
            assertEquals("Unauthorized", lastToast());
            // With the token restored, the test scrolls back to the top and then to the end again,
            // so the same page is requested a second time and brings the eleventh order.
            me.token = token;
            list.scrollToPosition(0);
            idleFor(0);
            list.scrollToPosition(9);
            waitUntil(() -> list.getAdapter().getItemCount() == 11);
        }
    }

    @Test
    public void emptyTabsShowTheEmptyView() {
        providerWithServices();
        ViewPager pager = orders(home());
        // Selects the finished tab so that it, too, has a view before the loop reads all three.
        pager.setCurrentItem(2);
        for (int tab = 0; tab < 3; tab++) {
            View empty = fragment(pager, tab).getView().findViewById(R.id.v_empty);
            waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Taps the Orders tab on every call and asserts that the pager has exactly three pages.
     */
    static ViewPager orders(HomeProviderActivity home) {
        click(home, R.id.Orders);
        OrdersFragment orders = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(R.id.providerContainer);
        ViewPager pager = orders.getView().findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        return pager;
    }

    /**
     * Idles the main looper first so pending fragment work has run, then returns what the pager
     * adapter's getItem gives for that tab.
     */
    static Fragment fragment(ViewPager pager, int tab) {
        idleFor(0);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
    }

    static RecyclerView list(ViewPager pager, int tab) {
        View view = fragment(pager, tab).getView();
        // The finished tab's list is rvFinishedOrders; pending and current both use
        // rvCurrentOrders.
        return view.findViewById(tab == 2 ? R.id.rvFinishedOrders : R.id.rvCurrentOrders);
    }

    /**
     * Checks only the first row: the client name, the services text and the rating bar's
     * visibility.
     */
    private static void assertRow(RecyclerView list, String client, String services, int rating) {
        View row = row(list, 0);
        assertEquals(client, ((TextView) row.findViewById(R.id.providerName)).getText().toString());
        assertEquals(services, ((TextView) row.findViewById(R.id.ServicesProvided)).getText().toString());
        assertEquals(rating, row.findViewById(R.id.rateBar).getVisibility());
    }
}
