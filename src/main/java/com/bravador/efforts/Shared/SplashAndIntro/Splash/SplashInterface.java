/*
 * Declares the splash presenter's three steps: timed loading, locale application and preference
 * reading.
 */
package com.bravador.efforts.Shared.SplashAndIntro.Splash;

public interface SplashInterface {

    void loading();

    void setLanguages();

    void ReadSharedPreference();

}
