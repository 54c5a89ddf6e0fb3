/*
 * Reads the stored user data from SharedPrefManager and passes it straight to the view within the
 * same call, without checking it. The fragment ignores a null result.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage;

import android.content.Context;

import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Utils.SharedPrefManager;

public class ProviderProfilePresenter implements IProviderProfile {
    IProviderProfileView mView;

    public ProviderProfilePresenter(IProviderProfileView view) {
        this.mView = view;

    }

    @Override
    public void getProviderData(Context mContext) {
        Data user = SharedPrefManager.getInstance(mContext).getUserData();
        mView.onProviderData(user);
    }

}
