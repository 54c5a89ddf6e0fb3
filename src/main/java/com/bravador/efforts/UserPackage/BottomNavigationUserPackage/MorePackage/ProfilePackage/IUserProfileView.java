/*
 * Callbacks the profile presenter uses to hand over user data and drive the screen.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage;

import com.bravador.efforts.Models.AuthResponse.Data;

public interface IUserProfileView {
    void onUserData(Data data);

    void setupUI();

    void openUserImage();
}
