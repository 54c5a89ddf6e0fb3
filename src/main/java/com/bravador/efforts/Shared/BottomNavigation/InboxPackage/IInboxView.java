/*
 * Callbacks the inbox presenter calls on its screen: loading and progress indicators, a page of
 * conversations, and the result of a delete.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import com.bravador.efforts.ModelPackage.InboxListResponse.Inbox;

import java.util.List;

public interface IInboxView {
    public void setupUI();
    public void showLoadingDialog();
    public void hideLoadingDialog();
    public void onInboxListResponse(List<Inbox> inboxList);
    public void showProgressDialog();
    public void hideProgressDialog();
    public void showLoadMoreProgress();
    public void hideLoadMoreProgress();
    /**
     * index is the row position sent with the delete request, so the view can remove or restore
     * that same row.
     */
    public void onInboxDelete(boolean done,int index,String message);
    void getErrorMessage(String errorMsg, Throwable throwable);

}
