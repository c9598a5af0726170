/*
 * Watches a live stream's playback position and tells listeners when it reaches the live edge,
 * when it should slow down, and when the earlier speed may come back. checkLiveEdge runs on each
 * play-when-ready or playback-state change, then reposts itself on the handler while the stream is
 * live, play is requested and the state is 2 or 3. It compares liveEndPositionMs, taken from the
 * duration on timeline changes, with the current position. The thresholds come from
 * updateThresholds, which uses the target latency, the measured load latency and the current rate.
 * release stops the loop and unregisters the listeners.
 */
package jp.melrovio.streaksplayer.player.inner;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.analytics.b;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.o;

import jp.melrovio.streaksplayer.monitor.PlaybackCallback;
import jp.melrovio.streaksplayer.player.PlayerWrapper;

/**
 * ライブ配信の再生位置を監視し、ライブ末端への到達や再生速度の調整タイミングを通知するクラス。
 */
public class LiveEdgeChecker implements b, PlaybackCallback {

  public static final String TAG = "LiveEdgeChecker";

  /** ライブ末端到達を通知するリスナー。remainingMs はチェック時点のライブ終端までの残り ms。 */
  public interface onReachLiveEdgeListener {
    void onReachLiveEdge(long remainingMs);
  }

  /** 再生レート調整が必要なタイミングを通知するリスナー。 */
  public interface NeedSpeedDownListener {
    void needSpeedDown();
  }

  /** 再生レートの調整を解除すべきタイミングを通知するリスナー。 */
  public interface CanResetRateListener {
    void canResetSpeed(float speedBeforeReset);
  }

  private final Handler handler;
  private final PlayerWrapper playerWrapper;
  private final Runnable liveEdgeCheckTask;
  /**
   * A value of 0 or less means there is no explicit target, and updateThresholds falls back to the
   * measured latency or 15,000 ms.
   */
  private long targetLatencyMs;
  /**
   * Duration of the last counted load from onLoadCompleted; it stays 0 until the first one.
   */
  private long latencyMs;
  // ライブ末端到達通知の閾値ms
  private long liveEdgeThresholdMs;
  // 再生速度を落とす閾値ms
  private long speedDownThresholdMs;

  private onReachLiveEdgeListener reachLiveEdgeListener;
  private NeedSpeedDownListener needSpeedDownListener;
  private CanResetRateListener canResetRateListener;
  // 現在適用している再生速度。0 は未適用または解除済みを示す
  private float appliedSpeed;
  /**
   * Set on entering the edge zone and cleared on leaving it, so onReachLiveEdge fires once per
   * arrival rather than on every check.
   */
  private boolean atLiveEdgeFlag = false;
  /**
   * Stays unset, or 0 or less, until a non-empty timeline arrives; while it does, checkLiveEdge
   * skips all notifications.
   */
  private long liveEndPositionMs = C.TIME_UNSET;
  private float playbackRate = 1.0f;
  private boolean released = false;

  public LiveEdgeChecker(
      long initialLatencyMs, PlayerWrapper playerWrapper, Handler handler) {
    this.targetLatencyMs = initialLatencyMs;
    this.playerWrapper = playerWrapper;
    this.handler = handler;
    playerWrapper.getVideoPlayer().b(this);
    // The same Runnable instance is kept so removeCallbacks can cancel a pending post.
    this.liveEdgeCheckTask = this::checkLiveEdge;
    updateThresholds();
  }

  private long computeCheckDelayMs(float currentRate) {
    // One second of media at the current rate, clamped to 500–2000 ms: rate 1.0 gives 1000, rate
    // 4.0 gives 250 and becomes 500, and rate 0.25 gives 4000 and becomes 2000.
    long playbackDurationMs = (long) (1.0f / currentRate * 1000);
    return Math.min(2000, Math.max(500, playbackDurationMs));
  }

  private void checkLiveEdge() {
    // Cancelling first keeps at most one pending check, even when state-change callbacks call this
    // directly.
    cancelScheduledCheck();
    if (!shouldKeepChecking()) {
      return;
    }
    long currentPosition = playerWrapper.getCurrentPosition();
    long checkedAt = liveEndPositionMs;
    // ライブ終端までの残り ms
    long remainingToEnd = checkedAt - currentPosition;
    if (0 < checkedAt) {
      if (atLiveEdge() == 2) {
        if (!atLiveEdgeFlag) {
          atLiveEdgeFlag = true;
          if (reachLiveEdgeListener != null) {
            reachLiveEdgeListener.onReachLiveEdge(remainingToEnd);
          }
        }
      } else {
        atLiveEdgeFlag = false;
      }
      // Example: at rate 1.5 the threshold is 7500 ms, so 6000 ms remaining records 1.5 and
      // notifies; this repeats on each check while the condition holds.
      if (0 < speedDownThresholdMs && remainingToEnd < speedDownThresholdMs) {
        // speedDownThreshold より残り時間が短い場合
        if (1.0f < playbackRate) {
          appliedSpeed = playbackRate;
          if (needSpeedDownListener != null) {
            needSpeedDownListener.needSpeedDown();
          }
        }
      } else {
        // 残り時間が閾値の4倍を超えたら、落とす前の速度に戻せることを通知する
        if (0 != appliedSpeed
            && appliedSpeed != playbackRate
            && remainingToEnd > speedDownThresholdMs * 4) {
          if (canResetRateListener != null) {
            canResetRateListener.canResetSpeed(appliedSpeed);
          }
          appliedSpeed = 0;
        }
      }
    }
    // The state is re-read because a listener above may have paused or released playback.
    if (shouldKeepChecking()) {
      handler.postDelayed(liveEdgeCheckTask, computeCheckDelayMs(playbackRate));
    }
  }

  /** 再生速度が外部から設定されたときに呼ばれ、適用中の速度の記録を解除する。 */
  @Override
  public void callSetRate(float lastSpeed, long delayMs) {
    // Clearing the recorded speed means a reset is not offered after the rate was set from
    // outside.
    appliedSpeed = 0;
  }

  /** 現在の再生位置と追従閾値の関係を返す。2: 末端付近、1: 末端から離れている、-1: 判定不可。 */
  public int atLiveEdge() {
    // This returns -1 for non-live streams, because updateThresholds sets their threshold to 0.
    if (0 < liveEndPositionMs && 0 < liveEdgeThresholdMs) {
      long curpos = playerWrapper.getCurrentPosition();
      if ((liveEndPositionMs - curpos) < liveEdgeThresholdMs) {
        return 2;
      }
      return 1;
    }
    return -1;
  }

  private boolean shouldKeepChecking() {
    if (released || playerWrapper.getVideoPlayer() == null) {
      return false;
    }
    int playerState = playerWrapper.getVideoPlayer().o();
    // 2: バッファリング中、3: 再生可能
    return playerWrapper.isLive()
        && playerWrapper.getVideoPlayer().getPlayWhenReady()
        && (playerState == 2 || playerState == 3);
  }

  /** 各スレッショルドの閾値を更新 */
  private void updateThresholds() {
    // With zero thresholds, atLiveEdge returns -1 and the speed-down branch cannot fire.
    if (!playerWrapper.isLive()) {
      liveEdgeThresholdMs = 0;
      speedDownThresholdMs = 0;
      return;
    }
    playbackRate = playerWrapper.getRate();
    // ライブ末端到達判定用の閾値
    // 優先度はローカル指定値 → ロード時間＊３ → デフォルトの 15,000ms を採用する
    long seekThreshold = targetLatencyMs;
    // Example: with target 0 and latencyMs 2000, the result is 6000; at rate 1.5,
    // liveEdgeThresholdMs becomes 9000.
    if (0 >= seekThreshold && 0 < latencyMs) {
      seekThreshold = latencyMs * 3;
    } else if (0 >= seekThreshold) {
      seekThreshold = 15_000;
    }
    liveEdgeThresholdMs = (long) (seekThreshold * playbackRate);
    // 再生レート補正用の閾値。speedDown 系の閾値として使う
    long speedDownTmp = (long) (playbackRate * 5.0f * 1000.0f);
    speedDownThresholdMs = speedDownTmp;
  }

  private void cancelScheduledCheck() {
    handler.removeCallbacks(liveEdgeCheckTask);
  }

  @Override
  public void onLoadCompleted(b.a eventTime, l loadEventInfo, o mediaLoadData) {
    // Only events with field a equal to 1 and field b equal to 2 or 0 count, and the span f to g
    // must be non-negative and increasing; e.g. 10,000 to 16,000 gives a latency of 6000.
    if (mediaLoadData.a == 1 && (mediaLoadData.b == 2 || mediaLoadData.b == 0)) {
      long start = mediaLoadData.f;
      long end = mediaLoadData.g;
      if (0L <= start && 0L < end && start < end) {
        long latency = end - start;
        // 保存している値から 1s を超えて変わった場合のみ閾値を更新する
        if (1000 < Math.abs(latency - latencyMs)) {
          latencyMs = latency;
          updateThresholds();
        }
      }
    }
  }

  @Override
  public void onPlayWhenReadyChanged(b.a eventTime, boolean playWhenReady, int reason) {
    checkLiveEdge();
  }

  @Override
  public void onTimelineChanged(b.a eventTime, int reason) {
    r0 tl = eventTime.b;
    if (tl != null) {
      int wc = tl.a();
      if (0 < wc) {
        // An empty timeline leaves the previous end position unchanged.
        liveEndPositionMs = playerWrapper.getDuration();
      }
    }
  }

  @Override
  public void onPlaybackParametersChanged(b.a eventTime, e0 playbackParameters) {
    // Keeping this field current matters because both thresholds and the check interval scale with
    // it.
    playbackRate = playbackParameters.a;
    updateThresholds();
  }

  /**
   * Example: for a live stream with end 60,000 and threshold 15,000, the result is 45,000; with no
   * known end, the result is 0.
   */
  public long getSeekableEnd() {
    if (!playerWrapper.isLive()) {
      return playerWrapper.getDuration();
    } else if (liveEndPositionMs <= 0) {
      return 0;
    } else {
      return liveEndPositionMs - liveEdgeThresholdMs;
    }
  }

  @Override
  public void onPlaybackStateChanged(b.a eventTime, int state) {
    checkLiveEdge();
  }

  public void release() {
    // The flag is set first, so a check that is already running sees shouldKeepChecking as false
    // and does not repost.
    released = true;
    cancelScheduledCheck();
    if (null != playerWrapper.getVideoPlayer()) {
      // This undoes the registration made in the constructor, so player events stop calling into
      // this object.
      playerWrapper.getVideoPlayer().a(this);
    }
    reachLiveEdgeListener = null;
    needSpeedDownListener = null;
    canResetRateListener = null;
  }

  /** ライブ末端到達通知のリスナーを登録する。 */
  public void setOnReachLiveEdgeListener(onReachLiveEdgeListener listener) {
    this.reachLiveEdgeListener = listener;
  }

  public void setNeedSpeedDownListener(NeedSpeedDownListener listener) {
    this.needSpeedDownListener = listener;
  }

  public void setCanResetRateListener(CanResetRateListener listener) {
    this.canResetRateListener = listener;
  }
}
