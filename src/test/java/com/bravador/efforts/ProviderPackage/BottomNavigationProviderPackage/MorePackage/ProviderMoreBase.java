package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Remote.ApiUtils;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import backend.Backend;
import backend.ClientApi;
import backend.ProviderApi;
import retrofit2.Call;

/** The provider's More screens: a provider signed in on the home the provider login opens. */
public abstract class ProviderMoreBase extends AppTest {

    /** Picasso's provider, which a device build merges from Picasso's manifest; Robolectric starts none by itself. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected static HomeProviderActivity home(Data provider) {
        signIn(provider);
        return Robolectric.buildActivity(HomeProviderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeProviderActivity.class)).setup().get();
    }

    /** The home, More tab, then the row. */
    protected static HomeProviderActivity open(Data provider, int row) {
        HomeProviderActivity home = home(provider);
        click(home, R.id.More);
        click(home, row);
        return home;
    }

    protected static Fragment shown(HomeProviderActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.providerContainer);
    }

    protected static String bearer(Data user) {
        return "Bearer " + user.getToken();
    }

    protected static <T> T call(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static int id(Data user) {
        return Backend.store().userByPhone(user.getPhone()).id;
    }

    /** A service the provider added (form, no images), with its id. */
    protected static int addService(Data provider, String arName, String enName, String price) {
        call(ApiUtils.getProviderMoreNetwork().addService(bearer(provider), "ar", arName, "وصف " + arName,
                enName, enName == null ? null : enName + " description", price, "1"));
        List<ProviderApi.Service> services = Backend.store().list("services");
        return services.get(services.size() - 1).id;
    }

    /** A cash order of that service, placed by the client; returns its id. */
    protected static int order(Data client, Data provider, int serviceId) {
        call(ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(client), "ar", "Riyadh", (Double) null, (Double) null,
                id(provider), new int[]{serviceId}, "cash"));
        List<ClientApi.Order> orders = Backend.store().list("orders");
        return orders.get(orders.size() - 1).id;
    }
}
