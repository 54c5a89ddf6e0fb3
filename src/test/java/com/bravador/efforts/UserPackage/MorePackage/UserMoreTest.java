/*
 * Robolectric tests for the client's More tab and the screens it opens: profile and profile
 * editing, wallet and bank rows, about, contact, terms, language switch and logout. Each test
 * prepares users or content in the in-process Backend store, launches HomeClientActivity through
 * AppTest helpers, and checks both the UI and what the store holds afterwards. The helpers chain
 * together. more launches home and taps More. guestMore does the same with the first-run flag set
 * and no user signed in. edit goes from the More tab through the profile to
 * UserEditProfileActivity. Network work is asynchronous, so results are awaited with waitUntil or
 * idleFor before assertions.
 */
package com.bravador.efforts.UserPackage.MorePackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.BankAccountsPackage.BankAccountsFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.WalletPackage.WalletFragment;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrdersFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.AboutUsPackage.AboutUsFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.ContactUsPackage.ContactUsFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.SwitchLangauge.SwitchLangaugeFragment;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage.TermsAndConditionsFragment;
import com.bravador.efforts.Shared.MapsActivity;
import com.bravador.efforts.Shared.SplashAndIntro.Splash.SplashActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage.UserEditProfileActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.UserProfileFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.UserMoreFragment;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.UserOrdersFragment;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.AppTest;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import backend.Backend;
import backend.SettingsApi;
import backend.Store;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserMoreTest extends AppTest {

    /**
     * A small PNG image, used both as the multipart upload for profile photos and as the content
     * served behind a fake gallery URI.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);

    /** A client signed in on the device whose profile (email, address, photo) was saved on the server. */
    private static Data profiledClient() throws IOException {
        // The client is created first, and a multipart edit then uploads the photo under the part
        // name image. The returned Data replaces the first object because it carries the saved
        // email, address and uploaded image URL, and that copy is signed in.
        Data me = client("Sara", "0551000001");
        MultipartBody.Part photo = MultipartBody.Part.createFormData("image", "me.png", RequestBody.create(MediaType.parse("image/png"), PNG));
        me = ApiUtils.getBottomNavigationNetwork().editProfile("Bearer " + me.getToken(), "en", "Sara", "sara@example.com",
                "0551000001", 24.7, 46.7, "Olaya St, Riyadh", null, photo).execute().body().getData();
        signIn(me);
        return me;
    }

    /**
     * Each call starts a new HomeClientActivity, so tests call it again when they need the screen
     * rebuilt from the stored user data rather than reusing an older activity.
     */
    private static HomeClientActivity more() {
        HomeClientActivity home = launch(HomeClientActivity.class);
        click(home, R.id.More);
        return home;
    }

    /** The More tab of a guest past the first run. */
    private static HomeClientActivity guestMore() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        return more();
    }

    /**
     * Two taps: the user row opens the profile fragment, whose edit icon then starts the edit
     * activity; next returns that started activity.
     */
    private static UserEditProfileActivity edit(HomeClientActivity home) {
        click(home, R.id.ll_userDataLayout);
        click(home, R.id.imgEdit);
        return next(home, UserEditProfileActivity.class);
    }

    /**
     * The fragment currently in clientContainer, used to tell which screen a tap opened.
     */
    private static Fragment shown(HomeClientActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.clientContainer);
    }

    @Test
    public void menuShowsTheClientAndOpensEachRow() throws IOException {
        profiledClient();
        HomeClientActivity home = more();
        assertEquals("Sara", text(home, R.id.txtUserName));
        assertEquals("sara@example.com", text(home, R.id.txtUserEmail));
        // Each pair holds a row's view id and the fragment class that must fill the container
        // after tapping it; each row is tapped from the More menu after the previous screen has
        // been popped.
        Object[][] rows = {{R.id.ll_userDataLayout, UserProfileFragment.class}, {R.id.tv_orders, UserOrdersFragment.class},
                {R.id.tv_orders2, OrdersFragment.class}, {R.id.txtWallet, WalletFragment.class},
                {R.id.txtBankAccounts, BankAccountsFragment.class}, {R.id.Switchlanguage, SwitchLangaugeFragment.class},
                {R.id.tv_aboutUs, AboutUsFragment.class}, {R.id.tv_terms, TermsAndConditionsFragment.class},
                {R.id.tv_contactUs, ContactUsFragment.class}};
        for (Object[] row : rows) {
            click(home, (Integer) row[0]);
            assertEquals(row[1], shown(home).getClass());
            // Lets the opened screen finish its loading before back is pressed, then idles briefly
            // so the More fragment is back before the next row is tapped.
            settle();
            home.onBackPressed();
            idleFor(100);
        }
    }

    @Test
    public void guestIsAskedToRegister() {
        HomeClientActivity home = guestMore();
        // Wallet, bank accounts and the second orders row all need an account: each tap by a guest
        // adds exactly one toast with the register message and leaves the More fragment in place.
        for (int id : new int[]{R.id.txtWallet, R.id.txtBankAccounts, R.id.tv_orders2}) {
            int toasts = ShadowToast.shownToastCount();
            click(home, id);
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(home.getString(R.string.to_do_this_action_you_need_to_register_first), lastToast());
            assertTrue(shown(home) instanceof UserMoreFragment);
        }
        // For a guest the logout row reads as sign-in and leads to AuthUserActivity.
        assertEquals(home.getString(R.string.signin), text(home, R.id.tv_logout));
        click(home, R.id.tv_logout);
        next(home, AuthUserActivity.class);
    }

    @Test
    public void profileShowsTheStoredUserAndOpensThePhoto() throws IOException {
        Data me = profiledClient();
        HomeClientActivity home = more();
        click(home, R.id.ll_userDataLayout);
        assertEquals("Sara", text(home, R.id.edtUserName));
        assertEquals("sara@example.com", text(home, R.id.edtUserEmail));
        assertEquals("0551000001", text(home, R.id.edtUserPhone));
        assertEquals("Olaya St, Riyadh", text(home, R.id.edtUserAddress));
        // The image URL returned by the server points into its uploads path.
        assertTrue(me.getImage().startsWith(Backend.url("uploads/")));
        click(home, R.id.userImage);
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        // The photo viewer dialog's content view holds a ViewPager as its first child, and its
        // adapter has one page for the single profile image.
        assertEquals(1, ((ViewPager) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getAdapter().getCount());
    }

    @Test
    public void editProfileSavesNewValuesAndPhoto() throws Exception {
        signIn(client("Sara", "0551000001"));
        // Starts at the splash screen and builds home from the exact intent the splash starts
        // after its delay, so the activity is created as on a real cold start.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        ActivityController<HomeClientActivity> app = Robolectric.buildActivity(HomeClientActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        HomeClientActivity home = app.get();
        click(home, R.id.More);
        UserEditProfileActivity edit = edit(home);
        // Home is paused and stopped while the edit screen is in front; the checks after restart
        // rely on its profile fragment refreshing when it resumes.
        app.pause().stop();
        type(edit, R.id.edtUserName, "Sara Ali");
        type(edit, R.id.edtUserEmail, "sara@example.com");
        type(edit, R.id.edtPassword, "newpass9");
        click(edit, R.id.tv_UserAddress);
        // Tapping the address starts MapsActivity for a result, and the reply is faked with lat,
        // lng and address extras.
        Intent map = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(edit).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra("lat", 24.71).putExtra("lng", 46.67).putExtra("address", "King Fahd Rd, Riyadh"));
        // Storage permissions are granted before the photo button is tapped; the activity it then
        // starts for a result is answered with the photo URI.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(edit, R.id.iv_addUserImage);
        Uri photo = Uri.parse("content://com.google.android.apps.photos.contentprovider/0/1/mediakey/7");
        // The content resolver serves the PNG bytes for this URI, so reading the picked photo
        // yields a real image to upload.
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(photo));
        click(edit, R.id.btnSave);
        // Saving finishes the edit activity once the server has replied, and the store is checked
        // only after that.
        waitUntil(edit::isFinishing);

        Store.User u = Backend.store().userByPhone("0551000001");
        assertEquals("Sara Ali", u.name);
        assertEquals("King Fahd Rd, Riyadh", u.address);
        assertEquals(24.71, u.lat, 1e-9);
        assertTrue(u.image.startsWith(Backend.url("uploads/")));
        assertPasswordOutOfTheUrls(u);
        // Restarting the stopped home activity must show the edited name and address in its
        // profile fragment without a relaunch.
        app.restart().resume();
        assertEquals("Sara Ali", text(home, R.id.edtUserName));
        assertEquals("King Fahd Rd, Riyadh", text(home, R.id.edtUserAddress));

        // A fresh launch reads the saved user from preferences. The menu shows the new name, the
        // profile shows the new address, and the stored image URL equals the one the server holds.
        home = more();
        assertEquals("Sara Ali", text(home, R.id.txtUserName));
        click(home, R.id.ll_userDataLayout);
        assertEquals("King Fahd Rd, Riyadh", text(home, R.id.edtUserAddress));
        assertEquals(u.image, SharedPrefManager.getInstance(home).getUserData().getImage());
    }

    /** The new password was saved, and no URL the server was asked for carries it. */
    private static void assertPasswordOutOfTheUrls(Store.User u) {
        // The new password reached the stored user, and the store's requests list, taken as one
        // string, must not contain it.
        assertEquals("newpass9", u.password);
        assertFalse(Backend.store().<String>list("requests").toString().contains("newpass9"));
    }

    @Test
    public void editProfileWithoutAPhotoSavesANewPassword() {
        signIn(client("Sara", "0551000001"));
        UserEditProfileActivity edit = edit(more());
        ((TextView) edit.findViewById(R.id.tv_UserAddress)).setText("Olaya St");
        type(edit, R.id.edtPassword, "newpass9");
        click(edit, R.id.btnSave);
        waitUntil(edit::isFinishing);
        assertPasswordOutOfTheUrls(Backend.store().userByPhone("0551000001"));
    }

    /** A stored profile that holds the password and no image, as the server may send it. */
    @Test
    public void editProfileKeepsAnUntouchedPassword() {
        Data me = client("Sara", "0551000001");
        me.setPassword(PASSWORD);
        // Round-trips the Data through Gson JSON with the image field removed, so the signed-in
        // profile has a password and no image key at all.
        JsonObject stored = new Gson().toJsonTree(me).getAsJsonObject();
        stored.remove("image");
        signIn(new Gson().fromJson(stored, Data.class));
        UserEditProfileActivity edit = edit(more());
        // An existing password is shown masked as seven asterisks; saving without editing it must
        // leave the stored password equal to PASSWORD.
        assertEquals("*******", text(edit, R.id.edtPassword));
        ((TextView) edit.findViewById(R.id.tv_UserAddress)).setText("Olaya St");
        click(edit, R.id.btnSave);
        waitUntil(edit::isFinishing);
        assertEquals(PASSWORD, Backend.store().userByPhone("0551000001").password);
    }

    @Test
    public void editProfileRefusesMissingNamePhoneOrAddress() {
        signIn(client("Sara", "0551000001"));
        UserEditProfileActivity edit = edit(more());
        // Checks run in the order name, address, phone: each fix lets the next check be reached,
        // and each refusal keeps the screen open.
        type(edit, R.id.edtUserName, "");
        click(edit, R.id.btnSave);
        assertEquals(edit.getString(R.string.fill_data_first), ((EditText) edit.findViewById(R.id.edtUserName)).getError().toString());
        type(edit, R.id.edtUserName, "Sara");
        click(edit, R.id.btnSave);
        assertEquals(edit.getString(R.string.select_address_first), lastToast());
        ((TextView) edit.findViewById(R.id.tv_UserAddress)).setText("Olaya St");
        type(edit, R.id.edtUserPhone, "");
        click(edit, R.id.btnSave);
        assertEquals(edit.getString(R.string.fill_data_first), ((EditText) edit.findViewById(R.id.edtUserPhone)).getError().toString());
        assertFalse(edit.isFinishing());
        // The store still holds the original name, so no refused attempt changed the user on the
        // server.
        assertEquals("Sara", Backend.store().userByPhone("0551000001").name);
    }

    @Test
    public void aboutUsShowsTheServerText() {
        HomeClientActivity home = guestMore();
        click(home, R.id.tv_aboutUs);
        // The about text loads asynchronously, so the test waits for any text and then checks that
        // it contains a word from the server's content.
        waitUntil(() -> text(home, R.id.tv_about).length() > 0);
        assertTrue(text(home, R.id.tv_about).contains("جهود"));
    }

    @Test
    public void contactUsShowsDetailsAndSendsAMessage() {
        HomeClientActivity home = guestMore();
        click(home, R.id.tv_contactUs);
        // Waiting for the phone field means the contact details response has arrived; the email
        // comes from the same response.
        waitUntil(() -> text(home, R.id.tv_phone).equals("0500000000"));
        assertEquals("support@example.com", text(home, R.id.tv_email));
        type(home, R.id.et_name, "Sara");
        type(home, R.id.et_phone, "0551000001");
        type(home, R.id.et_message, "Hello");
        click(home, R.id.btn_send);
        // A sent message lands in the store's contacts list. Afterwards the form clears its
        // message field and shows a confirmation toast.
        waitUntil(() -> !Backend.store().list("contacts").isEmpty());
        SettingsApi.ContactMessage m = Backend.store().<SettingsApi.ContactMessage>list("contacts").get(0);
        assertEquals("Hello", m.message);
        waitUntil(() -> text(home, R.id.et_message).isEmpty());
        assertEquals("تم إرسال رسالتك", lastToast());
    }

    @Test
    public void contactUsRefusesEmptyFields() {
        HomeClientActivity home = guestMore();
        click(home, R.id.tv_contactUs);
        type(home, R.id.et_name, "Sara");
        click(home, R.id.btn_send);
        idleFor(500);
        // Only the filled name field has no error; both empty fields carry required_field, and
        // nothing reaches the contacts list.
        assertNull(((EditText) home.findViewById(R.id.et_name)).getError());
        assertEquals(home.getString(R.string.required_field), ((EditText) home.findViewById(R.id.et_phone)).getError().toString());
        assertEquals(home.getString(R.string.required_field), ((EditText) home.findViewById(R.id.et_message)).getError().toString());
        assertTrue(Backend.store().list("contacts").isEmpty());
    }

    @Test
    public void termsShowTheServerText() {
        HomeClientActivity home = guestMore();
        click(home, R.id.tv_terms);
        waitUntil(() -> text(home, R.id.txtTerms).startsWith("باستخدامك التطبيق"));
        assertEquals(View.GONE, home.findViewById(R.id.v_empty).getVisibility());
    }

    @Test
    public void emptyTermsShowTheEmptyView() {
        // Replaces the stored terms content with an empty string before launch, so the terms
        // screen shows its empty view and no text.
        Backend.store().content.put("settings.terms", JsonParser.parseString("{\"terms\": \"\"}"));
        HomeClientActivity home = guestMore();
        click(home, R.id.tv_terms);
        waitUntil(() -> home.findViewById(R.id.v_empty).getVisibility() == View.VISIBLE);
        assertEquals("", text(home, R.id.txtTerms));
    }

    @Test
    public void switchLanguageRestartsInEnglishAndKeepsIt() {
        HomeClientActivity home = guestMore();
        // The menu starts in Arabic. Selecting spinner item 0 and saving stores en, and the app
        // restarts through the splash screen into an English home.
        assertEquals("اتصل بنا", text(home, R.id.tv_contactUs));
        click(home, R.id.Switchlanguage);
        ((Spinner) home.findViewById(R.id.spinnerLangage)).setSelection(0);
        click(home, R.id.btnSave);
        assertEquals("en", ParentClass.getLocalization(home));
        SplashActivity splash = next(home, SplashActivity.class);
        idleFor(2000);
        HomeClientActivity english = next(splash, HomeClientActivity.class);
        click(english, R.id.More);
        assertEquals("Contact us", text(english, R.id.tv_contactUs));
        // A later fresh launch still shows English, so the choice persists beyond the restarted
        // activity.
        english = more();
        assertEquals("Contact us", text(english, R.id.tv_contactUs));
    }

    @Test
    public void logoutSignsOutOnTheServerAndReturnsAsAGuest() {
        signIn(client("Sara", "0551000001"));
        HomeClientActivity home = more();
        click(home, R.id.tv_logout);
        // Logout finishes home only after clearing the server token, the device's user data and
        // its login flag; the app then returns through splash with the More tab offering sign-in.
        waitUntil(home::isFinishing);
        assertNull(Backend.store().userByPhone("0551000001").token);
        assertNull(SharedPrefManager.getInstance(home).getUserData());
        assertFalse(SharedPrefManager.getInstance(home).getLoginStatus());
        SplashActivity splash = next(home, SplashActivity.class);
        idleFor(2000);
        HomeClientActivity guest = next(splash, HomeClientActivity.class);
        click(guest, R.id.More);
        assertEquals(guest.getString(R.string.signin), text(guest, R.id.tv_logout));
    }
}
