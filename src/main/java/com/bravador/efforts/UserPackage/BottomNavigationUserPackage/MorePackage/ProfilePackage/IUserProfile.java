/*
 * Declares how the profile screen asks for the stored user's data.
 */
package com.bravador.efforts.UserPackage.BottomNavigationUserPackage.MorePackage.ProfilePackage;

import android.content.Context;

public interface IUserProfile {

    void getUserData(Context context);
}
