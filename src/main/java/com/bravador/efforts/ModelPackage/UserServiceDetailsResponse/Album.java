package com.bravador.efforts.ModelPackage.UserServiceDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * type "image": album is the image URL; any other type: album is a YouTube video key.
 */
public class Album implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("image")
    @Expose
    private String album;
    @SerializedName("type")
    @Expose
    private String type;

    public Album(int id, String album, String type) {
        this.id = id;
        this.album = album;
        this.type = type;
    }

    public String getAlbum() {
        return album;
    }

    public String getType() {
        return type;
    }
}
