/*
 * Presenter operations the notifications screen calls: loading pages driven by a Paginate, and
 * deleting a notification by server id with its list position carried through.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage;

import com.bravador.efforts.ModelPackage.Paginate;

public interface UserNotificationsViewPresenter {


    void getNotifications(String token,String lang,Paginate paginate,boolean loadMore);
    void delete(String token,String lang,String notificationId, int position);


}
