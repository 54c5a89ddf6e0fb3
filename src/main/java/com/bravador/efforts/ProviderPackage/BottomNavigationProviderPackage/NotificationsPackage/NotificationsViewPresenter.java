/*
 * Network actions the notifications screen asks for: fetching one page of notifications, and
 * deleting one by id while carrying its row position through.
 */
package com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage;

import com.bravador.efforts.ModelPackage.Paginate;

public interface NotificationsViewPresenter {
    void getNotifications(String api_token,String lang, Paginate paginate, boolean showLoadMore);
    void delete(String api_token,String lang, String id,int position);
}
