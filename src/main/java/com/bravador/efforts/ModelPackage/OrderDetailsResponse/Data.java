/*
 * Payload for one order's details as Gson maps it: status, payment, address and delivery strings,
 * provider and client fields, plus the items and transactions lists. Field names mix camel case
 * and underscores, and each getter follows its field's spelling (getPayment_way(),
 * getDeliverWay()). Look up the exact getter rather than guessing it.
 */
package com.bravador.efforts.ModelPackage.OrderDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * user_rate stays null until the client has rated the order.
 */
public class Data {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payment_way")
    @Expose
    private String payment_way;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("deliver_way")
    @Expose
    private String deliverWay;
    /**
     * A primitive int, so a missing provider_id reads as 0 rather than null.
     */
    @SerializedName("provider_id")
    @Expose
    private int providerId;
    @SerializedName("provider_name")
    @Expose
    private String provider_name;
    @SerializedName("provider_phone")
    @Expose
    private String provider_phone;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    /**
     * Kept as a String, while Detail reads each item's rate key as a float.
     */
    @SerializedName("user_rate")
    @Expose
    private String user_rate;
    /**
     * Each element is a Detail, whose fields rename id, name, description, price and rate with a
     * service prefix.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details;
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions;

    public String getStatus() {
        return status;
    }

    public String getPayment_way() {
        return payment_way;
    }

    public String getAddress() {
        return address;
    }

    public String getDeliverWay() {
        return deliverWay;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getProvider_phone() {
        return provider_phone;
    }

    public String getClientName() {
        return clientName;
    }

    public String getUser_rate() {
        return user_rate;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
