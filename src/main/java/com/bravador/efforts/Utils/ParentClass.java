/*
 * Extends AppCompatActivity, but most of it is static helpers used across screens. The language
 * lives in the app's private SharedPreferences file, named after the package. One waiting dialog
 * at a time is held in a static field. showWaiting replaces it, and dismissDialog and
 * handleException remove it, so showing and hiding pair up across all screens. The visibility
 * helpers toggle a view and return the same boolean, so callers can branch and update the UI in
 * one call. The action-bar helpers need a layout with tv_title, iv_back and iv_notification views.
 */
package com.bravador.efforts.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.NotificationsPackage.NotificationsFragment;
import com.bravador.efforts.ProviderPackage.HomeProviderPackage.HomeProviderActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.NotificationsPackage.UserNotificationsFragment;

import java.io.IOException;
import java.util.Locale;

/**
 * Base activity of the provider home, and the static helpers the screens share: language, the
 * waiting dialog, connection and empty-state views, the action bar and YouTube links.
 */
public class ParentClass extends AppCompatActivity {
    /**
     * One dialog shared by every screen; it holds the Context it was built with until it is
     * dismissed.
     */
    private static Dialog waitingDialog;

    /**
     * Falls back to "ar" when no language was stored.
     */
    public static String getLocalization(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("language", "ar");
    }

    /**
     * Stores the language under the keys the splash reads ("type", "language").
     */
    public static void setLanguage(Activity activity, String type, String language) {
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("type", type)
                .putString("language", language)
                .apply();
    }

    public static void showWaiting(Context context) {
        // Any dialog still showing is closed first, so overlapping requests never stack dialogs.
        // The earlier request's dismissDialog will then close the newer dialog too.
        dismissDialog();
        waitingDialog = new Dialog(context, R.style.NewDialog1);
        waitingDialog.setContentView(R.layout.view_dialog_loading);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public static void dismissDialog() {
        if (waitingDialog != null && waitingDialog.isShowing())
            waitingDialog.dismiss();
        // Cleared even when not showing, so the field keeps no old dialog.
        waitingDialog = null;
    }

    public static void handleException(Context context, Throwable t) {
        dismissDialog();
        // Checked after dismissDialog, so the dialog closes even when no context is given.
        if (context == null)
            return;
        // The no-connection text appears only for an IOException while the device has no active
        // network. An IOException while online, such as a timeout, gets the generic text, as does
        // any other Throwable.
        String message = t instanceof IOException && !isInternetAvailable(context)
                ? context.getString(R.string.no_internet_connection)
                : context.getString(R.string.something_went_wrong);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the no-connection view when offline and hides it otherwise.
     */
    public static boolean isConnected(Context context, View noInternetView) {
        boolean connected = isInternetAvailable(context);
        if (noInternetView != null)
            noInternetView.setVisibility(connected ? View.GONE : View.VISIBLE);
        return connected;
    }

    /**
     * Shows the empty view for an empty list and hides it otherwise.
     */
    public static boolean isEmptyList(Object[] list, View emptyView) {
        // Null and zero length both count as empty.
        return showEmpty(list == null || list.length == 0, emptyView);
    }

    public static boolean isEmptyObject(Object object, View emptyView) {
        return showEmpty(object == null, emptyView);
    }

    public static boolean isEmptyString(String value, View emptyView) {
        // Example: "  " trims to empty and shows the empty view; " a " does not.
        return showEmpty(value == null || value.trim().isEmpty(), emptyView);
    }

    /**
     * A null view is skipped, but the flag is still returned.
     */
    private static boolean showEmpty(boolean empty, View emptyView) {
        if (emptyView != null)
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        return empty;
    }

    /**
     * Example: 16 dp at density 2.0 gives 32 px; the cast drops any fraction.
     */
    public static int getPxValue(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean hasStoragePermission(Activity activity) {
        return MyCameraUtility.hasStoragePermission(activity, MyCameraUtility.GALLERY_PERMISSION_REQUEST);
    }

    /**
     * The video key of a YouTube link (watch?v=, youtu.be/, embed/); a bare key is returned as is.
     */
    public static String getYoutubeVideoKey(String link) {
        // link must not be null. Example: watch?v=abc123 yields abc123 from the query.
        // youtu.be/abc123 and embed/abc123 have no v, so their last path segment, abc123, is used.
        Uri uri = Uri.parse(link.trim());
        if (uri.getQueryParameter("v") != null)
            return uri.getQueryParameter("v");
        String last = uri.getLastPathSegment();
        // A bare key such as abc123 parses with no scheme or host; it becomes its own last path
        // segment and comes back unchanged.
        return last != null ? last : link.trim();
    }

    public static String getYoutubeThumbnail(String video) {
        // Works from any link form getYoutubeVideoKey accepts, because only the key is put into
        // the URL.
        return String.format(Locale.ENGLISH, "https://img.youtube.com/vi/%s/0.jpg", getYoutubeVideoKey(video));
    }

    public static void handleActionBar(TextView title, String text) {
        title.setText(text);
    }

    /**
     * Always hides the bell; handleActionBarWithNotification shows it again after calling this.
     */
    public static void handleActionBar(View actionBar, String text) {
        ((TextView) actionBar.findViewById(R.id.tv_title)).setText(text);
        actionBar.findViewById(R.id.iv_notification).setVisibility(View.GONE);
    }

    /**
     * The back arrow leaves the fragment the way the device's Back does.
     */
    public static void handleActionBarWithBack(Fragment fragment, View actionBar, String text) {
        handleActionBar(actionBar, text);
        View back = actionBar.findViewById(R.id.iv_back);
        back.setVisibility(View.VISIBLE);
        // requireActivity throws if the fragment is detached when the arrow is tapped.
        back.setOnClickListener(v -> fragment.requireActivity().onBackPressed());
    }

    /**
     * The bell opens the notifications in the container the fragment stands in.
     */
    public static void handleActionBarWithNotification(Fragment fragment, View actionBar, String text) {
        handleActionBar(actionBar, text);
        actionBar.findViewById(R.id.iv_back).setVisibility(View.GONE);
        View bell = actionBar.findViewById(R.id.iv_notification);
        bell.setVisibility(View.VISIBLE);
        bell.setOnClickListener(v -> {
            // The host activity decides which list opens: provider notifications under
            // HomeProviderActivity, user notifications under any other activity, including a null
            // one.
            Fragment notifications = fragment.getActivity() instanceof HomeProviderActivity
                    ? new NotificationsFragment() : new UserNotificationsFragment();
            ReplaceFragment.getInstance(fragment.getActivity()).replaceFragment(notifications,
                    fragment.getId(), fragment.getString(R.string.notification));
        });
    }
}
