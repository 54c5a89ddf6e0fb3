/*
 * Service details payload with the album items and the rating list. Either getter returns null
 * when its key is missing from the JSON.
 */
package com.bravador.efforts.ModelPackage.ServiceDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("album")
    @Expose
    private List<AlbumItem> album;
    @SerializedName("rates")
    @Expose
    private List<RatesItem> rates;

    public List<AlbumItem> getAlbum() {
        return album;
    }

    public List<RatesItem> getRates() {
        return rates;
    }
}
