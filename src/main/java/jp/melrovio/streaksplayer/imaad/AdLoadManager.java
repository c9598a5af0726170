/*
 * Coordinates one VMAP load and passes its outcome to registered listeners. start wires the
 * content progress provider into the owned ContentProgressTracker, registers this manager with the
 * VmapLoader and triggers the load; the loader then calls back onLoaded or onError. On success the
 * cue points start tracking before listeners receive an AdLoadResult, so tracking is already
 * running when they react. stop only detaches the progress provider.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;

/**
 * <p>
 * 広告ロード全体を管理する
 * VMAPの読み込み結果をリスナーに通知し、キューポイントの状態管理を開始する
 */
public class AdLoadManager implements VmapLoader.VmapListener {
    /**
     * Copy-on-write, so a listener can add or remove itself during a notification loop, which
     * iterates over a snapshot.
     */
    private final CopyOnWriteArrayList<AdLoadListener> listeners = new CopyOnWriteArrayList<>();
    private final ContentProgressTracker cuePointTracker = new ContentProgressTracker();

    public ContentProgressTracker getCuePointTracker() {
        return cuePointTracker;
    }


    @Override
    public void onError(Exception e) {
        // Every loader exception maps to the same LOAD / FAILED_TO_REQUEST_ADS error, and the
        // exception itself becomes the user request context.
        AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "初期化失敗");
        AdErrorEventImpl event = new AdErrorEventImpl(error, e);
        for (AdLoadListener listener : listeners) {
            listener.onFailure(event);
        }
    }

    public void addListener(AdLoadListener listener) {
        // addIfAbsent keeps a listener from being registered and notified twice.
        listeners.addIfAbsent(listener);
    }


    public void start(VmapLoader vmapLoader, ContentProgressProvider contentProgressProvider) {
        // The provider must be set before load, because onLoaded starts polling it.
        cuePointTracker.setContentProgressProvider(contentProgressProvider);
        vmapLoader.addListener(this);
        vmapLoader.load();
    }

    @Override
    public void onLoaded(VMAP vmap, SortedMap<Float, List<String>> cuePoints) {
        cuePointTracker.startTracking(cuePoints);
        AdLoadResult result = new AdLoadResult(vmap, cuePoints);
        for (AdLoadListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onSucceed(result);
        }
    }

    public void stop() {
        cuePointTracker.setContentProgressProvider(null);
    }

    public void removeListener(AdLoadListener listener) {
        listeners.remove(listener);
    }

    public static class AdLoadResult {
        /**
         * Stays -1 when the map is null, which tells "no cue points given" apart from an empty map
         * (0).
         */
        int cuePointCount = -1;

        VMAP vmap;

        SortedMap<Float, List<String>> cuePoints;

        List<Float> cuePointTimes;

        public AdLoadResult(VMAP vmap, SortedMap<Float, List<String>> cuePoints) {
            super();
            this.vmap = vmap;
            this.cuePoints = cuePoints;
            if (cuePoints != null) {
                // Times are copied in the sorted map's key order, matching the order
                // CuePointTracker uses.
                cuePointTimes = new ArrayList<Float>(cuePoints.keySet());
                cuePointCount = cuePoints.size();
            }
        }

        public SortedMap<Float, List<String>> getCuePoints() {
            return cuePoints;
        }

        public List<Float> getCuePointTimes() {
            return cuePointTimes;
        }

        public VMAP getVmap() {
            return vmap;
        }
    }

    public interface AdLoadListener {
        void onSucceed(AdLoadResult result);

        void onFailure(AdErrorEventImpl event);
    }
}
