/*
 * Reads the stored language pair from the app's private preferences, applies it as the resources
 * locale, then routes to the next screen after a two-second countdown. Routing checks first-run
 * before login state: first run opens the intro; a logged-in verified user opens client home; a
 * logged-in unverified user opens the auth screen with a "sendcode" extra; anyone else is marked
 * as a user and opens client home. Every branch finishes the splash, so Back does not return to
 * it.
 */
package com.bravador.efforts.Shared.SplashAndIntro.Splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.CountDownTimer;

import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.Shared.SplashAndIntro.IntroPackage.IntroActivity.IntroActivity;
import com.bravador.efforts.UserPackage.HomeClientPackage.HomeClientActivity;
import com.bravador.efforts.Utils.LanguageType;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.Locale;

public class SplashPresenter implements SplashInterface {

    private SplashActivity context;
    /**
     * Filled only by ReadSharedPreference, so setLanguages must run after it.
     */
    private String type = "", language = "";

    SplashPresenter(SplashActivity context) {
        this.context = context;
    }


    @Override
    public void loading() {
        // Counts 2000 ms in 1000 ms steps; onTick is empty, so only onFinish has any effect, about
        // two seconds after start.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // A splash the user already left opens nothing.
                if (context.isFinishing())
                    return;
                // First launch wins over any saved login, so a first-run user always sees the
                // intro.
                if (SharedPrefManager
                        .getInstance(context)
                        .isFirstTime()) {
                    Intent intent = new Intent(context, IntroActivity.class);
                    context.startActivity(intent);
                    context.finish();
                } else {
                    if (SharedPrefManager.getInstance(context).getLoginStatus()) {
                        if (SharedPrefManager
                                .getInstance(context)
                                .getUserData().isIs_verified()) {
                            Intent intent = new Intent(context, HomeClientActivity.class);
                            intent.putExtra("isOrder", false);
                            context.startActivity(intent);
                            context.finish();
                        } else {
                            Intent intent = new Intent(context, AuthUserActivity.class);
                            intent.putExtra("sendcode", "sendcode");
                            context.startActivity(intent);
                            context.finish();
                        }

                    } else {
                        // Not logged in: the flag is set through setIsUser(true) before home is
                        // opened.
                        Intent intent = new Intent(context, HomeClientActivity.class);
                        intent.putExtra("isOrder", false);
                        SharedPrefManager.getInstance(context)
                                .setIsUser(true);
                        context.startActivity(intent);
                        context.finish();

                    }
                }

            }
        }.start();
    }

    @Override
    public void setLanguages() {


        LanguageType lang = new LanguageType();
        lang.languageType = type;
        Configuration config = new Configuration();
        config.locale = new Locale(language);
        context.getResources()
                .updateConfiguration(config, context.getResources()
                        .getDisplayMetrics());

    }

    @Override
    public void ReadSharedPreference() {
        SharedPreferences sp = context
                .getSharedPreferences(context.getPackageName(),
                        Context.MODE_PRIVATE);
        // With nothing stored, the defaults "arabic" and "ar" apply, so a first launch runs in
        // Arabic.
        type = sp.getString("type", "arabic");
        language = sp.getString("language", "ar");
        // The locale is updated before the timer starts, so the activity opened in onFinish starts
        // after that update.
        setLanguages();
        loading();
    }
}
