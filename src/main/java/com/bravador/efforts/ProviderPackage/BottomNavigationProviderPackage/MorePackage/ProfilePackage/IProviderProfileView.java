/*
 * View callbacks for the profile screen: setup, receiving profile data and opening the profile
 * image.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import com.bravador.efforts.Models.AuthResponse.Data;

public interface IProviderProfileView {
    void setupUI();
    void onProviderData(Data data);
    void openProviderImage();

}
