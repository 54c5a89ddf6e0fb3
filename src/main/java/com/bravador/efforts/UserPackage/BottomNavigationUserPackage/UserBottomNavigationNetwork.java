/*
 * Retrofit service for the client side: search suggestions, orders, payment transfers, ratings,
 * notifications, banks, providers and profile edits. Each method only describes a request, and the
 * returned Call does nothing until the caller executes or enqueues it. All methods but
 * getServiceDetails(String, String) and getDepartments send an Authorization token along with the
 * X-localization header. Several names are overloaded, and Java tells them apart by the number and
 * types of arguments, not by return type.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage;

import com.bravador.efforts.ModelPackage.AllBanksResponse.AllBanksResponse;
import com.bravador.efforts.ModelPackage.AutoCompleteResponse.AutoCompleteResponse;
import com.bravador.efforts.ModelPackage.CancelResponse.CancelResponse;
import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.MyBankAccountsResponse;
import com.bravador.efforts.ModelPackage.NotificationsResponse.NotificationsResponse;
import com.bravador.efforts.ModelPackage.OrderDetailsResponse.OrderDetailsResponse;
import com.bravador.efforts.ModelPackage.RateResponse.RateResponse;
import com.bravador.efforts.ModelPackage.ServiceDetailsResponse.ServiceDetailsResponse;
import com.bravador.efforts.ModelPackage.UploadTransactionResponse.UploadTransactionResponse;
import com.bravador.efforts.ModelPackage.UserHomeResponse.UserHomeResponse;
import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.UserServiceDetailsResponse;
import com.bravador.efforts.Models.AuthResponse.AuthResponse;
import com.bravador.efforts.Models.DepartmentsResponse.DepartmentsResponse;
import com.bravador.efforts.Models.NotificationMessagesCount;
import com.bravador.efforts.Models.UserOrdersResponse.UserOrdersResponse;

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
import retrofit2.http.Url;

public interface UserBottomNavigationNetwork {
    /**
     * Every value here travels in the URL; the typed text goes as the "query" parameter.
     */
    @GET("client/auto-compete")
    Call<AutoCompleteResponse> getAutoComplete(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("query") String query
    );

    /**
     * Order without a file: address, coordinates and payment type are all query parameters. An int
     * array expands to one service_id[] entry per element, so {3, 7} becomes
     * service_id[]=3&service_id[]=7.
     */
    @POST("client/orders")
    Call<OrderDetailsResponse> makeOrder(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("address") String location,
            @Query("lat") Double lat,
            @Query("long") Double lng,
            @Query("provider_id") int provider_id,
            @Query("service_id[]") int[] service_id,
            @Query("payment_type") String type
    );

    /**
     * Overload for a transfer payment: coordinates are Strings here, bank_id and user_name are
     * added, and the multipart body holds only the transfer file.
     */
    @Multipart
    @POST("client/orders")
    Call<OrderDetailsResponse> makeOrder(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("address") String location,
            @Query("lat") String lat,
            @Query("long") String lng,
            @Query("provider_id") int provider_id,
            @Query("service_id[]") int[] service_id,
            @Query("payment_type") String type,
            @Query("bank_id") int bank_id,
            @Query("user_name") String user_name,
            @Part MultipartBody.Part transfer
    );

    /**
     * Attaches a transfer file to an existing order, whose id goes in the query as "id".
     */
    @Multipart
    @POST("add-transaction")
    Call<GeneralResponse> addTransaction(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("id") int order_id,
            @Query("name") String name,
            @Part MultipartBody.Part transfer
    );

    /**
     * The status string fills the {type} path segment, and Retrofit URL-encodes it there.
     */
    @GET("client/order-by-status/{type}")
    Call<UserOrdersResponse> getorders(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Path("type") String type,
            @Query("page") int page

    );

    /**
     * Deletion is requested with a GET, and the chat id goes in the path.
     */
    @GET("delete-chat/{id}")
    Call<GeneralResponse> deleteChat(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Path("id") int id
    );


    /**
     * Retrofit always sends POST here; any verb override comes only from the caller's _method
     * query value. The image travels as the multipart body.
     */
    @Multipart
    @POST("client/orders/{id}")
    Call<UploadTransactionResponse> UploadTransaction(
            @Header("Authorization") String autoToken,
            @Header("X-localization") String lang,
            @Path("id") String id,
            @Part MultipartBody.Part image,
            @Query("value") String value,
            @Query("bank_id") String bank_id,
            @Query("_method") String method

    );

    @GET("client/orders/{id}")
    Call<OrderDetailsResponse> getorderDetails(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Path("id") String id
    );

    /**
     * Provider, order, rate and comment all go as query Strings, so the caller formats the rating,
     * for example "4".
     */
    @POST("client/rate")
    Call<RateResponse> ratingProvider(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("provider_id") String provider_id,
            @Query("order_id") String order_id,
            @Query("rate") String rate,
            @Query("comment") String comment
    );

    /**
     * Needs no token. It differs from the int-id getServiceDetails below by argument list, so
     * (lang, "5") reaches client/providers/5.
     */
    @GET("client/providers/{id}")
    Call<UserServiceDetailsResponse> getServiceDetails(
            @Header("X-localization") String lang,
            @Path("id") String id
    );

    /**
     * The caller chooses the status string that is sent with the order id.
     */
    @POST("client/cancel-request")
    Call<CancelResponse> cancelOrder(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("status") String status,
            @Query("order_id") String order_id
    );

    @GET
    Call<UserHomeResponse> getProviders(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Url String url,
            @Query("page") int page,
            @Query("department_id") String id
    );

    /**
     * Search variant: seven arguments instead of six, adding "query" before department_id.
     */
    @GET
    Call<UserHomeResponse> getProviders(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Url String url,
            @Query("page") int page, @Query("query") String query,
            @Query("department_id") String id

    );

    /**
     * Returns unread counts using only the two headers.
     */
    @GET("unread-count")
    Call<NotificationMessagesCount> getBotificationMessageCount(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang
    );

    /**
     * Like deleteChat, this deletes through a GET, but the id is a String here.
     */
    @GET("delete-notification/{id}")
    Call<GeneralResponse> deleteNotification(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Path("id") String id
    );

    /**
     * Fetches one page of notifications, chosen by the page number.
     */
    @GET("notifications")
    Call<NotificationsResponse> getNotifications(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("page") int page
    );

    @GET("banks")
    Call<AllBanksResponse> getAllBanks(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang
    );

    /**
     * The provider's numeric id goes in the path to list that provider's bank accounts.
     */
    @GET("provider-bank-accounts/{id}")
    Call<MyBankAccountsResponse> getProviderBanks(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Path("id") int id
    );

    /**
     * Headers only; the POST carries no parameters.
     */
    @POST("request-provider")
    Call<GeneralResponseNormal> requestProvider(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang

    );

    /**
     * The numeric ids and the float rating are written into the query as text, so 4.5f is sent as
     * value=4.5.
     */
    @POST("client/service-rate")
    Call<GeneralResponseNormal> rateService(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("service_id") int service_id,
            @Query("provider_id") int provider_id,
            @Query("order_id") int order_id,
            @Query("value") float value,
            @Query("note") String note
    );

    /**
     * Public list, no token required.
     */
    @GET("categories")
    Call<DepartmentsResponse> getDepartments(
            @Header("X-localization") String lang
    );

    /**
     * The int id selects this overload, which targets services/{id} and returns
     * ServiceDetailsResponse.
     */
    @GET("services/{id}")
    Call<ServiceDetailsResponse> getServiceDetails(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Path("id") int id
    );


    /**
     * Provider profile edit: text fields are multipart parts, and image is varargs, so zero or
     * more file parts can follow.
     */
    @Multipart
    @POST("provider/auth/edit-profile")
    Call<GeneralResponse> editProfile(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Part("name") String name,
            @Part("email") String email,
            @Part("phone") String phone,
            @Part("address") String address,
            @Part("password") String password,
            @Part MultipartBody.Part... image
    );


    /**
     * Client profile edit with an image: text fields and coordinates go in the URL, and only the
     * password and image parts form the multipart body.
     */
    @Multipart
    @POST("auth/update-profile")
    Call<AuthResponse> editProfile(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("name") String name,
            @Query("email") String email,
            @Query("phone") String phone,
            @Query("lat") Double lat,
            @Query("long") Double lng,
            @Query("address") String address,
            @Part MultipartBody.Part password,
            @Part MultipartBody.Part image
    );

    /**
     * Same endpoint without a file: the form-encoded body carries only the password, and the other
     * fields stay in the query.
     */
    @FormUrlEncoded
    @POST("auth/update-profile")
    Call<AuthResponse> editProfileWithOutMultiPart(
            @Header("Authorization")
                    String autoToken,
            @Header("X-localization") String lang,
            @Query("name") String name,
            @Query("email") String email,
            @Query("phone") String phone,
            @Query("lat") Double lat,
            @Query("long") Double lng,
            @Query("address") String address,
            @Field("password") String password
    );
}
