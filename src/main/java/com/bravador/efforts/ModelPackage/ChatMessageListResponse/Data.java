/*
 * Carries one page of chat messages read from JSON: the messages list, the paging details in
 * Paginate and a channel string, each mapped by its SerializedName key.
 */
package com.bravador.efforts.ModelPackage.ChatMessageListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bravador.efforts.ModelPackage.Paginate;

import java.util.List;

public class Data {
    /**
     * Stays null, not an empty list, when the response has no messages key, so callers must check
     * it before iterating.
     */
    @SerializedName("messages")
    @Expose
    private List<Message> messages = null;
    @SerializedName("paginate")
    @Expose
    private Paginate paginate;
    @SerializedName("channel")
    @Expose
    private String channel;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public Paginate getPaginate() {
        return paginate;
    }

    public void setPaginate(Paginate paginate) {
        this.paginate = paginate;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
