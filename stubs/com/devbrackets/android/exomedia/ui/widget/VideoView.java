// Stand-in for ExoMedia (a video renderer, not run here): the view that plays a video.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * Draws nothing and decodes nothing, but keeps the player state: a set video is reported prepared
 * on the next main-loop turn, start and pause switch playing on and off, and reset and
 * stopPlayback drop the video. A video never reaches its end, so completion is never reported.
 */
public class VideoView extends FrameLayout {

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private Uri videoUri;
    private boolean prepared;
    private boolean playing;

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setVideoURI(Uri uri, MediaSource mediaSource) {
        videoUri = uri;
        prepared = false;
        playing = false;
        if (uri != null) {
            post(() -> {
                if (videoUri == uri && !prepared) {
                    prepared = true;
                    if (onPreparedListener != null) {
                        onPreparedListener.onPrepared();
                    }
                }
            });
        }
    }

    public void start() {
        playing = prepared;
    }

    public void pause() {
        playing = false;
    }

    public void reset() {
        stopPlayback();
    }

    public void stopPlayback() {
        videoUri = null;
        prepared = false;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
