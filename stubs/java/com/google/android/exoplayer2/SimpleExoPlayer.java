/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.SimpleExoPlayer), which is not served here: a player that keeps playWhenReady and the source it is given, and reports itself ready once prepared; nothing is decoded or rendered.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {

    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private MediaSource mediaSource;

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * Listeners hear READY at once, inside this call; ExoPlayer reports it later, after buffering,
     * through the app's looper.
     */
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, STATE_READY);
        }
    }

    public void release() {
        listeners.clear();
        mediaSource = null;
    }
}
