/*
 * Summary row for one order in a list: order and client ids, client name and image, the services
 * strings and a float rate. All are read-only once Gson fills them.
 */
package com.bravador.efforts.ModelPackage.ProviderOrdersResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * services holds the names of the ordered services.
 */
public class Order {
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A primitive int read from client_id; the getter keeps the underscore as getClient_id().
     */
    @SerializedName("client_id")
    @Expose
    private int client_id;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("client_image")
    @Expose
    private String clientImage;
    @SerializedName("services")
    @Expose
    private List<String> services;
    /**
     * A primitive float, so an order with no rate key reads 0.0f and cannot be told apart from a
     * zero rating.
     */
    @SerializedName("rate")
    @Expose
    private float rate;

    public int getId() {
        return id;
    }

    public int getClient_id() {
        return client_id;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientImage() {
        return clientImage;
    }

    public List<String> getServices() {
        return services;
    }

    public float getRate() {
        return rate;
    }
}
