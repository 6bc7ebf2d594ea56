/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.ExoPlaybackException), which is not served here: a playback error.
 */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
