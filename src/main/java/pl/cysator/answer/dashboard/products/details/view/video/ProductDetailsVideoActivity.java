/*
 * Full-screen player for one video whose URL arrives as an intent extra built by
 * getStartingIntent. onCreate wires the close image to finish the activity. Each onResume reads
 * the URL again and loads it through an ExoPlayer media source that follows cross-protocol
 * redirects, and onStop stops playback. On completion the view is reset and the same source is
 * loaded again. The wasVideoCompleted flag makes only the first preparation start playing by
 * itself.
 */
package pl.cysator.answer.dashboard.products.details.view.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import pl.cysator.answer.R;
import pl.cysator.answer.common.base.BaseActivity;

public class ProductDetailsVideoActivity extends BaseActivity {
    /**
     * Key under which getStartingIntent stores the URL and setupVideo reads it back.
     */
    public static final String VIDEO_URL_KEY = "videoUrlKey";

    /**
     * Package-visible so the binder class can assign it; null after unbind.
     */
    @BindView(R.id.product_video_view)
    VideoView productVideoView;
    @BindView(R.id.image_close_full_screen)
    ImageView closeIv;

    private String videoUrl;
    /**
     * Set to true in the prepared listener on the first start and never reset in this class. Any
     * later preparation, whether after completion or after a new onResume, leaves the video
     * unstarted.
     */
    private boolean wasVideoCompleted = false;

    public static Intent getStartingIntent(Context context, String videoUrl) {
        Intent starter = new Intent(context, ProductDetailsVideoActivity.class);

        starter.putExtra(VIDEO_URL_KEY, videoUrl);

        return starter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setupListener dereferences closeIv, so views must already be bound when super.onCreate
        // returns.
        setupListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onStop calls stopPlayback, so the source is loaded again on every resume rather than
        // once in onCreate.
        setupVideo();
    }

    @Override
    protected void onStop() {
        // Playback is stopped before super.onStop, while the view is still bound.
        releasePlayer();

        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Below API level N the video is paused in onPause. From N on it keeps playing until
        // onStop, since an activity can be paused yet still visible in multi-window mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            productVideoView.pause();
        }
    }

    private void releasePlayer() {
        productVideoView.stopPlayback();
    }

    private void setupVideo() {
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        playVideo();
    }

    private void playVideo() {
        // This Uri is passed to setVideoURI, while getAllowedRedirectsMediaSource parses the same
        // videoUrl field again for the media source.
        Uri uri = Uri.parse(videoUrl);
        MediaSource mediaSource = getAllowedRedirectsMediaSource();
        // Registered before setVideoURI starts loading, so the prepared callback for this load
        // reaches it.
        productVideoView.setOnPreparedListener(() -> {
            if (!wasVideoCompleted) {
                productVideoView.start();
                wasVideoCompleted = true;
            }
        });
        productVideoView.setVideoURI(uri, mediaSource);
        // After playback ends, the view is reset and given the same uri and source, so it returns
        // to a prepared, replayable state. Because wasVideoCompleted is already true, it does not
        // start again by itself.
        productVideoView.setOnCompletionListener(() -> {
            productVideoView.reset();
            productVideoView.setVideoURI(uri, mediaSource);
        });
    }

    private void setupListener() {
        closeIv.setOnClickListener(v -> finish());
    }

    /*
    * Builds a media source whose HTTP data source also follows
    * cross-protocol redirects (HTTP to HTTPS and HTTPS to HTTP).
     */

    private MediaSource getAllowedRedirectsMediaSource() {
        // The application info name is passed to Util.getUserAgent, which builds the user-agent
        // string sent with each HTTP request.
        String userAgent = Util.getUserAgent(getApplicationContext(),
                getApplication().getApplicationInfo().name);
        // No transfer listener, 8000 ms connect and read timeouts, and true to allow redirects
        // between HTTP and HTTPS.
        DefaultHttpDataSourceFactory defaultHttpDataSourceFactory =
                new DefaultHttpDataSourceFactory(userAgent, null,
                        8000,
                        8000,
                        true);
        // Wraps the HTTP factory above. HTTP and HTTPS URIs go through it, while other schemes are
        // handled by the default factory itself.
        DefaultDataSourceFactory defaultDataSourceFactory =
                new DefaultDataSourceFactory(getApplicationContext(), null,
                        defaultHttpDataSourceFactory);
        DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
        // The trailing nulls leave out the event handler, the event listener and a custom cache
        // key.
        return new ExtractorMediaSource(Uri.parse(videoUrl),
                defaultDataSourceFactory, defaultExtractorsFactory,
                null, null, null);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_product_details_video;
    }

    /**
     * getToolbar, getToolbarTitleRes and shouldDisplayBackButton tell the base activity this
     * screen has no toolbar, no title resource and no back button.
     */
    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected int getToolbarTitleRes() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayBackButton() {
        return false;
    }
}
