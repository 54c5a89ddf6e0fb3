/*
 * One ordered item in an order's details, with its JSON keys mapped to service-prefixed fields.
 * Only the rate has a setter, so code can change an item's rating locally after parsing.
 */
package com.bravador.efforts.ModelPackage.OrderDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {
    @SerializedName("id")
    @Expose
    private int serviceId;
    @SerializedName("name")
    @Expose
    private String serviceName;
    @SerializedName("description")
    @Expose
    private String serviceDescription;
    /**
     * The price stays the String as sent; convert it before doing arithmetic.
     */
    @SerializedName("price")
    @Expose
    private String servicePrice;
    /**
     * A primitive float, so an absent rate reads as 0.0f.
     */
    @SerializedName("rate")
    @Expose
    private float serviceRate;

    public int getServiceId() {
        return serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public float getServiceRate() {
        return serviceRate;
    }

    public void setServiceRate(float serviceRate) {
        this.serviceRate = serviceRate;
    }
}
