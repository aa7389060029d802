// Stand-in for ExoMedia (a video renderer, not run here): told when a video has played to its end.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {

    void onCompletion();
}
