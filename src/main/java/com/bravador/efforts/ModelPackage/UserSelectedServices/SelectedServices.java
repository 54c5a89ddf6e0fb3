/*
 * Bundles a list of chosen services with the id and name of the provider they belong to. It is
 * built in one constructor call and read or replaced through its getters and setters. It carries
 * no Gson annotations.
 */
package com.bravador.efforts.ModelPackage.UserSelectedServices;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Service;

import java.io.Serializable;
import java.util.List;

public class SelectedServices implements Serializable {


    List<Service> selectedServices;
    String ProviderId;
    String providerName;

    /**
     * Stores the given list reference without copying it, so later changes to the caller's list
     * show through getSelectedServices.
     */
    public SelectedServices(List<Service> selectedServices, String providerId,String providerName) {
        this.selectedServices = selectedServices;
        ProviderId = providerId;
        this.providerName = providerName;
    }

    public List<Service> getSelectedServices() {
        return selectedServices;
    }

    public void setSelectedServices(List<Service> selectedServices) {
        this.selectedServices = selectedServices;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public void setProviderId(String providerId) {
        ProviderId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

}
