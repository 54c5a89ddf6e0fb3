/*
 * Callbacks the presenter uses to report loading state, errors and the loaded service details back
 * to its screen.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.servicesDetails;

import com.bravador.efforts.ModelPackage.servicesDetailsResponse.Data;

public interface IServiceDetailsView {

    public void showProgressDialog();
    public void hideProgressDialog();
    public void getErrorMessage(String Ermsg, Throwable t);
    public void OnServiceDetais(Data data);
}
