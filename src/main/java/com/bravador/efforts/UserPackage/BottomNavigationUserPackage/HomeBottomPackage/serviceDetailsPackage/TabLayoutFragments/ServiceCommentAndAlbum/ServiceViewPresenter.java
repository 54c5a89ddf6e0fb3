/*
 * The request side of the service screen; ServiceActivity passes the service id as the third
 * argument.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.HomeBottomPackage.serviceDetailsPackage.TabLayoutFragments.ServiceCommentAndAlbum;

public interface ServiceViewPresenter {

    void getService(String token, String localization, int body);

}
