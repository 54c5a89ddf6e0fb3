/*
 * Contract for the edit-profile presenter: load the stored user, and send edited profile fields
 * along with an optional new image.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.content.Context;

import okhttp3.MultipartBody;

public interface IUserEditProfile {

    void getUserData(Context context);

    /**
     * lat and lng are boxed so callers can pass null when no map location was picked; updateImage
     * tells whether image carries a new photo.
     */
    void editUserData(String token, String language
            , String name
            , String email
            , String phone
            , Double lat
            , Double lng
            , String address
            , String password
            , MultipartBody.Part image
            , boolean updateImage);
}
