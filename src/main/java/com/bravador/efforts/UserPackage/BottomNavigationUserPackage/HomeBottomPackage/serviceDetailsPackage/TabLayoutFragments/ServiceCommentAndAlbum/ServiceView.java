/*
 * The callbacks that ServicePresenter uses to drive the service screen: delivering data,
 * signalling failure, turning progress on and off, and reporting errors.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum;

import com.bravador.efforts.ModelPackage.ServiceDetailsResponse.Data;

public interface ServiceView {



    // Send data to Activities
    void onServiceResponse(Data data);

    void onServiceFailed();

    // Check state
    void showProgressDialog();

    void hideProgressDialog();

    // for error message
    void getErrorMessage(String error, Throwable t);
}
