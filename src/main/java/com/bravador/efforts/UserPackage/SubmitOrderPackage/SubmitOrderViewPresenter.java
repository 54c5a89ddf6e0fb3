package com.bravador.efforts.UserPackage.SubmitOrderPackage;

/**
 * Contract between the order screen and its presenter.
 */
public interface SubmitOrderViewPresenter {

    void initView();

    void getData();

    void validate(boolean addTransaction, SubmitOrderActivity activity);

    /**
     * The int parameter is the provider id.
     */
    void submitOrder(String address,Double lat, Double lng,int data, int[] selectedService,String paymentWay);

    void choosePaymentWay(boolean online);

}
