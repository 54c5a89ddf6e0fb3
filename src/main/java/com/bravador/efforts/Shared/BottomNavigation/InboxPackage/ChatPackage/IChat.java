/*
 * Declares the chat presenter's three network actions: loading one page of a conversation and
 * sending a text or an image message, each with a token, language and user id.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import com.bravador.efforts.ModelPackage.Paginate;

import okhttp3.MultipartBody;

public interface IChat {
    /**
     * isLoadMore chooses which progress indicator is shown while loading.
     */
    public void getChatMessageList(String token, String language, Paginate paginate, boolean isLoadMore, int user_id);

    public void sendTextMessage(String token, String language, String message, int user_id);

    public void sendImageMessage(String token, String language, MultipartBody.Part image, int user_id);


}
