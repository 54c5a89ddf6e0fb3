/*
 * Robolectric tests of the client's provider details screen, reached by tapping a provider card on
 * the home list. The helper ali registers a provider and its services on the backend through the
 * app's own API calls. openAli then launches home in English and opens the only card, and
 * openService taps the first service row. The tests compare what the screens show against
 * Backend.store(), which holds every user, service, order and rating they create. started reads
 * the next activity a screen launched and checks its class. They cover the header, photo zoom,
 * consultation chat and its channel, the guest gate, ticks that survive row reuse, a service's
 * album and comments, and offline retry.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.ModelPackage.UserSelectedServices.SelectedServices;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum.ServiceActivity;
import com.bravador.efforts.UserPackage.ClientHomeBase;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.UserPackage.SubmitOrderPackage.SubmitOrderActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.ChatApi;
import backend.ClientApi;
import backend.ProviderApi;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProviderDetailsTest extends ClientHomeBase {

    /** Ali, with a photo and two services: Pipes (plumbing, with that many album images) and Wiring (electrical work). */
    private static Data ali(int images) {
        // Only the name, phone and an image part are sent, so the provider gets a stored image
        // URL. The first test later reads that URL back from the store to check the zoom extra.
        Data ali = provider("Ali", "0522222222");
        execute(ApiUtils.getProviderBottomNavigationProviderNetwork().editProfile(bearer(ali), "en", "Ali", null, ali.getPhone(),
                null, null, null, null, Collections.emptyList(), null, MultipartBody.Part.createFormData("image", "ali.png",
                        RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))));
        // Order matters: Pipes is added first, so it is row 0 in the services list, index 0 of the
        // store's services, and first in the "Pipes,Wiring" header. With images == 0, addService
        // uses the plain call rather than the multipart one.
        addService(ali, "Pipes", 1, images);
        addService(ali, "Wiring", 2, 0);
        return ali;
    }

    /** The user, in English, opens Ali's card on the home screen. */
    private static UserServiceDetailsActivity openAli() {
        Context app = RuntimeEnvironment.getApplication();
        // The language is written to preferences before home launches, so the first create already
        // reads English. Clearing the first-time flag keeps the launch from treating this as a
        // first run.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString("type", "english").putString("language", "en").apply();
        SharedPrefManager.getInstance(app).setFirstTime(false);
        HomeClientActivity home = launch(HomeClientActivity.class);
        RecyclerView providers = home.findViewById(R.id.rv_providers);
        // Each test registers exactly one provider, so one card is expected; the wait lets the
        // asynchronous list fill before child 0 is tapped.
        waitUntil(() -> providers.getChildCount() == 1);
        click(providers.getChildAt(0));
        UserServiceDetailsActivity details = next(home, UserServiceDetailsActivity.class);
        // A visible container is taken as the sign that the details have loaded. The short idle
        // after it gives the views that fill in afterwards time before tests read them.
        waitUntil(() -> shown(details.container));
        idleFor(100);
        return details;
    }

    /** The service the user taps in the services tab, on the screen the tap opens. */
    private static ServiceActivity openService(UserServiceDetailsActivity details) {
        // Child 0 is the first row on screen, which is Pipes in every fixture here.
        click(((RecyclerView) details.findViewById(R.id.rvProviderServices)).getChildAt(0));
        return next(details, ServiceActivity.class);
    }

    /**
     * Each call takes the next queued intent, so calls must follow the order of launches. If
     * nothing was started, the intent is null and getComponent throws.
     */
    private static Intent started(Activity activity, Class<?> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void theProvidersDetailsShowAndTheConsultationOpensTheChat() {
        // ali(0) gives Pipes no album images.
        Data ali = ali(0), sara = client("Sara", "0511111111");
        signIn(sara);
        UserServiceDetailsActivity details = openAli();

        assertEquals("Ali", details.providerName.getText().toString());
        assertEquals("Riyadh", details.address.getText().toString());
        // The header joins service names with a bare comma, while the description below uses ", ".
        // Both are asserted exactly, so changing either separator fails the test.
        assertEquals("Pipes,Wiring", details.ServicesProvided.getText().toString());
        assertEquals("Plumbing, Electrical work", details.description.getText().toString());
        // This provider's details show a single tab, the services one, whose label is the app's
        // services string.
        assertEquals(1, details.result_tabs.getTabCount());
        assertEquals(details.getString(R.string.services), details.result_tabs.getTabAt(0).getText().toString());
        RecyclerView services = details.findViewById(R.id.rvProviderServices);
        assertEquals(2, services.getAdapter().getItemCount());
        assertEquals("Pipes", texts(services, R.id.tv_name).get(0));

        click(details.providerImage);
        // The zoom screen gets the image URL the backend stored from the edit-profile upload in
        // ali.
        assertEquals(Backend.store().userByPhone(ali.getPhone()).image, started(details, ZoomActivity.class).getStringExtra("url"));

        // The consultation opens the chat with the provider's backend id as a string extra, plus
        // the display name.
        click(details, R.id.consultation);
        Intent chat = started(details, ChatActivity.class);
        assertEquals(String.valueOf(id(ali)), chat.getStringExtra("id"));
        assertEquals("Ali", chat.getStringExtra("name"));

        // Their first message: the new conversation's channel confirms it; closing the chat leaves the channel.
        ActivityController<ChatActivity> talk = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        // The channel name comes from both users' ids. Waiting for the subscription before sending
        // means the confirmation can arrive on it.
        String channel = ChatApi.channel(id(sara), id(ali));
        waitUntil(() -> Backend.start().pusher.isSubscribed(channel));
        type(talk.get(), R.id.edt_MessageBody, "Are you free today?");
        click(talk.get(), R.id.rl_sendMessage);
        RecyclerView messages = talk.get().findViewById(R.id.rv_chatMessageList);
        // A message counts as confirmed once its date text no longer equals the "sending"
        // placeholder.
        waitUntil(() -> messages.getChildCount() == 1 && !text(messages.getChildAt(0), R.id.tv_messageDate).equals(details.getString(R.string.sending)));
        // Going through pause, stop and destroy is what should release the subscription, which the
        // next wait checks.
        talk.pause().stop().destroy();
        waitUntil(() -> !Backend.start().pusher.isSubscribed(channel));
    }

    @Test
    public void aGuestIsAskedToRegisterBeforeAConsultationOrAService() {
        ali(0);
        UserServiceDetailsActivity details = openAli();
        // No one is signed in here, so both the consultation and the first service row must show
        // the register toast and start nothing. The toast is reset before each tap so lastToast
        // reads this tap's message.
        for (View tapped : new View[]{details.findViewById(R.id.consultation), ((RecyclerView) details.findViewById(R.id.rvProviderServices)).getChildAt(0)}) {
            ShadowToast.reset();
            click(tapped);
            assertEquals(details.getString(R.string.to_do_this_action_you_need_to_register_first), lastToast());
            assertNull(shadowOf(details).getNextStartedActivity());
        }
    }

    @Test
    public void aTickStaysWithItsServiceAsRowsAreReusedAndOrdersIt() {
        // With four more services there are six rows in all, so scrolling by row heights moves
        // rows off screen and back.
        Data ali = ali(0);
        for (String name : new String[]{"Heater", "Taps", "Tanks", "Drains"})
            addService(ali, name, 1, 0);
        signIn(client("Sara", "0511111111"));
        UserServiceDetailsActivity details = openAli();
        RecyclerView services = details.findViewById(R.id.rvProviderServices);
        click(services.getChildAt(0).findViewById(R.id.check));
        // The test scrolls five rows down and five back up. After each step, every visible row
        // must be ticked exactly when its name is Pipes. A tick kept on the reused view rather
        // than on its service would show up on the wrong row.
        for (int down : new int[]{1, 1, 1, 1, 1, -1, -1, -1, -1, -1}) {
            services.scrollBy(0, down * services.getChildAt(0).getHeight());
            for (int i = 0; i < services.getChildCount(); i++)
                assertEquals(text(services.getChildAt(i), R.id.tv_name).equals("Pipes"), ((CheckBox) services.getChildAt(i).findViewById(R.id.check)).isChecked());
        }
        // completeOrder starts SubmitOrderActivity with a SelectedServices extra, which must hold
        // just the ticked Pipes.
        click(details, R.id.completeOrder);
        List<Service> ordered = ((SelectedServices) started(details, SubmitOrderActivity.class).getSerializableExtra("selected_services")).getSelectedServices();
        assertEquals(1, ordered.size());
        assertEquals("Pipes", ordered.get(0).getName());
    }

    @Test
    public void aServiceShowsItsAlbumAndTheClientsComments() {
        // Pipes gets two album images; being added first, it is index 0 of the store's services.
        Data ali = ali(2);
        Data sara = client("Sara", "0511111111");
        ProviderApi.Service pipes = Backend.store().<ProviderApi.Service>list("services").get(0);
        // An order for Pipes is placed, accepted, finished and then rated 4 with a comment. That
        // rating is the single comment the service screen should list.
        execute(ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(sara), "en", "Riyadh", 24.7, 46.7, id(ali), new int[]{pipes.id}, "cash"));
        int order = Backend.store().<ClientApi.Order>list("orders").get(0).id;
        execute(ApiUtils.getProviderBottomNavigationProviderNetwork().acceptOrder(bearer(ali), "en", order));
        execute(ApiUtils.getProviderBottomNavigationProviderNetwork().finishOrder(bearer(ali), "en", order));
        execute(ApiUtils.getBottomNavigationNetwork().rateService(bearer(sara), "en", pipes.id, id(ali), order, 4f, "Quick and clean"));
        signIn(sara);

        ServiceActivity service = openService(openAli());
        // The comments list appears only once the service has loaded; the idle lets both lists
        // bind their rows.
        waitUntil(() -> service.findViewById(R.id.rvProviderComments) != null);
        idleFor(100);
        RecyclerView images = service.findViewById(R.id.rvProviderAlbum);
        RecyclerView comments = service.findViewById(R.id.rvProviderComments);
        assertEquals(2, images.getChildCount());
        assertEquals(Arrays.asList("Sara"), texts(comments, R.id.tv_name));
        assertEquals(Arrays.asList("Quick and clean"), texts(comments, R.id.comment));
        assertEquals(4f, ((RatingBar) comments.getChildAt(0).findViewById(R.id.rate)).getRating(), 0);

        // Tapping the second album image must open the zoom with the URL at index 1 of the stored
        // album.
        click(images.getChildAt(1).findViewById(R.id.image));
        assertEquals(pipes.album.get(1).url, started(service, ZoomActivity.class).getStringExtra("url"));
    }

    @Test
    public void offlineTheServiceLoadsOnATapOnTheNoInternetViewAndShowsNoImagesNorComments() {
        ali(0);
        signIn(client("Sara", "0511111111"));
        UserServiceDetailsActivity details = openAli();
        // The active network is saved, then set to null so the service screen opens with no
        // connection and shows its no-internet view.
        ConnectivityManager connectivity = (ConnectivityManager) details.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ServiceActivity service = openService(details);
        assertTrue(shown(service.findViewById(R.id.v_noInternet)));

        // Restoring the saved network before tapping the no-internet view lets the retry load.
        // This service has no images and no ratings, so both empty views show.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        click(service, R.id.v_noInternet);
        waitUntil(() -> service.findViewById(R.id.Nocomments) != null);
        assertTrue(shown(service.findViewById(R.id.NoImage)));
        assertTrue(shown(service.findViewById(R.id.Nocomments)));
    }
}
