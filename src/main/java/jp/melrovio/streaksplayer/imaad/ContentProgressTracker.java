/*
 * Polls the content position on the main thread every 100 ms and forwards it to a CuePointTracker
 * built from the VMAP cue points. startTracking creates the tracker, routes its fetch requests to
 * the AdFetchListener and starts the poll loop. Each poll reads the ContentProgressProvider and,
 * once a position is ready, calls onPositionChanged. release disables tracking, stops the loop and
 * drops the tracker; after it, startTracking returns without effect.
 */
package jp.melrovio.streaksplayer.imaad;

import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.List;
import java.util.SortedMap;

/**
 * ContentProgressProviderから取得した再生位置をCuePointTrackerに伝える
 **/
public class ContentProgressTracker {
    /**
     * While -1, each poll forwards progress; any other value pauses forwarding but keeps the loop
     * running.
     */
    private int adIndex = -1;

    /**
     * Handler lives in main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), null);

    /**
     * Provider to get current content progress.
     */
    private ContentProgressProvider contentProgressProvider;

    /**
     * CuePointの状態管理
     */
    private CuePointTracker cuePointTracker;

    /**
     * 広告のフェッチ要求を通知するためのリスナー。
     */
    private AdFetchListener fetchListener;

    /**
     * falseの場合はトラッキングを開始しない
     */
    private boolean enabled = true;

    private double lastAdTime = -1;

    private double lastSeekTime = -1;

    private int pollCount = 0;

    private boolean isPolling = false;

    private long lastPollTime = 0;

    private int errorCount = 0;

    public interface AdFetchListener {

        /**
         * adURLの取得が必要になった。
         *
         * @param adCuePoint      広告が必要になったCuePoint
         * @param adCuePointIndex CuePointのインデックス。広告位置
         * @param urlList         VastURLのリスト
         */
        void onFetchAd(float adCuePoint, int adCuePointIndex, List<String> urlList);
    }

    private void updateFromProgress() {
        // Local copy, so the null check and the call use the same reference even if the provider
        // is swapped meanwhile.
        ContentProgressProvider contentProgressProvider = this.contentProgressProvider;
        if (contentProgressProvider == null) {
            return;
        }
        VideoProgressUpdate videoPosition = contentProgressProvider.getContentProgress();
        // Skips until the player reports a real time; the not-ready marker is compared by
        // identity.
        if (videoPosition == VideoProgressUpdate.VIDEO_TIME_NOT_READY) {
            return;
        }
        if (cuePointTracker != null) {
            cuePointTracker.onPositionChanged(videoPosition.getCurrentTime(), videoPosition.getDuration());
        }
    }

    private void stopPolling() {
        handler.removeCallbacks(pollTask);
    }

    /**
     * One stored Runnable, so removeCallbacks can find and cancel the pending post.
     */
    private final Runnable pollTask = this::poll;

    private void poll() {
        if (adIndex == -1) {
            updateFromProgress();
        }
        // Removing first keeps at most one poll pending, even when poll is also called directly,
        // as startTracking does.
        handler.removeCallbacks(pollTask);
        handler.postDelayed(pollTask, 100);
    }

    public void release() {
        // Cleared before stopping, so a later startTracking cannot restart polling.
        enabled = false;
        stopPolling();
        if (cuePointTracker != null) {
            // Detaches the listener, so the released tracker can no longer reach fetchListener.
            cuePointTracker.setListener(null);
            cuePointTracker.release();
            cuePointTracker = null;
        }
    }

    public void setContentProgressProvider(ContentProgressProvider contentProgressProvider) {
        this.contentProgressProvider = contentProgressProvider;
    }

    public void startTracking(SortedMap<Float, List<String>> sortedCuePoints) {
        if (!enabled) {
            return;
        }
        // A null map means no cue points: no tracker is built and no polling starts.
        if (sortedCuePoints == null) {
            return;
        }
        cuePointTracker = new CuePointTracker(sortedCuePoints);
        // Only fetch requests are relayed; the cancel, play and discontinuity callbacks are
        // ignored here.
        cuePointTracker.setListener(new CuePointTracker.CuePointListener() {
            @Override
            public void noAdAtPositionDiscontinuity() {

            }

            @Override
            public void fetchAd(float cuePoint, int cuePointIndex, List<String> adTagUrlList) {
                if (fetchListener != null) {
                    fetchListener.onFetchAd(cuePoint, cuePointIndex, adTagUrlList);
                }
            }

            @Override
            public void cancelAd(float cuePoint, int cuePointIndex) {
            }

            @Override
            public void playAd(float cuePoint, int cuePointIndex) {

            }

        });
        // Runs one update at once, then reschedules itself every 100 ms.
        poll();
    }

}
