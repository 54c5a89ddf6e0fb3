/*
 * Reply carrying only value and msg. With no data field, Gson skips any data key the JSON
 * contains.
 */
package com.bravador.efforts.ModelPackage.UploadTransactionResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadTransactionResponse {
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
