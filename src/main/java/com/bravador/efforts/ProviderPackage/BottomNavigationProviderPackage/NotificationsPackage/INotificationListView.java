/*
 * Contract the notifications screen implements so NotificationsPresenter can report loaded pages,
 * errors, progress and delete results back to it.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import com.bravador.efforts.ModelPackage.NotificationsResponse.Notification;

import java.util.List;

public interface INotificationListView {

    void setupUI();

    void OnNotificationListResponse(List<Notification> notifications);

    /**
     * Receives either a message with a null throwable, or a null message with the network
     * throwable.
     */
    void getErrorMessage(String errorMsg, Throwable throwable);

    void showProgressDialog();

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void hideProgressDialog();

    void onNotificationDelte(boolean state, int position);
}
