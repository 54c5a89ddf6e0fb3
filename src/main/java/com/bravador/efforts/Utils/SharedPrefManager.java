/*
 * Keeps the session in one private preferences file: the user as Gson JSON, a login flag, a role
 * flag and a first-run flag. No value is cached, since each access reopens the preferences through
 * the context. Writes use apply, so later reads in the same process see them at once.
 */
package com.bravador.efforts.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user, the login state, the role the app runs as and the first-run flag.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "efforts_user";
    private static final String KEY_USER = "user_data";
    private static final String KEY_LOGIN = "login_status";
    private static final String KEY_IS_USER = "is_user";
    private static final String KEY_FIRST_TIME = "first_time";

    private final Context mContext;

    private SharedPrefManager(Context context) {
        mContext = context;
    }

    /**
     * The context is read on each call, so an activity may ask for this before it is attached.
     */
    public static SharedPrefManager getInstance(Context context) {
        // Each call builds a new wrapper; nothing is shared between instances.
        return new SharedPrefManager(context);
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public Data getUserData() {
        String json = prefs().getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, Data.class);
    }

    public void setUserData(Data data) {
        // Passing null as the value removes the key, so a later getUserData returns null.
        prefs().edit().putString(KEY_USER, data == null ? null : new Gson().toJson(data)).apply();
    }

    public boolean getLoginStatus() {
        return prefs().getBoolean(KEY_LOGIN, false);
    }

    public void setLoginStatus(boolean status) {
        prefs().edit().putBoolean(KEY_LOGIN, status).apply();
    }

    public boolean getIsUser() {
        // Defaults to true, so a device that never stored a role reads as a user, not a provider.
        return prefs().getBoolean(KEY_IS_USER, true);
    }

    public void setIsUser(boolean isUser) {
        prefs().edit().putBoolean(KEY_IS_USER, isUser).apply();
    }

    public boolean isFirstTime() {
        return prefs().getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        prefs().edit().putBoolean(KEY_FIRST_TIME, firstTime).apply();
    }

    public void Logout() {
        // The role and first-run flags survive logout.
        prefs().edit().remove(KEY_USER).putBoolean(KEY_LOGIN, false).apply();
    }
}
