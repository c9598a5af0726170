/*
 * Tracks one player session at a time and reports it as named events such as init, start, join,
 * view, ping, resume, bufferEnd, error, stop, and the ad and ad-break events. Each event is sent
 * through a MonitorRequester made for that event and is also handed to every registered listener
 * as a deep copy. The MonitoringStatus flags and the MonitorParamBuilder values are shared by all
 * paths: handlers write fields into params, and each notify method checks the flags, builds a map
 * and sends it. A session begins when changeSource sends init; notifyView sends any missing init,
 * start and join before view, and a PeriodicTimer then drives pings. Two java.util.Timer tasks
 * only set an expire flag, and the next event that reaches resetIfExpired stops the old session
 * and may start a new one, while subclasses supply player-specific fields and the live, ready and
 * ad-active answers.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.r0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * Monitor
 * <p>
 * Monitorの抽象クラス。
 */
public abstract class Monitor<T extends PlayerWrapper> implements STRPlayerListener {

    private static final String TAG = "Monitor";

    /**
     * Follows the whole app process moving to foreground (ON_START) and background (ON_STOP), not
     * a single activity. It is added in the constructor and removed in release. Both callbacks
     * update the background flag and then call startPingTimer, which on an existing ping timer
     * calls triggerNow.
     */
    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart(@NonNull LifecycleOwner owner) {
            // The visibilitychange timestamp is written only when putParam returns true for the
            // new background value.
            if (params.putParam("background", false)) {
                params.setParam("visibilitychange", System.currentTimeMillis());
            }
            startPingTimer();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop(@NonNull LifecycleOwner owner) {
            if (params.putParam("background", true)) {
                params.setParam("visibilitychange", System.currentTimeMillis());
            }
            startPingTimer();
        }
    };

    /**
     * Passed unchanged to every MonitorRequester that createTracker builds.
     */
    private final String appKey;

    /**
     * アプリケーションコンテキスト
     */
    private final Context context;

    /**
     * STRSource
     */
    private STRSource source;

    /**
     * Monitor用のMonitorInfoAdapter
     */
    private MonitorLoader.MonitorInfoAdapter infoAdapter;
    /**
     * セッションID
     */
    private String sessionId;
    /**
     * AudioManager
     */
    private AudioManager audioManager;
    /**
     * Monitorの状態
     */
    protected final MonitoringStatus state;
    /**
     * Monitor用のMonitorParamBuilder
     */
    protected final MonitorParamBuilder params;
    /**
     * イベントリスナー
     */
    private final CopyOnWriteArrayList<MonitorLoader.MonitorEventListener> listeners;
    /**
     * Monitor用VolumeChangeReceiver
     */
    private VolumeChangeReceiver volumeReceiver;

    /**
     * Set true by both onAdBreakStart overloads and false by both onAdBreakEnd overloads, before
     * the matching event is sent; it is protected so subclasses can read it.
     */
    protected boolean inAdBreak = false;
    /**
     * Set by onSeek once the session has started and cleared by notifySeeked, so seeking and
     * seeked timestamps are recorded only for seeks reported through onSeek.
     */
    private boolean seekPending = false;

    protected final r0.d window;
    protected final r0.b period;
    /**
     * ViewよりPlayTimeのStopWatch
     */
    protected final StopWatch viewTimer;
    /**
     * PlayよりPlayTimeのStopWatch
     */
    protected final StopWatch playTimer;
    /**
     * JoinTimeのStopWatch
     */
    protected final StopWatch joinTimer;
    /**
     * BufferTimeのStopWatch
     */
    protected final StopWatch bufferTimer;

    protected r0 player;

    /**
     * PingTimer
     */
    protected PeriodicTimer pingTimer;
    /**
     * セッション最大有効時間Timer
     */
    protected Timer maxAgeTimer;
    /**
     * セッション有効時間Timer
     */
    protected Timer expiryTimer;

    /**
     * コンストラクタ
     *
     * @param context     アプリケーションコンテキスト
     * @param infoAdapter InfoAdapter
     * @param appKey      アプリキーパラメータ
     */
    public Monitor(Context context, MonitorLoader.MonitorInfoAdapter infoAdapter, String appKey) {
        this.context = context;
        this.infoAdapter = infoAdapter;
        this.listeners = new CopyOnWriteArrayList<>();

        this.state = new MonitoringStatus();

        this.params = new MonitorParamBuilder();
        this.appKey = appKey;

        // The observer is an inner object tied to this monitor and stays registered with the
        // process lifecycle until release removes it.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);

        // The four stopwatches are created once and reused across sessions: resetIfExpired resets
        // them and release pauses them, but none is ever recreated.
        this.viewTimer = new StopWatch();
        this.playTimer = new StopWatch();
        this.joinTimer = new StopWatch();
        this.bufferTimer = new StopWatch();

        this.window = new r0.d();
        this.period = new r0.b();
    }

    /**
     * Registers at most one receiver, because a non-null volumeReceiver or a missing context makes
     * it return early. This lets start and changeSource both call it freely.
     */
    private void registerVolumeReceiver() {
        if (volumeReceiver != null) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            volumeReceiver = new VolumeChangeReceiver((stream, volume) -> {
                // Each reported volume goes through putParam, and a volumechange timestamp is
                // added beside it only when putParam returns true.
                if (params.putParam("volume", volume)) {
                    params.setParam("volumechange", System.currentTimeMillis());
                }
            });
            final IntentFilter intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
            context.registerReceiver(volumeReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    /**
     * Called only from notifyError, just before buildErrorParams, so the error event carries the
     * current session id and the time the error was handled.
     */
    private void putErrorParams() {
        params.setParam("session", getSessionId());
        params.setParam("error", System.currentTimeMillis());
    }

    /**
     * Fills the device, user, content and app fields sent with the init event. Without an
     * infoAdapter nothing is written. The getSessionId call here usually creates the id for a new
     * session, and loadstart stamps when init was prepared.
     */
    private void putInitParams() {
        if (infoAdapter == null) {
            return;
        }

        params.setParam("session", getSessionId());
        params.setParam("os", infoAdapter.getOS());
        params.setParam("catalog", infoAdapter.getCatalog());
        params.setParam("osVersion", infoAdapter.getOsVersion());
        params.setParam("deviceType", infoAdapter.getDeviceType());
        params.setParam("deviceCode", infoAdapter.getDeviceCode());
        params.setParam("deviceVendor", infoAdapter.getDeviceVendor());
        params.setParam("deviceBrand", infoAdapter.getDeviceBrand());
        params.setParam("deviceModel", infoAdapter.getDeviceModel());
        params.setParam("deviceUUID", infoAdapter.getDeviceUUID());
        params.setParam("ua", infoAdapter.getUserAgent());
        params.setParam("vpn", infoAdapter.isVPN());
        params.setParam("tor", infoAdapter.isTOR());
        params.setParam("hosting", infoAdapter.isHosting());
        params.setParam("publicProxy", infoAdapter.isPublicProxy());
        params.setParam("country", infoAdapter.getCountry());
        params.setParam("page", infoAdapter.getPage());
        params.setParam("referer", infoAdapter.getReferer());
        params.setParam("userId", infoAdapter.getUserId());
        params.setParam("userType", infoAdapter.getUserType());
        params.setParam("pingTime", infoAdapter.getPingTime());
        params.setParam("title", infoAdapter.getTitle());
        params.setParam("contentId", infoAdapter.getContentId());
        params.setParam("contentType", infoAdapter.getContentType());
        params.setParam("tags", infoAdapter.getTags());
        params.setParam("appName", infoAdapter.getAppName());
        params.setParam("appVersion", infoAdapter.getAppVersion());
        params.setParam("playerName", infoAdapter.getPlayerName());
        params.setParam("playerVersion", infoAdapter.getPlayerVersion());
        params.setParam("loadstart", System.currentTimeMillis());

        // epgId is taken from the source only when the source has a non-empty EPG value.
        if (source != null && !TextUtils.isEmpty(source.getEpg())) {
            params.setParam("epgId", source.getEpg());
        }
        params.setParam("project", infoAdapter.getProject());
        params.setParam("mediaId", infoAdapter.getMediaId());
        params.setParam("mediaRefId", infoAdapter.getMediaRefId());
    }

    /**
     * Runs at the start of an ad break: it marks the player paused and stops the view stopwatch.
     * Repeated calls do nothing while the pause flag stays set. Clearing resume lets
     * notifyResumeFromPause send exactly one resume for this pause.
     */
    private void startJoin() {
        if (state.isPause()) {
            return;
        }
        state.setPause(true);
        state.setResume(false);
        getElapsed(viewTimer);
    }

    /**
     * Gathers the periodic values used by the ping, resume and stop events. It needs both a ping
     * timer and an infoAdapter, so when the ping timer is cancelled (after an error, or before
     * init) none of these values are refreshed.
     */
    private void putPingParams() {
        if (pingTimer == null) {
            return;
        }
        if (infoAdapter == null) {
            return;
        }

        params.setParam("session", getSessionId());

        // diffTime is the gap between the last two ticks; for example, previousTick 10000 and
        // lastTick 15000 give 5000. A previousTick of 0 or less (no earlier tick) gives 0, and a
        // negative gap is clamped to 0.
        long previousTick = pingTimer.getPreviousTick();
        long diffTime = 0;
        if (0 < previousTick) {
            diffTime = pingTimer.getLastTick() - previousTick;
        }
        if (diffTime < 0) {
            diffTime = 0;
        }
        params.setParam("diffTime", diffTime);
        params.setParam("pingTime", infoAdapter.getPingTime());

        putStateParams();

        // vt and pt are the running totals of the view and play stopwatches, read without stopping
        // them.
        params.setParam("vt", viewTimer.elapsedMillis());
        params.setParam("pt", playTimer.elapsedMillis());

        params.setParam("live", isLive());
        params.setParam("fullscreen", infoAdapter.isFullScreen());
        params.setParam("playerSize", infoAdapter.getPlayerSize());

        // bufferDuration is written only while content, not an ad, is buffering.
        if (state.isBuffer() && !state.isAd()) {
            params.setParam("bufferDuration", bufferTimer.elapsedMillis());
        }

        params.setParam("pip", infoAdapter.isPip());

        // Subclass hook, so it runs on every ping, resume and stop refresh.
        putExtraParams();
    }

    /**
     * Used before the resume event and has the same effect as putPingParams.
     */
    private void updatePlaybackParams() {
        putPingParams();
    }

    /**
     * Writes the source fields sent with the start event. With no source, every such key is
     * written as null so values from an earlier source are not carried over.
     */
    private void putSourceParams() {
        params.setParam("session", getSessionId());
        if (source != null) {
            String sourceId = source.getSourceId();
            if (!TextUtils.isEmpty(sourceId)) {
                params.setParam("sourceId", sourceId);
            }
            String epg = source.getEpg();
            if (!TextUtils.isEmpty(epg)) {
                params.setParam("epgId", epg);
            }
            String playbackPolicy = source.getPlaybackPolicy();
            if (!TextUtils.isEmpty(playbackPolicy)) {
                params.setParam("playbackPolicy", playbackPolicy);
            }

            // Each DeliveryMethod handled below maps to a short label; for example, HLS gives
            // "hls". Any other value, or a missing delivery method, leaves streamingType null, and
            // the key is then not written.
            String streamingType = null;
            DeliveryMethod deliveryMethod = source.getDeliveryMethod();
            if (deliveryMethod != null) {
                switch (deliveryMethod) {
                    case MPEG_DASH:
                        streamingType = "dash";
                        break;
                    case HLS:
                        streamingType = "hls";
                        break;
                    case MP4:
                        streamingType = "mp4";
                        break;
                    case SMOOTH_STREAMING:
                        streamingType = "mss";
                        break;
                }
            }
            if (streamingType != null) {
                params.setParam("streamingType", streamingType);
            }
            String cdn = source.getCdn();
            if (!TextUtils.isEmpty(cdn)) {
                params.setParam("cdn", cdn);
            }

            DrmType drm = source.getDrmType();
            if (drm != null) {
                // Only PLAY_READY and WIDE_VINE produce a label. Any other DrmType keeps the empty
                // string, which the isEmpty check below skips.
                String drmType = "";
                switch (drm) {
                    case PLAY_READY:
                        drmType = "playready";
                        break;
                    case WIDE_VINE:
                        drmType = "widevine";
                        break;
                }

                if (!TextUtils.isEmpty(drmType)) {
                    params.setParam("drmType", drmType);
                }
            }

            params.putParam("channel", source.getChannel());
            params.putParam("program", source.getProgram());
        } else {
            params.setParam("streamingType", null);
            params.setParam("cdn", null);
            params.setParam("drmType", null);
            params.setParam("sourceId", null);
            params.setParam("epgId", null);
            params.setParam("playbackPolicy", null);
            params.putParam("channel", null);
            params.putParam("program", null);
        }

    }

    /**
     * Used before the stop event and has the same effect as putPingParams. When no ping timer
     * exists, the stop event carries whatever values params already holds.
     */
    private void updateStopParams() {
        putPingParams();
    }

    /**
     * セッション失効後に監視を再開できる状態かを返す。
     *
     * @return true = 再開可能、それ以外 false
     */
    abstract boolean isReady();

    /**
     * Monitor用のアドイン経由でメディアがLiveか否かを当てる
     *
     * @return true = Liveメディア、それ以外 false
     */
    abstract boolean isLive();

    /**
     * Monitor用のアドインを停止する
     */
    public void stopMonitoring() {
        // Only the enabled flag, the volume receiver and the ping timer are changed. The session,
        // its state flags, the stopwatches and the expiry timers are left alone, so a later start
        // continues the same session.
        if (!state.enabled) {
            return;
        }
        state.enabled = false;

        unregisterVolumeReceiver();
        cancelPingTimer();
    }

    /**
     * 再生イベントの位置を記録する
     *
     * @param pos 再生位置
     */
    public void onPlay(long pos) {
        // Play and pause positions are recorded only after notifyStart has set the start flag;
        // earlier calls are dropped.
        if (!state.isStart()) {
            return;
        }
        params.setParam("play", pos);
    }


    public void onPause(long pos) {
        if (!state.isStart()) {
            return;
        }
        params.setParam("pause", pos);
    }

    /**
     * Only marks that a seek happened. The timestamps are written when the subclass later calls
     * notifySeeking and notifySeeked.
     */
    public void onSeek(long startPos, long endPos) {
        if (!state.isStart()) {
            return;
        }
        seekPending = true;
    }


    /**
     * Can run several times during one seek, and each call writes a new seeking timestamp until
     * notifySeeked clears seekPending.
     */
    protected void notifySeeking() {
        if (!seekPending) {
            return;
        }
        params.setParam("seeking", System.currentTimeMillis());
    }

    /**
     * Clearing seekPending ties one seeked timestamp to each onSeek. startPingTimer then runs,
     * which on an existing ping timer calls triggerNow.
     */
    protected void notifySeeked() {
        if (!seekPending) {
            return;
        }
        seekPending = false;

        params.setParam("seeked", System.currentTimeMillis());
        startPingTimer();
    }

    /**
     * Only errors that STRUtil.isRetryableError accepts produce a stalled timestamp; all others
     * are ignored here.
     */
    protected void onStalled(StreaksPlaybackException err) {
        if (STRUtil.isRetryableError(err)) {
            params.setParam("stalled", System.currentTimeMillis());
        }
    }

    /**
     * 倍速再生の変更を記録する
     *
     * @param p 再生パラメータ
     */
    protected void onPlaybackRateChanged(e0 p) {
        // The ratechange timestamp and the startPingTimer call happen only when putParam returns
        // true for the new rate.
        if (params.putParam("playrate", p.a)) {
            params.setParam("ratechange", System.currentTimeMillis());
            startPingTimer();
        }
    }

    /**
     * Monitor用のアドインを解除する。
     */
    public void release() {
        // Order matters here. abortSession still needs infoAdapter and the listeners to send stop
        // and call onStop, so both are cleared only afterwards. Once infoAdapter is null,
        // createTracker returns null and startPingTimer returns early, so this monitor sends
        // nothing more.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(lifecycleObserver);
        unregisterVolumeReceiver();
        abortSession();
        onRelease();

        stopTimer(viewTimer);
        stopTimer(playTimer);
        stopTimer(joinTimer);
        stopTimer(bufferTimer);
        cancelPingTimer();
        // cancelTimer cancels the Timer objects but leaves these fields pointing at them.
        cancelTimer(expiryTimer);
        cancelTimer(maxAgeTimer);
        listeners.clear();

        state.enabled = false;
        infoAdapter = null;
    }

    /**
     * #release()時のリソースを解放する
     */
    abstract void onRelease();

    /**
     * Monitor用のアドインを開始する。
     */
    public void start() {
        // A second call is a no-op. Only the first call after construction or stopMonitoring
        // re-registers the volume receiver. If start was already sent, the ping timer that
        // stopMonitoring cancelled is created again here.
        if (state.enabled) {
            return;
        }
        state.enabled = true;

        registerVolumeReceiver();
        putTimingParams();

        if (state.isStart()) {
            startPingTimer();
        }
    }

    /**
     * 送信する変数データを追加処理
     * サブクラスでオーバライド
     */
    abstract void putExtraParams();

    /**
     * 送信する再生状態変数データを追加処理
     * サブクラスでオーバライド
     */
    abstract void putStateParams();

    /**
     * 送信する再生時間変数データを追加処理
     * サブクラスでオーバライド
     */
    abstract void putTimingParams();

    /**
     * 再生アッセットをロードした際に通知
     * Measurement tagの再生開始に呼び出す
     */
    public void requestStart() {
        // notifyStart does nothing until the init flag is set, so calling this before init has
        // been sent produces no event.
        notifyStart();
    }

    /**
     * Four conditions must all hold: monitoring is enabled, init has been sent, an infoAdapter is
     * present and the ping interval is positive. The first call creates and starts a PeriodicTimer
     * with getPingTime as its interval and notifyPing as its action. Later calls use triggerNow on
     * that same timer, which is how seek, rate change, visibility change and notifyView reuse it.
     */
    protected void startPingTimer() {
        if (!state.enabled) {
            return;
        }

        if (!state.isInit()) {
            return;
        }

        if (infoAdapter == null) {
            return;
        }

        if (infoAdapter.getPingTime() <= 0) {
            return;
        }

        if (pingTimer == null) {
            pingTimer = new PeriodicTimer(infoAdapter.getPingTime(), this::notifyPing);
            pingTimer.start();
        } else {
            pingTimer.triggerNow();
        }
    }

    /**
     * Started only from a successful init response. sessionMaxAge is in seconds and is multiplied
     * by 1000 for Timer.schedule; for example, 1800 gives 1,800,000 ms. When it fires, the task
     * only sets the expire flag, and the restart happens in the next event that reaches
     * resetIfExpired.
     */
    protected void startMaxAgeTimer() {
        if (!state.enabled) {
            return;
        }

        if (infoAdapter == null) {
            return;
        }

        int sessionMaxAge = infoAdapter.getSessionMaxAge();
        if (sessionMaxAge <= 0) {
            return;
        }

        // The previous timer is cancelled first so only one max-age countdown runs. Scheduling is
        // synchronized on this, as cancelTimer is, so setting the field and cancelling do not
        // interleave.
        cancelTimer(this.maxAgeTimer);
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Runs on the Timer's own background thread, not on the caller's.
                state.setSessionExpire(true);
            }
        };

        Timer maxAgeTimer = new Timer();
        synchronized (this) {
            maxAgeTimer.schedule(task, sessionMaxAge * 1000);
            this.maxAgeTimer = maxAgeTimer;
        }
    }

    /**
     * Restarted after each successful response of every event except init, start, join and stop.
     * The session therefore expires once getSessionExpired milliseconds pass with no such
     * response. The value goes to schedule unscaled, unlike the max age.
     */
    protected void startExpiryTimer() {
        if (!state.enabled) {
            return;
        }

        if (infoAdapter == null) {
            return;
        }

        long sessionExpired = infoAdapter.getSessionExpired();
        if (sessionExpired <= 0) {
            return;
        }

        //前回まで残っているTimerを終了させる
        cancelTimer(this.expiryTimer);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                state.setSessionExpire(true);
            }
        };

        Timer sessionTimer = new Timer();
        synchronized (this) {
            sessionTimer.schedule(task, sessionExpired);
            this.expiryTimer = sessionTimer;
        }
    }

    /**
     * Nulls the field after stopping so the next startPingTimer creates a fresh PeriodicTimer
     * instead of calling triggerNow.
     */
    protected void cancelPingTimer() {
        if (pingTimer == null) {
            return;
        }
        pingTimer.stop();
        pingTimer = null;
    }

    /**
     * Does nothing for null and leaves the caller's field set. A cancelled Timer cannot be
     * scheduled again, which is why both start methods create a new one.
     */
    protected void cancelTimer(final Timer timer) {
        if (timer == null) {
            return;
        }
        synchronized (this) {
            timer.cancel();
        }
    }

    /**
     * Returns stop()'s result, whereas stopTimer uses pause(); -1 means no stopwatch was given.
     */
    protected long getElapsed(final StopWatch timer) {
        if (timer == null) {
            return -1;
        }

        return timer.stop();
    }

    /**
     * After the audio or video fields are written, putTimingParams refreshes the timing fields for
     * any track type, including types that are neither audio nor video.
     */
    protected void onFormatChanged(int trackType, StreaksFormat format) {
        if (format == null) {
            return;
        }

        // 1 = オーディオ、2 = ビデオ
        if (trackType == 1) {
            putAudioParams(format);
        } else if (trackType == 2) {
            putVideoParams(format);
        }

        putTimingParams();
    }

    /**
     * Gives each listener its own copy, so no listener can change the map passed to tracker.fetch
     * or the copy another listener sees. Nested maps are copied recursively, but other values such
     * as lists are shared. A null input yields an immutable empty map.
     */
    private Map<String, Object> copyMap(@Nullable Map<String, Object> in) {
        if (in == null) {
            return Collections.emptyMap();
        }

        final Map<String, Object> out = new HashMap<>(in);
        for (String k : in.keySet()) {
            Object v = in.get(k);
            if (!(v instanceof Map)) {
                continue;
            }
            out.put(k, copyMap((Map<String, Object>) v));
        }
        return out;
    }

    /**
     * A -1 is treated as an unknown value and skipped. renditionswitch is stamped on every audio
     * format change, even when no field is known.
     */
    private void putAudioParams(StreaksFormat format) {
        if (!TextUtils.isEmpty(format.codecs)) {
            params.setParam("audioCodec", format.codecs);
        }
        if (format.sampleRate != -1) {
            params.setParam("audioSamplingRate", format.sampleRate);
        }
        if (format.channelCount != -1) {
            params.setParam("channels", format.channelCount);
        }

        params.setParam("renditionswitch", System.currentTimeMillis());
    }

    private void putVideoParams(StreaksFormat format) {
        String resolution;
        if (format.width != -1 && format.height != -1) {
            // For example, width 1280 and height 720 give "1280x720"; if either one is -1, no
            // resolution is written.
            resolution = format.width + "x" + format.height;
            params.setParam("resolution", resolution);
        }

        if (format.bitrate != -1) {
            params.setParam("bitrate", format.bitrate);
        }

        if (!TextUtils.isEmpty(format.codecs)) {
            params.setParam("videoCodec", format.codecs);
        }

        params.setParam("renditionswitch", System.currentTimeMillis());
    }

    protected void resetTimer(StopWatch timer) {
        if (timer == null) {
            return;
        }

        timer.reset();
    }

    protected void startTimer(StopWatch timer) {
        if (timer == null) {
            return;
        }

        timer.start();
    }

    /**
     * Null-tolerant wrapper that returns pause()'s result, or -1 when no stopwatch is given.
     */
    protected long stopTimer(StopWatch timer) {
        if (timer == null) {
            return -1;
        }

        return timer.pause();
    }

    /**
     * Sends bufferEnd only while the buffer flag is set, playback has not failed, and either
     * content (join) or an ad has started. stopBuffering runs before the params are built.
     */
    protected void notifyBufferEnd() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (!state.isBuffer() || state.isFail() || (!state.isJoin() && !state.isAd())) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        stopBuffering();

        // A TurnBackTimeException from the builder marks the session expired and restarts it
        // through resetIfExpired instead of sending this event; most notify methods handle it the
        // same way.
        Map<String, Object> params;
        try {
            params = this.params.buildBufferParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        // A successful response restarts the idle-expiry countdown.
        tracker.fetch("bufferEnd", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        // The CopyOnWriteArrayList lets listeners be added or removed while this loop runs; null
        // entries are skipped.
        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onBufferEnd(copyMap(params));
        }
    }

    /**
     * Sends resume once per pause: startJoin sets pause and clears resume, and this method sets
     * resume so later calls return early. The fail flag is cleared before the checks, so even an
     * early return ends the failed state.
     */
    protected void notifyResumeFromPause() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        state.setFail(false);

        // 一時停止中かつ未Resumeの場合のみResumeを送信します。
        if (!state.isPause() || state.isResume() || !state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        // Resume送信済みにします
        state.setResume(true);

        updatePlaybackParams();

        Map<String, Object> params;
        try {
            params = this.params.buildPlayerOnlyParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("resume", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onResume(copyMap(params));
        }
    }

    @Override
    public void onAdModeChanged(boolean adStart, int streamIndex, int adIndex) {
        // 空実装
    }

    /**
     * The cause's message, when one exists, becomes msg before notifyError builds the error
     * params.
     */
    @Override
    public void onPlayerError(StreaksPlaybackException error) {
        Throwable cause = error.getCause();
        if (cause != null) {
            params.setParam("msg", cause.getMessage());
        }
        notifyError();
    }

    /**
     * CONTENT_COMPLETE records ended, sets the end flag so a later abortSession stamps no abort
     * time, and stops the view stopwatch. ALL_COMPLETE stops only the play stopwatch, and every
     * other event is ignored.
     */
    @Override
    public void onReceiveLifecycleEvent(LifecycleEvent event) {
        StopWatch timer;
        if (event == LifecycleEvent.CONTENT_COMPLETE) {
            params.setParam("ended", System.currentTimeMillis());
            state.setEnd(true);

            timer = viewTimer;
        } else if (event == LifecycleEvent.ALL_COMPLETE) {
            timer = playTimer;
        } else {
            return;
        }

        getElapsed(timer);
    }

    /**
     * Sent when playback is seen. If init, start or join have not been sent yet, they go out first
     * in that order, so one call can produce up to four events. It returns early when content has
     * joined and the ad flag is also set, or when monitoring is disabled.
     */
    protected void notifyView() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }

        if ((state.isJoin() && state.isAd()) || !state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        String trackName;
        if (!state.isInit()) {
            notifyInit();
            notifyStart();
        }
        if (!state.isLoaded()) {
            notifyJoin();
        }

        // isAdActive picks which flag to set, and the track name and listener callback below
        // follow state.isAd().
        if (isAdActive()) {
            state.setAd(true);
        } else {
            state.setJoin(true);
        }

        // Buffer計測を終了します
        stopBuffering();

        // Runs after init is sent, so on the first view this creates the ping timer.
        startPingTimer();
        putFirstPlayParams();

        Map<String, Object> params;
        try {
            if (state.isAd()) {
                trackName = "adView";
                params = this.params.buildAdBreakParams();
            } else {
                trackName = "view";
                params = this.params.buildDurationParams();
            }
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }

        final String trackNameCopy = trackName;
        tracker.fetch(trackNameCopy, params, new MonitorRequester.LoadCallback() {

            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            if (state.isAd()) {
                listener.onAdView(copyMap(params));
            } else {
                listener.onView(copyMap(params));
            }
        }
    }

    /**
     * Called on every notifyView, so the firstplay timestamp is written again each time content,
     * not an ad, is viewed.
     */
    private void putFirstPlayParams() {
        if (!state.isAd()) {
            // 初めて見られた時間を記録します。 (広告フィルムはカウントされていません)
            params.setParam("firstplay", System.currentTimeMillis());
        }

        params.setParam("session", getSessionId());
        putTimingParams();
    }

    /**
     * Reads the current STREAM_MUSIC level and caches the AudioManager after the first call;
     * returns -1 when there is no context.
     */
    protected int getVolume() {
        if (context == null) {
            return -1;
        }

        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * volumeReceiver is cleared only after unregisterReceiver returns normally.
     */
    private void unregisterVolumeReceiver() {
        if (context == null) {
            return;
        }
        if (volumeReceiver == null) {
            return;
        }

        try {
            context.unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        } catch (Exception e) {
        }
    }

    abstract void bindPlayer(@Nullable T playerWrapper);

    private void notifyAdBreakEnd() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        Map<String, Object> params;
        try {
            params = this.params.buildBreakParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("adBreakStop", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdBreakEnd(copyMap(params));
        }
    }

    /**
     * startJoin runs before the params are built, so adBreakStart is sent with the pause flag set
     * and the view stopwatch stopped.
     */
    private void notifyAdBreakStart() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        startJoin();

        Map<String, Object> params;
        try {
            params = this.params.buildBreakParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("adBreakStart", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdBreakStart(copyMap(params));
        }
    }

    /**
     * Measurement tagの広告終了に呼び出す
     */
    private void notifyAdEnd() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        // The ad flag is cleared before the event, so later pings pass isAd false to buildParams
        // and bufferEnd no longer counts the ad.
        state.setAd(false);

        Map<String, Object> params;
        try {
            params = this.params.buildAdParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("adStop", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdEnd(copyMap(params));
        }
    }

    private void notifyAdError() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        // Same as adStop: the ad flag is cleared before the error is sent.
        state.setAd(false);

        Map<String, Object> params;
        try {
            params = this.params.buildAdErrorParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("adError", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdError(copyMap(params));
        }
    }

    /**
     * Does not set the ad flag itself; that happens in notifyView when isAdActive reports an ad.
     */
    private void notifyAdStart() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        Map<String, Object> params;
        try {
            params = this.params.buildAdParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("adStart", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdStart(copyMap(params));
        }
    }

    /**
     * Marks playback failed and cancels the ping timer, so no pings go out until startPingTimer
     * runs again. The fail flag also blocks bufferEnd until notifyResumeFromPause clears it.
     */
    private void notifyError() {
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        // 再生はエラーになります
        state.setFail(true);

        cancelPingTimer();

        putErrorParams();

        Map<String, Object> params;
        try {
            params = this.params.buildErrorParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("error", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });
        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onError(copyMap(params));
        }
    }

    /**
     * Measurement tagのセッション開始に呼び出す
     */
    private void notifyInit() {
        // Runs once per session, because the init flag is set before sending. A successful
        // response starts the max-age countdown rather than the idle one. A TurnBackTimeException
        // here only skips the event and does not restart the session.
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }

        if (state.isInit() || !state.enabled) {
            return;
        }

        state.setInit(true);

        putInitParams();

        Map<String, Object> params;
        try {
            params = this.params.buildCommonParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            return;
        }
        tracker.fetch("init", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startMaxAgeTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onInit(copyMap(params));
        }
    }

    /**
     * Join時間の計測を終了して送信する
     */
    private void notifyJoin() {
        // Runs once per session, because the loaded flag is set first. joinTimer was reset and
        // started in notifyStart, so joinDuration is the time from start to the first view; for
        // example, a start at 2000 ms and a view at 3500 ms give 1500. The fetch gets no callback,
        // so join does not restart the expiry countdown.
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }

        if (state.isLoaded() || !state.enabled) {
            return;
        }

        state.setLoaded(true);

        stopTimer(joinTimer);
        params.setParam("joinDuration", joinTimer.elapsedMillis());
        putTimingParams();

        Map<String, Object> params;
        try {
            params = this.params.buildJoinParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            return;
        }
        tracker.fetch("join", params, null);

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onJoin(copyMap(params));
        }
    }

    /**
     * PingTimerから定期的に呼び出す
     */
    private void notifyPing() {
        // Each PeriodicTimer tick lands here. The ping values are refreshed, then the current
        // buffer and ad flags are passed to buildParams.
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }
        if (!state.enabled) {
            return;
        }

        if (resetIfExpired()) {
            return;
        }

        putPingParams();

        Map<String, Object> params;
        try {
            params = this.params.buildParams(state.isBuffer(), state.isAd());
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            state.setSessionExpire(true);
            resetIfExpired();
            return;
        }
        tracker.fetch("ping", params, new MonitorRequester.LoadCallback() {
            @Override
            public void onLoadSuccess() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onPing(copyMap(params));
        }
    }

    /**
     * Measurement tagの再生開始に呼び出す
     */
    private void notifyStart() {
        // Needs init and runs once per session. It resets and starts joinTimer, which notifyJoin
        // later stops, and sends the source fields without a callback, so start does not restart
        // the expiry countdown.
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }

        if (!state.isInit() || state.isStart() || !state.enabled) {
            return;
        }

        state.setStart(true);

        resetTimer(joinTimer);
        startTimer(joinTimer);

        putSourceParams();

        Map<String, Object> params;
        try {
            params = this.params.buildSourceParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            return;
        }
        tracker.fetch("start", params, null);

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onStart(copyMap(params));
        }
    }

    /**
     * Measurement tagの再生終了に呼び出す
     */
    private void notifyStop() {
        // Checks neither enabled nor session expiry, so abortSession can always send it, even
        // after stopMonitoring. buildPlayerOnlyParamsSafely is used, so no TurnBackTimeException
        // is handled here.
        MonitorRequester tracker = createTracker();
        if (tracker == null) {
            return;
        }

        updateStopParams();

        Map<String, Object> params = this.params.buildPlayerOnlyParamsSafely();

        tracker.fetch("stop", params, null);

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onStop(copyMap(params));
        }
    }

    /**
     * Ends the current session. abort is stamped only if content did not complete, then the state
     * flags are reset and stop is sent. The session id is cleared only after notifyStop, so stop
     * still uses the ending session's id and the next getSessionId makes a new one.
     */
    private void abortSession() {
        if (!state.isEnd()) {
            // 再生終了していない場合は中断時間を記録します。
            params.setParam("abort", System.currentTimeMillis());
        }
        state.reset();
        notifyStop();
        sessionId = null;
        params.reset();
    }

    @Nullable
    private MonitorRequester createTracker() {
        // Without a source that has metrics, or without an infoAdapter, no tracker is built, and
        // every notify method returns before changing any state. A new MonitorRequester is made
        // per event, with isDebug passed to setDisabled.
        if (source == null || source.getMetrics() == null) {
            return null;
        }
        if (infoAdapter == null) {
            return null;
        }

        MonitorRequester tracker = new MonitorRequester(infoAdapter.getHost(), appKey, context);
        tracker.setDisabled(infoAdapter.isDebug());
        return tracker;
    }

    /**
     * Built lazily from the adapter's session value, "_" and the current time in ms; for example,
     * "abc" at 1234 gives "abc_1234". It stays fixed until abortSession clears it, and it stays
     * null while there is no infoAdapter.
     */
    private String getSessionId() {
        if (sessionId == null && infoAdapter != null) {
            sessionId = infoAdapter.getSession() + "_" + System.currentTimeMillis();
        }
        return sessionId;
    }

    /**
     * セッションが失効している場合、セッションを中止して再スタートする。
     *
     * @return true = 有効期限切れ、それ以外 false
     */
    private boolean resetIfExpired() {
        // Returns true whenever the expire flag is set, and every caller then drops its own event.
        if (!state.isSessionExpire()) {
            return false;
        }

        // セッションが失効したので終了
        abortSession();

        //ここから再始動
        cancelPingTimer();
        // The stopwatches start from zero for the new session.
        resetTimer(viewTimer);
        resetTimer(playTimer);
        resetTimer(joinTimer);
        resetTimer(bufferTimer);

        // When isReady allows it, the new session is rebuilt at once: init and start are sent, the
        // play stopwatch runs, the view stopwatch runs only outside an ad, and notifyView sends
        // join and view. Otherwise later events such as notifyView or changeSource begin it.
        if (isReady()) {
            notifyInit();
            notifyStart();
            startTimer(playTimer);
            if (!isAdActive()) {
                startTimer(viewTimer);
            }
            notifyView();
        }
        return true;
    }

    /**
     * Decides in notifyView whether a view counts as an ad or as content, and in resetIfExpired
     * whether the view stopwatch starts.
     */
    abstract boolean isAdActive();

    /**
     * Nothing happens unless the buffer flag is set. bufferTimer is paused and then reset, so the
     * next buffering period is measured from zero.
     */
    protected void stopBuffering() {
        if (!state.isBuffer()) {
            return;
        }
        state.setBuffer(false);
        bufferTimer.pause();
        bufferTimer.reset();
    }

    /**
     * The ad's fields are written before notifyAdStart so the adStart params include them. A null
     * ad leaves whatever ad fields params already holds.
     */
    public void onAdStart(STRAd strAd) {
        if (strAd != null) {
            params.setParam("adId", strAd.getAdId());
            params.setParam("adTitle", strAd.getTitle());
            params.setParam("adSystem", strAd.getAdSystem());
            params.setParam("adDescription", strAd.getDescription());
            params.setParam("adContentType", strAd.getContentType());
            params.setParam("adCreativeId", strAd.getCreativeId());
        }

        notifyAdStart();
    }

    /**
     * As in onAdStart, the ad fields are written before adStop is built.
     */
    public void onAdEnd(STRAd strAd) {
        if (strAd != null) {
            params.setParam("adId", strAd.getAdId());
            params.setParam("adTitle", strAd.getTitle());
            params.setParam("adSystem", strAd.getAdSystem());
            params.setParam("adDescription", strAd.getDescription());
            params.setParam("adContentType", strAd.getContentType());
            params.setParam("adCreativeId", strAd.getCreativeId());
        }
        notifyAdEnd();
    }

    /**
     * Subclass hook called by both onAdBreakEnd overloads after adBreakStop has been attempted.
     */
    abstract void onAdBreakFinished();

    /**
     * All three values are written even when null, then adError is sent.
     */
    public void onAdError(@Nullable String adErrorMessage, @Nullable String breakId, @Nullable String adId) {
        params.setParam("msg", adErrorMessage);
        params.setParam("breakId", breakId);
        params.setParam("adId", adId);

        notifyAdError();
    }

    /**
     * This overload takes the offset as a string, while the other also carries a break id and type
     * and a float offset; both set inAdBreak before sending.
     */
    public void onAdBreakStart(String breakTimeOffset) {
        inAdBreak = true;
        params.setParam("breakTimeOffset", breakTimeOffset);

        notifyAdBreakStart();
    }

    public void onAdBreakStart(@Nullable String breakId, float breakTimeOffset, @Nullable String breakType) {
        inAdBreak = true;
        params.setParam("breakId", breakId);
        params.setParam("breakTimeOffset", breakTimeOffset);
        params.setParam("breakType", breakType);

        notifyAdBreakStart();
    }

    /**
     * inAdBreak is cleared before the event, and onAdBreakFinished runs after it.
     */
    public void onAdBreakEnd(String breakTimeOffset) {
        inAdBreak = false;
        params.setParam("breakTimeOffset", breakTimeOffset);

        notifyAdBreakEnd();
        onAdBreakFinished();
    }

    public void onAdBreakEnd(@Nullable String breakId, float breakTimeOffset, @Nullable String breakType) {
        inAdBreak = false;
        params.setParam("breakId", breakId);
        params.setParam("breakTimeOffset", breakTimeOffset);
        params.setParam("breakType", breakType);

        notifyAdBreakEnd();
        onAdBreakFinished();
    }

    /**
     * addIfAbsent ignores a listener that is already registered.
     */
    public void addListener(@NonNull MonitorLoader.MonitorEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(@NonNull MonitorLoader.MonitorEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Switches monitoring to a new source and opens a new session for it. Both expiry timers are
     * cancelled first. A source without metrics only stops pinging and returns before this.source
     * is replaced. Otherwise any initialised session is aborted (sending stop), the adapter is
     * given the new session and source, params are cleared and init is sent.
     */
    public void changeSource(@NonNull STRSource source, boolean isSeamless) {
        if (infoAdapter == null) {
            return;
        }

        cancelTimer(expiryTimer);
        cancelTimer(maxAgeTimer);

        if (source.getMetrics() == null) {
            cancelPingTimer();
            return;
        }

        registerVolumeReceiver();

        if (state.isInit()) {
            abortSession();
        }
        cancelPingTimer();

        this.source = source;

        infoAdapter.changeSession();
        infoAdapter.setParamBySource(source);

        params.reset();

        // srcchange is set after params.reset, so it stays in params for the new session's init.
        if (isSeamless) {
            params.setParam("srcchange", System.currentTimeMillis());
        }

        notifyInit();
    }
}
