// Stand-in for LocalMessageManager (not served on Maven Central): hears messages sent within the app.
package eu.inloop.localmessagemanager;

import androidx.annotation.NonNull;

public interface LocalMessageCallback {

    void handleMessage(@NonNull LocalMessage message);
}
