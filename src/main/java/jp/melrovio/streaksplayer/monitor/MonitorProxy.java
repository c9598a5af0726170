/*
 * Defers choosing a monitor until a player arrives: the first setPlayer builds a
 * SinglePlayerMonitor or a CompositeVideoMonitor from the wrapper type and binds it. Listeners
 * added earlier wait in eventListeners and are handed over on each setPlayer. Player, playback and
 * event calls are forwarded to the monitor when one exists and dropped otherwise.
 * onCurrentMediaSet decides whether a source is the first, a switch or a repeat before asking the
 * monitor to start.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.StreaksPlaybackException;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.CompositeVideoPlayer;
import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.player.SinglePlayer;

/**
 * Monitorの遅延ロード専用Proxyクラス
 * (SinglePlayerとCompositeVideoPlayerとは別の監視クラスを生成する)
 *
 */
public class MonitorProxy<T extends PlayerWrapper> implements MonitorLoader, STRPlayerListener, EventSender, PlaybackCallback {

    private final Context context;
    private final String sessionId;

    private final CopyOnWriteArrayList<MonitorEventListener> eventListeners = new CopyOnWriteArrayList<>();

    private String currentVideoUrl; // 二回目のセットか否かの識別用

    private String fallbackUrl; // フェールオーバー発生時

    private MonitorInfoAdapter infoAdapter;

    private Monitor<T> monitor;

    public MonitorProxy(final Context context, final MonitorInfoAdapter infoAdapter, final String sessionId) {
        this.context = context;
        this.infoAdapter = infoAdapter;
        this.sessionId = sessionId;
    }

    public void start() {
        if (monitor != null) {
            monitor.start();
        }
    }

    /**
     * DefaultInfoAdapterにplayerViewを設定する
     *
     * @param playerViewGroup playerView
     */
    public void setPlayerView(final View playerViewGroup) {
        if (playerViewGroup == null) {
            return;
        }
        // Only a DefaultInfoAdapter takes the view, and only its first one; later views and other
        // adapter types are ignored.
        if (infoAdapter instanceof DefaultInfoAdapter) {
            if (((DefaultInfoAdapter) infoAdapter).hasPlayerView()) {
                return;
            }
            ((DefaultInfoAdapter) infoAdapter).setPlayerView(playerViewGroup);
        }
    }

    public void setPlayer(final T playerView) {

        // The monitor is made once, so a later setPlayer with another wrapper type rebinds the
        // existing monitor instead of swapping classes. A wrapper of neither type leaves the
        // monitor null.
        if (monitor == null) {
            if (playerView instanceof SinglePlayer) {
                monitor = (Monitor) new SinglePlayerMonitor(context, infoAdapter, sessionId);
            } else if (playerView instanceof CompositeVideoPlayer) {
                monitor = (Monitor) new CompositeVideoMonitor(context, infoAdapter, sessionId);
            }
        }

        if (monitor != null) {
            monitor.bindPlayer(playerView);

            // eventListeners is not cleared here, so each setPlayer call passes every queued
            // listener to the monitor again.
            for (final MonitorLoader.MonitorEventListener listener : eventListeners) {
                monitor.addListener(listener);
            }
        }
    }

    @Override
    public void addEventListener(final MonitorLoader.MonitorEventListener listener) {
        // Once a monitor exists, listeners go straight to it and are not queued, so later
        // setPlayer calls do not pass them again.
        if (monitor != null) {
            monitor.addListener(listener);
        } else {
            eventListeners.addIfAbsent(listener);
        }
    }

    /**
     * After release, every forwarding call is a no-op until setPlayer creates a new monitor, which
     * then receives the null infoAdapter.
     */
    public void release() {
        if (monitor != null) {
            monitor.release();
            monitor = null;
        }
        eventListeners.clear();
        infoAdapter = null;
    }

    /**
     * The EventSender calls are routed by shape: sendEvent and sendTimedEventWithValue reach
     * onAdBreakStart, sendEventWithValue and sendTimedEvent reach onAdBreakEnd,
     * sendEventWithParams reaches onAdError, and the STRAd calls reach onAdStart and onAdEnd.
     */
    @Override
    public void sendEvent(final String eventName) {
        if (monitor != null) {
            monitor.onAdBreakStart(eventName);
        }
    }

    @Override
    public void sendEventWithValue(final String eventName, final float playhead, final String extra) {
        if (monitor != null) {
            monitor.onAdBreakEnd(eventName, playhead, extra);
        }
    }

    @Override
    public void sendEventWithParams(final String eventName, final String eventParam1, final String eventParam2) {
        if (monitor != null) {
            monitor.onAdError(eventName, eventParam1, eventParam2);
        }
    }

    @Override
    public void sendAdEvent(final STRAd strAd) {
        if (monitor != null) {
            monitor.onAdStart(strAd);
        }
    }

    @Override
    public void sendTimedEvent(final String eventName) {
        if (monitor != null) {
            monitor.onAdBreakEnd(eventName);
        }
    }

    @Override
    public void sendTimedEventWithValue(final String eventName, final float playhead, final String extra) {
        if (monitor != null) {
            monitor.onAdBreakStart(eventName, playhead, extra);
        }
    }

    @Override
    public void sendAdTimedEvent(final STRAd strAd) {
        if (monitor != null) {
            monitor.onAdEnd(strAd);
        }
    }

    public void stop() {
        if (monitor != null) {
            monitor.stopMonitoring();
        }
    }

    @Override
    public void removeEventListener(final MonitorLoader.MonitorEventListener listener) {
        if (monitor != null) {
            monitor.removeListener(listener);
        }
        // Also removed from the queue, so a later setPlayer cannot pass it back.
        eventListeners.remove(listener);
    }

    @Override
    public void callPause(final long elapsed) {
        if (monitor != null) {
            monitor.onPause(elapsed);
        }
    }

    @Override
    public void callPlay(final long elapsed) {
        if (monitor != null) {
            monitor.onPlay(elapsed);
        }
    }

    @Override
    public void callSeekTo(final long elapsedBeforeSeek, final long elapsedAfterSeek) {
        if (monitor != null) {
            monitor.onSeek(elapsedBeforeSeek, elapsedAfterSeek);
        }
    }

    @Override
    public void onAdModeChanged(final boolean enable, int timedMetadataSegmentNum, int timedMetadataSegmentAdNum) {
        if (monitor != null) {
            monitor.onAdModeChanged(enable, timedMetadataSegmentNum, timedMetadataSegmentAdNum);
        }
    }

    /**
     * 今後の播出に使われるmediaUrlが設定された時点で通知を受け取る
     */
    @Override
    public void onCurrentMediaSet(final STRSource source) {
        // Sources that arrive before a monitor exists are dropped and not remembered.
        if (source == null || monitor == null) {
            return;
        }

        final String videoUrl = source.getVideoUrl();

        // The first source calls changeSource with false. After that, a different URL, or one
        // equal to the fallback alt, counts as a switch, and the same URL without a fallback
        // returns early with no requestStart. For example, A, A, B gives false, nothing, true.
        if (currentVideoUrl == null) {
            monitor.changeSource(source, false);
        } else if ((fallbackUrl != null && fallbackUrl.equals(videoUrl)) || (!currentVideoUrl.equals(videoUrl))) {
            // リソース切替時
            monitor.changeSource(source, true);
        } else {
            return;
        }

        currentVideoUrl = source.getVideoUrl();
        // The fallback URL applies to one accepted source only.
        fallbackUrl = null;
        monitor.requestStart();
    }

    @Override
    public void onFallBackExecuted(final String failMediaItem, final String alt) {
        // Recorded so that the next onCurrentMediaSet with this URL counts as a switch even if it
        // equals currentVideoUrl.
        fallbackUrl = alt;
    }

    @Override
    public void onPlayerError(final StreaksPlaybackException error) {
        if (monitor != null) {
            monitor.onPlayerError(error);
        }
    }

    @Override
    public void onReceiveLifecycleEvent(final LifecycleEvent event) {
        if (monitor != null) {
            monitor.onReceiveLifecycleEvent(event);
        }
    }

}
