/*
 * Robolectric tests of the client home fragment's provider list. Providers and services are added
 * to the backend, the home is launched as a guest and the tests wait for the loading view to hide.
 * They cover paging in a second page, switching between grid and list cards, opening a provider,
 * the rating star on recycled rows, the empty view, the sign-in toast for a provider, search
 * suggestions and search results, and department filtering through the filter sheet.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Models.DepartmentsResponse.Category;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.FilterBottomSheet.FilterBottomsheet;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.UserServiceDetailsActivity;
import com.bravador.efforts.UserPackage.ClientHomeBase;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.ClientApi;

public class UserHomeTest extends ClientHomeBase {

    /** The client home as a guest, its provider list loaded. */
    private static UserHomeFragment guestHome() {
        // Clearing the first-time flag makes HomeClientActivity open the home directly. The wait
        // on v_loading ensures the first provider request has finished before the fragment is
        // returned.
        SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).setFirstTime(false);
        HomeClientActivity home = launch(HomeClientActivity.class);
        UserHomeFragment fragment = (UserHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.clientContainer);
        waitUntil(() -> !shown(fragment.v_loading));
        return fragment;
    }

    @Test
    public void providersPageInAsTheUserScrollsInGridOrListAndACardOpensTheProvider() {
        // Eleven providers with phones 0500000011 to 0500000021, one service each, which is one
        // more than the first page holds.
        for (int i = 1; i <= 11; i++)
            addService(provider("Provider " + i, "05000000" + (10 + i)), "Service " + i, 1, 0);
        UserHomeFragment home = guestHome();
        RecyclerView list = home.rv_providers;
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(shown(home.viewtype));
        // Grid cards lay their content out vertically, and list cards switch it to horizontal.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) list.getChildAt(0)).getOrientation());

        // After the second page arrives, the adapter grows from 10 to 11 items.
        dragTwiceOnASlowServer(list);
        assertEquals(11, list.getAdapter().getItemCount());
        list.scrollToPosition(10);
        idleFor(100);
        assertTrue(texts(list, R.id.tv_name).contains("Provider 11"));

        click(home.iv_list);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) list.getChildAt(0)).getOrientation());
        click(home.iv_grid);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) list.getChildAt(0)).getOrientation());

        // After scrolling to position 10 the last visible card is Provider 11, whose phone is
        // 0500000021, so the started intent must carry that provider's id.
        click(list.getChildAt(list.getChildCount() - 1));
        Intent details = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(UserServiceDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(String.valueOf(backend.Backend.store().userByPhone("0500000021").id), details.getStringExtra("ProviderID"));
    }

    @Test
    public void onlyAProviderRatedAboveThreeShowsTheStarAsRowsAreReused() {
        for (int i = 1; i <= 10; i++)
            addService(provider("Provider " + i, "05000000" + (10 + i)), "Service " + i, 1, 0);
        ClientApi.Rating rating = new ClientApi.Rating();
        // Gives Provider 1 (phone 0500000011) a rating of 5, making it the only provider rated
        // above three.
        rating.providerId = backend.Backend.store().userByPhone("0500000011").id;
        rating.value = 5;
        backend.Backend.store().<ClientApi.Rating>list("ratings").add(rating);
        RecyclerView list = guestHome().rv_providers;
        // Scrolls by one row height four times, so rows are recycled and bound again. Only the row
        // whose name is exactly "Provider 1" may show a star drawable, and "Provider 10" must not.
        for (int step = 0; step < 4; step++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                assertEquals(text(row, R.id.tv_name).equals("Provider 1"), ((ImageView) row.findViewById(R.id.iv_rate)).getDrawable() != null);
            }
            list.scrollBy(0, list.getChildAt(0).getHeight());
        }
    }

    @Test
    public void noProvidersShowsTheEmptyView() {
        assertTrue(shown(guestHome().v_empty));
    }

    @Test
    public void aProviderTappingACardIsAskedToSignInAsAClient() {
        Data provider = provider("Ali", "0522222222");
        addService(provider, "Pipes", 1, 0);
        signIn(provider);
        HomeProviderActivity home = Robolectric.buildActivity(HomeProviderActivity.class).setup().get(); // as the provider's login opens it
        UserHomeFragment fragment = (UserHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.providerContainer);
        waitUntil(() -> fragment.rv_providers.getChildCount() == 1);
        click(fragment.rv_providers.getChildAt(0));
        // A signed-in provider sees the same home, but tapping a card only shows the
        // sign_in_as_client toast.
        assertEquals(home.getString(R.string.sign_in_as_client), lastToast());
    }

    @Test
    public void typingSuggestsAndSearchingListsOnlyTheMatchingProviders() {
        addService(provider("Ali", "0522222222"), "Pipes", 1, 0);
        addService(provider("Omar", "0533333333"), "Painting", 5, 0);
        UserHomeFragment home = guestHome();
        assertEquals(2, home.rv_providers.getAdapter().getItemCount());

        home.at_search.setText("Pa");
        waitUntil(() -> home.at_search.getAdapter() != null);
        ListAdapter suggestions = home.at_search.getAdapter();
        // "Pa" matches the service name "Painting" and not "Pipes", so there is one suggestion.
        assertEquals(1, suggestions.getCount());
        assertEquals("Painting", suggestions.getItem(0));

        home.at_search.setText("Painting");
        home.at_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> !shown(home.v_loading));
        idleFor(100);
        // Searching for the service name lists only the provider who offers it.
        assertEquals(Arrays.asList("Omar"), texts(home.rv_providers, R.id.tv_name));

        home.at_search.setText("");
        home.at_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty search starts no request, so the loading view stays hidden and the previous
        // single result remains.
        assertFalse(shown(home.v_loading));
        assertEquals(1, home.rv_providers.getAdapter().getItemCount());
    }

    @Test
    public void choosingADepartmentListsItsProviders() {
        addService(provider("Ali", "0522222222"), "Pipes", 1, 0);
        addService(provider("Omar", "0533333333"), "Wiring", 2, 0);
        UserHomeFragment home = guestHome();

        click(home.getView().findViewById(R.id.iv_filter));
        waitUntil(() -> home.getParentFragmentManager().findFragmentByTag("FilterBottomsheet") != null);
        idleFor(100);
        FilterBottomsheet sheet = (FilterBottomsheet) home.getParentFragmentManager().findFragmentByTag("FilterBottomsheet");
        ListView departments = sheet.getView().findViewById(R.id.lv_departments);
        // The sheet lists five departments, and the one at position 1 has id 2, the department
        // Omar's "Wiring" service was added under.
        assertEquals(5, departments.getAdapter().getCount());
        assertEquals(2, ((Category) departments.getAdapter().getItem(1)).getId());

        departments.performItemClick(null, 1, 0);
        waitUntil(() -> !shown(home.v_loading));
        idleFor(100);
        // Choosing a department closes the sheet and reloads the list with only that department's
        // providers.
        assertFalse(sheet.isAdded());
        assertEquals(Arrays.asList("Omar"), texts(home.rv_providers, R.id.tv_name));
    }
}
