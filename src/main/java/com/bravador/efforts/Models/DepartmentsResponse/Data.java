/*
 * Wraps the categories array of the departments answer; the list is null when the key is missing.
 */
package com.bravador.efforts.Models.DepartmentsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
