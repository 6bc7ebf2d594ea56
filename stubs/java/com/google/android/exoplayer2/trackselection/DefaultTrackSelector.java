/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.trackselection.DefaultTrackSelector), which is not served here: picks the tracks to play.
 */
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}
