// Stand-in for ExoMedia (a video renderer, not run here): told when a video is ready to play.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {

    void onPrepared();
}
