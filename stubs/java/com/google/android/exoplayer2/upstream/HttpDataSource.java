/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.upstream.HttpDataSource), which is not served here: media bytes over HTTP.
 */
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }
}
