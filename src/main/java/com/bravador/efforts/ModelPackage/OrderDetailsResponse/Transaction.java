/*
 * Maps one transaction object from JSON: a value string, a transaction image string and a bank id,
 * each set by Gson from its SerializedName key.
 */
package com.bravador.efforts.ModelPackage.OrderDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("transaction_image")
    @Expose
    private String transactionImage;
    /**
     * A boxed Integer, so a missing or null bank_id stays null; unboxing it to int without a check
     * throws a NullPointerException.
     */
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
