/*
 * Robolectric tests of how MyFirebaseMessaging turns data messages into notifications and what
 * tapping them opens. deliver builds a data map from alternating keys and values and passes it to
 * the service's onMessageReceived. push also clears old notifications, requires exactly one new
 * one and returns the intent saved in its PendingIntent. Each test signs in as a client or a
 * provider first, because the same status keys lead to different screens and extras for each role.
 */
package com.bravador.efforts.Shared.FirebaseNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails.OrderDetailsActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatAppTest;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.UserCurrentOrderDetailsActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushNotificationTest extends ChatAppTest {

    @Test
    public void newMessagePushOpensTheChat() {
        send(provider, client, "Hello Sara");
        signIn(client);
        // A chat push carries the sender id, the display name used as the title and the message
        // used as the text.
        Intent tap = push("status", "new_message", "sender_id", String.valueOf(id(provider)), "providerName", "Omar", "message", "Hello Sara");
        Notification shown = notifications().get(0);
        assertEquals("Omar", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello Sara", shown.extras.getString(Notification.EXTRA_TEXT));

        // Building ChatActivity from the tap intent has to load the conversation with the sender,
        // which holds the seeded message.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, tap).setup().get();
        RecyclerView rv = chat.findViewById(R.id.rv_chatMessageList);
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("Hello Sara", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_messageText)).getText().toString());
    }

    @Test
    public void clientOrderPushesOpenTheOrderOrNothing() {
        signIn(client);
        Intent accepted = push("status", "order_accepted", "order_id", "5", "msg", "Accepted", "body", "Omar accepted your order");
        assertEquals(UserCurrentOrderDetailsActivity.class.getName(), accepted.getComponent().getClassName());
        assertEquals("5", accepted.getStringExtra("id"));
        // For the client, order ids travel as string extras, and an accepted order opens in the
        // "current" state.
        assertEquals("current", accepted.getStringExtra("state"));
        Intent finished = push("status", "order_finished", "order_id", "6", "msg", "Finished", "body", "Your order is done");
        assertEquals(UserCurrentOrderDetailsActivity.class.getName(), finished.getComponent().getClassName());
        assertTrue(finished.getBooleanExtra("IsFinished", false));
        // Reads the first intent again after a second push, to show that the later notification
        // did not overwrite its order id.
        assertEquals("5", accepted.getStringExtra("id")); // each notification keeps its own order
        // Refusal and role-change pushes still post a notification, but its intent names no
        // activity.
        assertNull(push("status", "order_refused", "msg", "Refused", "body", "Omar refused your order").getComponent());
        assertNull(push("status", "change_user_role", "msg", "You are a provider now").getComponent());
    }

    @Test
    public void providerPushesOpenTheirScreens() {
        signIn(provider);
        Intent order = push("status", "new_order", "order_id", "5", "title", "New order", "body", "Sara ordered");
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        // For the provider, the order id is an int extra and a new order opens with status "new".
        assertEquals(5, order.getIntExtra("id", 0));
        assertEquals("new", order.getStringExtra("status"));
        // A new_rate push opens the same details screen with status "finished".
        assertEquals("finished", push("status", "new_rate", "order_id", "5", "title", "Rated", "body", "Sara rated you").getStringExtra("status"));
        Intent transfer = push("status", "transformation_bank", "order_id", "7", "body", "Sara sent a transfer receipt");
        assertEquals(OrderDetailsActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals(7, transfer.getIntExtra("id", 0));
        assertEquals("current", transfer.getStringExtra("status"));
        assertNull(push("status", "cancel_order", "title", "Cancelled", "msg", "Sara cancelled").getComponent());
        // Provider chat pushes take the name from the "UserName" key and not from "providerName".
        Intent chat = push("status", "new_message", "sender_id", "1", "UserName", "Sara", "title", "Sara", "message", "Hi");
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("Sara", chat.getStringExtra("name"));
    }

    @Test
    public void pushMissingAKeyShowsNothing() {
        signIn(client);
        // An order_accepted push without order_id and body must post no notification at all.
        deliver("status", "order_accepted", "msg", "Accepted");
        assertTrue(notifications().isEmpty());
    }

    /** Hands a data message to the app's messaging service, as Firebase does; returns what tapping its notification opens. */
    private static Intent push(String... keyValues) {
        // Clears earlier notifications so index 0 is the one this push just posted.
        manager().cancelAll();
        deliver(keyValues);
        assertEquals(1, notifications().size());
        return shadowOf(notifications().get(0).contentIntent).getSavedIntent();
    }

    private static void deliver(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Keys and values alternate, so an odd number of arguments would throw
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        // setupService creates the service through its lifecycle, so onMessageReceived runs on a
        // fully created instance.
        Robolectric.setupService(MyFirebaseMessaging.class).onMessageReceived(new RemoteMessage(data));
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static List<Notification> notifications() {
        return shadowOf(manager()).getAllNotifications();
    }
}
