package com.bravador.efforts.Remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.AuthProviderActivity;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/**
 * Remote/ErrorHandler, handed the status of a server answer as VerficationCodePresenter hands it (its one
 * caller, whose resend call carries no token: no screen of the app passes a token's 401 to it).
 */
public class ErrorHandlerTest extends AppTest {

    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void unauthorizedEndsTheClientSession() throws IOException {
        signIn(client("Sara", "0500000001"));
        HomeClientActivity home = launch(HomeClientActivity.class);
        ErrorHandler.getInstance().handleError(unknownTokenStatus(), home);
        assertEquals(home.getString(R.string.session_expired), lastToast());
        assertFalse(SharedPrefManager.getInstance(home).getLoginStatus());
        next(home, AuthUserActivity.class);
    }

    @Test
    public void unauthorizedSendsAProviderToTheProviderAccessScreen() throws IOException {
        signIn(provider("Omar", "0500000002"));
        HomeProviderActivity home = Robolectric.buildActivity(HomeProviderActivity.class).setup().get();
        ErrorHandler.getInstance().handleError(unknownTokenStatus(), home);
        assertFalse(SharedPrefManager.getInstance(home).getLoginStatus());
        next(home, AuthProviderActivity.class);
    }

    @Test
    public void badRequestAndServerErrorOnlyToast() {
        signIn(client("Sara", "0500000001"));
        HomeClientActivity home = launch(HomeClientActivity.class);
        ErrorHandler.getInstance().handleError(400, home);
        assertEquals(home.getString(R.string.invalid_request), lastToast());
        ErrorHandler.getInstance().handleError(500, home);
        assertEquals(home.getString(R.string.something_went_wrongg), lastToast());
        assertTrue(SharedPrefManager.getInstance(home).getLoginStatus());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** What the stand-in answers a token it doesn't know. */
    private static int unknownTokenStatus() throws IOException {
        int status = ApiUtils.getSharedNetwork().getInboxList("Bearer expired", "en", 1).execute().code();
        assertEquals(401, status);
        return status;
    }
}
