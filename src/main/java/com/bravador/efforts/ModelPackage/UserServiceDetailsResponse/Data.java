/*
 * Details payload with id, name, image, address and description, plus three lists from this
 * package: ratings as Rate, services as Service and media as Album.
 */
package com.bravador.efforts.ModelPackage.UserServiceDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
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
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The key rates fills the field rate, exposed by getRate(). Despite the singular name, it
     * returns the whole List<Rate>.
     */
    @SerializedName("rates")
    @Expose
    private List<Rate> rate;
    @SerializedName("services")
    @Expose
    private List<Service> services;
    /**
     * Null when album is missing; each Album entry carries a type alongside its image string.
     */
    @SerializedName("album")
    @Expose
    private List<Album> album;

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

    public String getDescription() {
        return description;
    }

    public List<Rate> getRate() {
        return rate;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<Album> getAlbum() {
        return album;
    }
}
