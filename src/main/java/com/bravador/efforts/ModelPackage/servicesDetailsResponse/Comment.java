/*
 * One rating in this package's details payload. Here rate is read as a String, while RatesItem and
 * Rate read the same key as a float, so parse it before comparing numbers.
 */
package com.bravador.efforts.ModelPackage.servicesDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("rate")
    @Expose
    private String rate;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("client_image")
    @Expose
    private String clientImage;

    public String getRate() {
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
