/*
 * Minimal reply of a success flag and message, used for the code check and the password change;
 * value reads false if absent.
 */
package com.bravador.efforts.ModelPackage.GeneralResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeneralResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;

    public boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}
