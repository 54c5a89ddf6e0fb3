package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage;

import com.bravador.efforts.ModelPackage.UserHomeResponse.Provider;
import com.bravador.efforts.Models.DepartmentsResponse.Category;

import java.util.List;

/**
 * Callbacks the home screen implements for loading, paging and errors.
 */
public interface IHomeView {
    void showLoadMoreProgress();
    void showProgressDialog();
    void setupUI();
    void hideProgressDialog();
    /**
     * Delivers one page of providers along with the provider status as a string.
     */
    void OnHomeResponse(List<Provider> providers, String status);
    void onDepartmentsResponse(List<Category> departments);
    void hideLoadMoreProgress();
    void getErrorMessage(String message,Throwable error);

}
