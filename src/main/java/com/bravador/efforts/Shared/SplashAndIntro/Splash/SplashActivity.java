/*
 * Shows the splash screen: inflates the layout, sets the resources locale from
 * ParentClass.getLocalization, switches to fullscreen, then hands control to a SplashPresenter.
 * The presenter then reads the stored language pair, applies that locale a second time and starts
 * the timed navigation. Because that second update runs after the one in HandleLangague, its
 * locale is the one left in the resources configuration.
 */
package com.bravador.efforts.Shared.SplashAndIntro.Splash;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.bravador.efforts.R;
import com.bravador.efforts.Utils.LanguageType;
import com.bravador.efforts.Utils.ParentClass;

import java.util.Locale;

public class SplashActivity extends AppCompatActivity {
    private SplashPresenter mSplashPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        HandleLangague();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mSplashPresenter = new SplashPresenter(this);
        mSplashPresenter.ReadSharedPreference();
    }


    public void HandleLangague() {
        // Only "ar" selects Arabic; any other value, including an unset one, falls through to
        // English.
        if (ParentClass.getLocalization(this).equals("ar")) {
            changeLnagugae("arabic", "ar");

        } else {
            changeLnagugae("english", "en");
        }
    }

    /**
     * Stores the pair through ParentClass, then points the activity's resources at the matching
     * locale.
     */
    void changeLnagugae(String type, String language) {
        ParentClass.setLanguage(this, type, language);


        LanguageType languageType = new LanguageType();
        languageType.languageType = type;
        Configuration config = new Configuration();
        config.locale = new Locale(language);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());


    }

}
