package com.bravador.efforts.ModelPackage.InboxListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One inbox row: an id, a user's id, name and image, the message text and a read flag, mapped by
 * Gson from snake_case keys to camelCase fields. Only userImage has a setter, so it is the one
 * field the app can change after parsing.
 */
public class Inbox {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("user_id")
    @Expose
    private int userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A missing read key parses as false, so such a row reads as unread.
     */
    @SerializedName("read")
    @Expose
    private boolean read;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Named getRead rather than isRead; callers must use this name.
     */
    public boolean getRead() {
        return read;
    }
}
