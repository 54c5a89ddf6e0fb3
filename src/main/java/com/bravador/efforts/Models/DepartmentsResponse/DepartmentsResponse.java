/*
 * Gson envelope of the departments call: value is the success flag, read through getValue, and
 * data holds the categories.
 */
package com.bravador.efforts.Models.DepartmentsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DepartmentsResponse {
    @SerializedName("value")
    @Expose
    private boolean value;
    @SerializedName("data")
    @Expose
    private Data data;

    public boolean getValue() {
        return value;
    }

    public Data getData() {
        return data;
    }
}
