/*
 * Tests ErrorHandler.handleError, reached through the verification screen's resend button or
 * called directly. A 401 on resend toasts the session-expired message, clears the login status and
 * opens the client or provider access screen, according to the stored isUser flag. 400 and 500
 * only toast a message, keep the session and start no screen.
 */
package com.bravador.efforts.Remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bravador.efforts.AuthPackage.AuthProviderPachage.AuthProviderActivity;
import com.bravador.efforts.AuthPackage.AuthTest;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.AuthPackage.VerficationCode.VerficationCodeActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** Remote/ErrorHandler, reached from its caller, the verification screen's resend. */
public class ErrorHandlerTest extends AuthTest {

    /** A stored, unverified user whose account the server no longer knows asks for a new code. */
    private static VerficationCodeActivity staleSession(boolean isUser) throws Exception {
        signIn(unverifiedClient("Sara", "0550000002"));
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setIsUser(isUser);
        // The reset comes after the sign-in and the flag are stored, so the app still holds a
        // session while the server no longer knows the account.
        Backend.reset();
        // An unverified, signed-in client is routed from the access screen straight to code
        // verification.
        VerficationCodeActivity code = next(launch(AuthUserActivity.class), VerficationCodeActivity.class);
        click(code, R.id.btnResend);
        waitUntil(() -> code.getString(R.string.session_expired).equals(lastToast()));
        assertFalse(SharedPrefManager.getInstance(code).getLoginStatus());
        return code;
    }

    @Test
    public void unauthorizedEndsTheClientSession() throws Exception {
        // isUser true leads back to the client's access screen.
        next(staleSession(true), AuthUserActivity.class);
    }

    @Test
    public void unauthorizedSendsAProviderToTheProviderAccessScreen() throws Exception {
        // isUser false leads to the provider's access screen instead.
        next(staleSession(false), AuthProviderActivity.class);
    }

    @Test
    public void badRequestAndServerErrorOnlyToast() throws Exception {
        signIn(unverifiedClient("Sara", "0550000002"));
        VerficationCodeActivity code = next(launch(AuthUserActivity.class), VerficationCodeActivity.class);
        // Called directly, without a network request, to check only the toast for this code.
        ErrorHandler.getInstance().handleError(400, code);
        assertEquals(code.getString(R.string.invalid_request), lastToast());
        ErrorHandler.getInstance().handleError(500, code);
        assertEquals(code.getString(R.string.something_went_wrongg), lastToast());
        // Neither code logs the user out or starts another screen.
        assertTrue(SharedPrefManager.getInstance(code).getLoginStatus());
        assertNull(shadowOf(code).getNextStartedActivity());
    }
}
