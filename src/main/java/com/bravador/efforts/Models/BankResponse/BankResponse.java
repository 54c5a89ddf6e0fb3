/*
 * Gson envelope of the bank list: value is the success flag and data holds the banks, each a name
 * and id.
 */
package com.bravador.efforts.Models.BankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("data")
    @Expose
    private List<DataItem> data;

    public boolean isValue() {
        return value;
    }

    public List<DataItem> getData() {
        return data;
    }
}
