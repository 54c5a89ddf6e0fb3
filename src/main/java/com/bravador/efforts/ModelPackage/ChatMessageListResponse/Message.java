/*
 * One chat message, parsed by Gson from snake_case reply keys, with getters and setters named
 * after those keys. offline is the only field left out of JSON, so it starts false for every
 * parsed message. The setters let the app build a message locally; sender_id has no setter, so
 * such a message keeps 0 there.
 */
package com.bravador.efforts.ModelPackage.ChatMessageListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * type is "me" or "other" as seen by the requesting user; time is in epoch milliseconds.
 * offline marks a message shown on the device before the server confirmed it.
 */
public class Message {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("sender_id")
    @Expose
    private int sender_id;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("message_type")
    @Expose
    private String message_type;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Kept as a String, so callers must parse it to a number before doing any time arithmetic.
     */
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    /**
     * transient makes Gson skip the field in both directions and also keeps it out of Java
     * serialization.
     */
    private transient boolean offline;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSender_id() {
        return sender_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }
}
