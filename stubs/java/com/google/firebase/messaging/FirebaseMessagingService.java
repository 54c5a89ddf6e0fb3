// Stand-in for Firebase's FirebaseMessagingService (delivery needs Google's servers): a plain
// Service whose onMessageReceived is called with each RemoteMessage handed to it.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
