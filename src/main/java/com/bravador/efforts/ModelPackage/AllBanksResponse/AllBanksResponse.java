/*
 * Gson envelope for the bank list: value flags success and msg carries the server text.
 */
package com.bravador.efforts.ModelPackage.AllBanksResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllBanksResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * One BankData per bank; null when the reply has no data key, which Gson leaves unset.
     */
    @SerializedName("data")
    @Expose
    private List<BankData> data;

    public boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public List<BankData> getData() {
        return data;
    }
}
