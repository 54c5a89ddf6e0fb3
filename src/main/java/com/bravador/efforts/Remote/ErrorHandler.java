/*
 * Turns HTTP status codes into toasts, and every branch ends by calling ParentClass.dismissDialog.
 * As an Application subclass it stores itself in onCreate, so getInstance can return it
 * statically. A 401 also clears the login flag and restarts the app at the user or provider auth
 * screen, chosen by the stored account type.
 */
package com.bravador.efforts.Remote;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.bravador.efforts.AuthPackage.AuthProviderPachage.AuthProviderActivity;
import com.bravador.efforts.AuthPackage.AuthUserPackage.AuthUserActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Utils.ParentClass;
import com.bravador.efforts.Utils.SharedPrefManager;

public class ErrorHandler extends Application {
    static ErrorHandler mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    /**
     * The Application the system created, or before it exists a bare instance without resources;
     * handleError takes its texts from the given activity.
     */
    public static synchronized ErrorHandler getInstance() {
        if (mInstance == null) {
            mInstance = new ErrorHandler();
        }
        return mInstance;
    }

    /**
     * Maps a status code to a toast and closes the loading dialog whatever the code, so a failed
     * request does not leave the dialog showing.
     */
    public void handleError(int errorCode, Activity mActivity) {
        switch (errorCode) {
            // Session expired: this branch reads its string from mActivity without a null check,
            // so a non-null activity is required here before the logout and redirect.
            case 401:

                Toast.makeText(mActivity, mActivity.getString(R.string.session_expired), Toast.LENGTH_SHORT).show();
                ParentClass.dismissDialog();
                goToLogInActivity(mActivity);
                break;

            case 500:
                // The 500, 429 and 400 branches skip the toast when the activity is null but still
                // close the dialog.
                if (mActivity != null)
                    Toast.makeText(mActivity, mActivity.getString(R.string.something_went_wrongg), Toast.LENGTH_SHORT).show();
                ParentClass.dismissDialog();
                break;

            case 429:
                if (mActivity != null)
                    Toast.makeText(mActivity, mActivity.getString(R.string.too_many_request), Toast.LENGTH_SHORT).show();
                ParentClass.dismissDialog();
                break;
            case 400:
                if (mActivity != null)
                    Toast.makeText(mActivity, mActivity.getString(R.string.invalid_request), Toast.LENGTH_SHORT).show();
                ParentClass.dismissDialog();
                break;

            // Codes other than 401, 500, 429 and 400 (for example 404) show nothing and only close
            // the dialog.
            default:
                ParentClass.dismissDialog();
                break;
        }
    }

    private void goToLogInActivity(Activity mContext) {
        SharedPrefManager.getInstance(mContext).setLoginStatus(false);
        Intent intent;
        // getIsUser picks the screen: true opens the user login, false the provider login.
        if (SharedPrefManager.getInstance(mContext).getIsUser())
            intent = new Intent(mContext, AuthUserActivity.class);
        else
            intent = new Intent(mContext, AuthProviderActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task before the auth screen starts, so Back
        // does not return to screens that need a session.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);


    }
}
