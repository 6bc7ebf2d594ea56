/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.upstream.DataSource), which is not served here: where media bytes come from.
 */
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
