/*
 * Serializable bundle of the client's order choices (address, coordinates, payment way, provider
 * and selected services), passed between screens as an Intent extra, with the bank id added once
 * an account is picked.
 */
package com.bravador.efforts.UserPackage.ProviderBankAccounts;

import java.io.Serializable;

public class clientData implements Serializable {

    String address;
    String lat;
    String lng;
    String paymentWay;
    int providerId;
    int[] selectedService;
    /**
     * The constructor does not set this, so it stays 0 until setBankId is called.
     */
    int bankId;

    public clientData(String address, String lat, String lng, String paymentWay, int providerId, int[] selectedService) {
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.paymentWay = paymentWay;
        this.providerId = providerId;
        this.selectedService = selectedService;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    /**
     * Returns the stored array itself, so changes to it alter this object.
     */
    public int[] getSelectedService() {
        return selectedService;
    }

    public void setSelectedService(int[] selectedService) {
        this.selectedService = selectedService;
    }

    /**
     * Takes an Integer that is unboxed on assignment, so passing null throws NullPointerException.
     */
    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public int getBankId() {
        return bankId;
    }
}
