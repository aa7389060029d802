// Stand-in for Fast Android Networking (not served on Maven Central): one HTTP request, sent with OkHttp.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The request runs on OkHttp's background threads; the listener hears the outcome on the main
 * thread. A JSON body is parsed with Gson; a failed connection, an HTTP error status or a body
 * that is not the expected JSON ends in onError.
 */
public class ANRequest {

    private final OkHttpClient client;
    private final Request request;

    private ANRequest(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public <T> void getAsObject(Class<T> objectClass, ParsedRequestListener<T> listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError(String.valueOf(e.getMessage()), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        deliverError(listener, new ANError("HTTP " + response.code(), null));
                        return;
                    }
                    T parsed = new Gson().fromJson(body.string(), objectClass);
                    new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(parsed));
                } catch (IOException | JsonParseException e) {
                    deliverError(listener, new ANError(String.valueOf(e.getMessage()), e));
                }
            }
        });
    }

    private static void deliverError(ParsedRequestListener<?> listener, ANError error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    public static class GetRequestBuilder {

        private final OkHttpClient client;
        private final Request.Builder builder;

        public GetRequestBuilder(OkHttpClient client, String url) {
            this.client = client;
            this.builder = new Request.Builder().url(url).get();
        }

        public GetRequestBuilder addHeaders(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** Requests are not queued by priority here. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder getResponseOnlyFromNetwork() {
            builder.cacheControl(CacheControl.FORCE_NETWORK);
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, builder.build());
        }
    }
}
