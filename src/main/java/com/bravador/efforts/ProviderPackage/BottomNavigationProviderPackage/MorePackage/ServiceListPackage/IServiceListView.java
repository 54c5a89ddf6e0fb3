/*
 * Callbacks the service-list presenter uses to drive its screen. They carry list and department
 * data, the results of add, edit, delete and album-item removal, and errors, and they include four
 * show/hide pairs for progress, load-more, loading and confirming indicators.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.MorePackage.ServiceListPackage;

import com.bravador.efforts.ModelPackage.ServiceListResponse.Service;
import com.bravador.efforts.Models.DepartmentsResponse.Category;

import java.util.List;

public interface IServiceListView {

    void OnServiceListResponse(List<Service> body);

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * serverError and t are separate arguments, so a server message and a thrown error can both be
     * reported through one method.
     */
    void getErrorMessage(String serverError, Throwable t);

    void setupUI();

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void OnAddNewServiceResponse(boolean isAdded);

    void OnDeleteServiceResponse(boolean b);

    void OnEditServiceResponse(boolean isEdited);

    void onErrorResponse();

    void showLoadingDialog();

    void hideLoadingDialog();

    void onDepartmentsResponse(List<Category> category);
    void onItemDeletedResponse(boolean deleted);
    void showConfirmingDialog();
    void hideConfirmingDialog();

}
