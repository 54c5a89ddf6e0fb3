/*
 * Retrofit service interface for the inbox, chat and intro-content endpoints. Each method returns
 * a Call that the caller must execute or enqueue. Chat and inbox calls take the token in the
 * Authorization header, and every call sends a language in X-localization.
 */
package com.bravador.efforts.Shared.Network;

import com.bravador.efforts.ModelPackage.ChatMessageListResponse.ChatMessageListResponse;
import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.InboxListResponse.InboxListResponse;
import com.bravador.efforts.ModelPackage.IntroResponse.IntroResponse;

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

public interface SharedNetwork {

    /**
     * page goes in the query string, so page 2 requests inbox?page=2.
     */
    @GET("inbox")
    Call<InboxListResponse> getInboxList(@Header("Authorization") String apiToken,
                                         @Header("X-localization") String lang,
                                         @Query("page") int page);

    /**
     * id is substituted into the path. For example, id 15 and page 1 request chat/15?page=1.
     */
    @GET("chat/{id}")
    Call<ChatMessageListResponse> getChatMessageList(@Header("Authorization") String apiToken,
                                                     @Header("X-localization") String lang,
                                                     @Path("id") int id,
                                                     @Query("page") int page);

    /**
     * Sends message, type and user_id as form fields; the parameter called chatId goes out as
     * user_id.
     */
    @FormUrlEncoded
    @POST("chat/send-message")
    Call<GeneralResponse> sendTextMessage(@Header("Authorization") String apiToken,
                                          @Header("X-localization") String lang,
                                          @Field("message") String message,
                                          @Field("type") String type,
                                          @Field("user_id") int chatId);


    @Multipart
    @POST("chat/send-message")
    Call<GeneralResponse> sendImageMessage(@Header("Authorization") String apiToken,
                                           @Header("X-localization") String lang,
                                           @Part MultipartBody.Part message,
                                           @Query("type") String type,
                                           @Query("user_id") int chatId);

    /**
     * Takes no Authorization header, only the language.
     */
    @GET("settings/advantages")
    Call<IntroResponse> getIntroData(@Header("X-localization") String lang);
}
