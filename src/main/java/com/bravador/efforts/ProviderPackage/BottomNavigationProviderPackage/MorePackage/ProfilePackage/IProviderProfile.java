/*
 * Presenter contract for loading the profile data with a Context.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import android.content.Context;

public interface IProviderProfile {
    void getProviderData( Context mContext);
}
