/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.source.MediaSource), which is not served here: the media that a player plays.
 */
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
