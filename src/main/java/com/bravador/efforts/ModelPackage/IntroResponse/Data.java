/*
 * Holds three strings read from the JSON keys adv1, adv2 and adv3. None of them carries Expose, so
 * a Gson built to require Expose would skip all three. Because it holds only strings, the whole
 * object can pass through Java serialization.
 */
package com.bravador.efforts.ModelPackage.IntroResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable {
    @SerializedName("adv2")
    private String adv2;
    @SerializedName("adv1")
    private String adv1;
    @SerializedName("adv3")
    private String adv3;

    public void setAdv2(String adv2) {
        this.adv2 = adv2;
    }
    public String getAdv2() {
        return adv2;
    }

    public void setAdv1(String adv1) {
        this.adv1 = adv1;
    }
    public String getAdv1() {
        return adv1;
    }

    public void setAdv3(String adv3) {
        this.adv3 = adv3;
    }
    public String getAdv3() {
        return adv3;
    }
}
