/*
 * One page of services with its Paginate cursor, read from the services and paginate keys. Both
 * stay null when their keys are absent.
 */
package com.bravador.efforts.ModelPackage.ServiceListResponse;

import com.bravador.efforts.ModelPackage.Paginate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("services")
    @Expose
    private List<Service> services;
    @SerializedName("paginate")
    @Expose
    private Paginate paginate;

    public List<Service> getServices() {
        return services;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
