/*
 * Reply envelope like the others, but its data is typed to WalletData rather than a Data class.
 * getData() is null when the JSON has no data key.
 */
package com.bravador.efforts.ModelPackage.WalletResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private WalletData data;

    public boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public WalletData getData() {
        return data;
    }
}
