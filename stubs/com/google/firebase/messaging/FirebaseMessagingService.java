// Stand-in for Firebase Cloud Messaging (a Google service, not served here): the service that receives pushes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A plain Android service. Nothing connects to Firebase here; a push is delivered by calling
 * onMessageReceived on a started instance.
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
