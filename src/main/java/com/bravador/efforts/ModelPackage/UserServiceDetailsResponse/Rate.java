/*
 * One rating with a float score, the comment text and the rating client's name and image. Besides
 * being filled by Gson, it can be built directly through its four-field constructor. It implements
 * Serializable, so it can go where Java serialization is used.
 */
package com.bravador.efforts.ModelPackage.UserServiceDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Rate implements Serializable {
    @SerializedName("rate")
    @Expose
    private float rate;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("client_image")
    @Expose
    private String clientImage;

    /**
     * Sets all four fields in the order rate, comment, clientName, clientImage.
     */
    public Rate(float rate, String comment, String clientName, String clientImage) {
        this.rate = rate;
        this.comment = comment;
        this.clientName = clientName;
        this.clientImage = clientImage;
    }

    public float getRate() {
        return rate;
    }

    public String getComment() {
        return comment;
    }

    public String getClientName() {
        return clientName;
    }

    public String getClientImage() {
        return clientImage;
    }
}
