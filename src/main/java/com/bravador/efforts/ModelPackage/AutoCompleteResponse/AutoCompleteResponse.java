/*
 * Gson envelope for autocomplete replies: value and msg report the outcome. The suggestions carry
 * no ids, so a chosen one is known only by its text.
 */
package com.bravador.efforts.ModelPackage.AutoCompleteResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * data holds the suggested names for the typed query.
 */
public class AutoCompleteResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private List<String> data;

    public boolean getValue() {
        return value;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
