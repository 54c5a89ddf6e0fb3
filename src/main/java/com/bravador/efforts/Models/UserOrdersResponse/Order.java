/*
 * One order in the user's order list, mapped by Gson from its JSON keys; the class is read-only,
 * with getters and no setters.
 */
package com.bravador.efforts.Models.UserOrdersResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * services holds the names of the ordered services; client_image is the picture shown on the
 * order's card.
 */
public class Order {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Kept as text although the order's own id is an int, so compare it as a string.
     */
    @SerializedName("provider_id")
    @Expose
    private String provider_id;
    @SerializedName("provider_name")
    @Expose
    private String provider_name;
    @SerializedName("client_image")
    @Expose
    private String clientImage;
    @SerializedName("services")
    @Expose
    private List<String> services;
    /**
     * The total comes as text, not a number, so it is shown as sent and must be parsed before any
     * arithmetic.
     */
    @SerializedName("services_price")
    @Expose
    private String services_price;

    public int getId() {
        return id;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getProvider_name() {
        return provider_name;
    }

    public String getClientImage() {
        return clientImage;
    }

    public List<String> getServices() {
        return services;
    }

    public String getservices_price() {
        return services_price;
    }
}
