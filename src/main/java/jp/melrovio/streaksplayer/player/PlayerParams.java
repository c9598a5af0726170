/*
 * Holds playback, track-selection, buffering, view, subtitle, retry and ad settings in one mutable
 * object filled by chained calls. Each setter stores its argument unchanged and returns this, so
 * calls can be strung together and a later call overwrites an earlier one. The fields are
 * package-private, so code in this package reads them directly, and no setter checks ranges or how
 * values relate. The constructor fills only the retry and buffering-timeout defaults and an empty
 * audio codec list; other int fields start at zero, and object fields without an initializer start
 * at null.
 */
package jp.melrovio.streaksplayer.player;

import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.IntDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;

/**
 * プレイヤー設定項目管理クラス
 */
public class PlayerParams {

    /**
     * プレイヤー用
     */
    int bufferForPlaybackMs;
    int bufferForPlaybackAfterRebufferMs;
    int maxBitrate;
    int minVideoBitrate;
    int maxVideoWidth;
    int maxVideoHeight;
    int minVideoWidth;
    int minVideoHeight;
    int maxAudioChannelCount;
    int maxAudioBitrate;
    /**
     * maxBufferMs and minBufferMs are stored independently; nothing here keeps the minimum at or
     * below the maximum.
     */
    int maxBufferMs;
    int minBufferMs;
    boolean isTunnelModeEnabled;
    boolean isSelectInitTrackLower;
    /**
     * Both force flags default to false and may both be set true; this class does not choose
     * between them.
     */
    boolean forceLowestBitrate = false;
    boolean forceHighestSupportedBitrate = false;
    /**
     * Starts true, unlike the other flags here, and changes only together with the viewport size
     * through viewportSize.
     */
    boolean viewportEnabled = true;
    boolean allowNoTrack = false;
    String preferredAudioLanguage;
    String preferredTextLanguage;
    /**
     * Starts as an empty list from the constructor; allowAudioCodecs() replaces it with the
     * caller's list, null included.
     */
    List<String> allowAudioCodecs;
    /**
     * These two take their starting values from the DEFAULT_ constants in the constructor.
     */
    long retryIntervalMillis;
    long bufferingTimeoutMillis;

    /**
     * 再生関連
     */
    float rate = 1.0f;
    /**
     * rate and pitch start at 1.0f; the setters accept any float without checking it.
     */
    float pitch = 1.0f;
    /**
     * Defaults to true, while willPauseWhenDucked defaults to false.
     */
    boolean handleAudioFocus = true;
    boolean willPauseWhenDucked;

    /**
     * プレイヤー
     */
    TextureView textureView;
    /**
     * Any of these outputs may be set at once. Given a view and a surface,
     * PlayerWrapper.setVideoView uses a SurfaceView first, then a TextureView, then the surface.
     */
    SurfaceView surfaceView;
    STRSubtitleView subtitleView;
    Surface surface;
    /**
     * Both color maps stay null until their setters run and hold the caller's map itself, so later
     * changes to that map are seen here.
     */
    Map<String, Integer> backgroundColorsConfig;
    Map<String, Integer> foregroundColorsConfig;
    /**
     * Both stay zero until viewportSize() is called.
     */
    int viewportWidth;
    int viewportHeight;
    int retryCount;

    /**
     * These defaults are static but not final; the constructor copies them, so a change affects
     * only objects constructed afterwards.
     */
    static int DEFAULT_RETRY_COUNT = 3;
    static long DEFAULT_RETRY_INTERVAL_MILLIS = 3000L;
    static long DEFAULT_BUFFERING_TIMEOUT_MILLIS = 30_000L;
    /**
     * Starts at AD_LIBRARY_TYPE_IMA_SDK (1), not AD_NO_USE (0).
     */
    int adLibraryType = AD_LIBRARY_TYPE_IMA_SDK;
    /** Audio quality hint for the track selector; zero or less leaves the default. */
    int audioQuality;
    /** Codecs the track selector leaves out. */
    List<String> excludedCodecs = new ArrayList<>();
    /** When true, a selection without a video track is not allowed. */
    boolean notWithoutVideo;
    /** Extension renderer mode and decoder fallback of the renderers factory. */
    int rendererMode;
    boolean rendererFallback;
    /** Lazy preparation setting of the player builder. */
    boolean playerBuilderSetting;
    /** Starts the bandwidth estimate from a low fixed value. */
    boolean fastBandwidthEstimate;

    /**
     * Lets lint flag values outside these five constants wherever AD_LIBRARY_TYPE annotates a
     * parameter; at run time any int is accepted.
     */
    @IntDef({
            AD_NO_USE,
            AD_LIBRARY_TYPE_IMA_SDK,
            AD_LIBRARY_TYPE_CUSTOM_MULTI,
            AD_LIBRARY_TYPE_DVR,
            AD_LIBRARY_TYPE_SSAI
    })
    public @interface AD_LIBRARY_TYPE {}
    public static final int AD_NO_USE = 0;          // 広告なし
    public static final int AD_LIBRARY_TYPE_IMA_SDK = 1;     // IMA SDK Library
    public static final int AD_LIBRARY_TYPE_CUSTOM_MULTI = 3;    // CUSTOM MULTI ADs
    public static final int AD_LIBRARY_TYPE_DVR = 4;             // DVR
    public static final int AD_LIBRARY_TYPE_SSAI = 5;            // SSAI

    public PlayerParams() {
        allowAudioCodecs = new ArrayList<>();
        // retryCount is assigned here rather than at its declaration, taking 3 from
        // DEFAULT_RETRY_COUNT.
        retryCount = DEFAULT_RETRY_COUNT;
        retryIntervalMillis = DEFAULT_RETRY_INTERVAL_MILLIS;
        bufferingTimeoutMillis = DEFAULT_BUFFERING_TIMEOUT_MILLIS;
    }

    /**
     * 広告ライブラリ
     */
    public PlayerParams adLibraryType(@AD_LIBRARY_TYPE final int adLibraryType) {
        this.adLibraryType = adLibraryType;
        return this;
    }

    /**
     * 再生開始時バッファ
     */
    public PlayerParams bufferForPlaybackMs(int bufferForPlaybackMs) {
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        return this;
    }

    /**
     * 再バッファリング時開始位置
     */
    public PlayerParams bufferForPlaybackAfterRebufferMs(int bufferForPlaybackAfterRebufferMs) {
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        return this;
    }

    /**
     * ビットレートの最大値
     */
    public PlayerParams maxBitrate(int maxBitrate) {
        this.maxBitrate = maxBitrate;
        return this;
    }

    /**
     * ビデオビットレートの最小値
     */
    public PlayerParams minVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
        return this;
    }

    /**
     * ビデオ最大サイズ
     */
    public PlayerParams maxVideoSize(int maxVideoWidth, int maxVideoHeight) {
        // Width and height are set together; neither has a setter of its own.
        this.maxVideoWidth  = maxVideoWidth;
        this.maxVideoHeight = maxVideoHeight;
        return this;
    }

    /**
     * ビデオ最小サイズ
     */
    public PlayerParams minVideoSize(int minVideoWidth, int minVideoHeight) {
        // Stored as given; nothing compares these to the maximum size.
        this.minVideoWidth  = minVideoWidth;
        this.minVideoHeight = minVideoHeight;
        return this;
    }

    /**
     * オーディオ最大チャネル数
     */
    public PlayerParams maxAudioChannelCount(int maxAudioChannelCount) {
        this.maxAudioChannelCount = maxAudioChannelCount;
        return this;
    }

    /**
     * オーディオ最大ビットレート
     */
    public PlayerParams maxAudioBitrate(int maxAudioBitrate) {
        this.maxAudioBitrate = maxAudioBitrate;
        return this;
    }

    /**
     * 最大バッファー値
     */
    public PlayerParams maxBufferMs(int maxBufferMs) {
        this.maxBufferMs = maxBufferMs;
        return this;
    }

    /**
     * 最小バッファー値
     */
    public PlayerParams minBufferMs(int minBufferMs) {
        this.minBufferMs = minBufferMs;
        return this;
    }

    /**
     * トンネルモード設定
     */
    public PlayerParams isTunnelModeEnabled(boolean isTunnelModeEnabled) {
        this.isTunnelModeEnabled = isTunnelModeEnabled;
        return this;
    }

    /**
     * 初期トラックを低いものから選択するかどうか
     */
    public PlayerParams isSelectInitTrackLower(boolean isSelectInitTrackLower) {
        this.isSelectInitTrackLower = isSelectInitTrackLower;
        return this;
    }

    /**
     * ビットレート最小設定
     */
    public PlayerParams forceLowestBitrate(boolean forceLowestBitrate) {
        this.forceLowestBitrate = forceLowestBitrate;
        return this;
    }

    /**
     * ビットレート最大設定
     */
    public PlayerParams forceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
        this.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
        return this;
    }

    /**
     * 音声言語設定
     */
    public PlayerParams preferredAudioLanguage(String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
        return this;
    }

    /**
     * テキスト言語設定
     */
    public PlayerParams preferredTextLanguage(String preferredTextLanguage) {
        this.preferredTextLanguage = preferredTextLanguage;
        return this;
    }

    /**
     * コーデック設定
     */
    public PlayerParams allowAudioCodecs(List<String> allowAudioCodecs) {
        // Keeps the caller's list itself, replacing the empty default from the constructor.
        this.allowAudioCodecs = allowAudioCodecs;
        return this;
    }

    /**
     * トラックなし許可設定
     */
    public PlayerParams allowNoTrack(boolean allowNoTrack) {
        this.allowNoTrack = allowNoTrack;
        return this;
    }

    /**
     * ビューポート設定
     */
    public PlayerParams viewportSize(int viewportWidth, int viewportHeight, boolean viewportEnabled) {
        // The third argument also overwrites viewportEnabled, so resizing with false turns the
        // viewport off.
        this.viewportWidth   = viewportWidth;
        this.viewportHeight  = viewportHeight;
        this.viewportEnabled = viewportEnabled;
        return this;
    }

    /**
     * プレイヤー設定
     */
    public PlayerParams textureView(TextureView textureView) {
        this.textureView    = textureView;
        return this;
    }

    /**
     * プレイヤー設定
     */
    public PlayerParams surfaceView(SurfaceView surfaceView) {
        this.surfaceView    = surfaceView;
        return this;
    }

    /**
     * プレイヤー設定
     */
    public PlayerParams subtitleView(STRSubtitleView subtitleView) {
        this.subtitleView    = subtitleView;
        return this;
    }

    /**
     * プレイヤー設定
     */
    public PlayerParams surface(Surface surface) {
        this.surface = surface;
        return this;
    }

    /**
     * 再生速度
     */
    public PlayerParams rate(float rate) {
        this.rate = rate;
        return this;
    }

    /**
     * 音声ピッチ
     */
    public PlayerParams pitch(float pitch) {
        this.pitch = pitch;
        return this;
    }

    /**
     * オーディオフォーカス制御
     */
    public PlayerParams handleAudioFocus(boolean handleAudioFocus) {
        this.handleAudioFocus = handleAudioFocus;
        return this;
    }

    /**
     * ダッキング時に一時停止するかどうか
     */
    public PlayerParams willPauseWhenDucked(boolean willPauseWhenDucked) {
        this.willPauseWhenDucked = willPauseWhenDucked;
        return this;
    }

    /**
     * 字幕背景色設定
     */
    public PlayerParams subtitleBackgroundColorsConfig(Map<String, Integer> backgroundColorsConfig) {
        this.backgroundColorsConfig = backgroundColorsConfig;
        return this;
    }

    /**
     * 字幕前景色設定
     */
    public PlayerParams subtitleForegroundColorsConfig(Map<String, Integer> foregroundColorsConfig) {
        this.foregroundColorsConfig = foregroundColorsConfig;
        return this;
    }

    /**
     * リトライ設定
     */
    public PlayerParams retrySetting(int retryCount, long retryIntervalMillis) {
        // Count and interval are always replaced together; for example (5, 1000) replaces the 3
        // and 3000 defaults.
        this.retryCount = retryCount;
        this.retryIntervalMillis = retryIntervalMillis;
        return this;
    }

    /**
     * バッファリング時のタイムアウト設定
     */
    public PlayerParams bufferingTimeoutMillis(long bufferingTimeoutMillis) {
        // Replaces the 30000 ms default set in the constructor.
        this.bufferingTimeoutMillis = bufferingTimeoutMillis;
        return this;
    }

}
