package com.bravador.efforts.Models.AddBankResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id the server gave the new bank account.
 */
public class Data {
    @SerializedName("id")
    @Expose
    private int id;

    public int getId() {
        return id;
    }
}
