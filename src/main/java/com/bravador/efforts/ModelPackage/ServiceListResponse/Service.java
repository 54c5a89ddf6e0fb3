/*
 * One entry in a paged service list: the ar_ and en_ name and description strings, price, a float
 * rate with a has_rate flag, a category id and album entries. Unlike the reply envelopes, it has
 * setters for most fields, so code can edit an entry after Gson fills it. Its album uses
 * servicesDetailsResponse.Album, which holds only id and image, not the typed Album of
 * UserServiceDetailsResponse.
 */
package com.bravador.efforts.ModelPackage.ServiceListResponse;

import com.bravador.efforts.ModelPackage.servicesDetailsResponse.Album;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * en_name and en_description stay null when the provider gave no English text.
 */
public class Service {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("ar_name")
    @Expose
    private String ar_name;
    @SerializedName("ar_description")
    @Expose
    private String ar_description;
    @SerializedName("en_name")
    @Expose
    private String en_name;
    @SerializedName("en_description")
    @Expose
    private String en_description;
    /**
     * The price is kept as the string sent, not as a number.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * A primitive float with no setter; an absent rate reads 0.0f.
     */
    @SerializedName("rate")
    @Expose
    private float rate;
    @SerializedName("has_rate")
    @Expose
    private boolean hasRate;
    /**
     * The key category_id fills departmentId, which is read with getSelectedDepartment_id() and
     * written with setDepartmentID(). These three different names all refer to this one field.
     */
    @SerializedName("category_id")
    @Expose
    private int departmentId;
    /**
     * Null when the album key is missing, so check it before iterating.
     */
    @SerializedName("album")
    @Expose
    private List<Album> albums;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAr_name() {
        return ar_name;
    }

    public void setAr_name(String ar_name) {
        this.ar_name = ar_name;
    }

    public String getAr_description() {
        return ar_description;
    }

    public void setAr_description(String ar_description) {
        this.ar_description = ar_description;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }

    public String getEn_description() {
        return en_description;
    }

    public void setEn_description(String en_description) {
        this.en_description = en_description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public float getRate() {
        return rate;
    }

    public boolean getHasRate() {
        return hasRate;
    }

    /**
     * Sets whether the service has a rating yet, which decides whether the list shows getRate().
     */
    public void setHasRate(boolean hasRate) {
        this.hasRate = hasRate;
    }

    public int getSelectedDepartment_id() {
        return departmentId;
    }

    public void setDepartmentID(int departmentId) {
        this.departmentId = departmentId;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
