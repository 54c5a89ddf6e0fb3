/*
 * Details payload pairing an album list of Album with a rates list of Comment. Each getter returns
 * null when its key is absent.
 */
package com.bravador.efforts.ModelPackage.servicesDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("album")
    @Expose
    private List<Album> album;
    @SerializedName("rates")
    @Expose
    private List<Comment> rates;

    public List<Album> getAlbum() {
        return album;
    }

    public List<Comment> getRates() {
        return rates;
    }
}
