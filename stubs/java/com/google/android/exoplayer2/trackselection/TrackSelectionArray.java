/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.trackselection.TrackSelectionArray), which is not served here: the tracks picked.
 */
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
