// Stand-in for ExoPlayer (a video renderer with native decoders, not run here): the container formats read.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {

    public DefaultExtractorsFactory() {
    }
}
