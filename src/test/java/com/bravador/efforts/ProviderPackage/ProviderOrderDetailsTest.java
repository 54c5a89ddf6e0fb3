/*
 * Tests OrderDetailsActivity as it is opened from the provider's orders tabs, where tab 0 is
 * pending, 1 current and 2 finished. It covers accept, finish, refuse and an accept the server
 * rejects, checking the screen's fields and buttons, the result handed back to the home, and the
 * order as the server and the client see it. open taps a list's first row, keeps the for-result
 * intent in the opened field and builds the details activity from that intent. returnResult then
 * delivers the finished activity's result to the home for that same intent, so it must follow open
 * within a test.
 */
package com.bravador.efforts.ProviderPackage;

import static com.bravador.efforts.ProviderPackage.ProviderOrdersTest.list;
import static com.bravador.efforts.ProviderPackage.ProviderOrdersTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails.OrderDetailsActivity;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.ClientApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderOrderDetailsTest extends ProviderTest {

    @Test
    public void acceptingANewOrderMovesItToTheCurrentListOnBothSides() throws Exception {
        // Two services, ids 1 and 2, at 100 each; the transaction value below is therefore 200.
        providerWithServices("Wiring", "Painting");
        Data client = client("Sara", "0500000002");
        // Unlike order(), this call pays "online" and attaches a receipt image, so the payment
        // label reads as electronic payment.
        call(ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(client), "en", "Riyadh", "24.7", "46.7", providerId,
                new int[]{1, 2}, "online", 1, "Sara", MultipartBody.Part.createFormData("transaction_image", "receipt.png",
                        RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))));

        HomeProviderActivity home = home();
        ViewPager pager = orders(home);
        RecyclerView pending = list(pager, 0);
        OrderDetailsActivity details = open(home, pending, "new");
        assertEquals("Sara", text(details, R.id.tv_clientName));
        assertEquals("pending", text(details, R.id.tv_status));
        assertEquals(details.getString(R.string.electronic_payment), text(details, R.id.tv_paymentWay));
        assertEquals("Riyadh", text(details, R.id.tv_address));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_services)).getAdapter().getItemCount());
        // 2 services × 100 = 200, followed by the currency label.
        assertEquals("200 " + details.getString(R.string.SR), text(details, R.id.tv_transactionValue));
        // A new order shows accept and refuse and hides finish.
        assertButtons(details, View.VISIBLE, View.GONE);

        click(details, R.id.btn_accept);
        // Accepting finishes the details with RESULT_OK. Handing that result to the home drops the
        // row from the pending list, which is then empty and shows its v_empty view.
        returnResult(home, details);
        assertEquals("The order has been accepted", lastToast());
        assertEquals(0, pending.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, ((View) pending.getParent()).findViewById(R.id.v_empty).getVisibility());
        // From the client's side, the order now appears among the accepted ones.
        assertEquals(1, call(ApiUtils.getBottomNavigationNetwork().getorders(bearer(client), "en", "accepted", 1)).getData().getOrders().size());

        // Switching to Home and back to Orders rebuilds the tabs, so the current list reloads and
        // picks up the accepted order.
        click(home, R.id.Home);
        RecyclerView current = list(orders(home), 1);
        waitUntil(() -> current.getAdapter().getItemCount() == 1);
    }

    @Test
    public void finishingACurrentOrderMovesItToTheFinishedList() {
        providerWithServices("Wiring");
        Data client = client("Sara", "0500000002");
        accept(order(client, 1));
        // Two accepted orders, so one stays in the current list after the other is finished.
        accept(order(client, 1));

        HomeProviderActivity home = home();
        RecyclerView current = list(orders(home), 1);
        OrderDetailsActivity details = open(home, current, "current");
        // A current order shows only finish.
        assertButtons(details, View.GONE, View.VISIBLE);
        click(details, R.id.btn_finish);
        returnResult(home, details);
        assertEquals(1, current.getAdapter().getItemCount());
        assertEquals(1, call(ApiUtils.getBottomNavigationNetwork().getorders(bearer(client), "en", "finished", 1)).getData().getOrders().size());

        click(home, R.id.Home);
        ViewPager pager = orders(home);
        // The finished tab is selected before its list is read, so its page is in place.
        pager.setCurrentItem(2);
        RecyclerView finished = list(pager, 2);
        waitUntil(() -> finished.getAdapter().getItemCount() == 1);
        click(row(finished, 0));
        details = next(home, OrderDetailsActivity.class);
        // A finished order shows no action buttons.
        assertButtons(details, View.GONE, View.GONE);
    }

    @Test
    public void refusingANewOrderTellsTheClient() {
        providerWithServices("Wiring");
        Data client = client("Sara", "0500000002");
        // The store's own order object, whose status field the test polls instead of asking the
        // server.
        ClientApi.Order order = order(client, 1);

        HomeProviderActivity home = home();
        RecyclerView pending = list(orders(home), 0);
        click(open(home, pending, "new"), R.id.btn_refuse);
        waitUntil(() -> "refused".equals(order.status));
        // The client's newest notification must be the refusal.
        assertEquals("Provider refused your order", call(ApiUtils.getBottomNavigationNetwork().getNotifications(bearer(client), "en", 1))
                .getData().getNotifications().get(0).getMsg());
    }

    /** The client cancelled meanwhile: the server's refusal shows and the screen stays. */
    @Test
    public void anOrderNoLongerNewCantBeAccepted() {
        providerWithServices("Wiring");
        Data client = client("Sara", "0500000002");
        ClientApi.Order order = order(client, 1);

        HomeProviderActivity home = home();
        OrderDetailsActivity details = open(home, list(orders(home), 0), "new");
        // The client cancels after the details have loaded, so the screen still offers accept on
        // an order that is no longer pending.
        call(ApiUtils.getBottomNavigationNetwork().cancelOrder(bearer(client), "en", "pending", String.valueOf(order.id)));
        click(details, R.id.btn_accept);
        waitUntil(() -> "This order's status can't be changed that way".equals(lastToast()));
        // The rejected accept leaves the details open, and the order stays "canceled".
        assertFalse(details.isFinishing());
        assertEquals("canceled", order.status);
    }

    /**
     * Set by open and read by returnResult, so the result is delivered for the same request
     * intent.
     */
    private ShadowActivity.IntentForResult opened;

    /** Taps the list's first row: the details open for a result, with the row's order, status and position. */
    private OrderDetailsActivity open(HomeProviderActivity home, RecyclerView list, String status) {
        // Rows load asynchronously; tapping before the first arrives would find no row.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        click(row(list, 0));
        opened = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(status, opened.intent.getStringExtra("status"));
        // Position 0 tells the home which row to remove when the result comes back.
        assertEquals(0, opened.intent.getIntExtra("position", -1));
        // Robolectric only records the started activity, so the test builds the details itself
        // from the captured intent.
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, opened.intent).setup().get();
        // The container turns visible once the order's details have loaded.
        waitUntil(() -> details.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        return details;
    }

    private void returnResult(HomeProviderActivity home, OrderDetailsActivity details) {
        // The details finish only after the server answers, hence the wait before reading the
        // result.
        waitUntil(details::isFinishing);
        ShadowActivity shadow = shadowOf(details);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Delivers the result code and intent to the home as the answer to the intent that open
        // captured.
        shadowOf(home).receiveResult(opened.intent, shadow.getResultCode(), shadow.getResultIntent());
        idleFor(0);
    }

    /**
     * Accept and refuse always share one expected visibility; finish has its own.
     */
    private static void assertButtons(OrderDetailsActivity details, int acceptRefuse, int finish) {
        assertEquals(acceptRefuse, details.findViewById(R.id.btn_accept).getVisibility());
        assertEquals(acceptRefuse, details.findViewById(R.id.btn_refuse).getVisibility());
        assertEquals(finish, details.findViewById(R.id.btn_finish).getVisibility());
    }

}
