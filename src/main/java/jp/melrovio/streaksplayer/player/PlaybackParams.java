/*
 * Holds playback options set through chained setters that each return the same instance, with
 * defaults for autoplay, 8000 ms connect and read timeouts and a DASH skip option. The fields are
 * package-private, so other classes in this package read them directly, and toString reports most
 * of them.
 */
package jp.melrovio.streaksplayer.player;

import jp.melrovio.streaksplayer.STRC;
import jp.melrovio.streaksplayer.model.DashSkipOption;

public class PlaybackParams {

    /** Default timeout for connections, in milliseconds. */
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8 * 1000;
    /** Default timeout for reads, in milliseconds. */
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8 * 1000;

    boolean autoPlay = true;
    boolean exposeCea608WhenMissingDeclarationsForHLS;
    boolean isReplaceUrlIfLoadFailed = false;
    boolean isVideoFrameSync = false;
    long startPositionMs = 0;
    DashSkipOption dashSkipOption;
    boolean isForceLicenseUrl = false;
    boolean isKeyRotation = true;
    boolean isLiveBehindRetry = true;
    /**
     * Has no setter call in the constructor, so it stays false unless allowCrossProtocolRedirects
     * is called.
     */
    boolean allowCrossProtocolRedirects = false;
    /** Loads http segment URLs over https. */
    boolean replaceHttps;
    /** Applies the DASH effect settings to audio too. */
    boolean effectToAudio;
    int connectTimeoutMillis = DEFAULT_CONNECT_TIMEOUT_MILLIS;
    int readTimeoutMillis = DEFAULT_READ_TIMEOUT_MILLIS;
    /**
     * Stays STRC.TIME_UNSET unless reachLiveEdgeThresholdMs is called.
     */
    long reachLiveEdgeThresholdMs = STRC.TIME_UNSET;

    /**
     * The default DASH skip option skips when the last attempt fails and lists a single error
     * code, 404.
     */
    public PlaybackParams() {
        this.dashSkipOption = new DashSkipOption();
        dashSkipOption.isSkipWhenLastFail = true;
        dashSkipOption.skipErrorCode = new int[1];
        dashSkipOption.skipErrorCode[0] = 404;
    }

    public PlaybackParams allowCrossProtocolRedirects(boolean allowCrossProtocolRedirects) {
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        return this;
    }

    public PlaybackParams autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * Overrides the 8000 ms default as given; no range check is done.
     */
    public PlaybackParams connectTimeoutMillis(int connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        return this;
    }

    /**
     * Replaces the default option object entirely, so the 404 default is dropped unless the new
     * object sets it.
     */
    public PlaybackParams dashSkipOption(DashSkipOption dashSkipOption) {
        this.dashSkipOption = dashSkipOption;
        return this;
    }

    public PlaybackParams exposeCea608WhenMissingDeclarationsForHLS(boolean exposeCea608WhenMissingDeclarationsForHLS) {
        this.exposeCea608WhenMissingDeclarationsForHLS = exposeCea608WhenMissingDeclarationsForHLS;
        return this;
    }

    public PlaybackParams isForceLicenseUrl(boolean forceLicenseUrl) {
        isForceLicenseUrl = forceLicenseUrl;
        return this;
    }

    public PlaybackParams isKeyRotation(boolean keyRotation) {
        isKeyRotation = keyRotation;
        return this;
    }

    public PlaybackParams isLiveBehindRetry(boolean liveBehindRetry) {
        isLiveBehindRetry = liveBehindRetry;
        return this;
    }

    public PlaybackParams isReplaceUrlIfLoadFailed(boolean replaceUrlIfLoadFailed) {
        this.isReplaceUrlIfLoadFailed = replaceUrlIfLoadFailed;
        return this;
    }

    public PlaybackParams isVideoFrameSync(boolean videoFrameSync) {
        isVideoFrameSync = videoFrameSync;
        return this;
    }

    public PlaybackParams reachLiveEdgeThresholdMs(long reachLiveEdgeThresholdMs) {
        this.reachLiveEdgeThresholdMs = reachLiveEdgeThresholdMs;
        return this;
    }

    public PlaybackParams readTimeoutMillis(int readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
        return this;
    }

    public PlaybackParams startPositionMs(long startPositionMs) {
        this.startPositionMs = startPositionMs;
        return this;
    }

    @Override
    public String toString() {
        // Omits allowCrossProtocolRedirects, replaceHttps and effectToAudio.
        return "PlaybackParams{" +
                "autoPlay=" + autoPlay +
                ", exposeCea608WhenMissingDeclarationsForHLS=" + exposeCea608WhenMissingDeclarationsForHLS +
                ", isReplaceUrlIfLoadFailed=" + isReplaceUrlIfLoadFailed +
                ", isVideoFrameSync=" + isVideoFrameSync +
                ", startPositionMs=" + startPositionMs +
                ", dashSkipOption=" + dashSkipOption +
                ", isForceLicenseUrl=" + isForceLicenseUrl +
                ", isKeyRotation=" + isKeyRotation +
                ", isLiveBehindRetry=" + isLiveBehindRetry +
                ", connectTimeoutMillis=" + connectTimeoutMillis +
                ", readTimeoutMillis=" + readTimeoutMillis +
                ", reachLiveEdgeThresholdMs" + reachLiveEdgeThresholdMs +
                '}';
    }
}
