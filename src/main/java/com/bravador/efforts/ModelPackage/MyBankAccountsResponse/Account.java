/*
 * One bank account entry from the accounts list, mapped by Gson. Unlike the read-only reply types,
 * it has setters, so code can also build or edit entries.
 */
package com.bravador.efforts.ModelPackage.MyBankAccountsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Account {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("bank_name")
    @Expose
    private String bankName;
    /**
     * Filled from the JSON key account, not accountNum. Renaming the field keeps the mapping
     * because SerializedName fixes the key.
     */
    @SerializedName("account")
    @Expose
    private String accountNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }
}
