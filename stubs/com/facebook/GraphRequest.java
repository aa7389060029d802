// Stand-in for the Facebook SDK (a sign-in service, not served here): a Graph API request.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Nothing goes over the network. The "me" request answers from the token itself: with the user id
 * while the token is the current one (plus the requested fields of that user's profile, when one
 * has been set), and with an error otherwise.
 */
public class GraphRequest {

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** The Facebook profile (e.g. email, first_name, last_name) of a user id; there is none by default. */
    public static synchronized void setProfile(String userId, JSONObject profile) {
        PROFILES.put(userId, profile);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** The callback runs later on the main thread. */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(this::complete);
    }

    private void complete() {
        if (accessToken == null || accessToken != AccessToken.getCurrentAccessToken()) {
            callback.onCompleted(null, new GraphResponse(
                    new FacebookRequestError("An active access token must be used to query information about the current user.")));
            return;
        }
        JSONObject me = new JSONObject();
        String fields = parameters.getString("fields");
        try {
            if (fields == null || fields.contains("id")) {
                me.put("id", accessToken.getUserId());
            }
            JSONObject profile;
            synchronized (GraphRequest.class) {
                profile = PROFILES.get(accessToken.getUserId());
            }
            for (Iterator<String> keys = profile == null ? null : profile.keys(); keys != null && keys.hasNext(); ) {
                String key = keys.next();
                if (fields == null || fields.contains(key)) {
                    me.put(key, profile.get(key));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        callback.onCompleted(me, new GraphResponse(null));
    }

    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }
}
