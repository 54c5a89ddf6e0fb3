package com.bravador.efforts.ProviderPackage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.Remote.ApiUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import backend.Backend;
import backend.ClientApi;

/** A provider with services, orders that clients placed through the app, and the provider's home as login opens it. */
public abstract class ProviderTest extends AppTest {

    protected Data provider;
    protected int providerId;

    /** A signed-up provider who added these services (ids 1, 2, ...), each at 100. */
    protected void providerWithServices(String... names) {
        provider = provider("Provider", "0500000001");
        providerId = Backend.store().userByPhone("0500000001").id;
        for (String name : names)
            call(ApiUtils.getProviderMoreNetwork().addService(bearer(provider), "en", name, name + " desc", name, name + " desc", "100", "1"));
    }

    /** The client orders the provider's services (ids from 1) in cash; returns the order as the server keeps it. */
    protected ClientApi.Order order(Data client, int... serviceIds) {
        call(ApiUtils.getBottomNavigationNetwork().makeOrder(bearer(client), "en", "Riyadh", 24.7, 46.7,
                providerId, serviceIds, "cash"));
        List<ClientApi.Order> orders = Backend.store().list("orders");
        return orders.get(orders.size() - 1);
    }

    protected void accept(ClientApi.Order order) {
        call(ApiUtils.getProviderBottomNavigationProviderNetwork().acceptOrder(bearer(provider), "en", order.id));
    }

    protected void finish(ClientApi.Order order) {
        accept(order);
        call(ApiUtils.getProviderBottomNavigationProviderNetwork().finishOrder(bearer(provider), "en", order.id));
    }

    /** The provider's home as login opens it, in English. */
    protected HomeProviderActivity home() {
        signIn(provider);
        RuntimeEnvironment.getApplication().getSharedPreferences("com.bravador.efforts", Context.MODE_PRIVATE).edit().putString("language", "en").apply();
        return Robolectric.buildActivity(HomeProviderActivity.class).setup().get();
    }

    /** The row at that position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static <T> T call(retrofit2.Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
