/*
 * One order as this package maps it: status, payment way, address, client name, services and
 * transactions. Unlike OrderDetailsResponse.Data, it carries no provider or delivery fields. Its
 * services use this package's Service rather than Detail.
 */
package com.bravador.efforts.ModelPackage.ProviderOrderDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("payment_way")
    @Expose
    private String payment_way;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("client_name")
    @Expose
    private String clientName;
    @SerializedName("services")
    @Expose
    private List<Service> services;
    @SerializedName("transactions")
    @Expose
    private List<Transaction> transactions;

    public String getStatus() {
        return status;
    }

    public String getPayment_way() {
        return payment_way;
    }

    public String getAddress() {
        return address;
    }

    public String getClientName() {
        return clientName;
    }

    public List<Service> getServices() {
        return services;
    }

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
