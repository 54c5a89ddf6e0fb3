/*
 * Contract for the second provider sign-up step: reading arguments, loading banks, collecting
 * accounts, checking the submit, fetching the token, registering and building image parts.
 * SecondProviderRegisterPresenter implements every method.
 */
package com.bravador.efforts.AuthPackage.AuthProviderPachage.RegisterPackage.SecondRegister;

import android.graphics.Bitmap;

import com.bravador.efforts.Models.BankResponse.BankAccount;

import java.util.Set;

import okhttp3.MultipartBody;

public interface SecondProviderRegisterViewPresenter {

    void getData();

    void setSpinner();

    void getBanks();

    void addAnotherBank();

    void validate();

    void setFireBaseToken();

    void register(String name, String password, String id_number, String phone, String address, String bank_accounts, String firebase_token);

    String getStringFromGson(Set<BankAccount> data);

    MultipartBody.Part getBitmapMultipart(Bitmap bitmapToSent, String key);
}
