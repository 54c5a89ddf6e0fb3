/*
 * Payload holding the accounts array. A missing key leaves getAccounts() null rather than an empty
 * list.
 */
package com.bravador.efforts.ModelPackage.MyBankAccountsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("accounts")
    @Expose
    private List<Account> accounts;

    public List<Account> getAccounts() {
        return accounts;
    }
}
