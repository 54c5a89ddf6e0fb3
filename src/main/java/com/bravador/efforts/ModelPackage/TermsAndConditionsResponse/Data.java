/*
 * Payload holding the terms text as one string from the terms key, or null if that key is absent.
 */
package com.bravador.efforts.ModelPackage.TermsAndConditionsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("terms")
    @Expose
    private String terms;

    public String getTerms() {
        return terms;
    }
}
