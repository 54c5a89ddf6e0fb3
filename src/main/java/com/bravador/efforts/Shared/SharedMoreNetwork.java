/*
 * Retrofit endpoints for the shared More screens: terms, about-us and contact details fetched by
 * GET, plus sending a contact message and logging out. Every call carries the X-localization
 * language header.
 */
package com.bravador.efforts.Shared;

import com.bravador.efforts.ModelPackage.AboutUsResponse.AboutUsResponse;
import com.bravador.efforts.ModelPackage.ContactUsGetResponse.ContactUsGetResponse;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.ModelPackage.TermsAndConditionsResponse.TermsAndConditionsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SharedMoreNetwork {

    @GET("settings/terms")
    Call<TermsAndConditionsResponse> getTermsAndConditions(@Header("Authorization") String token, @Header("X-localization") String language);


    @GET("settings/aboutUS")
    Call<AboutUsResponse> getAboutUs(@Header("Authorization") String token,@Header("X-localization")String language);

    @GET("settings/contact")
    Call<ContactUsGetResponse> getContactUs(@Header("Authorization") String token,@Header("X-localization")String language);

    /**
     * A form-encoded POST with no Authorization header; name, phone and message are sent as form
     * fields.
     */
    @FormUrlEncoded
    @POST("contact")
    Call<GeneralResponseNormal> sendContactUsMessage(@Header("X-localization") String language,
                                           @Field("name") String name,
                                           @Field("phone") String phone,
                                           @Field("message") String message);

    /**
     * Only the headers identify the session, and the POST has an empty body.
     */
    @POST("auth/logout")
    Call<GeneralResponseNormal> logOut(@Header("Authorization") String authorization,
                              @Header("X-localization") String language
    );



}
