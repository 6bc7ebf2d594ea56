/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.Timeline), which is not served here: the media's timeline.
 */
package com.google.android.exoplayer2;

public class Timeline {
}
