/*
 * Stand-in for ExoPlayer r2 (com.google.android.exoplayer2.extractor.DefaultExtractorsFactory), which is not served here: the container formats that a source reads.
 */
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
