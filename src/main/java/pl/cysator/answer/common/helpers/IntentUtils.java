package pl.cysator.answer.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtils {

    /**
     * Opens the dialer with the number filled in; telUri is for example "tel:+48000000000".
     */
    public static Intent createCallingIntent(String telUri) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
    }

    /**
     * An e-mail with the given subject and body; the user picks the app and the recipient. Callers
     * wrap it in a chooser and handle a missing e-mail app.
     */
    public static Intent createSendingMessageIntent(Context context, String body, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }
}
