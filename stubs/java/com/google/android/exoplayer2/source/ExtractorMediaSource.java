/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.source.ExtractorMediaSource), which is not served here: holds the media's address and where its bytes come from.
 */
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private final DefaultExtractorsFactory extractorsFactory;
    private final Handler eventHandler;
    private final Object eventListener;

    /**
     * The event listener never hears of loading or errors here, since no bytes are ever read.
     */
    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }
}
