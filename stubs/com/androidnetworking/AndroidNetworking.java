// Stand-in for Fast Android Networking (not served on Maven Central): simple HTTP requests, sent with OkHttp.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client;

    private AndroidNetworking() {
    }

    public static synchronized void initialize(Context context) {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /** initialize must have been called first. */
    public static synchronized ANRequest.GetRequestBuilder get(String url) {
        if (client == null) {
            throw new IllegalStateException("Call AndroidNetworking.initialize(Context) first.");
        }
        return new ANRequest.GetRequestBuilder(client, url);
    }
}
