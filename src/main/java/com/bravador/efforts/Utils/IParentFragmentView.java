/*
 * Contract for screens that show and hide the loading, load-more, blocking and confirm indicators
 * and that report errors; ParentActivity implements it.
 */
package com.bravador.efforts.Utils;

public interface IParentFragmentView {
    public void setupUI();
    public void showProgressDialog();
    public void hideProgressDialog();

    public void showLoadMoreProgress();
    public void hideLoadMoreProgress();

    public void showLoadingDialog();
    public void hideLoadingDialog();

    public void showConfirmingDialog() ;
    public void hideConfirmingDialog() ;

    public void getErrorMessage(String error,Throwable t);

}
