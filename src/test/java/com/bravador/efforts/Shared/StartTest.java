/*
 * Robolectric tests of app start. The first run pages through the intro, clears the first-time
 * flag and reaches the role choice. From there it opens user sign-in, provider sign-in or, through
 * skip, the client home. A later run goes straight to the client home with its home fragment and
 * marks the session as a user.
 */
package com.bravador.efforts.Shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.AuthPackage.AuthProviderPachage.AuthProviderActivity;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.MainPackage.MainActivity;
import com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.IntroActivity.IntroActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.UserHomeFragment;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void firstRunShowsTheAdvantagesThenTheRoleChoice() {
        IntroActivity intro = launch(IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.introPager);
        waitUntil(() -> pager.getAdapter() != null);
        // The intro pager has three pages, so three Next taps walk past the last one.
        assertEquals(3, pager.getAdapter().getCount());

        for (int i = 0; i < 3; i++)
            click(intro, R.id.btnNext);
        // Finishing the intro stores the first-time flag as false before MainActivity is opened.
        assertFalse(SharedPrefManager.getInstance(intro).isFirstTime());
        MainActivity main = next(intro, MainActivity.class);

        // Next without a chosen role only shows a toast asking for the user type.
        click(main, R.id.btnNext);
        assertEquals(main.getString(R.string.select_the_type_of_user), lastToast());
        click(main, R.id.relUser);
        click(main, R.id.btnNext);
        next(main, AuthUserActivity.class);
        click(main, R.id.relProvider);
        click(main, R.id.btnNext);
        next(main, AuthProviderActivity.class);
        // Skip leads to the client home without signing in.
        click(main, R.id.btnSkip);
        next(main, HomeClientActivity.class);
    }

    @Test
    public void laterRunOpensTheClientHomeAsAGuest() {
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        HomeClientActivity home = launch(HomeClientActivity.class);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.clientContainer) instanceof UserHomeFragment);
        // A guest on the client home is recorded as a user and not as a provider.
        assertTrue(SharedPrefManager.getInstance(home).getIsUser());
    }
}
