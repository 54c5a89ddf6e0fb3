/*
 * Loads the signed-in user's cached profile for the edit screen and sends profile edits to the
 * server, reporting the outcome back to the view. getUserData reads local storage right away.
 * editUserData shows a loading dialog, chooses between two endpoints depending on whether an image
 * is attached, and enqueues the call. The view then receives either the updated Data or an error
 * as a message or a throwable.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage.EditProfilePackage;

import android.content.Context;
import android.util.Log;

import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.Models.AuthResponse.Data;
import com.bravador.efforts.Remote.ApiUtils;
import com.bravador.efforts.Utils.SharedPrefManager;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserEditProfilePresenter implements IUserEditProfile {
    private static final String TAG = "UserEditProfilePresente";
    /**
     * View that receives the cached data, the loading signal and each edit result or error.
     */
    IUserEditProfileView mView;

    public UserEditProfilePresenter(IUserEditProfileView mView) {
        Log.v(TAG,"UserEditProfilePresente has created");
        this.mView = mView;
    }

    @Override
    public void getUserData(Context context) {
        // Reads from SharedPrefManager only, so no request is made and the view gets the data on
        // the calling thread.
        Data data = SharedPrefManager.getInstance(context).getUserData();
        mView.onUserData(data);
    }

    @Override
    public void editUserData(String token,String lang
            ,String name
            ,String email
            ,String mobile
            ,Double lat
            ,Double lng
            ,String address,String password ,
                             MultipartBody.Part image,boolean isImageChanged) {
        Log.v(TAG,"Requesting Edit Profile Data ex: address: "+address);
        mView.showLoadingDialog();

        Call<AuthResponse> call;
        // The image is sent as a multipart part only when it changed; otherwise the variant
        // without an image part is called. Either way a new password travels in the body, never in
        // the URL.
        if(isImageChanged){
            call = ApiUtils.getBottomNavigationNetwork()
                    .editProfile(token,lang,name,email,mobile,lat,lng,address,
                            password == null ? null : MultipartBody.Part.createFormData("password", password),image);
        }else {
             call = ApiUtils.getBottomNavigationNetwork()
                    .editProfileWithOutMultiPart(token,lang,name,email,mobile,lat,lng,address,password);
        }

        call.enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                Log.v(TAG,"Requesting Edit Profile response Arrived");
                    // A 2xx reply whose body has value true passes the returned Data on, value
                    // false passes the server's msg, and any other status passes the HTTP reason
                    // phrase, each with a null throwable.
                    if (response.isSuccessful()){
                        if (response.body().isValue()){
                            mView.onEditUserDataResponse(response.body().getData());
                        }else {
                            mView.getErrorMessage(response.body().getMsg(),null);
                        }
                    }else {
                        mView.getErrorMessage(response.message(),null);
                    }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                Log.v(TAG,"Edit Profile response exception: "+t.getMessage());
                // Transport or parsing failures reach the view as a throwable with a null message.
                mView.getErrorMessage(null,t);
            }
        });

    }
}
