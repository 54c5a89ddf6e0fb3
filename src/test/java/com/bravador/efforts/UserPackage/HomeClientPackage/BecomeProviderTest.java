/*
 * Tests the prompt that lets a signed-in client who is still a plain "user" ask to become a
 * provider. The client taps Orders and confirms the dialog, and the backend marks them pending.
 * The app then keeps "pending" in its saved user data and stays on the home fragment. A second tap
 * only toasts the status and opens no new dialog.
 */
package com.bravador.efforts.UserPackage.HomeClientPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** The Orders tab of a client who isn't a provider (a granted one gets the services list: HomeClientTest). */
public class BecomeProviderTest extends AppTest {

    @Test
    public void aClientAsksToBecomeAProviderAndIsThenPending() {
        signIn(client("Sara", "0511111111"));
        HomeClientActivity home = launch(HomeClientActivity.class);
        SharedPrefManager prefs = SharedPrefManager.getInstance(home);
        assertEquals("user", prefs.getUserData().getProvider_status());

        click(home, R.id.Orders);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_confirm));
        // The request is asynchronous, so the test waits for both the backend status and a toast
        // before checking the dialog.
        waitUntil(() -> "pending".equals(Backend.store().userByPhone("0511111111").providerStatus) && lastToast() != null);
        assertFalse(dialog.isShowing());
        assertEquals("تم إرسال طلبك لتصبح مقدم خدمة", lastToast()); // the server's text, in the app's default language
        assertEquals("pending", prefs.getUserData().getProvider_status());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.clientContainer) instanceof UserHomeFragment);

        click(home, R.id.Orders);
        assertEquals("pending", lastToast());
        // Only one dialog has ever been shown, so the second tap must not open another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
