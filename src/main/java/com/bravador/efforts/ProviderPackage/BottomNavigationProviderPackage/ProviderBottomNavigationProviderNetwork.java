/*
 * Declares the Retrofit endpoints for provider accounts: editing the profile with or without file
 * parts, removing an album item, paging through orders filtered by a status path segment, loading
 * one order, and accepting, refusing or finishing an order by id. Every method takes the
 * Authorization token and X-localization language as headers, and Retrofit leaves out any header
 * whose value is null. Each method returns a Call that sends nothing until it is executed or
 * enqueued.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage;

import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse.ProviderOrderDetailsResponse;
import com.bravador.efforts.ModelPackage.ProviderOrdersResponse.ProviderOrdersResponse;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and each relative path is
 * resolved against the base URL of the Retrofit instance that creates it.
 */
public interface ProviderBottomNavigationProviderNetwork {
    /**
     * Multipart form: text fields go in the query string, the password and files go as parts. A
     * null part or a null query value is left out of the request.
     */
    @POST("provider/auth/edit-profile")
    @Multipart
    Call<AuthResponse> editProfile(@Header("Authorization") String api_token,
                                   @Header("X-localization") String lang,
                                   @Query("name") String name,
                                   @Query("email") String email,
                                   @Query("phone") String phone,
                                   @Query("lat") Double lat,
                                   @Query("long") Double lng,
                                   @Query("address") String address,
                                   @Part MultipartBody.Part password,
                                   @Part List<MultipartBody.Part> images,
                                   @Query("videos[]") List<String> videos,
                                   @Part MultipartBody.Part logo);

    /**
     * Same endpoint without files, for edits that upload no images or logo; the password goes in
     * the form body.
     */
    @POST("provider/auth/edit-profile")
    @FormUrlEncoded
    Call<AuthResponse> editProfileWithOutMultiPart(@Header("Authorization") String api_token,
                                                   @Header("X-localization") String lang,
                                                   @Query("name") String name,
                                                   @Query("email") String email,
                                                   @Query("phone") String phone,
                                                   @Query("lat") Double lat,
                                                   @Query("long") Double lng,
                                                   @Query("address") String address,
                                                   @Field("password") String password,
                                                   @Query("videos[]") List<String> videos);
    /**
     * The album id fills the path, so removing item 12 posts to
     * provider/auth/remove-from-album/12; the POST carries no parameters, and Retrofit sends an
     * empty body.
     */
    @POST("provider/auth/remove-from-album/{album_id}")
    Call<GeneralResponse> deleteAlbumItem(@Header("Authorization") String api_token,
                                          @Header("X-localization") String lang,
                                          @Path("album_id") int album_id);

    /**
     * The status string becomes one URL-encoded path segment. Because page is a primitive int, a
     * page query is always sent, so status X with page 2 requests provider/orders/X?page=2.
     */
    @GET("provider/orders/{status}")
    Call<ProviderOrdersResponse> getOrders(@Header("Authorization") String api_token,
                                           @Header("X-localization") String lang,
                                           @Path("status") String status,
                                           @Query("page") int page);

    /**
     * Loads one order; the id is an int and cannot be null, so the path is always complete.
     */
    @GET("provider/orders/single/{id}")
    Call<ProviderOrderDetailsResponse> getSingleOrder(@Header("Authorization") String api_token,
                                                      @Header("X-localization") String lang,
                                                      @Path("id") int id);

    /**
     * Accept, refuse and finish share this shape: a POST with no body to a path ending in the
     * order id, answered with a GeneralResponse.
     */
    @POST("provider/orders/accept/{id}")
    Call<GeneralResponse> acceptOrder(@Header("Authorization") String api_token,
                                      @Header("X-localization") String lang,
                                      @Path("id") int id);

    /**
     * Posts to the refuse path for the given order id; nothing beyond the headers and the id is
     * sent.
     */
    @POST("provider/orders/refuse/{id}")
    Call<GeneralResponse> refuseOrder(@Header("Authorization") String api_token,
                                      @Header("X-localization") String lang,
                                      @Path("id") int id);

    /**
     * Posts to the finish path; the order id is an int, so callers holding a boxed or string id
     * must convert it first.
     */
    @POST("provider/orders/finish/{id}")
    Call<GeneralResponse> finishOrder(@Header("Authorization") String api_token,
                                      @Header("X-localization") String lang,
                                      @Path("id") int id);
}
