/*
 * Callback interface for playback, ad and load events from the player. Every method has an empty
 * default body, so an implementation overrides only the events it needs. Methods prefixed onAd
 * mirror the main-player callbacks for the ad player. The two notify methods report ad positions
 * in milliseconds.
 */
package jp.melrovio.streaksplayer.player;

import com.google.android.exoplayer2.StreaksPlaybackException;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRFormat;
import jp.melrovio.streaksplayer.model.STRMeta;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;

/**
 * {@link STRPlayBackController} からの再生イベントを受け取るリスナです.
 * <p>必要なものだけを実装できるよう、すべて何もしない既定の実装を持ちます.</p>
 */
public interface STRPlayerListener {

    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    /** 再生状態 (1: IDLE, 2: BUFFERING, 3: READY, 4: ENDED) が変わった. */
    default void onPlaybackStateChanged(int playbackState) {
    }

    default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onPositionDiscontinuity(int reason) {
    }

    default void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    default void onSurfaceSizeChanged(int width, int height) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onSeekProcessed() {
    }

    default void onLoadingChanged(boolean isLoading) {
    }

    default void onTracksChanged(STRTrackGroupArray trackGroupArray) {
    }

    default void onVideoInputFormatChanged(STRFormat format) {
    }

    default void onAudioInputFormatChanged(STRFormat format) {
    }

    /**
     * Main-player errors arrive here, while ad-player errors use onAdPlayerError with the same
     * exception type.
     */
    default void onPlayerError(StreaksPlaybackException error) {
    }

    default void onLoadSucceed(String uri) {
    }

    /**
     * Reports the failing URI together with its cause. onFallBackExecuted separately reports which
     * URI replaced a failed one.
     */
    default void onLoadFailed(String uri, Throwable throwable) {
    }

    default void onFallBackExecuted(String failedUri, String nextUri) {
    }

    default void onCurrentMediaSet(STRSource source) {
    }

    default void onDetectMetadata(STRMeta meta) {
    }

    default void onReachToLiveEdge(long remainingMs) {
    }

    default void onReceiveLifecycleEvent(LifecycleEvent lifecycleEvent) {
    }

    default void onAdEvent(STRAd ad) {
    }

    default void onAdError(STRAdLoadException exception) {
    }

    default void onAdModeChanged(boolean isAd, int adGroupIndex, int adIndexInAdGroup) {
    }

    default void onAdPlaybackStateChanged(int playbackState) {
    }

    default void onAdPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    default void onAdPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    default void onAdPlayerError(StreaksPlaybackException error) {
    }

    default void onAdPositionDiscontinuity(int reason) {
    }

    default void onCSAILoadingChanged(boolean isLoading, int errorCount) {
    }

    /** 広告の位置 (ms)、再生済みかどうか、広告の数を通知します. */
    default void notifyAdStatus(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {
    }

    /** ライブの広告区間 ([開始 ms, 終了 ms] の並び) を通知します. */
    default void notifyLiveAdStatus(long[][] adGroupTimeMs) {
    }
}
