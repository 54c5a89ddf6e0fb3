/*
 * One page of provider orders with its Paginate cursor. Orders is null, not empty, when the key is
 * missing.
 */
package com.bravador.efforts.ModelPackage.ProviderOrdersResponse;

import com.bravador.efforts.ModelPackage.Paginate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("orders")
    @Expose
    private List<Order> orders;
    @SerializedName("paginate")
    @Expose
    private Paginate paginate;

    public List<Order> getOrders() {
        return orders;
    }

    public Paginate getPaginate() {
        return paginate;
    }
}
