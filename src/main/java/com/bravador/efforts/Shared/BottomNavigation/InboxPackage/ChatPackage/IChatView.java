/*
 * Callbacks a chat screen implements for its presenter: progress indicators for a first load and
 * for loading more, a delivered message page with its channel id, send confirmation, and errors.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage;

import com.bravador.efforts.ModelPackage.ChatMessageListResponse.Message;
import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.channel.Channel;

import java.util.List;

public interface IChatView {
    /**
     * ChatPresenter passes a text with a null throwable for server-reported failures, and a null
     * text with the throwable for transport failures.
     */
    public void getErrorMessage(String error, Throwable t);

    public void showProgressDialog();

    public void hideProgressDialog();

    public void showLoadMoreProgress();

    public void hideLoadMoreProgress();

    public void setupUI();

    public void onChatMessageListResponse(List<Message> list, String channel_id);

    public void subscribeToChannel(Pusher pusher, Channel channel, PusherOptions options, String channelName);

    public void onMessageSentResponse(boolean sentSuccess);


}
