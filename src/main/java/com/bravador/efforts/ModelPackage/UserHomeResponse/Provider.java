/*
 * One provider entry as Gson reads it: id, name, image, address, phone, a float average rate and
 * the provider's services. The services list reuses UserServiceDetailsResponse.Service, so its
 * entries have id, name, description and price but no rating.
 */
package com.bravador.efforts.ModelPackage.UserHomeResponse;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Provider {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * A primitive float; an absent average_rate reads 0.0f.
     */
    @SerializedName("average_rate")
    @Expose
    private float average_rate;
    @SerializedName("services")
    @Expose
    private List<Service> services;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public float getAverage_rate() {
        return average_rate;
    }

    public List<Service> getServices() {
        return services;
    }
}
