/*
 * Shared setup for the provider More-screen tests: each test signs a provider in, starts the
 * provider home activity through Robolectric, and drives its tabs by clicking views. Services and
 * orders are created by calling the app's own network interfaces, then read back from the
 * in-process Backend store. addService and order take the last entry of the store's list as the
 * record just made, so nothing else may be added between the call and the read. The media helpers
 * write real image files behind media-store rows so the album picker has photos to list, and
 * pickAll plays that picker through to its result intent.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.ProviderPackage.ProviderTest;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.darsh.multipleimageselect.activities.AlbumSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import backend.ClientApi;
import backend.ProviderApi;

/** The provider's More screens: a provider signed in on the home the provider login opens. */
public abstract class ProviderMoreBase extends ProviderTest {

    /** The running home, to pause and resume it. */
    protected static ActivityController<HomeProviderActivity> homeRun;

    /**
     * Signs the provider in before building the activity, so the home starts with that session;
     * setup() takes the activity through create, start and resume and makes it visible. The
     * controller is kept in the static homeRun so a test can pause or resume it later, and each
     * call replaces it.
     */
    protected static HomeProviderActivity home(Data provider) {
        signIn(provider);
        homeRun = Robolectric.buildActivity(HomeProviderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeProviderActivity.class)).setup();
        return homeRun.get();
    }

    /** The home, More tab, then the row. */
    protected static HomeProviderActivity open(Data provider, int row) {
        // The More tab is opened first so that the row's view is on screen for the second click.
        HomeProviderActivity home = home(provider);
        click(home, R.id.More);
        click(home, row);
        return home;
    }

    /**
     * Returns the fragment now in the provider container, or null if none is attached; tests check
     * its class to see which screen is open.
     */
    protected static Fragment shown(HomeProviderActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.providerContainer);
    }

    /**
     * The phone number is what links the app's Data to the store's record, so the lookup goes by
     * phone.
     */
    protected static int id(Data user) {
        return Backend.store().userByPhone(user.getPhone()).id;
    }

    /** A service the provider added (form, no images), with its id. */
    protected static int addService(Data provider, String arName, String enName, String price) {
        // A null English name also sends a null English description; the Arabic description is a
        // fixed prefix plus the Arabic name. The final "1" sits in the slot withPhotos fills with
        // its department "3".
        call(ApiUtils.getProviderMoreNetwork().addService(bearer(provider), "ar", arName, "وصف " + arName,
                enName, enName == null ? null : enName + " description", price, "1"));
        // The id is read from the last stored service.
        List<ProviderApi.Service> services = Backend.store().list("services");
        return services.get(services.size() - 1).id;
    }

    /** A cash order of that service, placed by the client; returns its id. */
    protected static int order(Data client, Data provider, int serviceId) {
        // A cash order for one service with no coordinates; the provider is addressed by its store
        // id, found by phone.
        call(ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(client), "ar", "Riyadh", (Double) null, (Double) null,
                id(provider), new int[]{serviceId}, "cash"));
        // As in addService, the newest order is taken to be the last one in the store's list.
        List<ClientApi.Order> orders = Backend.store().list("orders");
        return orders.get(orders.size() - 1).id;
    }

    /**
     * Image bytes decoded once and written into every fake gallery photo and camera shot; the
     * album views decode these files when they show them.
     */
    protected static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /** Photos in the device's media store, as the album picker lists them. */
    protected static void photosOnTheDevice(int count) throws IOException {
        // Each inserted row gets a DATA path from the resolver, and a file is then written at that
        // path so anything reading the path finds real image content.
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The DATA column of the new row gives the file path; try-with-resources closes the
            // cursor.
            try (Cursor c = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                File file = new File(c.getString(0));
                // The parent folders may not exist yet, so they are created before the write.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), PNG);
            }
        }
    }

    /** The album picker the app started: the user ticks every photo it lists (there must be count) and taps done. */
    protected static Intent pickAll(Intent pick, int count) {
        // Fails early if the app started any activity other than the album picker.
        assertEquals(AlbumSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is built from the app's own intent, so it receives whatever extras the app
        // put in the request.
        AlbumSelectActivity picker = Robolectric.buildActivity(AlbumSelectActivity.class, pick).setup().get();
        // The views are reached by position rather than by id: under the content root, child 1 is
        // taken as the photo list and child 2 as the done control.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView photos = (ListView) root.getChildAt(1);
        // There must be exactly count entries, one for each photo photosOnTheDevice wrote.
        assertEquals(count, photos.getCount());
        // Ticks each listed position in turn through the list's item-click handling.
        for (int i = 0; i < count; i++)
            photos.performItemClick(null, i, 0);
        click(root.getChildAt(2));
        // The result intent the picker set, which the caller hands back to the app as the picker's
        // answer.
        return shadowOf(picker).getResultIntent();
    }
}
