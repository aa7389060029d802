// Stand-in for ExoPlayer (a video renderer with native decoders, not run here): a source of media to play.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
