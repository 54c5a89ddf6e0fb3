/*
 * Tests the provider's profile under More and its edit screen. Native graphics are used so that
 * picked photos really decode. withProfile first saves a full profile through the edit API, which
 * gives a known album of one image and one video. The tests check that the profile shows the
 * stored fields and opens its photo in a pager dialog. They check that saved edits reach the
 * session and the store, and that the home's profile refreshes on resume. Further tests cover an
 * empty video link, opening and deleting album items, and a masked password saved untouched while
 * an empty name blocks saving.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.Models.AuthResponse.Album;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage.ProviderEditProfileActivity;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProviderMoreBase;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.YouTube.YouTubeActivity;
import com.bravador.efforts.Shared.ZoomLayout.ZoomActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import backend.Backend;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Native graphics: the edit screen shows the picked photo through ImageView.setImageURI, which decodes it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProviderProfileTest extends ProviderMoreBase {
    /**
     * Wraps the PNG bytes as a multipart file part under the given field name. withProfile sends
     * it both as an album entry and as the profile image.
     */
    private static MultipartBody.Part png(String name) {
        return MultipartBody.Part.createFormData(name, "p.png", RequestBody.create(MediaType.parse("image/png"), PNG));
    }

    /** A provider who saved an email, a photo, one album image and one video. */
    private static Data withProfile() {
        Data provider = provider("Sami", "0511111111");
        // The edit call uses the provider's bearer token and sets the name, email, phone and
        // address, with one album image, one video id and a profile image. Tests open the returned
        // data, not the first provider.
        return call(ApiUtils.getProviderBottomNavigationProviderNetwork().editProfile(bearer(provider), "ar", "Sami",
                "sami@example.com", "0511111111", null, null, "Riyadh", null, Collections.singletonList(png("file[]")),
                Collections.singletonList("dQw4w9WgXcQ"), png("image"))).getData();
    }

    private static ProviderProfileFragment profile(HomeProviderActivity home) {
        return (ProviderProfileFragment) shown(home);
    }

    private static ProviderEditProfileActivity edit(HomeProviderActivity home) {
        click(home, R.id.imgEdit);
        return next(home, ProviderEditProfileActivity.class);
    }

    private static View item(RecyclerView grid, int position) {
        // Scrolling and idling the main looper lets the holder at that position be bound and laid
        // out. Otherwise findViewHolderForAdapterPosition can return null.
        grid.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileShowsTheStoredUserAndOpensThePhoto() {
        Data provider = withProfile();
        HomeProviderActivity home = open(provider, R.id.userDataLayout);
        View screen = profile(home).getView();
        assertEquals("Sami", text(screen, R.id.txtUserName));
        assertEquals("sami@example.com", text(screen, R.id.edtUserEmail));
        assertEquals("0511111111", text(screen, R.id.edtUserPhone));
        assertEquals("Riyadh", text(screen, R.id.edtUserAddress));
        click(screen.findViewById(R.id.userImage));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The viewer dialog's content root holds a ViewPager with a single page, for the single
        // profile photo.
        ViewPager pages = (ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
    }

    /**
     * Opens the add-video dialog, fills in the link and confirms. The dialog is returned so the
     * caller can check whether it stayed open.
     */
    private static Dialog addVideo(ProviderEditProfileActivity edit, String link) {
        click(edit, R.id.ll_addVideo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_youtubeVideoLink)).setText(link);
        click(dialog.findViewById(R.id.btn_confirm));
        return dialog;
    }

    @Test
    public void editSavesTheProfilePhotoAlbumImagesAndVideos() throws IOException {
        Data provider = withProfile();
        String oldPhoto = provider.getImage();
        HomeProviderActivity home = open(provider, R.id.userDataLayout);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProviderEditProfileActivity edit = edit(home);
        assertEquals("Sami", ((EditText) edit.findViewById(R.id.edtUserName)).getText().toString());
        RecyclerView album = edit.findViewById(R.id.rvPhotoAlbum);
        // The album starts with two items, the image and the video that withProfile saved.
        assertEquals(2, album.getAdapter().getItemCount());
        type(edit, R.id.edtUserName, "Sami Ali");
        type(edit, R.id.edtUserEmail, "ali@example.com");
        type(edit, R.id.edtUserPhone, "0533333333");
        type(edit, R.id.edtPassword, "newpass1");

        // The new profile photo is a real PNG file in the cache, so the native decoder can show it
        // when the chooser answers with its Uri.
        File photo = new File(edit.getCacheDir(), "me.png");
        Files.write(photo.toPath(), PNG);
        click(edit, R.id.iv_addUserImage);
        Intent chooser = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // One device photo is made available, and the multi-image picker is asked for at most five
        // images.
        photosOnTheDevice(1);
        click(edit, R.id.ll_addImage);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(5, pick.getIntExtra("limit", 0));
        // The one picked photo plus the added video take the album from two items to four.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, pickAll(pick, 1));
        addVideo(edit, "https://www.youtube.com/watch?v=abc123XYZ");
        assertEquals(4, album.getAdapter().getItemCount());

        click(edit, R.id.btnSave);
        waitUntil(edit::isFinishing);
        Data stored = SharedPrefManager.getInstance(edit).getUserData();
        assertEquals("Sami Ali", stored.getName());
        assertEquals(4, stored.getAlbum().size());
        Store.User user = Backend.store().userByPhone("0533333333");
        assertEquals("ali@example.com", user.email);
        assertEquals("newpass1", user.password);
        assertFalse(Backend.store().<String>list("requests").toString().contains("newpass1"));
        // The store now holds a different photo than before. The video is stored at index 3 as the
        // id taken from the link, with type "video".
        assertFalse(user.image.equals(oldPhoto));
        assertEquals("abc123XYZ", user.album.get(3).url);
        assertEquals("video", user.album.get(3).type);

        // Pausing and resuming the home through its controller makes the profile fragment show the
        // saved name and phone.
        homeRun.pause().resume();
        View screen = profile(home).getView();
        assertEquals("Sami Ali", text(screen, R.id.txtUserName));
        assertEquals("0533333333", text(screen, R.id.edtUserPhone));
    }

    @Test
    public void anEmptyVideoLinkIsRefused() {
        HomeProviderActivity home = open(withProfile(), R.id.userDataLayout);
        ProviderEditProfileActivity edit = edit(home);
        // An empty link shows a toast and leaves the dialog open, and the album stays at two
        // items.
        Dialog dialog = addVideo(edit, "");
        assertEquals(edit.getString(R.string.fill_data_first), lastToast());
        assertTrue(dialog.isShowing());
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.rvPhotoAlbum)).getAdapter().getItemCount());
    }

    @Test
    public void albumItemsOpenAndOneIsDeletedAfterConfirmation() {
        Data provider = withProfile();
        Store.User user = Backend.store().userByPhone(provider.getPhone());
        HomeProviderActivity home = open(provider, R.id.userDataLayout);
        ProviderEditProfileActivity edit = edit(home);
        RecyclerView album = edit.findViewById(R.id.rvPhotoAlbum);
        // Position 0, the image, opens the zoom screen with the stored url. Position 1, the video,
        // starts the YouTube screen with the video id.
        click(item(album, 0));
        assertEquals(user.album.get(0).url, next(edit, ZoomActivity.class).getIntent().getStringExtra("url"));
        click(item(album, 1));
        Intent video = shadowOf(edit).getNextStartedActivity();
        assertEquals(YouTubeActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("dQw4w9WgXcQ", video.getStringExtra("url"));

        // Deleting the image needs confirmation. Afterwards the adapter, the store and the saved
        // session each hold only the video.
        click(item(album, 0).findViewById(R.id.iv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirmDelete));
        waitUntil(() -> album.getAdapter().getItemCount() == 1);
        assertEquals(1, user.album.size());
        assertEquals("video", user.album.get(0).type);
        assertEquals(1, SharedPrefManager.getInstance(edit).getUserData().getAlbum().size());
    }

    /** A stored profile that holds the password and no image, as the server may send it. */
    @Test
    public void saveKeepsAnUntouchedPasswordAndRefusesAnEmptyNameOnTheDevice() {
        // The profile is round-tripped through Gson with the image removed and a password field
        // set to PASSWORD, then opened as the session.
        JsonObject stored = new Gson().toJsonTree(withProfile()).getAsJsonObject();
        stored.remove("image");
        stored.addProperty("password", PASSWORD);
        Data provider = new Gson().fromJson(stored, Data.class);
        HomeProviderActivity home = open(provider, R.id.userDataLayout);
        for (Album item : provider.getAlbum()) // not from the memory cache the profile screen filled
            Picasso.get().invalidate(item.getImage());
        ProviderEditProfileActivity edit = edit(home);
        System.gc(); // the album image loads even though Picasso holds its target weakly
        ImageView photo = item(edit.findViewById(R.id.rvPhotoAlbum), 0).findViewById(R.id.iv_mediaImage);
        // Idles a quarter second per check until the first album image has decoded into a bitmap.
        waitUntil(() -> {
            idleFor(250);
            return photo.getDrawable() instanceof BitmapDrawable;
        });
        // The password field shows a mask instead of the stored value.
        assertEquals("*******", ((EditText) edit.findViewById(R.id.edtPassword)).getText().toString());

        type(edit, R.id.edtUserName, ""); // refused on the device: nothing is sent
        click(edit, R.id.btnSave);
        settle();
        assertNull(lastToast());
        type(edit, R.id.edtUserName, "Sami Ali");
        click(edit, R.id.btnSave);
        waitUntil(edit::isFinishing);
        // Saving with the masked field untouched leaves the stored password at PASSWORD.
        assertEquals(PASSWORD, Backend.store().userByPhone("0511111111").password);

        SharedPrefManager.getInstance(edit).Logout(); // the profile resumes with no stored user
        // The resume runs with no saved session, and the test passes as long as it does not throw.
        homeRun.pause().resume();
    }
}
