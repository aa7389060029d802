// Stand-in for ExoPlayer (a video renderer with native decoders, not run here): settings of HTTP media reads.
package com.google.android.exoplayer2.upstream;

/** Only holds the settings: nothing is read, since no video is decoded here. */
public class DefaultHttpDataSourceFactory {

    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    public DefaultHttpDataSourceFactory(String userAgent, Object listener, int connectTimeoutMillis,
                                        int readTimeoutMillis, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }
}
