/*
 * Subscribes the device to an FCM topic through Firebase Messaging; the call is fire-and-forget.
 */
package pl.cysator.answer.common.fcm;

import com.google.firebase.messaging.FirebaseMessaging;

public class NetworkFCMCommunicationService implements FCMCommunicationService {
    @Override
    public void subscribeToTopic(String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }
}
