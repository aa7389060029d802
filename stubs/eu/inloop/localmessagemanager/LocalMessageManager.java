// Stand-in for LocalMessageManager (not served on Maven Central): sends messages within the app.
package eu.inloop.localmessagemanager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A message is delivered on the main thread to every listener registered when it is handled there;
 * a listener removed before then does not get it.
 */
public class LocalMessageManager {

    private static final LocalMessageManager INSTANCE = new LocalMessageManager();

    private final List<LocalMessageCallback> listeners = new ArrayList<>();

    private LocalMessageManager() {
    }

    public static LocalMessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(LocalMessageCallback listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(LocalMessageCallback listener) {
        listeners.remove(listener);
    }

    /** Callable from any thread. */
    public void send(int id) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LocalMessage message = new LocalMessage(id);
            for (LocalMessageCallback listener : snapshot()) {
                if (isListening(listener)) {
                    listener.handleMessage(message);
                }
            }
        });
    }

    private synchronized List<LocalMessageCallback> snapshot() {
        return new ArrayList<>(listeners);
    }

    private synchronized boolean isListening(LocalMessageCallback listener) {
        return listeners.contains(listener);
    }
}
