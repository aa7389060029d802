// Stand-in for Firebase Cloud Messaging (a Google service, not served here): topic subscriptions.
package com.google.firebase.messaging;

import android.util.Log;

/** Nothing is sent anywhere; a subscription is only logged. */
public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        Log.i(TAG, "subscribeToTopic " + topic);
    }
}
