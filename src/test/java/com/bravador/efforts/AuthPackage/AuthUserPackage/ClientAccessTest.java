/*
 * Drives the client's access screen under Robolectric, always reaching it through
 * AuthTest.accessScreen, and checks both the screen and what Backend.store() recorded. The tests
 * cover a guest visit, sign-in with a wrong and then a right password, a sign-in cut short by
 * recreation, required-field checks that send nothing, an unverified account sent to verification,
 * and registration with and without an email. SharedPrefManager shows the saved session, and the
 * store shows the server side. registrationNeedsNamePhonePasswordAndTheTerms asserts the store has
 * no users, so each test must start with an empty store and seed only what it needs.
 */
package com.bravador.efforts.AuthPackage.AuthUserPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.bravador.efforts.AuthPackage.AuthTest;
import com.bravador.efforts.AuthPackage.AuthUserPackage.ChooseAccessMethodPackage.ChooseAccessMethodFragment;
import com.bravador.efforts.AuthPackage.AuthUserPackage.LoginPackage.UserLoginFragment;
import com.bravador.efforts.AuthPackage.AuthUserPackage.RegisterPackage.UserRegisterFragment;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage.TermsAndConditionsFragment;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Store;

public class ClientAccessTest extends AuthTest {

    /**
     * One phone serves every test here, so the store lookup by phone always finds the account that
     * the same test seeded or registered.
     */
    private static final String PHONE = "0550000001";

    @Test
    public void visitOpensTheClientHomeAsAGuest() {
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        assertTrue(shown(auth) instanceof ChooseAccessMethodFragment);
        click(auth, R.id.btnVisit);
        next(auth, HomeClientActivity.class);
        // Leaving as a guest finishes the access screen instead of keeping it under the home. The
        // login flag stays false, so no session is saved.
        assertTrue(auth.isFinishing());
        assertFalse(SharedPrefManager.getInstance(auth).getLoginStatus());
    }

    @Test
    public void clientSignsInWithTheRightPasswordOnly() {
        // The store must already hold an account with this phone and PASSWORD before the screen
        // opens, or the second sign-in below would also be refused.
        client("Sara", PHONE);
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relLogin);
        assertTrue(shown(auth) instanceof UserLoginFragment);
        type(auth, R.id.input_phone, PHONE);
        type(auth, R.id.input_password, "wrong1");
        click(auth, R.id.btnLogin);
        // A wrong password is refused with the fixed Arabic toast and nothing is saved. The same
        // screen is then reused, so only the password field changes before the retry.
        waitUntil(() -> lastToast() != null);
        assertEquals("رقم الجوال أو كلمة المرور غير صحيحة", lastToast());
        assertFalse(SharedPrefManager.getInstance(auth).getLoginStatus());

        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.btnLogin);
        // The sign-in answer arrives asynchronously, so the test waits for the home to be started
        // before building it.
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        next(auth, HomeClientActivity.class);
        SharedPrefManager prefs = SharedPrefManager.getInstance(auth);
        assertTrue(prefs.getLoginStatus() && prefs.getIsUser());
        assertEquals("client", prefs.getUserData().getRole());
        // The saved token must be the one the store holds for this phone. The device's Firebase
        // instance token must also be stored as the account's fcmToken.
        assertEquals(Backend.store().userByPhone(PHONE).token, prefs.getUserData().getToken());
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), Backend.store().userByPhone(PHONE).fcmToken);
        // The string form of the store's request list must not contain the password, so sign-in
        // may not put it anywhere that list records.
        assertFalse(Backend.store().<String>list("requests").toString().contains(PASSWORD));
    }

    @Test
    public void turningTheScreenWhileSigningInLeavesTheLoginScreen() {
        client("Sara", PHONE);
        signInWhileTurning(AuthUserActivity.class, PHONE);
    }

    @Test
    public void emptyPhoneOrPasswordIsRequiredAndNothingIsSent() {
        client("Sara", PHONE);
        // This token is read before any click and compared at the end. An unchanged token,
        // together with no started activity, is the test's evidence that neither refused attempt
        // went through.
        String token = Backend.store().userByPhone(PHONE).token;
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relLogin);
        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.btnLogin);
        // With the phone left empty, the required-field error appears on the layout named
        // input_layout_email.
        assertEquals(auth.getString(R.string.required_field), error(auth, R.id.input_layout_email));
        type(auth, R.id.input_phone, PHONE);
        // A password of a single space must be refused as empty, as the assertion below requires.
        type(auth, R.id.input_password, " ");
        click(auth, R.id.btnLogin);
        // The half-second wait gives any request that was wrongly sent time to change the store or
        // start an activity before the checks run.
        idleFor(500);
        assertEquals(auth.getString(R.string.required_field), error(auth, R.id.input_layout_password));
        assertEquals(token, Backend.store().userByPhone(PHONE).token);
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test
    public void unverifiedClientIsSentToVerification() throws Exception {
        // This creates the account on the server without ever entering its verification code.
        unverifiedClient("Sara", PHONE);
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relLogin);
        type(auth, R.id.input_phone, PHONE);
        type(auth, R.id.input_password, PASSWORD);
        click(auth, R.id.btnLogin);
        // The right password starts verification instead of the home, passing the account type
        // "user" and the phone as extras.
        Intent intent = verification(auth);
        assertEquals("user", intent.getStringExtra("type"));
        assertEquals(PHONE, intent.getStringExtra("phone"));
    }

    @Test
    public void clientRegistersWithAnAddressFromTheMapAfterReadingTheTerms() {
        // Both location permissions are granted before the address field opens the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relRegister);
        assertTrue(shown(auth) instanceof UserRegisterFragment);
        type(auth, R.id.input_name, "Sara");
        type(auth, R.id.input_reg_phone, PHONE);
        type(auth, R.id.input_reg_password, PASSWORD);
        type(auth, R.id.input_reg_email, "sara@example.com");
        click(auth, R.id.input_reg_address);
        // pickPlace taps the map and confirms, and the chosen place then fills the address field
        // as text, which must not be empty.
        pickPlace(auth);
        String address = ((TextView) auth.findViewById(R.id.input_reg_address)).getText().toString();
        assertFalse(address.isEmpty());

        // The terms open as a fragment in the same container. The test waits for their text to
        // load, then presses back to the registration form before ticking the box.
        click(auth, R.id.tv_terms);
        assertTrue(shown(auth) instanceof TermsAndConditionsFragment);
        waitUntil(() -> ((TextView) auth.findViewById(R.id.txtTerms)).length() > 0);
        auth.getOnBackPressedDispatcher().onBackPressed();
        idleFor(100);
        click(auth, R.id.checkAccept);
        click(auth, R.id.btnRegister);
        Intent intent = verification(auth);
        assertEquals(PHONE, intent.getStringExtra("phone"));

        // The store must hold the email, the exact address text shown on the form and both
        // coordinates. The device stays logged in as a user who is not yet verified.
        Store.User user = Backend.store().userByPhone(PHONE);
        assertEquals("sara@example.com", user.email);
        assertEquals(address, user.address);
        assertTrue(user.lat != null && user.lng != null);
        SharedPrefManager prefs = SharedPrefManager.getInstance(auth);
        assertTrue(prefs.getLoginStatus() && prefs.getIsUser());
        assertFalse(prefs.getUserData().isIs_verified());
    }

    @Test
    public void registrationNeedsNamePhonePasswordAndTheTerms() {
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relRegister);
        String required = auth.getString(R.string.required_field);
        // Each click fills one more field, so the required errors must appear in the order name,
        // phone, password.
        click(auth, R.id.btnRegister);
        assertEquals(required, error(auth, R.id.input_layout_name));
        type(auth, R.id.input_name, "Sara");
        click(auth, R.id.btnRegister);
        assertEquals(required, error(auth, R.id.input_layout_reg_phone));
        type(auth, R.id.input_reg_phone, PHONE);
        click(auth, R.id.btnRegister);
        assertEquals(required, error(auth, R.id.input_layout_reg_password));
        type(auth, R.id.input_reg_password, PASSWORD);
        click(auth, R.id.btnRegister);
        // With all three fields filled but the terms box unticked, the form is refused with a
        // toast.
        assertEquals(auth.getString(R.string.you_must_accept_on), lastToast());
        idleFor(500);
        // After the wait the store still has no users, so none of the four attempts reached the
        // server.
        assertTrue(Backend.store().users.isEmpty());
    }

    @Test
    public void anAddressWithoutEmailIsSentWithoutCoordinates() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AuthUserActivity auth = accessScreen(AuthUserActivity.class);
        click(auth, R.id.relRegister);
        type(auth, R.id.input_name, "Sara");
        type(auth, R.id.input_reg_phone, PHONE);
        type(auth, R.id.input_reg_password, PASSWORD);
        click(auth, R.id.input_reg_address);
        pickPlace(auth);
        click(auth, R.id.checkAccept);
        click(auth, R.id.btnRegister);
        waitUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Store.User user = Backend.store().userByPhone(PHONE);
        assertEquals(((TextView) auth.findViewById(R.id.input_reg_address)).getText().toString(), user.address);
        // Without an email, the store keeps the address text but neither the email nor the
        // latitude, even though a place was picked on the map.
        assertTrue(user.email == null && user.lat == null);
    }
}
