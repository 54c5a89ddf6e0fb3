package com.bravador.efforts.Utils;

import android.content.Context;
import android.widget.Toast;

import com.bravador.efforts.R;

/**
 * Tells whether a user is signed in; a guest is told that the action needs an account.
 */
public class ISUserLogin {
    public static boolean isUserLogin(Context context) {
        if (SharedPrefManager.getInstance(context).getLoginStatus())
            return true;
        Toast.makeText(context, context.getString(R.string.to_do_this_action_you_need_to_register_first), Toast.LENGTH_SHORT).show();
        return false;
    }
}
