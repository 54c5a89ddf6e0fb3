/*
 * One rating read into renamed fields: rate fills value, comment fills note, client_name fills
 * userName, and client_image fills user_image. UserServiceDetailsResponse.Rate reads the same four
 * keys under their own names.
 */
package com.bravador.efforts.ModelPackage.ServiceDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A rating as every rating list sends it: rate, comment, client_name, client_image.
 */
public class RatesItem {
    @SerializedName("rate")
    @Expose
    private float value;
    @SerializedName("comment")
    @Expose
    private String note;
    @SerializedName("client_name")
    @Expose
    private String userName;
    @SerializedName("client_image")
    @Expose
    private String user_image;

    public float getValue() {
        return value;
    }

    public String getNote() {
        return note;
    }

    public String getUserName() {
        return userName;
    }

    public String getUser_image() {
        return user_image;
    }
}
