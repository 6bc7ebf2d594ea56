/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.DefaultLoadControl), which is not served here: the player's buffering settings.
 */
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
