/*
 * Shows one ad, either a video or an image, for a chapter, taken from the chapter's own ad fields
 * or from its lesson's. initAd reads both records from the Realm opened by BaseActivity and picks
 * an ad. It then either builds an ExoPlayer that buffers the video without playing it, or starts a
 * Glide load into the image view, and records the choice in two flags. showAd, closeAd and a click
 * on the ad area act on whichever flag is set. onDestroy releases the player before the Realm is
 * closed, and the views must be bound before initAd runs.
 */
package works.cheers.tongucakademi.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import timber.log.Timber;

import works.cheers.tongucakademi.R;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.Lesson;

/**
 * Base activity that shows a video or image ad for the current chapter or its lesson
 */
public class BaseAdActivity extends BaseActivity {

    /**
     * Set by BaseAdActivity$$ViewBinder, which writes these package-private fields directly; they
     * are null before bind and after unbind.
     */
    @BindView(R.id.pb_loading)
    ProgressBar loadingProgress;

    @BindView(R.id.iv_ad)
    ImageView adImage;

    @BindView(R.id.rl_ad)
    RelativeLayout adLayout;

    @BindView(R.id.ep_video)
    SimpleExoPlayerView simpleExoPlayerView;

    /**
     * Created once per activity by initializePlayer and released in onDestroy; it is non-null only
     * when a video ad was chosen.
     */
    private SimpleExoPlayer player;
    private String adVideoUrl;
    private String adLink;
    /**
     * One initAd call sets at most one of these flags. If both stay false, showAd does nothing.
     */
    private boolean hasValidVideo;
    private boolean hasValidImage;
    private DataSource.Factory mediaDataSourceFactory;
    private MediaSource mediaSource;
    private String userAgent;
    private Handler mainHandler;

    /**
     * The order of preference is chapter video, lesson video, chapter image, then lesson image.
     * For example, a chapter with only an ad image whose lesson has an ad video shows the lesson's
     * video. chapterId must match a stored Chapter, and its related lesson must exist unless the
     * chapter has its own video, because both query results are dereferenced.
     */
    protected void initAd(String chapterId) {
        Chapter currentChapter = realm.where(Chapter.class).equalTo("id", chapterId).findFirst();
        Lesson currentLesson = realm.where(Lesson.class).equalTo("id", currentChapter.getChapterRelatedLesson()).findFirst();

        if (!TextUtils.isEmpty(currentChapter.getAdVideo())) {
            Timber.d("chapter has ad video");
            hasValidVideo = true;
            adVideoUrl = currentChapter.getAdVideo();
            adLink = currentChapter.getAdLink();
            // adVideoUrl is assigned first because initializePlayer builds the media source from
            // it.
            initializePlayer();
        } else if (!TextUtils.isEmpty(currentLesson.getAdVideo())) {
            Timber.d("lesson has ad video");
            hasValidVideo = true;
            adVideoUrl = currentLesson.getAdVideo();
            adLink = currentLesson.getAdLink();
            initializePlayer();
        } else if (currentChapter.getAdImage() != null && !TextUtils.isEmpty(currentChapter.getAdImage().getMain())) {
            Timber.d("chapter has ad image");
            hasValidImage = true;
            adLink = currentChapter.getAdLink();
            // Loading starts here, before showAd makes the view visible.
            Glide.with(BaseAdActivity.this).load(currentChapter.getAdImage().getMain()).into(adImage);
        } else if (currentLesson.getAdImage() != null && !TextUtils.isEmpty(currentLesson.getAdImage().getMain())) {
            Timber.d("lesson has ad image");
            hasValidImage = true;
            adLink = currentLesson.getAdLink();
            Glide.with(BaseAdActivity.this).load(currentLesson.getAdImage().getMain()).into(adImage);
        }
    }

    public void showAd() {
        if (hasValidVideo) {
            showVideo();
        } else if (hasValidImage) {
            showImage();
        } else {
            Timber.d("no valid ad");
        }
    }

    private void showImage() {
        adLayout.setVisibility(View.VISIBLE);
        adImage.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
    }

    private void showVideo() {
        if (hasValidVideo) {
            // The player was already prepared in initializePlayer. Preparing again with
            // resetPosition true restarts the video from the beginning each time the ad is shown,
            // and resetState false keeps the existing state.
            player.prepare(mediaSource, true, false);
            player.setPlayWhenReady(true);
            adLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_close)
    public void closeAd() {
        if (hasValidVideo) {
            // stopPlayer sets the spinner visible again, so it is hidden only when the listener
            // next sees STATE_READY.
            stopPlayer();
            player.setPlayWhenReady(false);
        } else if (hasValidImage) {
            adLayout.setVisibility(View.GONE);
            adImage.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_ad)
    public void onAdClicked() {
        openLink();
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }

    private void openLink() {
        // The content type comes from the same flag order that showAd uses, and the content id is
        // the raw ad link.
        Answers.getInstance().logContentView(
                new ContentViewEvent().putContentType(hasValidVideo ? "Video" : "Image")
                        .putContentId(adLink)
                        .putContentName("Reklam Tiklandi")
        );
        Timber.d("opening link %s", adLink);
        // If the ad has no link, or no app can handle it, this throws. The exception is reported to
        // Crashlytics instead of crashing the activity.
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void releasePlayer() {
        // Does nothing when no player was created, as with image ads or no ad.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private MediaSource buildMediaSource(Uri uri) {
        // mainHandler would deliver the source's events, but no listener is passed, so load errors
        // reach the code only through the player's listener.
        return new ExtractorMediaSource(uri,
                mediaDataSourceFactory, new DefaultExtractorsFactory(), mainHandler, null);
    }

    private DataSource.Factory buildDataSourceFactory() {
        // No bandwidth meter is passed. HTTP and HTTPS URIs go through the HTTP factory that
        // carries the user agent, while DefaultDataSource handles file and asset URIs itself.
        return new DefaultDataSourceFactory(this, null, buildHttpDataSourceFactory());
    }

    private HttpDataSource.Factory buildHttpDataSourceFactory() {
        return new DefaultHttpDataSourceFactory(userAgent, null);
    }

    private void initializePlayer() {
        // This guard means a second initAd keeps the first player and media source, so a new
        // adVideoUrl is ignored.
        if (player == null) {
            userAgent = getUserAgent(this, "Tonguc");
            mediaDataSourceFactory = buildDataSourceFactory();
            mainHandler = new Handler();

            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(), new DefaultLoadControl());

            // Setting playWhenReady to false together with the prepare call below makes the player
            // buffer the video without starting it, so showVideo can begin playback quickly.
            player.setPlayWhenReady(false);

            // Bind the player to the view.
            simpleExoPlayerView.setPlayer(player);
            // This is the MediaSource representing the media to be played.
            mediaSource = buildMediaSource(Uri.parse(adVideoUrl));
            // Prepare the player with the source.
            player.addListener(new VideoItemListener());
            player.prepare(mediaSource, true, true);
        }
    }

    /**
     * Builds the agent string sent with video requests, for example Tonguc/<versionName>
     * (Linux;Android <release>) Tonguc/2.2.0, with the placeholders filled from the installed
     * package and Build.VERSION.RELEASE.
     */
    public String getUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unreadable package version becomes ? instead of an error, so the agent string is
            // still built.
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android "
                + Build.VERSION.RELEASE + ") Tonguc/2.2.0";
    }

    /**
     * Only changes visibility; the player keeps its prepared source, and closeAd pauses it right
     * after.
     */
    private void stopPlayer() {
        adLayout.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Video progress listener
     */
    private class VideoItemListener implements ExoPlayer.EventListener {

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Timber.d("onLoadingChanged, isLoading: %b", isLoading);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Timber.d("onPlayerStateChanged, playWhenReady: %b, playbackState: %d", playWhenReady, playbackState);
            // Only the ready state hides the spinner; buffering, ended and idle states leave it as
            // it is.
            if (playbackState == ExoPlayer.STATE_READY) {
                loadingProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
            Timber.d("onTimelineChanged, timeline: %s, manifest: %s", timeline, manifest);
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Timber.d("onTracksChanged, trackGroups: %s, trackSelections: %s", trackGroups, trackSelections);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Errors are only logged; the ad layout and spinner stay as they were.
            Timber.e(error);
        }

        @Override
        public void onPositionDiscontinuity() {
            Timber.d("onPositionDiscontinuity");
        }
    }
}
