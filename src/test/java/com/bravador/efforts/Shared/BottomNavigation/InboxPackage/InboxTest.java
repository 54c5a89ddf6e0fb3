/*
 * Robolectric tests of the inbox tab on the client and provider home screens. Conversations are
 * seeded with send (sender first), a user is signed in and the Chat tab is clicked, and then the
 * rows of rvInbox are checked. The tests cover the row contents, the unread and read backgrounds,
 * what tapping the image or the row starts, swipe deletion checked through the live API, the list
 * clearing when the tab resumes offline, the guest login view and the provider's unread count
 * badge.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class InboxTest extends ChatAppTest {

    @Test
    public void clientSeesConversationsAndOpensOne() {
        send(provider, client, "Hello Sara");
        signIn(client);
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.Chat);
        RecyclerView rv = home.findViewById(R.id.rvInbox);
        waitUntil(() -> rv.getChildCount() == 1);
        View row = rv.getChildAt(0);
        assertEquals("Omar", ((TextView) row.findViewById(R.id.tv_Name)).getText().toString());
        assertEquals("Hello Sara", ((TextView) row.findViewById(R.id.tv_lastMessage)).getText().toString());
        // The provider's message has not been read by the client, so the row's background comes
        // from the unread shape.
        assertEquals(R.drawable.shape_inbox_unread, shadowOf(row.findViewById(R.id.constraintLayout).getBackground()).getCreatedFromResId());

        click(row.findViewById(R.id.iv_image));
        // Tapping the avatar opens ZoomActivity, while tapping the rest of the row opens the chat.
        assertEquals(ZoomActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(row);
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the other party's id as a string and the name shown on the row.
        assertEquals(String.valueOf(id(provider)), chat.getStringExtra("id"));
        assertEquals("Omar", chat.getStringExtra("name"));
    }

    @Test
    public void swipeDeletesTheConversation() throws Exception {
        send(client, provider, "Hi");
        signIn(client);
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.Chat);
        RecyclerView rv = home.findViewById(R.id.rvInbox);
        waitUntil(() -> rv.getChildCount() == 1);
        // The client sent the last message themselves, so the row uses the read shape.
        assertEquals(R.drawable.shape_inbox_read, shadowOf(rv.getChildAt(0).findViewById(R.id.constraintLayout).getBackground()).getCreatedFromResId());

        swipe(rv, rv.getChildAt(0));
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        // The swipe removes the conversation only from the client's inbox. Asking the API with
        // each token shows the client's inbox empty and the provider's still holding one entry.
        assertTrue(ApiUtils.getSharedNetwork().getInboxList("Bearer " + client.getToken(), "en", 1).execute().body().getData().getInbox().isEmpty());
        assertEquals(1, ApiUtils.getSharedNetwork().getInboxList("Bearer " + provider.getToken(), "en", 1).execute().body().getData().getInbox().size());
    }

    @Test
    public void backOnTheTabOfflineTheListEmpties() {
        send(client, provider, "Hi");
        signIn(provider);
        ActivityController<HomeProviderActivity> run = Robolectric.buildActivity(HomeProviderActivity.class).setup();
        click(run.get(), R.id.Chat);
        RecyclerView rv = run.get().findViewById(R.id.rvInbox);
        waitUntil(() -> rv.getChildCount() == 1);
        // Lets the first load finish before going offline, so a late response cannot refill the
        // list after the resume.
        settle();
        // A null active network makes the device look offline. The pause and resume then make the
        // tab reload, which leaves it with no rows.
        shadowOf((ConnectivityManager) run.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        run.pause().resume();
        waitUntil(() -> rv.getChildCount() == 0); // no row left to tap
    }

    @Test
    public void guestIsAskedToSignIn() {
        // Clearing the first-time flag skips the intro, and with nobody signed in the home opens
        // as a guest.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.Chat);
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_login).getVisibility());
    }

    @Test
    public void providerSeesUnreadNotificationsCount() {
        send(client, provider, "Hi");
        send(client, provider, "Are you free?");
        signIn(provider);
        HomeProviderActivity home = Robolectric.buildActivity(HomeProviderActivity.class).setup().get();
        click(home, R.id.Chat);
        View inbox = home.getSupportFragmentManager().findFragmentById(R.id.providerContainer).getView();
        TextView count = inbox.findViewById(R.id.tvNotificationsCount);
        waitUntil(() -> count.getVisibility() == View.VISIBLE);
        // The client sent two messages that the provider has not read, so the badge shows "2"
        // while the inbox still has a single row holding the latest text.
        assertEquals("2", count.getText().toString());
        RecyclerView rv = inbox.findViewById(R.id.rvInbox);
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals("Sara", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_Name)).getText().toString());
        assertEquals("Are you free?", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_lastMessage)).getText().toString());
    }
}
