package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.IOException;

import backend.Backend;
import backend.ChatApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A client and a provider registered on the server, for the chat tests. */
public abstract class ChatAppTest extends AppTest {
    protected Data client, provider;

    @Before
    public void users() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        client = client("Sara", "0500000001");
        provider = provider("Omar", "0500000002");
    }

    /** A text message from one user to the other, sent through the app's Retrofit interface. */
    protected static void send(Data from, Data to, String text) {
        try {
            ApiUtils.getSharedNetwork().sendTextMessage("Bearer " + from.getToken(), "en", text, "text", id(to)).execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static void sendImage(Data from, Data to) {
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        try {
            ApiUtils.getSharedNetwork().sendImageMessage("Bearer " + from.getToken(), "en",
                    MultipartBody.Part.createFormData("message", "photo.png", png), "image", id(to)).execute();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The user's id on the server. */
    protected static int id(Data user) {
        return Backend.store().userByPhone(user.getPhone()).id;
    }

    /** The client, signed in, opens the conversation with the provider from the Chat tab; it is subscribed to its channel. */
    protected ChatActivity openChat() {
        signIn(client);
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.Chat);
        RecyclerView rv = home.findViewById(R.id.rvInbox);
        waitUntil(() -> rv.getChildCount() == 1);
        click(rv.getChildAt(0));
        ChatActivity chat = next(home, ChatActivity.class);
        String channel = ChatApi.channel(id(client), id(provider));
        waitUntil(() -> Backend.start().pusher.isSubscribed(channel));
        return chat;
    }
}
