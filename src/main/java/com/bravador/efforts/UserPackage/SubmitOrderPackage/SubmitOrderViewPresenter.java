/*
 * Lists the calls SubmitOrderActivity makes on its presenter: initView then getData on creation,
 * choosePaymentWay and validate on clicks, and submitOrder, which validate calls for cash orders.
 */
package com.bravador.efforts.UserPackage.SubmitOrderPackage;

public interface SubmitOrderViewPresenter {

    void initView();

    void getData();

    void validate(boolean addTransaction, SubmitOrderActivity activity);

    void submitOrder(String address,Double lat, Double lng,int providerId, int[] selectedService,String paymentWay);

    void choosePaymentWay(boolean online);

}
