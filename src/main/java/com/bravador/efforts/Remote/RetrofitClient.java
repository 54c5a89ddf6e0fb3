package com.bravador.efforts.Remote;

import android.os.Handler;
import android.os.Looper;

import com.bravador.efforts.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the app; the server's address is the base_url setting in res. Answers are
 * handed to the callbacks on the main thread.
 */
public class RetrofitClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ErrorHandler.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
