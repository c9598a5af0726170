/*
 * Public facade for playback. Every method forwards to one STRPlayBackSession built in the
 * constructor, and this class keeps no playback state of its own. The constructor settles the
 * looper, User-Agent and context before creating that session, and passes it a new random UUID
 * string for each controller. Calls follow the order in the class comment: createPlayer, then
 * setMedia and setAdParams, then prepare, with release at the end.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.os.Looper;
import android.view.Surface;

import java.util.UUID;

import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * 再生を操作するクラスです.
 * <p>
 * {@link #createPlayer(PlayerParams)} でプレイヤーを作り、{@link #setMedia(STRMedia)} と
 * {@link #setAdParams(AdParams)} を渡してから {@link #prepare()} で再生を始めます.
 * 呼び出しは生成したスレッド (の Looper) から行います.
 * </p>
 */
public class STRPlayBackController {

    /**
     * Final and created in the constructor, so all calls share this one session.
     */
    private final STRPlayBackSession session;

    /** 現在のスレッドの Looper (無ければメインの Looper) で動く、品質モニタ付きのコントローラです. */
    public STRPlayBackController(Context context) {
        // Passes a null looper and a null User-Agent, which the main constructor resolves, plus a
        // null info adapter, with monitoring turned on.
        this(context, null, null, true, null);
    }

    /**
     * @param context         コンテキスト
     * @param looper          コールバックを受ける Looper (null なら現在のスレッド、無ければメイン)
     * @param userAgent       User-Agent (null なら既定の値)
     * @param monitorEnabled  品質モニタを送るかどうか
     * @param infoAdapter     品質モニタに渡す端末情報 (null なら既定の値)
     */
    public STRPlayBackController(Context context, Looper looper, String userAgent, boolean monitorEnabled,
                                 MonitorLoader.MonitorInfoAdapter infoAdapter) {
        // The looper is chosen in this order: the given one, else the calling thread's, else the
        // main looper. A background thread without a looper therefore gets main-thread callbacks.
        Looper actualLooper = looper != null ? looper
                : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // A null User-Agent is replaced by STRUtil's default built from the given context. An
        // empty one is kept as it is.
        String actualUserAgent = userAgent != null ? userAgent : STRUtil.getDefaultUserAgent(context);
        // The application context is preferred, so an Activity passed in here is not handed to the
        // session. The given context is used only when getApplicationContext returns null.
        this.session = new STRPlayBackSession(context.getApplicationContext() != null
                ? context.getApplicationContext() : context, actualLooper, actualUserAgent,
                UUID.randomUUID().toString(), monitorEnabled, infoAdapter);
    }

    /** 指定のパラメータでプレイヤーを作ります. */
    public void createPlayer(PlayerParams params) {
        session.setupPlayer(params);
    }

    public void setMedia(STRMedia media) {
        session.setMedia(media);
    }

    public void setAdParams(AdParams adParams) {
        session.setAdParams(adParams);
    }

    /** 再生開始位置や自動再生など、次の {@link #prepare()} で使う再生パラメータです. */
    public PlaybackParams getCurrentPlaybackParams() {
        return session.obtainPlaybackParams();
    }

    public void setPlaybackParams(PlaybackParams params) {
        session.setPlaybackParams(params);
    }

    /** セットされたメディアの再生を準備します (autoPlay なら再生を始めます). */
    public void prepare() {
        session.startPlayer();
    }

    public void play() {
        session.play();
    }

    public void pause() {
        session.pause();
    }

    public void skipAd() {
        session.skipAd();
    }

    public void seekTo(long positionMs) {
        session.seekTo(positionMs);
    }

    public boolean seekToUtc(long utcMs) {
        return session.seekToUtc(utcMs);
    }

    public void seekToDefaultPosition() {
        session.seekToDefaultPosition();
    }

    public void release() {
        session.release();
    }

    /**
     * The query methods below return the session's values directly, with no caching or conversion
     * in this class.
     */
    public boolean isPlaying() {
        return session.isPlaying();
    }

    public boolean isPlayingAd() {
        return session.isPlayingAd();
    }

    public boolean isLive() {
        return session.isLive();
    }

    /** 現在の再生位置 (ms). */
    public long getCurrentMsPosition() {
        return session.getCurrentPosition();
    }

    /** 長さ (ms). */
    public long getMsDuration() {
        return session.getDuration();
    }

    /** 読み込み済みの位置 (ms). このエンジンでは再生位置まで読み込みます. */
    public long getVideoBufferedPosition() {
        return session.getVideoPlayerPosition();
    }

    public long getCurrentPositionAsUTC() {
        return session.getCurrentPositionAsUTC();
    }

    /** これまでのプレイヤーも含めた再生時間 (ms). */
    public long getTotalPlayedPosition() {
        return session.getPlaybackTime();
    }

    /** シークできる終端の位置 (ms). */
    public long getSeekableEnd() {
        return session.getSeekableEnd();
    }

    public long getAdCurrentPosition() {
        return session.getAdCurrentPosition();
    }

    public long getAdDuration() {
        return session.getAdDuration();
    }

    public float getRate() {
        return session.getRate();
    }

    public void setRate(float rate) {
        session.setRate(rate);
    }

    public Looper getMyLooper() {
        return session.observeLooper();
    }

    public STRSource getCurrentSource() {
        return session.getCurrentSource();
    }

    public STRSwitchableTrackGroup[] getSwitchableTracks() {
        return session.getSwitchableTrackGroups();
    }

    /**
     * The array is handed to the session as it is, without copying.
     */
    public void updateTrackSelection(STRSwitchableTrackGroup[] tracks) {
        session.setSwitchableTrackGroups(tracks);
    }

    public void setMaxVideoSize(int width, int height) {
        session.setMaxVideoSize(width, height);
    }

    public void setMinVideoSize(int width, int height) {
        session.setMinVideoSize(width, height);
    }

    /**
     * The surface goes straight to the session, and this class keeps no reference to it.
     */
    public void updateSurface(Surface surface) {
        session.updateSurface(surface);
    }

    public void setSubtitleView(STRSubtitleView subtitleView) {
        session.setSubtitleView(subtitleView);
    }

    /**
     * Listeners are stored by the session; this class keeps no list of its own.
     */
    public void addPlayerListener(STRPlayerListener listener) {
        session.addPlayerListener(listener);
    }

    public void removePlayerListener(STRPlayerListener listener) {
        session.removePlayerListener(listener);
    }
}
