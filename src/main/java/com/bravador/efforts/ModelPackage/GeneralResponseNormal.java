/*
 * Same value and msg as the plain reply, plus a data string. data is null when the server sends
 * none, and an object or array there makes parsing fail.
 */
package com.bravador.efforts.ModelPackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope whose data is a plain text the app may toast.
 */
public class GeneralResponseNormal {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private String data;

    public boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
