/*
 * Declares the HTTP endpoints used for sign-in, client and provider sign-up, the bank list,
 * verification codes, password reset and phone verification. Retrofit builds the implementation,
 * and each method returns a Call that the caller must execute or enqueue before any request is
 * sent. Most values travel as URL query parameters, while passwords go in a form-encoded body
 * through @Field, which is why those methods carry @FormUrlEncoded. The three forget-password
 * paths are numbered, but nothing here enforces the order in which they are called.
 */
package com.bravador.efforts.AuthPackage.AuthNetwork;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.Models.BankResponse.BankResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthNetwork {

    /**
     * Same path and parameters as providerLogin; the two differ only by the role string the caller
     * passes.
     */
    @POST("auth/login")
    @FormUrlEncoded
    Call<AuthResponse> clientLogin(
            @Query("phone")String phone,
            @Field("password") String password,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("role")String role

    );

    @POST("auth/login")
    @FormUrlEncoded
    Call<AuthResponse> providerLogin(
            @Query("phone")String phone,
            @Field("password") String password,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("role")String role

    );

    /**
     * lat and long are boxed Doubles, so a null value can be passed, and Retrofit leaves a null
     * query parameter out of the URL. The Java name is _long because long is a keyword; the key
     * sent is still "long".
     */
    @POST("auth/register/client")
    @FormUrlEncoded
    Call<AuthResponse> registerClient(
            @Query("name")String name,
            @Query("email") String email,
            @Query("phone") String phone,
            @Field("password") String password,
            @Query("address") String address,
            @Query("lat") Double lat,
            @Query("long") Double _long,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("accept")int accept);

    /**
     * Same endpoint as registerClient, with email, lat and long left out of the query.
     */
    @POST("auth/register/client")
    @FormUrlEncoded
    Call<AuthResponse> registerClientNoMail(
            @Query("name")String name,
            @Query("phone") String phone,
            @Field("password") String password,
            @Query("address") String address,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("accept")int accept);


    /**
     * Identical in signature to registerNoAddressNoemail; both send only name, phone, token and
     * accept in the query plus the password field.
     */
    @POST("auth/register/client")
    @FormUrlEncoded
    Call<AuthResponse> registerClientNoAddress(
            @Query("name")String name,
            @Query("phone") String phone,
            @Field("password") String password,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("accept")int accept);

    @POST("auth/register/client")
    @FormUrlEncoded
    Call<AuthResponse> registerNoAddressNoemail(
            @Query("name")String name,
            @Query("phone") String phone,
            @Field("password") String password,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("accept")int accept);

    /**
     * bank_accounts is sent as one query string, so the caller must encode the accounts into it
     * before the call.
     */
    @POST("auth/register/provider")
    @FormUrlEncoded
    Call<AuthResponse> registerProvider(
            @Query("name")String name,
            @Query("phone") String phone,
            @Field("password") String password,
            @Query("address") String address,
            @Query("fcm_token_android") String fcm_token_android,
            @Query("accept")int accept,
            @Query("id_number")String id_number,
            @Query("bank_accounts")String bank_accounts
    );

    /**
     * A plain GET with no body; only the localization header varies between calls.
     */
    @GET("banks")
    Call<BankResponse> banks(
            @Header("X-localization") String localization

    );





    @POST("auth/resend-verification-code")
    Call<GeneralResponse> resendCode(
            @Query("phone") String phone

    );

    @POST("auth/forget-password-1st")
    Call<GeneralResponse> sendPhone(
            @Query("phone") String phone

    );



    @POST("auth/forget-password-2st")
    Call<GeneralResponse> sendCode(
            @Query("phone") String phone,
            @Query("code") String code

    );

    /**
     * phone stays in the query, while both password values go in the form body.
     */
    @POST("auth/forget-password-3rd")
    @FormUrlEncoded
    Call<GeneralResponse> changePassword(
            @Query("phone") String phone,
            @Field("password") String password,
            @Field("password_confirmation") String password_confirmation

    );


    /**
     * The Authorization header is sent exactly as given, so the caller must supply the complete
     * header value.
     */
    @POST("auth/register-verification")
    Call<GeneralResponse> verfyPhoneCode(
            @Header("Authorization") String Authorization,
            @Header("X-localization") String localization,

            @Query("code") String code


    );


}
