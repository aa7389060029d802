/*
 * Subscribes the app to a messaging topic named by the given string.
 */
package pl.cysator.answer.common.fcm;

public interface FCMCommunicationService {

    void subscribeToTopic(String topic);
}
