/*
 * Declares the operations the edit-profile screen asks of its presenter: load the provider's data,
 * delete one saved album item by id, and send the edited profile with any new images, video keys
 * and profile picture.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.content.Context;

import java.util.List;

import okhttp3.MultipartBody;

public interface IProviderEditProfile {
    void getProviderData(Context context);

    void deleteAlbumId(String token, String language, int albumId);

    void editProviderProfileData(String token, String language, String name, String email, String phone, Double lat, Double lng, String address, String userPassword,
                                 List<MultipartBody.Part> imageList, List<String> videoList, MultipartBody.Part currentImage, boolean editPhoto);
}
