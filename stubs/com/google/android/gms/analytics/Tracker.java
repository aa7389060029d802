// Stand-in for Google Analytics for Android (a Google service, not served here): hits are only logged.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private static final String TAG = "Tracker";

    private String screenName;

    Tracker() {
    }

    /** Kept and logged with every later hit. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Log.i(TAG, "hit on screen " + screenName + ": " + params);
    }
}
