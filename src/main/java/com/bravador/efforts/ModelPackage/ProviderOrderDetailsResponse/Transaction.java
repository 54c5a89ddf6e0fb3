/*
 * Maps the same three JSON keys as the other Transaction class (value, transaction_image and
 * bank_id), but as a separate type, so Gson and callers treat the two classes as unrelated.
 */
package com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    /**
     * Kept as a String, so any numeric reading of the value is left to the caller.
     */
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("transaction_image")
    @Expose
    private String transactionImage;
    @SerializedName("bank_id")
    @Expose
    private Integer bankId;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTransactionImage() {
        return transactionImage;
    }

    public void setTransactionImage(String transactionImage) {
        this.transactionImage = transactionImage;
    }

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }
}
