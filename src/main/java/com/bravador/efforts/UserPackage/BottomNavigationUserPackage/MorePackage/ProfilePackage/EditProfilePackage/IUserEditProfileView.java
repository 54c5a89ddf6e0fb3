/*
 * Callbacks the edit-profile presenter uses to draw data, report errors and results, toggle a
 * loading dialog and start a photo change.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage;

import com.bravador.efforts.Models.AuthResponse.Data;

public interface IUserEditProfileView {
    void setupUI();

    void onUserData(Data data);

    void getErrorMessage(String errorMessage, Throwable t);

    void onEditUserDataResponse(Data data);

    void showLoadingDialog();

    void hideLoadingDialog();

    void changePhoto();
}
