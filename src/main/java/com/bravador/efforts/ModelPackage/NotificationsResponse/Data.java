/*
 * Payload for one page of notifications, together with the Paginate cursor read from the paginate
 * key.
 */
package com.bravador.efforts.ModelPackage.NotificationsResponse;

import com.bravador.efforts.ModelPackage.Paginate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("notifications")
    @Expose
    private List<Notification> notifications;
    /**
     * The same Paginate type appears in the provider order and service list payloads.
     */
    @SerializedName("paginate")
    @Expose
    private Paginate paginate;

    public List<Notification> getNotifications() {
        return notifications;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
