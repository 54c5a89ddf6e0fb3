/*
 * Declares the Retrofit HTTP calls for a provider's bank accounts, services and wallet; each
 * method returns a Call that the caller executes or enqueues. Every method takes an Authorization
 * header and an X-localization header, passed in as plain strings. Bank accounts are listed, added
 * and deleted under provider/bank-accounts, and the general bank list comes from banks. Services
 * are listed page by page, read, added, edited and deleted under provider/services. Adding and
 * editing each come in a plain version and a multipart version that also carries image parts.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage;

import com.bravador.efforts.ModelPackage.AllBanksResponse.AllBanksResponse;
import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.GeneralResponseNormal;
import com.bravador.efforts.ModelPackage.MyBankAccountsResponse.MyBankAccountsResponse;
import com.bravador.efforts.ModelPackage.ServiceListResponse.ServiceListResponse;
import com.bravador.efforts.ModelPackage.WalletResponse.WalletResponse;
import com.bravador.efforts.ModelPackage.servicesDetailsResponse.ServicesDetailsResponse;
import com.bravador.efforts.Models.AddBankResponse.AddBankResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProviderMoreNetwork {

    /**
     * The general list of banks, separate from the provider's own accounts returned by
     * getMyBankAccounts.
     */
    @GET("banks")
    Call<AllBanksResponse> getAllBanks(@Header("Authorization")String auth, @Header("X-localization")String lang);

    @GET("provider/bank-accounts")
    Call<MyBankAccountsResponse> getMyBankAccounts(@Header("Authorization")String auth, @Header("X-localization")String lang);

    /**
     * FormUrlEncoded puts both fields in the request body; bank id 4 with account "12345" sends
     * bank_id=4&account=12345.
     */
    @FormUrlEncoded
    @POST("provider/bank-accounts")
    Call<AddBankResponse> addBankAccount(@Header("Authorization")String auth, @Header("X-localization")String lang,
                                         @Field("bank_id")int id, @Field("account")String accountNo);


    /**
     * The bank id goes in the path and the account number in the query string; bank id 3 with
     * account "12345" requests provider/bank-accounts/3?account=12345.
     */
    @DELETE("provider/bank-accounts/{bank_id}")
    Call<GeneralResponseNormal> deleteBankAccount(@Header("Authorization") String authToken,
                                                     @Header("X-localization") String lang,
                                                     @Path("bank_id") int bankID, @Query("account")String accountno);

    /**
     * Arabic and English names and descriptions go as form fields, and price and category_id are
     * sent as strings, so this layer does no numeric check on them.
     */
    @FormUrlEncoded
    @POST("provider/services")
    Call<GeneralResponse> addService(@Header("Authorization") String auth,@Header("X-localization") String lang,
                                     @Field("ar_name") String name,@Field("ar_description") String description,
                                     @Field("en_name") String name_,@Field("en_description") String description_,
                                     @Field("price") String price_,@Field("category_id") String category_id);

    /**
     * The six text values travel as query parameters rather than body parts, and each entry of
     * imgs becomes one part of the multipart body.
     */
    @Multipart
    @POST("provider/services")
    Call<GeneralResponse> addServiceWithMuliPart(@Header("Authorization") String auth,
                                                 @Header("X-localization") String lang,
                                                 @Query("ar_name") String name, @Query("ar_description") String description,
                                                 @Query("en_name") String name_, @Query("en_description") String description_,
                                                 @Query("price") String price_, @Query("category_id") String category_id,
                                                 @Part List<MultipartBody.Part> imgs);

    /**
     * Pages are chosen by number; page 2 requests provider/services?page=2.
     */
    @GET("provider/services")
    Call<ServiceListResponse> getServicesList(@Header("Authorization") String auth, @Header("X-localization")String lang, @Query("page")int page);

    /**
     * The service id fills the {id} segment; id 7 requests provider/services/7.
     */
    @GET("provider/services/{id}")
    Call<ServicesDetailsResponse> getServicesDetails(@Header("Authorization") String auth,
                                                     @Header("X-localization")String lang, @Path("id")int id);

    /**
     * Uses the same {id} path as getServicesDetails, but with DELETE.
     */
    @DELETE("provider/services/{id}")
    Call<GeneralResponse> deleteService(@Header("Authorization")String auth,@Header("X-localization")String lang
            ,@Path("id")int id);

    /**
     * Takes no parameters beyond the two headers.
     */
    @GET("provider/wallet")
    Call<WalletResponse> getWallet(@Header("Authorization") String auth,@Header("X-localization")String lang);

    /**
     * The service id goes in the path and every edited value in the query string; id 7 with price
     * "50" puts price=50 in the query of provider/services/7.
     */
    @PUT("provider/services/{id}")
    Call<GeneralResponse> editService(@Header("Authorization") String auth,@Header("X-localization") String lang,
                                      @Path("id")int id,
                                      @Query("ar_name") String name,@Query("ar_description") String description,
                                      @Query("en_name") String name_, @Query("en_description") String description_,
                                      @Query("price") String price_,@Query("category_id") String category_id);

    /**
     * Multipart counterpart of editService, with the service id in the same {id} path segment.
     */
    @Multipart
    @PUT("provider/services/{id}")
    Call<GeneralResponse> editServiceWithMultiPart(@Header("Authorization") String auth, @Header("X-localization")String language,
                                                         @Path("id") int id,
                                                         @Query("ar_name") String name,@Query("ar_description") String description,
                                                         @Query("en_name") String name_, @Query("en_description") String description_,
                                                         @Query("price") String price_,@Query("category_id") String category_id,
                                                         @Part List<MultipartBody.Part> img);


}
