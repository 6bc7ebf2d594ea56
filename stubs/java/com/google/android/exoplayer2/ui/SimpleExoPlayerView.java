/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.ui.SimpleExoPlayerView), which is not served here: a view that holds the player it shows; nothing is rendered.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the player; ExoPlayer's view also attaches its video output and controls.
     */
    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }
}
