// Stand-in for Firebase Instance ID (a Google service, not served here): the push token of this install.
package com.google.firebase.iid;

/**
 * Without Firebase no token is issued, so the token is null as before the first registration,
 * unless a test issues one.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private volatile String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    /** For tests: the token Firebase would have issued to this install (null: none yet). */
    public void setToken(String token) {
        this.token = token;
    }
}
