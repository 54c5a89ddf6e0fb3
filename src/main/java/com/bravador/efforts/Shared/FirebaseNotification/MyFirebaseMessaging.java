/*
 * Turns Firebase data messages into system notifications. onMessageReceived hands the data map to
 * showNotification. That method chooses a branch by the stored user/provider flag and then by the
 * "status" field. Each case builds an Intent for the matching screen with its extras and calls
 * pushOrderNotification. That method applies the stored locale, wraps the intent in a
 * PendingIntent, builds the notification, creates the channel on Android O and later, and posts
 * it. Unknown statuses and missing fields post nothing.
 */
package com.bravador.efforts.Shared.FirebaseNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.bravador.efforts.ProviderPackage.BottomNavigationProviderPackage.OrdersPackage.OrderDetails.OrderDetailsActivity;
import com.bravador.efforts.R;
import com.bravador.efforts.Shared.BottomNavigation.InboxPackage.ChatPackage.ChatActivity;
import com.bravador.efforts.UserPackage.BottomNavigationUserPackage.OrdersPackage.CurrentOrdersPackage.CurrentOrderDetails.UserCurrentOrderDetailsActivity;
import com.bravador.efforts.Utils.LanguageType;
import com.bravador.efforts.Utils.SharedPrefManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessaging extends FirebaseMessagingService {

    //Variables
    String NOTIFICATION_CHANNEL_ID = "1000";
    Bitmap bitmap1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the data map is read, so any notification block in the message is not used here.
        showNotification(remoteMessage.getData());
    }

    private void showNotification(Map<String, String> data) {
        Log.e("pushpush", data.toString());
        Intent intent = null;
        try {
            // Wrapping the map lets getString/getInt read fields. A missing key throws
            // JSONException, which the catch below handles, so no notification is shown for that
            // message.
            JSONObject jsonObject = new JSONObject(data);
            Log.d("OOO", "" + SharedPrefManager.getInstance(getApplicationContext()).getIsUser());

            // Users and providers get different status sets: a status valid for one role falls to
            // default for the other, except new_message, which both handle.
            if (SharedPrefManager.getInstance(getApplicationContext()).getIsUser()) {


                switch (jsonObject.getString("status")) {
                    // An unrecognised status returns before any notification is built.
                    default:
                        return;

                    case "order_accepted":
                        intent = new Intent(getApplicationContext(), UserCurrentOrderDetailsActivity.class);
                        // On the user side the order id is passed as a String extra, while the
                        // provider cases below pass an int.
                        intent.putExtra("id", jsonObject.getString("order_id"));
                        intent.putExtra("state", "current");
                        intent.putExtra("IsFinished", false);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushOrderNotification(intent, jsonObject.getString("msg"), jsonObject.getString("body"));
                        break;

                    case "order_refused":
                        // A bare Intent with no target component, so tapping the notification
                        // opens no specific screen with extras.
                        intent = new Intent();
                        pushOrderNotification(intent, jsonObject.getString("msg"), jsonObject.getString("body"));

                        break;

                    case "change_user_role":
                        intent = new Intent();
                        // msg is used as both the title and the text here.
                        pushOrderNotification(intent, jsonObject.getString("msg"), jsonObject.getString("msg"));
                        break;

                    case "order_finished":
                        intent = new Intent(getApplicationContext(), UserCurrentOrderDetailsActivity.class);
                        intent.putExtra("id", jsonObject.getString("order_id"));
                        intent.putExtra("state", "finished");
                        intent.putExtra("IsFinished", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushOrderNotification(intent, jsonObject.getString("msg"), jsonObject.getString("body"));

                        break;
                    case "new_message":
                        intent = new Intent(getApplicationContext(), ChatActivity.class);
                        intent.putExtra("id", jsonObject.getString("sender_id"));
                        intent.putExtra("name", jsonObject.getString("providerName"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushOrderNotification(intent, jsonObject.getString("providerName"), jsonObject.getString("message"));

                        break;
                }


            } else {
                // Logs whether this provider message is a chat message.
                Log.d("OOO", "" + jsonObject.getString("status").equals("new_message"));

                switch (jsonObject.getString("status")) {

                    default:
                        return;

                    case "new_order":
                        intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                        // order_id is read as a string and converted to an Integer, so
                        // OrderDetailsActivity gets an int "id" just as in new_rate and
                        // transformation_bank.
                        intent.putExtra("id", Integer.valueOf(jsonObject.getString("order_id")));
                        intent.putExtra("status", "new");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushOrderNotification(intent, jsonObject.getString("title"), jsonObject.getString("body"));
                        break;

                    case "new_rate":

                        intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                        // getInt accepts a number or a numeric string for order_id; a non-numeric
                        // value throws JSONException and nothing is posted.
                        intent.putExtra("id", jsonObject.getInt("order_id"));
                        intent.putExtra("status", "finished");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushOrderNotification(intent, jsonObject.getString("title"), jsonObject.getString("body"));

                        break;
                    case "transformation_bank":
                        intent = new Intent(getApplicationContext(), OrderDetailsActivity.class);
                        intent.putExtra("id", jsonObject.getInt("order_id"));
                        intent.putExtra("status", "current");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The title comes from app resources instead of the payload.
                        pushOrderNotification(intent, getResources().getString(R.string.bank_transformation), jsonObject.getString("body"));
                        break;

                    case "cancel_order":
                        intent = new Intent();
                        pushOrderNotification(intent, jsonObject.getString("title"), jsonObject.getString("msg"));
                        break;


                    case "new_message":
                        Log.d("OOO", "rooooool :  "+jsonObject.getString("title"));

                        intent = new Intent(getApplicationContext(), ChatActivity.class);
                        intent.putExtra("id", jsonObject.getString("sender_id"));
                        intent.putExtra("name", jsonObject.getString("UserName"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        pushOrderNotification(intent, jsonObject.getString("UserName"), jsonObject.getString("message"));

                        break;
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("OOO", "Error : " + e.getMessage());
        }


    }

    // Notification Builder
    private void pushOrderNotification(Intent intent, String title, String description) {

        // Reapplies the saved locale to the service's resources before anything is shown, since
        // the service keeps its own resources separate from any activity.
        setLanguages();


        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Log.d("OOO", description);

        // The notification's id is also the request code, so each notification keeps its own
        // PendingIntent and opens with its own extras.
        int id = new Random().nextInt(8999) + 1000;
        // id is between 1000 and 9998. FLAG_UPDATE_CURRENT refreshes extras if a PendingIntent
        // with the same request code exists, and FLAG_IMMUTABLE is required for apps targeting
        // Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationManager notify = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;


        // Only this branch adds the launcher bitmap as a large icon; otherwise the two builders
        // are the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(bm)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent);

        } else {

            builder = new NotificationCompat.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(description)
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent);

        }

        // On Android O and later, a notification needs a channel. Creating a channel that already
        // exists does not change its importance, lights or vibration, so after the first time
        // these settings are kept by the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);

            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notify.createNotificationChannel(notificationChannel);
        }

        // Posting with the random id shows each message as a separate notification, not a
        // replacement for the last one.
        notify.notify(id, builder.build());

    }

    private void setLanguages() {
        // Preferences are read from the file named after the package. Defaults are "arabic" and
        // "ar", so with nothing stored, notifications use Arabic.
        SharedPreferences share = getSharedPreferences(getApplication().getPackageName(), MODE_PRIVATE);
        LanguageType language = new LanguageType();

        language.languageType = share.getString("type", "arabic");

        Configuration config = new Configuration();
        // Only the locale is set before the configuration is applied to the service's resources.
        config.locale = new Locale(share.getString("language", "ar"));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

    }


    //get image from link
    private Bitmap getBitmapFromPath(String img_path) {
        bitmap1 = null;

        // loading bitmap image
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }


            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        Picasso.get().load(img_path).into(target);
        return bitmap1;
    }

}
