/*
 * Declares the callbacks the presenter uses to hand results back to the edit-profile screen:
 * loaded or saved profile data, album deletion results, dialog control and error reporting.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage;

import com.bravador.efforts.Models.AuthResponse.Data;

public interface IProviderEditProfileView {
    void onProviderData(Data data);

    void onEditUserDataResponse(Data data);

    void onItemDeletedResponse(boolean result);

    void changePhoto();

    void hideConfirmingDialog();

    void showLoadingDialog();

    void hideLoadingDialog();

    void setupUI();

    void showConfirmingDialog();

    void getErrorMessage(String message, Throwable t);

}
