/*
 * Runs the chat screen's three server calls with Retrofit and reports each outcome to the
 * IChatView given at construction. Each call is enqueued asynchronously; an accepted reply goes to
 * a result method, a rejected or non-2xx reply goes to getErrorMessage with a text, and a
 * transport failure goes to getErrorMessage with the throwable. Only the message-list call shows a
 * progress indicator and advances the caller's Paginate.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import android.util.Log;

import com.bravador.efforts.ModelPackage.ChatMessageListResponse.ChatMessageListResponse;
import com.bravador.efforts.ModelPackage.GeneralResponse.GeneralResponse;
import com.bravador.efforts.ModelPackage.Paginate;
import com.bravador.efforts.Remote.ApiUtils;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatPresenter implements IChat {
    private static final String TAG = "ChatPresenter";

    /**
     * Every result and error of the three calls goes to this view, on the main thread where
     * Retrofit delivers enqueued callbacks on Android.
     */
    IChatView mView;


    public ChatPresenter(IChatView view) {
        Log.v(TAG, "ChatPresenter created");
        mView = view;
    }

    /**
     * isLoadMore picks the load-more indicator over the full progress dialog; neither is hidden in
     * this class.
     */
    @Override
    public void getChatMessageList(String token, String language, Paginate paginate
            , boolean isLoadMore, int user_id) {
        Log.v(TAG, "Requesting Message List Data");

        if (isLoadMore)
            mView.showLoadMoreProgress();
        else
            mView.showProgressDialog();


        // The page asked for is the Paginate's current page; since increasePage runs only on an
        // accepted reply, a failed or rejected request leaves it as is and a retry asks for the
        // same page.
        ApiUtils.getSharedNetwork().
                getChatMessageList(token, language, user_id, paginate.getCurrentPage())
                .enqueue(new Callback<ChatMessageListResponse>() {
                    @Override
                    public void onResponse(Call<ChatMessageListResponse> call, Response<ChatMessageListResponse> response) {

                        Log.v(TAG, "message list response arrived");
                        if (response.isSuccessful()) {

                            // A successful HTTP reply can still carry a failure flag; its message
                            // goes to the view with no throwable. Only an accepted reply carries
                            // the data block and moves pagination forward.
                            if (response.body().getValue()) {
                                paginate.increasePage();
                                // The total page count is taken from each accepted reply,
                                // replacing any earlier value.
                                paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                                mView.onChatMessageListResponse(response.body().getData().getMessages(),
                                        response.body().getData().getChannel());
                            } else
                                mView.getErrorMessage(response.body().getMsg(), null);
                        } else {
                            // response.message() is the HTTP status message of the reply, not a
                            // text from the server body.
                            mView.getErrorMessage(response.message(), null);
                        }

                    }

                    @Override
                    public void onFailure(Call<ChatMessageListResponse> call, Throwable t) {
                        Log.v(TAG, "message list response exception : " + t.getMessage());
                        // Transport or parsing failures pass a null text and the throwable, the
                        // reverse of the rejected-reply case.
                        mView.getErrorMessage(null, t);
                    }
                });
    }

    @Override
    public void sendTextMessage(String token, String language, String message, int user_id) {
        Log.v(TAG, "Requesting Sending Text Message Data ");
        ApiUtils.getSharedNetwork().
                sendTextMessage(token, language, message, "text", user_id)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                        Log.v(TAG, "Sending Text Message response arrived ");
                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                // Success is only ever reported as true here; failures go through
                                // getErrorMessage instead of onMessageSentResponse(false).
                                mView.onMessageSentResponse(true);
                            } else
                                mView.getErrorMessage(response.body().getMsg(), null);
                        } else {
                            mView.getErrorMessage(response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {
                        Log.v(TAG, "Sending Text Message response exception : " + t.getMessage());
                        mView.getErrorMessage(null, t);
                    }
                });
    }

    @Override
    public void sendImageMessage(String token, String language, MultipartBody.Part image, int user_id) {
        Log.v(TAG, "Requesting Sending Image Message Data to user " + user_id);
        ApiUtils.getSharedNetwork().
                sendImageMessage(token, language, image, "image", user_id)
                .enqueue(new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(Call<GeneralResponse> call, Response<GeneralResponse> response) {

                        // The log line reads the request URL back from the raw OkHttp response.
                        Log.v(TAG, "Sending Image Message response arrivedurl :" + response.raw().request().url());

                        if (response.isSuccessful()) {
                            if (response.body().getValue()) {
                                mView.onMessageSentResponse(true);
                            } else
                                mView.getErrorMessage(response.body().getMsg(), null);
                        } else {
                            mView.getErrorMessage(response.message(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponse> call, Throwable t) {

                        Log.v(TAG, "Sending Image Message response exception : " + t.getMessage());

                        mView.getErrorMessage(null, t);
                    }
                });
    }
}
