/*
 * Reply envelope with the keys value, msg and data, which Gson fills by reflection into private
 * fields that only getters expose.
 */
package com.bravador.efforts.ModelPackage.IntroResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntroResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Gson leaves this null when the data key is absent.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }
}
