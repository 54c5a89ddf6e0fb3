/*
 * One service line in this order view. Here rate is read as a String, whereas Detail reads the
 * same key as a float, so parse it before comparing.
 */
package com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Service {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("rate")
    @Expose
    private String rate;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getRate() {
        return rate;
    }
}
