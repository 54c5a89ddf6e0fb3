/*
 * One album entry from the service details payload: a numeric id and the image string, both
 * read-only after Gson fills them.
 */
package com.bravador.efforts.ModelPackage.ServiceDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlbumItem {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("image")
    @Expose
    private String image;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }
}
