// Stand-in for LocalMessageManager (not served on Maven Central): one message sent within the app.
package eu.inloop.localmessagemanager;

public class LocalMessage {

    private final int id;

    LocalMessage(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
