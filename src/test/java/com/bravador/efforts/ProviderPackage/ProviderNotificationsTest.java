/*
 * Tests the provider's notifications list. The first test builds eleven notifications through
 * client and provider calls and pages them in ten at a time. It checks that tapping a row opens
 * order details with the order's id and status, or opens chat with the client, or only toasts for
 * a cancelled order. The second test swipes rows and checks that the delete dialog's cancel keeps
 * a row and confirm removes it, in both the adapter and the store's "notifications" list. Helpers
 * read the RecyclerView out of the NotificationsFragment in the provider container, read a row's
 * body text, and assert the next activity started.
 */
package com.bravador.efforts.ProviderPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage.NotificationsFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails.OrderDetailsActivity;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.ClientApi;
import backend.NotificationApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderNotificationsTest extends ProviderTest {

    @Test
    public void notificationsPageInAndOpenTheirOrderOrChat() {
        // One service, id 1, which every order in this file uses.
        providerWithServices("Wiring");
        Data client = client("Sara", "0500000002");
        ClientApi.Order rated = order(client, 1);
        // finish accepts first, so this order ends finished. The rating below then adds the
        // new_rate notification at position 9.
        finish(rated);
        call(ApiUtils.getBottomNavigationNetwork().ratingProvider(bearer(client), "en", String.valueOf(providerId), String.valueOf(rated.id), "5", ""));
        ClientApi.Order paid = order(client, 1);
        // Accepted, so the bank-transfer notification at position 7 belongs to a "current" order.
        accept(paid);
        call(ApiUtils.getBottomNavigationNetwork().UploadTransaction(bearer(client), "en", String.valueOf(paid.id),
                MultipartBody.Part.createFormData("transaction_image", "receipt.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1})),
                "100", "1", "PUT"));
        ClientApi.Order canceled = order(client, 1);
        // Cancelled while pending, which gives the cancel_order row at position 5.
        call(ApiUtils.getBottomNavigationNetwork().cancelOrder(bearer(client), "en", "pending", String.valueOf(canceled.id)));
        for (int i = 0; i < 4; i++)
            call(ApiUtils.getSharedNetwork().sendTextMessage(bearer(client), "en", "Hi", "text", providerId));
        ClientApi.Order fresh = order(client, 1);
        // newest first: new_order, 4 x new_message, cancel_order, new_order, transformation_bank, new_order, new_rate | new_order

        HomeProviderActivity home = home();
        click(home, R.id.iv_notification);
        RecyclerView list = notifications(home);
        // Eleven notifications exist but a page holds ten, so the oldest, the rated order's
        // new_order, only arrives after the drag.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("New order from Sara", text(list, 0));
        dragUp(list);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        // Row 0 is the fresh order's new_order. That order is still pending, so details open with
        // status "new".
        assertOpens(home, list, 0, OrderDetailsActivity.class, fresh.id, "new");
        assertOpens(home, list, 7, OrderDetailsActivity.class, paid.id, "current");
        // Row 9 is the rating, whose order was finished, so the status extra is "finished".
        assertOpens(home, list, 9, OrderDetailsActivity.class, rated.id, "finished");
        // Row 1 is one of the four messages. The null id skips the id and status checks, and the
        // chat's extras are checked below instead.
        Intent chat = assertOpens(home, list, 1, ChatActivity.class, null, null);
        assertEquals(String.valueOf(Backend.store().userByPhone("0500000002").id), chat.getStringExtra("id"));
        assertEquals("Sara", chat.getStringExtra("name"));
        // The cancel_order row opens no screen; it only toasts.
        click(row(list, 5));
        assertEquals("Sara canceled the order", lastToast());
    }

    @Test
    public void aSwipeDeletesAfterConfirmationAndCancelKeepsTheRow() {
        providerWithServices("Wiring");
        Data client = client("Sara", "0500000002");
        order(client, 1);
        order(client, 1);

        HomeProviderActivity home = home();
        click(home, R.id.More);
        // Here the list is reached through More and then txtServices, and the notifications helper
        // casts the container's fragment to NotificationsFragment.
        click(home, R.id.txtServices);
        RecyclerView list = notifications(home);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        // A swipe only raises a confirmation dialog; nothing is deleted yet.
        swipe(list, row(list, 0));
        Dialog cancel = ShadowDialog.getLatestDialog();
        click(cancel.findViewById(R.id.btn_cancelDelete));
        idleFor(1000);
        assertFalse(cancel.isShowing());
        // Cancelling must leave both the adapter and the server store at two notifications.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, Backend.store().list("notifications").size());

        swipe(list, row(list, 0));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.btn_confirmDelete));
        // Confirming deletes the swiped row, the newest one, which belongs to the second order.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        List<NotificationApi.Notification> left = Backend.store().list("notifications");
        assertEquals(1, left.size());
        assertEquals("New order from Sara", text(list, 0));
        // The remaining notification is the first order's, id 1.
        assertEquals(1, (int) left.get(0).orderId);
    }

    /**
     * Throws ClassCastException if a fragment other than NotificationsFragment is in the provider
     * container.
     */
    private static RecyclerView notifications(HomeProviderActivity home) {
        NotificationsFragment fragment = (NotificationsFragment) home.getSupportFragmentManager().findFragmentById(R.id.providerContainer);
        return fragment.getView().findViewById(R.id.rvNotifications);
    }

    private static String text(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.txtNotificationBody)).getText().toString();
    }

    /**
     * Taps the row and reads the next started activity. If the tap started nothing, the intent is
     * null and getComponent throws. A missing "id" extra reads as 0. The intent is returned so
     * callers can check further extras.
     */
    private static Intent assertOpens(HomeProviderActivity home, RecyclerView list, int position, Class<?> screen, Integer id, String status) {
        click(row(list, position));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (id != null) {
            assertEquals((int) id, intent.getIntExtra("id", 0));
            assertEquals(status, intent.getStringExtra("status"));
        }
        return intent;
    }
}
