/*
 * Checks the verification screen that an unverified client is sent to when the app starts with
 * that client's stored session. The helper keeps the screen's ActivityController in a field, so a
 * test can recreate, pause and resume the same screen. One test goes through an empty code, a
 * wrong code, a resend, a recreation with a trip away and back, and then the right code. The other
 * expects a second resend to be shown as the too-many-requests toast.
 */
package com.bravador.efforts.AuthPackage.VerficationCode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravador.efforts.AuthPackage.AuthTest;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

public class VerficationCodeTest extends AuthTest {

    private static final String PHONE = "0550000002";

    /** A stored user who never entered the code starts the app: the access screen sends them on to verification. */
    private VerficationCodeActivity verification() throws Exception {
        // With the unverified account saved as the session, launching the access screen starts
        // verification at once, with no clicks.
        signIn(unverifiedClient("Sara", PHONE));
        AuthUserActivity auth = launch(AuthUserActivity.class);
        Intent intent = shadowOf(auth).getNextStartedActivity();
        assertEquals(VerficationCodeActivity.USER, intent.getStringExtra("type"));
        assertEquals(PHONE, intent.getStringExtra("phone"));
        // The screen is built from the very intent the access screen sent and is kept in run, so a
        // test can drive its lifecycle.
        run = Robolectric.buildActivity(VerficationCodeActivity.class, intent).setup();
        return run.get();
    }

    private ActivityController<VerficationCodeActivity> run;

    @Test
    public void theRightCodeVerifiesTheUserAndOpensTheHome() throws Exception {
        VerficationCodeActivity code = verification();
        // Sending with no code typed only toasts a prompt to enter the code.
        click(code, R.id.btnSendCode);
        assertEquals(code.getString(R.string.enter_the_code_that_was_sent_to_the_mobile_number), lastToast());

        type(code, R.id.et_code, "wrong");
        click(code, R.id.btnSendCode);
        waitUntil(() -> "رمز التحقق غير صحيح".equals(lastToast()));

        click(code, R.id.btnResend);
        waitUntil(() -> code.getString(R.string.code_sent_successfully_check_your_inbox).equals(lastToast()));
        // The screen turns, then the user leaves to read the texted code and comes back.
        VerficationCodeActivity back = run.recreate().pause().stop().restart().resume().get();
        // The code is read after the resend, so it is whatever the store holds at that point. It
        // is typed into the recreated screen, not the first one.
        type(back, R.id.et_code, Backend.store().userByPhone(PHONE).verificationCode);
        click(back, R.id.btnSendCode);
        waitUntil(() -> shadowOf(back).peekNextStartedActivity() != null);
        next(back, HomeClientActivity.class);
        // Both the saved session and the store must now mark the account verified.
        assertTrue(SharedPrefManager.getInstance(back).getUserData().isIs_verified());
        assertTrue(Backend.store().userByPhone(PHONE).verified);
    }

    @Test
    public void aServerErrorOnResendGoesThroughTheErrorHandler() throws Exception {
        VerficationCodeActivity code = verification();
        click(code, R.id.btnResend);
        waitUntil(() -> code.getString(R.string.code_sent_successfully_check_your_inbox).equals(lastToast()));
        // A second resend right after the first is answered with an error, and the screen shows it
        // as the too-many-requests toast.
        click(code, R.id.btnResend);
        waitUntil(() -> code.getString(R.string.too_many_request).equals(lastToast()));
    }
}
