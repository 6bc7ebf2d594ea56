/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.ExoPlayerFactory), which is not served here: builds the stand-in player.
 */
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class ExoPlayerFactory {

    /**
     * Ignores all three arguments, which ExoPlayer uses to build the player's renderers, track
     * selection and buffering.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
        return new SimpleExoPlayer();
    }
}
