/*
 * Callbacks the notifications screen gives its presenter: a loaded page, full and load-more
 * progress toggles, errors, and the result of deleting the row at a position.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

import com.bravador.efforts.ModelPackage.NotificationsResponse.Notification;

import java.util.List;

public interface INotificationListView {

    void OnNotificationListResponse(List<Notification> notificationList);

    void showProgressDialog();

    void hideProgressDialog();

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void getErrorMessage(String msg, Throwable t);

    void setupUI();

    void onNotificationDelte(boolean isDeleted, int position);
}
