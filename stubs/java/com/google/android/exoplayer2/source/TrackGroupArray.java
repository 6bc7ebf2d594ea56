/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.source.TrackGroupArray), which is not served here: a source's tracks.
 */
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
