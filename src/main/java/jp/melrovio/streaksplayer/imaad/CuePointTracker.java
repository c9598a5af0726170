/*
 * Keeps one state per VMAP cue point and decides, from each reported content position, when to ask
 * for an ad, play a prepared one or cancel one. The constructor flattens the sorted map into
 * parallel arrays of times, URL lists and states. onPositionChanged drives everything: it detects
 * seeks, finds the cue point just passed or next ahead, and moves states from READY to FETCHING,
 * PREPARED and PLAYING through fetchAdAt and playAdAt, notifying the CuePointListener. onAdReady,
 * onAdLoadStarted, onAdFinished and onAdFailed feed results back.
 */
package jp.melrovio.streaksplayer.imaad;

import android.util.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;

/**
 * <p>
 * アドタグURL 再生状況（取得中、再生中など）を判定する
 * 広告タイムの状態管理
 * 初期化時cuePointStatesを初期化し、cuePointTimesをもとに状態更新
 * 再生中の広告情報currentAdIndex、currentAdTimeを更新
 * </p>
 */
public class CuePointTracker {
    /**
     * Numeric order matters: checks such as STATE_PLAYING <= state group playing, played, failed
     * and skipped together, and state < STATE_FETCHING means ready.
     */
    private static final int STATE_READY = 0;

    private static final int STATE_FETCHING = 1;

    private static final int STATE_PREPARED = 2;

    private static final int STATE_PLAYING = 3;

    private static final int STATE_PLAYED = 5;

    private static final int STATE_FAILED = 6;

    private static final int STATE_SKIPPED = 7;
    /**
     * Seconds of look-ahead used by resetPassedCuePoints when no seek occurred.
     */
    private final float seekWindow = 5;
    float contentDuration;
    /**
     * Index and time of the cue point last fetched; -1 and -2 mean none.
     */
    int currentAdIndex = CuePointTracker.UNDEFINED_CUE_POINT_INDEX;
    float currentAdTime = CuePointTracker.UNALLOCATED_CUE_POINT;
    /**
     * Starting at -1 makes any first report above 0 s count as a seek.
     */
    float previousPosition = CuePointTracker.TIMESTAMP_UNDEFINED;
    /**
     * STATE_SKIPPEDからSTATE_READYに戻す判定に使う秒数。
     */
    double seekTarget = CuePointTracker.TIMESTAMP_UNDEFINED;
    SortedMap<Float, List<String>> cuePointMap;
    /**
     * Parallel arrays in the map's key order, so index i in each one refers to the same cue point.
     */
    float[] cuePointTimes;
    List<String>[] adTagUrls;
    int[] cuePointStates;
    /**
     * Seconds before a cue point at which fetching begins.
     */
    private float prefetchSeconds = CuePointTracker.DEFAULT_PREFETCH_SECONDS;
    /**
     * Whether skipped cue points up to seekTarget may return to READY.
     */
    boolean fallbackEnabled = true;
    /**
     * Cue time of an ad that should play as soon as it is prepared; while it is -2,
     * onPositionChanged evaluates cue points.
     */
    private float playingAdTime = CuePointTracker.UNALLOCATED_CUE_POINT;
    /**
     * Gate for resetPassedCuePoints, set only by playback mode 2.
     */
    boolean trackingEnabled = false;
    private CuePointListener listener;
    boolean isLive = false;
    /**
     * Milliseconds allowed for an ad load before a fetching or prepared current cue point is
     * cancelled.
     */
    private int mediaLoadTimeout = CuePointTracker.MEDIA_LOAD_TIMEOUT_DEFAULT;
    /**
     * Millisecond clock value when the current fetch was reported started; -1 until
     * onAdLoadStarted.
     */
    private long requestStartTime = CuePointTracker.TIMESTAMP_UNDEFINED_MS;

    /**
     * sortedCuePointsからCuePoint別のURLリスト、再生状態を持つ構造をつくる
     */
    public CuePointTracker(SortedMap<Float, List<String>> sortedCuePoints) {
        super();
        com.google.android.exoplayer2.util.a.a(sortedCuePoints);
        cuePointMap = sortedCuePoints;
        int size = sortedCuePoints.size();
        cuePointTimes = new float[size];
        adTagUrls = new List[size];
        cuePointStates = new int[size];

        // Fills the arrays in key order, and every cue point starts READY.
        int i = -1;
        for (Float cuePoint : sortedCuePoints.keySet()) {
            i++;
            cuePointTimes[i] = cuePoint;
            adTagUrls[i] = sortedCuePoints.get(cuePoint);
            cuePointStates[i] = CuePointTracker.STATE_READY;
        }

    }

    /**
     * ts以前のCuePointをSTATE_SKIPPEDにする。enabledがfalseの場合プリロールは対象外
     */
    private void markCuePointsSkipped(double ts, boolean enabled) {
        // In live mode a negative ts is clamped to 0, so only a preroll at 0 is skipped; otherwise
        // a negative ts changes nothing.
        if (enabled && ts < 0) {
            ts = 0;
        }
        if (ts < 0) {
            return;
        }
        if (cuePointTimes == null) {
            return;
        }
        int length = cuePointTimes.length;
        for (int i = 0; i < length; i++) {
            float time = cuePointTimes[i];
            // When not live, the preroll keeps its state.
            if (!enabled && time == 0.0f) {
                continue;
            } else if (time == CuePointTracker.TIMEOFFSET_POSTROLL) {
                break;
            } else if (ts < time) {
                break;
            }
            cuePointStates[i] = CuePointTracker.STATE_SKIPPED;
        }
        logState();
    }

    /**
     * playbackStateにあわせてSTATE_READYに差し戻す
     */
    private void updateCuePointStates(float currentPosition, float totalDuration, boolean isSeekOccurred) {
        // Does nothing unless playback mode 2 enabled tracking.
        if (!trackingEnabled) {
            return;
        }
        resetPassedCuePoints(currentPosition, totalDuration, isSeekOccurred);
    }

    /**
     * seekTarget以前でSTATE_SKIPPEDのCuePoint（プリロールを除く）をSTATE_READYに戻す
     */
    private void restoreSkippedCuePoints(double seekTarget) {
        if (cuePointTimes == null) {
            return;
        }
        if (seekTarget < 0) {
            return;
        }
        int length = cuePointTimes.length;
        for (int i = 0; i < length; i++) {
            float time = cuePointTimes[i];
            // The preroll is never restored, and the scan stops at the first time after
            // seekTarget. For example, times [0, 30, 60] with seekTarget 40 return 30 to READY if
            // it was SKIPPED.
            if (time == 0.0f) {
                continue;
            } else if (seekTarget < time) {
                break;
            }
            if (cuePointStates[i] == STATE_SKIPPED) {
                cuePointStates[i] = STATE_READY;
            }
        }
        logState();
    }

    /**
     * <p>
     * 指定したCuePointの広告を中断し、状態をSTATE_READYに戻す
     * </p>
     */
    private void cancelAd(float cuePoint) {
        // The current ad is cleared before notifying, so the listener sees no ad in progress; the
        // index sent is -2 if cuePoint matches no time.
        setCuePointState(cuePoint, STATE_READY);
        currentAdIndex = UNDEFINED_CUE_POINT_INDEX;
        currentAdTime = UNALLOCATED_CUE_POINT;
        if (listener != null) {
            listener.cancelAd(cuePoint, indexOfCuePoint(cuePoint));
        }
    }

    /**
     * 再生位置が不連続に変化した位置に広告がないことを通知
     */
    private void notifyNoAdAtDiscontinuity() {
        if (listener != null) {
            listener.noAdAtPositionDiscontinuity();
        }
    }

    private void playAdAt(float cuePoint) {
        int index = indexOfCuePoint(cuePoint);
        // -2 is the not-found value of indexOfCuePoint. The listener is told before the state
        // becomes PLAYING.
        if (index == -2) {
            return;
        }
        if (listener != null) {
            listener.playAd(cuePoint, index);
        }
        cuePointStates[index] = STATE_PLAYING;
    }

    /**
     * <p>
     * Seek 時、最後に見たタイムポイントに当たるものをさがす
     * </p>
     */
    int findCuePointIndex(float position, float duration, boolean isSeekOccuredOrResumed) {
        // Returns the last non-postroll cue point at or before position, scanning from the end;
        // for example, times [0, 30, 60] at 45 give 1. When not live, a seek with a READY preroll
        // returns 0 first. An empty list, a position within 1 s of the end, or a position before
        // every cue point gives -1.
        float[] cuePointTimes2 = cuePointTimes;
        int i = cuePointTimes2.length - 1;
        if (i < 0) {
            return -1;
        }
        if (!isLive) {

            if (isSeekOccuredOrResumed && cuePointTimes2[0] == TIMEOFFSET_PREROLL && cuePointStates[0] == STATE_READY) {
                return 0;
            }
        }
        if (Math.abs(duration - position) < 1.0f) {
            return -1;
        }
        for (; i >= 0; i--) {
            float time = cuePointTimes2[i];
            if (time == TIMEOFFSET_POSTROLL) {
                continue;
            }

            if (position < time) {
                continue;
            }
            return i;
        }
        return -1;
    }

    void resetPendingAdTime() {
        playingAdTime = UNALLOCATED_CUE_POINT;
    }

    /**
     * 広告再生に失敗したことを通知
     */
    public void onAdFailed(double adTime) {
        // The cast time must equal a stored time exactly for the state to change; pending playback
        // is cleared either way.
        setCuePointState((float) adTime, STATE_FAILED);
        resetPendingAdTime();
    }


    /**
     * <p>
     * 再生位置の変化に応じてCuePointの状態を更新し、広告の取得・再生を要求する
     * </p>
     *
     * @param currentPosition 再生位置秒数
     * @param totalDuration   コンテンツ長秒数
     */
    public void onPositionChanged(float currentPosition, float totalDuration) {
        // A change of more than 1 s since the last report counts as a seek; for example, 10.0 then
        // 15.2 gives a delta of 5.2.
        float f = 1.0f;
        float delta = Math.abs(currentPosition - previousPosition);
        boolean isSeekOccurred = f < delta;
        previousPosition = currentPosition;
        contentDuration = totalDuration;
        // Within 1 s of the end no cue point is evaluated. A seek there cancels a current
        // non-postroll ad that is at most PLAYING and reports the discontinuity.
        if (Math.abs(currentPosition - totalDuration) < f) {
            if (isSeekOccurred) {
                if (0 <= currentAdIndex && currentAdIndex < cuePointStates.length && cuePointStates[currentAdIndex] <= CuePointTracker.STATE_PLAYING && currentAdTime != CuePointTracker.TIMEOFFSET_POSTROLL) {
                    cancelAd(currentAdTime);
                }
                notifyNoAdAtDiscontinuity();
            }
            return;
        } else if (playingAdTime == UNALLOCATED_CUE_POINT) {
            // After a seek back to or before seekTarget, skipped cue points up to it return to
            // READY once, then the target is cleared.
            if (seekTarget != CuePointTracker.TIMESTAMP_UNDEFINED && fallbackEnabled && currentPosition <= seekTarget) {
                restoreSkippedCuePoints(seekTarget);
                seekTarget = CuePointTracker.TIMESTAMP_UNDEFINED;
            }
            int nextIndex = findCuePointIndex(currentPosition, totalDuration, isSeekOccurred);
            if (nextIndex != UNDEFINED_CUE_POINT_INDEX) {
                int nextState = cuePointStates[nextIndex];
                // A READY cue point at or before the position: cancel a different ad still in
                // flight, then fetch or play this one at once.
                if (nextState < STATE_FETCHING) {
                    cancelStaleAd(nextIndex);
                    boolean wasActive = tryStartCuePoint(nextIndex);
                    // Nothing could start, so a seek is reported as landing without an ad.
                    if (!wasActive && isSeekOccurred) {
                        notifyNoAdAtDiscontinuity();
                    }
                    updateCuePointStates(currentPosition, totalDuration, isSeekOccurred);
                    return;
                } else if (nextState == STATE_FETCHING) {
                    return;
                } else if (nextState == STATE_PREPARED && (isNearAdTime(currentPosition) || isSeekOccurred)) {
                    playAdAt(currentAdTime);
                    return;
                }
            }
            // Cancels a current ad that is not yet playing unless it sits just after nextIndex;
            // for example, nextIndex 1 keeps a fetch at index 2 and cancels one at index 0.
            cancelStaleAd(nextIndex + 1);
            if (isSeekOccurred) {
                notifyNoAdAtDiscontinuity();
                updateCuePointStates(currentPosition, totalDuration, isSeekOccurred);
            }
        }

        // Apart from selection, a prepared non-postroll current ad plays once the position is near
        // its time.
        if (currentAdIndex != UNDEFINED_CUE_POINT_INDEX && cuePointStates[currentAdIndex] == STATE_PREPARED && currentAdTime != TIMEOFFSET_POSTROLL && isNearAdTime(currentPosition)) {
            playAdAt(currentAdTime);
        }
        float cuePoint = UNALLOCATED_CUE_POINT;
        // Prefetch step: the first cue point at or after the position, or the postroll.
        int nextIndex = findNextCuePoint(currentPosition);
        boolean isCuePointLoadRequired = nextIndex != UNDEFINED_CUE_POINT_INDEX && playingAdTime == UNALLOCATED_CUE_POINT;
        if (isCuePointLoadRequired) {
            boolean needCancelCuePoint = false;
            int nextState = cuePointStates[nextIndex];
            if (nextState == STATE_READY) {
                // A READY cue point is not fetched within 2 s after the previous cue time, nor
                // earlier than prefetchSeconds before its time (for the postroll, before the
                // content end). For example, with prefetch 4 and cue 60, fetching starts at 56.
                if (nextIndex > 0 && currentPosition < cuePointTimes[nextIndex - 1] + 2.0f) {
                    isCuePointLoadRequired = false;
                } else if (cuePointTimes[nextIndex] == TIMEOFFSET_POSTROLL) {
                    if (currentPosition < totalDuration - prefetchSeconds) {
                        isCuePointLoadRequired = false;
                    }
                } else {
                    if (currentPosition < cuePointTimes[nextIndex] - prefetchSeconds) {
                        isCuePointLoadRequired = false;
                    }
                }
            } else if (nextState == STATE_FETCHING || nextState == STATE_PREPARED) {
                // limit = timeout - elapsed - 500 - ms until the cue. For example, 8000 - 5000 -
                // 500 - 2000 = 500 > 0 keeps waiting. Otherwise it cancels only when elapsed
                // exceeds timeout - 3000, or timeout / 2 if that is not positive.
                if (nextIndex == currentAdIndex && 0L < requestStartTime) {
                    long current = System.nanoTime() / 1000 / 1000;
                    long durationMs = current - requestStartTime;
                    long currentTime = (long) ((currentAdTime - currentPosition) * 1000);
                    float timeout;
                    long limit = mediaLoadTimeout - durationMs - 500 - currentTime;
                    if (0L < limit) {
                        needCancelCuePoint = false;
                    } else {
                        timeout = mediaLoadTimeout - 3000 <= 0 ? mediaLoadTimeout / 2 : mediaLoadTimeout - 3000;
                        if (timeout >= durationMs) {
                            needCancelCuePoint = false;
                        } else {
                            needCancelCuePoint = true;
                        }
                    }
                }
                if (needCancelCuePoint) {
                    cancelAd(cuePointTimes[nextIndex]);
                    return;
                } else {
                    isCuePointLoadRequired = false;
                }
            } else {
                // PLAYING or a later state: nothing to fetch.
                isCuePointLoadRequired = false;
            }
            if (isCuePointLoadRequired) {
                cuePoint = cuePointTimes[nextIndex];
            }
        }
        if (cuePoint != UNALLOCATED_CUE_POINT) {
            // Only a preroll prefetch sets playingAdTime, so it plays as soon as onAdReady
            // arrives; other cue points wait for the position.
            fetchAdAt(cuePoint, nextIndex, adTagUrls[nextIndex], cuePoint == TIMEOFFSET_PREROLL);
        }
    }

    /**
     * Cue Point Time と 状態マップをもとに状態を遷移させる
     *
     * @param newState 設定するステータスコード
     */
    void setCuePointState(float cuePoint, int newState) {
        if (cuePointTimes == null) {
            return;
        }
        // Exact float match: with duplicate times the last index wins, and an unknown time is
        // ignored.
        int index = UNDEFINED_CUE_POINT_INDEX;
        int length = cuePointTimes.length;
        for (int i = 0; i < length; i++) {
            if (cuePointTimes[i] == cuePoint) {
                index = i;
            }
        }
        if (index == UNDEFINED_CUE_POINT_INDEX) {
            return;
        }
        cuePointStates[index] = newState;
    }

    public void setPlaybackMode(int mode, double contentTimeMs, double seekTargetTimeMs, boolean isLive) {
        this.isLive = isLive;
        // Cue points up to contentTimeMs are marked SKIPPED first, for every mode.
        markCuePointsSkipped(contentTimeMs, isLive);
        // Mode 0 disables restoring and resetting, 1 enables restoring up to seekTarget, and 2
        // also enables resetting passed cue points; other values keep the previous flags.
        switch (mode) {
            case 0:
                fallbackEnabled = false;
                trackingEnabled = false;
                seekTarget = TIMESTAMP_UNDEFINED;
                break;

            case 1:
                fallbackEnabled = true;
                trackingEnabled = false;
                seekTarget = seekTargetTimeMs;
                break;
            case 2:
                fallbackEnabled = true;
                trackingEnabled = true;
                seekTarget = seekTargetTimeMs;
                break;
        }
    }

    /**
     * CuePointの指定ミリ秒前に広告のプリロードを開始する
     *
     * @param prefetchMillis   CuePointの何ミリ秒前にプリロードを開始するか
     * @param mediaLoadTimeout 広告タイムアウト（ミリ秒）
     */
    public void setPrefetchAndTimeout(long prefetchMillis, int mediaLoadTimeout) {
        float prefetchSeconds = ((float) prefetchMillis) / 1000.0f;
        // Rejects a prefetch under 4 s or a timeout less than 1 s longer; for example, a 5000 ms
        // prefetch requires mediaLoadTimeout >= 6000.
        if (prefetchSeconds < CuePointTracker.DEFAULT_PREFETCH_SECONDS
                || mediaLoadTimeout < 1000L + prefetchMillis) {
            throw new IllegalArgumentException(
                    "prefetchMillisは4秒以上、mediaLoadTimeoutはそれより1秒以上大きい値を指定してください。" + "prefetchMillis:"
                            + prefetchMillis + ", mediaLoadTimeout:" + mediaLoadTimeout);
        }
        this.prefetchSeconds = prefetchSeconds;
        this.mediaLoadTimeout = mediaLoadTimeout;
    }

    /**
     * 広告の取得・中断・再生を通知するリスナーをセット
     */
    public void setListener(CuePointListener cuePointListener) {
        listener = cuePointListener;
    }

    /**
     * Cue Pointの状態を返すが、存在しないCuePointを指定した場合-1を返す
     *
     * @param cuePoint 時刻（秒）。プリロールの場合は0.0fを指定
     * @return その時点のステータス、見つからない場合-1
     */
    public int getCuePointState(float cuePoint) {
        if (cuePointTimes == null) {
            return -1;
        }
        int length = cuePointTimes.length;
        for (int i = 0; i < length; i++) {
            // First match wins; -1 for "not found" differs from every defined state.
            if (cuePoint == cuePointTimes[i]) {
                return cuePointStates[i];
            }
        }
        return -1;
    }

    void logState() {
        float[] times = cuePointTimes;
        if (times == null || cuePointStates == null) {
            return;
        }
        String timeString = Arrays.toString(times);
        String stateString = Arrays.toString(cuePointStates);
    }

    public void onAdFinished(double adTime) {
        // PLAYED counts as done for both display methods, and the pending slot is freed.
        setCuePointState((float) adTime, STATE_PLAYED);
        resetPendingAdTime();
    }

    public interface CuePointListener {
        void fetchAd(float cuePoint, int cuePointIndex, List<String> adTagUrlList);

        void cancelAd(float cuePoint, int cuePointIndex);

        void playAd(float cuePoint, int cuePointIndex);

        void noAdAtPositionDiscontinuity();
    }

    boolean tryStartCuePoint(int cuePointIndex) {
        float[] cuePointTimes = this.cuePointTimes;
        if (cuePointTimes == null || cuePointTimes.length <= cuePointIndex) {
            return false;
        }
        int[] cuePointStates = this.cuePointStates;
        if (cuePointStates == null || cuePointStates.length <= cuePointIndex) {
            return false;
        }
        float cuePoint = cuePointTimes[cuePointIndex];
        int state = cuePointStates[cuePointIndex];
        // Playing, finished, failed, skipped or fetching cue points cannot start.
        if (STATE_PLAYING <= state || state == STATE_FETCHING) {
            return false;
        }
        // Prepared: mark it as waiting to play and play it now.
        if (state == STATE_PREPARED) {
            playingAdTime = cuePoint;
            playAdAt(cuePoint);
            return true;
        }
        // Otherwise fetch it, with playingAdTime set when a listener exists, so onAdReady plays it
        // at once.
        fetchAdAt(cuePoint, cuePointIndex, adTagUrls[cuePointIndex], true);
        return true;
    }

    private void cancelStaleAd(int nextCuePointIndex) {
        // Cancels the current ad only when it exists, differs from nextCuePointIndex and has not
        // reached PLAYING.
        if (nextCuePointIndex < 0) {
            return;
        }
        int[] cuePointStates = this.cuePointStates;
        if (cuePointStates == null || cuePointStates.length <= currentAdIndex) {
            return;
        }
        if (currentAdIndex < 0) {
            return;
        }
        if (nextCuePointIndex == currentAdIndex) {
            return;
        }
        if (STATE_PLAYING <= cuePointStates[currentAdIndex]) {
            return;
        }
        float[] cuePointTimes = this.cuePointTimes;
        if (cuePointTimes == null || cuePointTimes.length <= currentAdIndex) {
            return;
        }
        cancelAd(cuePointTimes[currentAdIndex]);
    }


    private void fetchAdAt(float cuePoint, int cuePointIndex, List<String> tagUrlList, boolean clearPlayingAdTime) {
        // State and current ad update even without a listener, but playingAdTime is set only after
        // a listener got the request; requestStartTime waits for onAdLoadStarted.
        cuePointStates[cuePointIndex] = STATE_FETCHING;
        currentAdIndex = cuePointIndex;
        currentAdTime = cuePoint;
        requestStartTime = TIMESTAMP_UNDEFINED_MS;
        if (listener != null) {
            listener.fetchAd(cuePoint, indexOfCuePoint(cuePoint), tagUrlList);
            if (clearPlayingAdTime) {
                playingAdTime = cuePoint;
            }
        }
    }

    public int findNextCuePoint(float position) {
        float[] cuePointTimes = this.cuePointTimes;
        int length = cuePointTimes.length;
        for (int i = 0; i < length; i++) {
            float cuePoint = cuePointTimes[i];
            // A postroll entry is returned as soon as it is met; otherwise the first time at or
            // after position. For example, [0, 30, 60] at 31 gives 2, and past 60 gives -1.
            if (cuePoint == TIMEOFFSET_POSTROLL) {
                return i;
            }
            if (cuePoint < position) {
                continue;
            }
            return i;
        }
        return UNDEFINED_CUE_POINT_INDEX;
    }

    int indexOfCuePoint(float ts) {
        float[] cuePointTimes = this.cuePointTimes;
        if (cuePointTimes == null) {
            // Uses -2, not -1, for "not found".
            return -2;
        }
        int length = cuePointTimes.length;
        for (int i = 0; i < length; i++) {
            if (cuePointTimes[i] == ts) {
                return i;
            }
        }
        return -2;
    }

    /**
     * CuePointの時刻と表示用の状態を返す。表示先でCuePointを表示させるなどするための情報
     *
     * @return firstにCuePointの時刻、secondに状態（1:未再生, 2:再生中, 3:再生済）
     */
    public Pair<float[], int[]> getCuePointStates() {
        if (cuePointTimes != null && cuePointStates != null && cuePointTimes.length == cuePointStates.length) {
            int length = cuePointStates.length;
            int[] states = new int[length];
            for (int i = 0; i < length; i++) {
                // Collapses internal states into three display values; FETCHING and PREPARED count
                // as not played.
                switch (cuePointStates[i]) {
                    case STATE_PLAYING:
                        // 再生中
                        states[i] = 2;
                        break;
                    case STATE_PLAYED:
                        // 再生済み
                    case STATE_FAILED:
                        // 再生失敗
                    case STATE_SKIPPED:
                        // シークアウト
                        states[i] = 3;// 再生済（白）
                        break;
                    default:
                        states[i] = 1;// 未再生（グレー）
                        break;
                }
            }
            return Pair.create(cuePointTimes, states);
        }
        return null;
    }

    public Pair<float[], boolean[]> getCuePointPlayed() {
        if (cuePointTimes != null && cuePointStates != null && cuePointTimes.length == cuePointStates.length) {
            int length = cuePointStates.length;
            boolean[] hasPlayed = new boolean[length];
            for (int i = 0; i < length; i++) {
                // True for PLAYING and every later state, including FAILED and SKIPPED.
                hasPlayed[i] = CuePointTracker.STATE_PLAYING <= cuePointStates[i];
            }
            return Pair.create(cuePointTimes, hasPlayed);
        }
        return null;
    }

    public boolean isNearAdTime(float position) {
        // A current time of -1, which is also the postroll value, never counts as near.
        if (currentAdTime == TIMESTAMP_UNDEFINED) {
            return false;
        }
        // The window is 0.3 s before the ad time and 4 s after it; for example, an ad at 60
        // matches positions from just over 59.7 to just under 64.
        if (position < currentAdTime) {
            if (currentAdTime - position < CuePointTracker.CUE_POINT_TIME_TOLERANCE_DEFAULT) {
                return true;
            }
            return false;
        } else if (currentAdTime < position) {
            if (position - currentAdTime < CuePointTracker.DEFAULT_PREFETCH_SECONDS) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    public void onAdReady(double adTime) {
        // Only a fetching cue point becomes PREPARED. It plays at once if it is the one waiting to
        // play; otherwise onPositionChanged plays it near its time.
        if (getCuePointState((float) adTime) == STATE_FETCHING) {
            setCuePointState((float) adTime, STATE_PREPARED);
            if (playingAdTime == adTime) {
                playAdAt((float) adTime);
            }
        }
    }

    public void onAdLoadStarted(int index) {
        // Ignored unless the index is the current fetch; the timestamp starts the timeout check in
        // onPositionChanged.
        if (currentAdIndex != index) {
            return;
        }
        int[] cuePointStates = this.cuePointStates;
        if (cuePointStates == null || cuePointStates.length <= index) {
            return;
        }
        if (cuePointStates[index] == CuePointTracker.STATE_FETCHING) {
            requestStartTime = System.nanoTime() / 1000L / 1000L;
        }
    }

    public void onContentEnded() {
        float[] times = cuePointTimes;
        if (times == null || times.length == 0) {
            return;
        }
        int length = times.length;
        // Only a postroll in the last slot is started. previousPosition is set to the duration, so
        // the next report near the end is not taken as a seek.
        if (times[length - 1] == CuePointTracker.TIMEOFFSET_POSTROLL) {
            cancelStaleAd(length - 1);
            tryStartCuePoint(length - 1);
        }
        previousPosition = contentDuration;
    }

    public void release() {
        // Empty arrays make findNextCuePoint and findCuePointIndex return -1 afterwards. Clearing
        // the map also empties the caller's map, which is the same object.
        cuePointTimes = new float[0];
        cuePointStates = new int[0];
        currentAdIndex = UNDEFINED_CUE_POINT_INDEX;
        currentAdTime = UNALLOCATED_CUE_POINT;
        SortedMap<Float, List<String>> cuePointMap = this.cuePointMap;
        if (cuePointMap != null) {
            cuePointMap.clear();
        }
        this.cuePointMap = null;
    }

    private void resetPassedCuePoints(float position, float duration, boolean isSeekOccur) {
        if (cuePointTimes == null) {
            return;
        }
        if (position < 0) {
            return;
        }
        int length = cuePointTimes.length;
        // Walks back from the last cue point, returning to READY any cue point at PLAYING or later
        // that is still ahead of position (plus 5 s without a seek), and stops at the first one
        // behind. For example, times [0, 30, 60] at 20 after a seek reset 60 and 30.
        float tolerance = isSeekOccur ? 0.0f : seekWindow;
        for (int i = length - 1; i >= 0; i--) {
            float time = cuePointTimes[i];
            // The preroll is never reset, and the postroll only after a seek.
            if (time == 0.0f) {
                continue;
            }
            if (time != TIMEOFFSET_POSTROLL) {
                if (time < position + tolerance) {
                    return;
                }
            } else if (!isSeekOccur) {
                continue;
            }
            if (STATE_PLAYING <= cuePointStates[i]) {
                cuePointStates[i] = STATE_READY;
            }
        }
    }

    /**
     * Seconds before an ad time that still count as near.
     */
    private static final double CUE_POINT_TIME_TOLERANCE_DEFAULT = 0.3;

    private static final int DEFAULT_PREFETCH_SECONDS = 4;

    private static final int MEDIA_LOAD_TIMEOUT_DEFAULT = 8000;

    private static final float TIMESTAMP_UNDEFINED = -1.0f;

    private static final long TIMESTAMP_UNDEFINED_MS = -1L;

    private static final int UNDEFINED_CUE_POINT_INDEX = -1;

    private static final float UNALLOCATED_CUE_POINT = -2.0f;

    /**
     * The preroll is time 0 and the postroll -1; this shares its value with TIMESTAMP_UNDEFINED.
     */
    private static final float TIMEOFFSET_PREROLL = 0.0F;

    private static final float TIMEOFFSET_POSTROLL = -1.0F;
}
