/*
 * One notification entry as Gson reads it, exposed read-only through getters.
 */
package com.bravador.efforts.ModelPackage.NotificationsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Kept as the raw string; nothing here parses it.
     */
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * A boxed Integer, unlike the int ids, so a null or absent order_id stays null. Unboxing
     * getOrderId() into an int then throws NullPointerException.
     */
    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    /**
     * A primitive int, so an absent sender_id reads as 0. The getter keeps the underscore
     * spelling.
     */
    @SerializedName("sender_id")
    @Expose
    private int sender_id;
    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public int getSender_id() {
        return sender_id;
    }

    public String getUserName() {
        return userName;
    }
}
