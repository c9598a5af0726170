/*
 * Shows image subtitles over a video view by tying a renderer to a WebVTT loader.
 * makeImageSubtitle stores the base URL, replaces any existing renderer, picks the plain or
 * archive-backed renderer according to whether an archive URL was configured, and re-applies the
 * saved aspect ratio and auto-fit setting. It then starts an STRSubtitleLoader on the given files.
 * When parsing completes, every cue is turned into a BitmapCue using the base URL and the optional
 * converter. The converted cues are handed to the renderer, and the parse listener is told once
 * renderer setup finishes; load failures are forwarded per URL.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRWebvttCueInfo;
import jp.melrovio.streaksplayer.subtitle.inner.BitmapCue;
import jp.melrovio.streaksplayer.subtitle.inner.ImageSubtitleRenderer;
import jp.melrovio.streaksplayer.subtitle.inner.ZipImageSubtitleRenderer;

/**
 * ImageSubtitleController.
 */
public class ImageSubtitleController extends StreaksSubtitleController {

    private static final String TAG = ImageSubtitleController.class.getSimpleName();

    /**
     * Renderer mode, passed unchanged to whichever renderer makeImageSubtitle creates; the builder
     * default is 0.
     */
    private final int mMode;
    /**
     * A null or empty value selects ImageSubtitleRenderer; any other value selects
     * ZipImageSubtitleRenderer with this URL.
     */
    private final String archiveUrl;
    /**
     * Last requested aspect ratio, kept so that a ratio set before any renderer exists is applied
     * when makeImageSubtitle creates one; 0 in either field means none has been set.
     */
    private int mVideoWidthRatio;
    private int mVideoHeightRatio;

    /**
     * Set on each makeImageSubtitle call and read later, when parsed cues are converted.
     */
    private String mBaseURL;
    private final CueTextConverter converter;

    /**
     * Created by builder.
     *
     * @param videoView videoView
     * @param mode      renderer mode
     * @param archiveUrl archive url
     * @param listener  subtitle parse result listener.
     */
    private ImageSubtitleController(@SuppressWarnings("SameParameterValue") @NonNull ViewGroup videoView,
                                    int mode, String archiveUrl,
                                    @Nullable OnSubtitleParseListener listener,
                                    @SuppressWarnings("SameParameterValue") CueTextConverter converter) {
        super(videoView, listener);
        mMode = mode;
        this.archiveUrl = archiveUrl;
        this.converter = converter;
    }

    /**
     * Create ImageSubtitleController.
     *
     * @param videoView videoView
     * @deprecated use {@link Builder}
     */
    @Deprecated
    public ImageSubtitleController(@NonNull ViewGroup videoView, @Nullable OnSubtitleParseListener listener) {
        // Uses mode 0, the same default as the builder.
        this(videoView, 0, listener);
    }

    /**
     * Create ImageSubtitleController.
     *
     * @param videoView videoView
     * @param mode      renderer mode
     * @deprecated use {@link Builder}
     */
    @Deprecated
    public ImageSubtitleController(@NonNull ViewGroup videoView, int mode, @Nullable OnSubtitleParseListener listener) {
        // No archive URL and no converter, so a plain ImageSubtitleRenderer is used and cues are
        // converted without a converter.
        this(videoView, mode, null, listener, null);
    }

    /**
     * Builds a new subtitle holding one BitmapCue per parsed cue, in the same order, so both
     * subtitles have the same cue count.
     */
    private STRWebvttSubtitle convertCues(final STRWebvttSubtitle subtitle) {
        final List<STRWebvttCueInfo> webvtts = subtitle.getAllCues();
        final List cues = new ArrayList<>();
        for (final STRWebvttCueInfo cue : webvtts) {
            final BitmapCue bitmapCue = BitmapCue.convertCue(cue, mBaseURL, converter);
            cues.add(bitmapCue);
        }
        return new STRWebvttSubtitle(cues);
    }

    private void parseVTTFiles(String[] vttList) {
        Arrays.toString(vttList);

        // Each call stores a fresh loader in the shared field, and only that loader's callbacks
        // are registered here.
        mSubtitleLoader = new STRSubtitleLoader();
        mSubtitleLoader.addListener(new STRSubtitleLoader.STRSubtitleListener() {
            @Override
            public void onParseFinished(STRWebvttSubtitle subtitle) {
                // If no renderer exists when parsing completes, the result is dropped and the
                // parse listener is not called.
                if (mSubtitle == null) {
                    return;
                }

                if (subtitle == null) {
                    return;
                }

                // The cast depends on mSubtitle being an ImageSubtitleRenderer instance.
                ImageSubtitleRenderer imageSubtitle = (ImageSubtitleRenderer) mSubtitle;
                // Success is reported only after the renderer signals that setup has finished, not
                // as soon as the vtt files are parsed.
                imageSubtitle.setSubtitle(convertCues(subtitle), new ImageSubtitleRenderer.SetupFinishListener() {
                    @Override
                    public void setupFinish() {
                        if (mListener != null) {
                            mListener.onParseFinished();
                        }
                    }
                });
            }

            @Override
            public void onParseFailed(Exception e, String url) {
                // The loader reports each failing URL separately, so this may fire several times
                // per load, and possibly before a later success for the remaining files.
                if (mListener != null) {
                    mListener.onParseFailed(e, url);
                }
            }
        });
        mSubtitleLoader.execute(vttList);
    }

    public void makeImageSubtitle(String[] imgList, String baseURL, ImageSubtitleListener listener) {
        // Stored before parsing starts because convertCues reads it only when the loader finishes.
        mBaseURL = baseURL;

        // An existing renderer is released before a new one replaces it.
        if (mSubtitle != null) {
            release();
        }

        if (TextUtils.isEmpty(archiveUrl)) {
            mSubtitle = new ImageSubtitleRenderer(mVideoView, mMode, listener);
        } else {
            mSubtitle = new ZipImageSubtitleRenderer(mVideoView, archiveUrl, mMode, listener);
        }

        // Replays a ratio that was set earlier, while no renderer existed; it is skipped while
        // either stored value is 0.
        if (mVideoWidthRatio != 0 && mVideoHeightRatio != 0) {
            setVideoAspectRatio(mVideoWidthRatio, mVideoHeightRatio);
        }

        mSubtitle.setUseAutoFit(mUseAutoFit);

        // Parsing starts last, so the renderer is fully configured before any result can reach it.
        parseVTTFiles(imgList);
    }

    /**
     * Set video aspect ratio.
     *
     * @param videoWidth  videoWidth
     * @param videoHeight videoHeight
     */
    public void setVideoAspectRatio(int videoWidth, int videoHeight) {
        // Stored even when no renderer exists yet, so makeImageSubtitle can apply it later.
        mVideoWidthRatio = videoWidth;
        mVideoHeightRatio = videoHeight;

        if (mSubtitle == null) {
            return;
        }

        ((ImageSubtitleRenderer) mSubtitle).setVideoSize(videoWidth, videoHeight);
    }

    /**
     * Create {@link ImageSubtitleController} instance.
     */
    public static class Builder extends StreaksSubtitleController.Builder<ImageSubtitleController.Builder> {
        /**
         * Stays null unless set, which selects the plain renderer.
         */
        private String archiveUrl;
        private int mode = 0;
        /**
         * Optional; when never set, the controller passes null to the cue conversion.
         */
        private CueTextConverter converter;

        /**
         * Construct a new Builder.
         *
         * @param videoView a viewGroup to attach subtitle view.
         */
        public Builder(@NonNull ViewGroup videoView) {
            super(videoView);
        }

        /**
         * Set archive url.
         *
         * @param val archive url
         * @return this
         */
        public Builder archiveUrl(String val) {
            this.archiveUrl = val;
            return this;
        }

        /**
         * Set renderer mode.
         *
         * @param val renderer mode
         * @return this
         */
        public Builder mode(int val) {
            mode = val;
            return this;
        }

        public Builder converter(@SuppressWarnings("SameParameterValue") CueTextConverter val) {
            converter = val;
            return this;
        }

        /**
         * Build a new {@link ImageSubtitleController}
         *
         * @return controller
         */
        @Override
        public ImageSubtitleController build() {
            // videoView and listener come from the parent builder.
            return new ImageSubtitleController(videoView, mode, archiveUrl, listener, converter);
        }
    }
}
