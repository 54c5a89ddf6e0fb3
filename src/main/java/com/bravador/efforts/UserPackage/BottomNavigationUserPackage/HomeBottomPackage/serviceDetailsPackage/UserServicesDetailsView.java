/*
 * Callbacks the presenter and the retry flow use to switch UserServiceDetailsActivity's content,
 * loading and connection-problem views.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage;

import com.bravador.efforts.ModelPackage.UserServiceDetailsResponse.Data;

interface UserServicesDetailsView {
    void onResponseCome(Data data);

    void Loading();

    void DismissLoading();

    void ShowConnectionProblem();

    void DismissConnectionProblem();
}
