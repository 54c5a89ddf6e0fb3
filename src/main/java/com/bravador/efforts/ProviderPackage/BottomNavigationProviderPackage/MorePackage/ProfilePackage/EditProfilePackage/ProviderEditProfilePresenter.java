/*
 * Loads the signed-in provider's cached profile for display, and sends profile edits and
 * album-item deletions to the server, passing every outcome back through the view it was built
 * with. Each network method first shows the view's loading dialog, then enqueues a Retrofit call,
 * so the method returns at once and the result arrives later in a callback. The callbacks send a
 * flagged success to a data callback and every other outcome to getErrorMessage, with either a
 * message or a throwable set.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.content.Context;
import android.util.Log;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.SharedPrefManager;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProviderEditProfilePresenter implements IProviderEditProfile {

    /**
     * The one view that receives every result. It is set in the constructor.
     */
    IProviderEditProfileView mView;
    private static final String TAG = "ProviderEditProfilePres";

    public ProviderEditProfilePresenter(IProviderEditProfileView mView) {
        Log.v(TAG,"ProviderEditProfilePresenter has created");
        this.mView = mView;
    }


    @Override
    public void getProviderData(Context context) {
        // Reads the stored user data from shared preferences without a network call, so the view
        // gets it before this method returns.
        Data userData = SharedPrefManager.getInstance(context).getUserData();
        mView.onProviderData(userData);

    }

    @Override
    public void editProviderProfileData(String token, String language, String name, String email, String mobile, Double lat, Double lon, String address, String userPassword, List<MultipartBody.Part> images, List<String> videoList, MultipartBody.Part imageProfile,boolean enableMultiPart) {

        Log.v(TAG, "Requesting Edit Profile Data ex: address: " + address);

        mView.showLoadingDialog();

        Call<AuthResponse> call ;

        // This flag alone picks the endpoint.
        if(enableMultiPart){


         // The multipart variant also uploads new album images and a profile image; the plain
         // variant sends only text fields and the new video keys. Either way a new password
         // travels in the body, never in the URL.
         call = ApiUtils.getProviderBottomNavigationProviderNetwork()
                .editProfile(token, language, name, email, mobile, lat, lon, address,
                        userPassword == null ? null : MultipartBody.Part.createFormData("password", userPassword), images, videoList,imageProfile);

        }else {

         // images and imageProfile are not sent on this path, even when they are non-null. The
         // password is passed as a plain String rather than as a form part.
         call = ApiUtils.getProviderBottomNavigationProviderNetwork()
                        .editProfileWithOutMultiPart(token, language, name, email, mobile, lat, lon, address, userPassword, videoList);

        }


        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                Log.v(TAG, "Requesting Edit Profile response Arrived");
                // Success has two levels. isSuccessful covers a 2xx HTTP status, and the body's
                // value flag says whether the server accepted the edit. A 2xx with value false
                // yields the server's msg, and a non-2xx yields the HTTP reason phrase.
                if (response.isSuccessful()) {
                    if (response.body().isValue()) {
                        mView.onEditUserDataResponse(response.body().getData());
                    } else {
                        mView.getErrorMessage(response.body().getMsg(), null);
                    }
                } else {
                    mView.getErrorMessage(response.message(), null);
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable error) {
                Log.v(TAG, "Edit Profile response exception: " + error.getMessage());
                // Transport or parsing failures pass a null message and the throwable, so the view
                // can tell them apart from server-side rejections.
                mView.getErrorMessage(null, error);
            }
        });
    }

    @Override
    public void deleteAlbumId(String token, String language, int albumID) {
        Log.v(TAG, "Requesting delete album item  Data with id: " + albumID);

        mView.showLoadingDialog();

        // Follows the same pattern as the edit call, but a success only reports true to
        // onItemDeletedResponse and brings back no updated data.
        ApiUtils.getProviderBottomNavigationProviderNetwork()
                .deleteAlbumItem(token, language, albumID).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                Log.v(TAG, "delete album item  Data response Arrived");

                if (response.isSuccessful()) {

                    if (response.body().getValue())
                        mView.onItemDeletedResponse(true);
                    else
                        mView.getErrorMessage(response.body().getMsg(), null);

                } else
                    mView.getErrorMessage(response.message(), null);

            }

            @Override
            public void onFailure(Call<GeneralResponse> call, Throwable t) {

                Log.v(TAG, "delete album item  Data exception: " + t.getMessage());
                mView.getErrorMessage(null, t);

            }
        });
    }


}
