/*
 * One bank as a name and server id. The constructor lets the app build entries itself, and
 * toString supplies the label.
 */
package com.bravador.efforts.Models.BankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("id")
    @Expose
    private int id;

    public DataItem(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The bank spinner's ArrayAdapter shows this text.
     */
    @Override
    public String toString() {
        return name;
    }
}
