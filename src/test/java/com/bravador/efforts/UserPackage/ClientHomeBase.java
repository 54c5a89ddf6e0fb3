package com.bravador.efforts.UserPackage;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravador.efforts.AppTest;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Remote.ApiUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/** The client home's tests: providers with services set up on the server as the provider's app does it. */
public abstract class ClientHomeBase extends AppTest {

    protected static <T> T execute(Call<T> call) {
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static int id(Data user) {
        return Backend.store().userByPhone(user.getPhone()).id;
    }

    /** Adds the provider's service named name to the department, with that many album images. */
    protected static void addService(Data provider, String name, int department, int images) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < images; i++)
            parts.add(MultipartBody.Part.createFormData("file[]", "photo" + i + ".png",
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})));
        Call<?> call = images == 0
                ? ApiUtils.getProviderMoreNetwork().addService(bearer(provider), "en", name, name + " at home", name, name + " at home", "150", String.valueOf(department))
                : ApiUtils.getProviderMoreNetwork().addServiceWithMuliPart(bearer(provider), "en", name, name + " at home", name, name + " at home", "150", String.valueOf(department), parts);
        execute(call);
    }

    /** The texts of the given view in each row of the list. */
    protected static List<String> texts(RecyclerView list, int viewId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
        return out;
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
