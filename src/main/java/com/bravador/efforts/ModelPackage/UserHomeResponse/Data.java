/*
 * Holds one page of providers read from JSON, together with its Paginate details and an
 * is_provider string.
 */
package com.bravador.efforts.ModelPackage.UserHomeResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bravador.efforts.ModelPackage.Paginate;

import java.util.List;

public class Data {
    /**
     * Lacks Expose, so a Gson built to require Expose skips this field and it keeps its initial
     * empty string; otherwise an absent key also leaves that initial value.
     */
    @SerializedName("is_provider")
    private String is_provider="";
    @SerializedName("providers")
    @Expose
    private List<Provider> providers =null;
    @SerializedName("paginate")
    @Expose
    private Paginate paginate;

    public List<Provider> getProviders() {
        return providers;
    }

    public void setProviders(List<Provider> providers) {
        this.providers = providers;
    }

    public Paginate getPaginate() {
        return paginate;
    }

    public void setPaginate(Paginate paginate) {
        this.paginate = paginate;
    }

    public String getIs_provider() {
        return is_provider;
    }

    public void setIs_provider(String is_provider) {
        this.is_provider = is_provider;
    }
}
