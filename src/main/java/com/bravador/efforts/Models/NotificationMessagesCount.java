/*
 * Maps a status flag, a msg string and counts of notifications and messages from one JSON
 * response, using the camelCase keys notificationsCount and messageCount exactly as written.
 */
package com.bravador.efforts.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationMessagesCount {
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Both counts are boxed Integers, so they read null rather than 0 when the key is absent;
     * callers that unbox them must guard against that.
     */
    @SerializedName("notificationsCount")
    @Expose
    private Integer notificationsCount;
    @SerializedName("messageCount")
    @Expose
    private Integer messageCount;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getNotificationsCount() {
        return notificationsCount;
    }

    public void setNotificationsCount(Integer notificationsCount) {
        this.notificationsCount = notificationsCount;
    }

    public Integer getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
