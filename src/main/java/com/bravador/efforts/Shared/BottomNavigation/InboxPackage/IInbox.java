/*
 * Presenter contract for the inbox: load a page of conversations, and delete one by its id and row
 * index.
 */
package com.bravador.efforts.Shared.BottomNavigation.InboxPackage;

import com.bravador.efforts.ModelPackage.Paginate;

public interface IInbox {
    void getInboxList(String token, String language, Paginate paginate, boolean IsLoadMore);
    void delete(String token, String language, int notId, int index);
}
