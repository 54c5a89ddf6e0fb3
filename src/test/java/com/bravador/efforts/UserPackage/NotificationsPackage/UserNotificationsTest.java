/*
 * Robolectric tests for the client's notifications tab. The notifications helper builds two
 * notifications through real API calls on the in-process backend. A provider adds a service, the
 * client orders it, the provider accepts the order and then sends a message; after that the client
 * opens the tab, and the test waits for two rows. The tests tap rows to check what each
 * notification opens, swipe a row to exercise delete confirmation on the server, and check that a
 * guest sees the login view.
 */
package com.bravador.efforts.UserPackage.NotificationsPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.UserCurrentOrderDetailsActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.AppTest;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import backend.Backend;
import backend.ClientApi;
import backend.NotificationApi;

public class UserNotificationsTest extends AppTest {

    /** The client's order accepted by the provider, then a message from the provider: two notifications. */
    private static HomeClientActivity notifications() throws IOException {
        Data client = client("Sara", "0551000001"), provider = provider("Omar", "0552000002");
        String c = "Bearer " + client.getToken(), p = "Bearer " + provider.getToken();
        // The provider's numeric id from the store is the target of the order made below.
        int providerId = Backend.store().userByPhone("0552000002").id;
        ApiUtils.getProviderMoreNetwork().addService(p, "en", "سباكة", "إصلاح", "Plumbing", "Pipes", "150", "1").execute();
        // Orders service id 1 with cash payment; the order id is then read from the store, whose
        // orders list holds only this order.
        ApiUtils.getBottomNavigationNetwork().makeOrder(c, "en", "Olaya St", 24.7, 46.7, providerId, new int[]{1}, "cash").execute();
        int order = Backend.store().<ClientApi.Order>list("orders").get(0).id;
        // The provider's acceptance of the order creates the first notification for the client,
        // and the message that follows creates the second.
        ApiUtils.getProviderBottomNavigationProviderNetwork().acceptOrder(p, "en", order).execute();
        ApiUtils.getSharedNetwork().sendTextMessage(p, "en", "Hello", "text", Backend.store().userByPhone("0551000001").id).execute();
        signIn(client);
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.Notifications);
        RecyclerView rv = home.findViewById(R.id.rvNotifications);
        // Rows come from an asynchronous request; the short idle afterwards lets layout place them
        // so row can look views up by position.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        idleFor(100);
        return home;
    }

    private static View row(HomeClientActivity home, int position) {
        // The layout manager returns only views that are laid out, so the positions used here must
        // be on screen.
        return ((RecyclerView) home.findViewById(R.id.rvNotifications)).getLayoutManager().findViewByPosition(position);
    }

    /** A finger drags the row across the list. */
    private static void swipe(HomeClientActivity home, int position) {
        // Passes the list and the row's view to the base class's swipe gesture.
        swipe(home.findViewById(R.id.rvNotifications), row(home, position));
    }

    /** The client's notifications on the server. */
    private static List<NotificationApi.Notification> stored() {
        int client = Backend.store().userByPhone("0551000001").id;
        // Keeps only the client's notifications, so any for the provider are not counted.
        return Backend.store().<NotificationApi.Notification>list("notifications").stream().filter(n -> n.userId == client).collect(Collectors.toList());
    }

    @Test
    public void notificationsListAndOpenWhatTheyReferTo() throws IOException {
        HomeClientActivity home = notifications();
        // Opening the tab marks every stored notification of the client as read.
        assertTrue(stored().stream().allMatch(n -> n.read));
        // Row 1 is the acceptance: it opens the current order details, with the order id as a
        // string and state current. Row 0 opens the chat with the provider's id and name.
        click(row(home, 1));
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(UserCurrentOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(String.valueOf(stored().get(0).orderId), order.getStringExtra("id"));
        assertEquals("current", order.getStringExtra("state"));
        click(row(home, 0));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(Backend.store().userByPhone("0552000002").id), chat.getStringExtra("id"));
        assertEquals("Omar", chat.getStringExtra("name"));
    }

    @Test
    public void swipeAsksThenDeletesOnTheServerAndCancelPutsTheRowBack() throws IOException {
        HomeClientActivity home = notifications();
        RecyclerView rv = home.findViewById(R.id.rvNotifications);
        swipe(home, 0);
        // Cancel must close the dialog and put the swiped row back: two items remain, translationX
        // returns to about zero, and both notifications remain on the server.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.findViewById(R.id.btn_cancelDelete));
        idleFor(500);
        assertFalse(confirm.isShowing());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(0f, row(home, 0).getTranslationX(), 0.1f);
        assertEquals(2, stored().size());

        // Confirming deletes row 0, the message notification, so one row and one stored
        // notification remain, and its status is order_accepted.
        swipe(home, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDelete));
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(1, stored().size());
        assertEquals("order_accepted", stored().get(0).status);
    }

    @Test
    public void guestSeesTheLoginView() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.Notifications);
        // A guest sees the login view, and the list's adapter is empty.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_login).getVisibility());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rvNotifications)).getAdapter().getItemCount());
    }
}
