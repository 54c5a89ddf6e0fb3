/*
 * Holds the about text and logo image string read from the JSON keys about and image_logo; Gson
 * fills them by reflection, and a key absent from the JSON leaves its field null.
 */
package com.bravador.efforts.ModelPackage.AboutUsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("image_logo")
    @Expose
    private String imageLogo;

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getImageLogo() {
        return imageLogo;
    }

    public void setImageLogo(String imageLogo) {
        this.imageLogo = imageLogo;
    }
}
