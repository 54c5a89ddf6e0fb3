/*
 * Presenter contract: fetch the terms text for a token and language.
 */
package com.bravador.efforts.Shared.BottomNavigation.MorePackage.TermsPackage;

public interface ITermsAndConditions {
    void getTermsAndConditions(String token, String lang);
}
