/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory), which is not served here: holds the user agent that HTTP requests would carry.
 */
package com.google.android.exoplayer2.upstream;

public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    private final String userAgent;
    private final Object listener;

    public DefaultHttpDataSourceFactory(String userAgent, Object listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }
}
