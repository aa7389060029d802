package pl.cysator.answer.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pl.cysator.answer.R;

public class IntentUtils {

    /**
     * Opens the dialer with the number filled in; telUri is for example "tel:+48000000000".
     */
    public static Intent createCallingIntent(String telUri) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
    }

    /**
     * An e-mail to the shop's address with the given subject and body; the user picks the app.
     * Callers wrap it in a chooser and handle a missing e-mail app.
     */
    public static Intent createSendingMessageIntent(Context context, String body, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.bok_address)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return intent;
    }
}
