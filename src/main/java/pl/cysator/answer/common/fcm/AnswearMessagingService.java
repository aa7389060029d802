/*
 * Turns each incoming FCM message into a system notification that opens SplashActivity. Title and
 * body come from the message's notification part. The product_id, category_id, brand_id and
 * gender_id data entries are copied into the launch intent as string extras. Messages without a
 * notification part still build the intent, but nothing is shown.
 */
package pl.cysator.answer.common.fcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

import pl.cysator.answer.R;
import pl.cysator.answer.firstLaunch.splash.SplashActivity;

public class AnswearMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        showNotification(message);
    }

    private void showNotification(RemoteMessage message){

        NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // Empty defaults are kept only as a fallback; they are never displayed, because the
        // notification is built only when a notification part exists.
        String messageTitle = "";
        String messageDescription = "";
        if(message.getNotification() != null){
            messageTitle = message.getNotification().getTitle();
            messageDescription = message.getNotification().getBody();
        }

        Intent intent = new Intent(getBaseContext(), SplashActivity.class);
        // NEW_TASK is required to start an activity from a service context; CLEAR_TASK makes the
        // splash screen start a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if(message.getData() != null){
            // FCM messages data names
            putExtraString("product_id", message.getData(), intent);
            putExtraString("category_id", message.getData(), intent);
            putExtraString("brand_id", message.getData(), intent);
            putExtraString("gender_id", message.getData(), intent);
        }


        // Data-only messages stop here, so they produce no visible notification.
        if(message.getNotification() != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext())
                    .setContentTitle(messageTitle)
                    .setContentText(messageDescription)
                    .setSmallIcon(R.drawable.logo_notification)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(PendingIntent.getActivity(getBaseContext(), new Random().nextInt(), intent, PendingIntent.FLAG_ONE_SHOT));

            // A random notification id makes each message a separate notification rather than
            // replacing the previous one; two equal random ids would still replace.
            manager.notify(new Random().nextInt(), builder.build());
        }
    }

    /**
     * Adds the extra only when the key exists, so a missing key leaves the extra absent rather
     * than set to null.
     */
    private void putExtraString(String name, Map<String, String> map, Intent intent){
        if(map.containsKey(name)){
            intent.putExtra(name, map.get(name));
        }
    }
}
