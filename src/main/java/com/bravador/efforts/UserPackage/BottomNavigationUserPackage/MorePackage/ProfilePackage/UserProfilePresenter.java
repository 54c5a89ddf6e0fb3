/*
 * Loads the saved user Data from SharedPrefManager and hands it straight to the view, with no
 * network call.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage;

import android.content.Context;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Utils.SharedPrefManager;

public class UserProfilePresenter implements IUserProfile {

    IUserProfileView mView;

    public UserProfilePresenter(IUserProfileView mView) {
        this.mView = mView;
    }

    @Override
    public void getUserData(Context context) {
        // Runs synchronously, so onUserData fires before getUserData returns.
        Data data = SharedPrefManager.getInstance(context).getUserData();
        mView.onUserData(data);
    }
}
