// Stand-in for ExoPlayer (a video renderer with native decoders, not run here): media reads by URI scheme.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Only holds the HTTP settings it hands network URIs to. */
public class DefaultDataSourceFactory {

    private final DefaultHttpDataSourceFactory httpFactory;

    public DefaultDataSourceFactory(Context context, Object listener, DefaultHttpDataSourceFactory httpFactory) {
        this.httpFactory = httpFactory;
    }
}
