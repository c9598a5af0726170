/*
 * Forwards each checker call to one PlaybackRequester it owns; destroy maps to stop, and
 * stopGetModel maps to reset.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

public class PlaybackApiCallerImpl implements PlaybackApiCaller {
    /**
     * Each PlaybackApiCallerImpl creates its own requester, so separate instances poll and notify
     * independently.
     */
    private final PlaybackRequester requester = new PlaybackRequester();

    @Override
    public void getRepeatedly(PlaybackApiSettings checkerSettings, long repeatInterval) {
        requester.start(checkerSettings, repeatInterval);
    }

    @Override
    public void getOnce(PlaybackApiSettings checkerSettings) {
        // A single fetch is requested by passing -1 in place of a repeat interval.
        requester.start(checkerSettings, -1);
    }

    @Override
    public void stopGetModel() {
        requester.reset();
    }

    @Override
    public void destroy() {
        requester.stop();
    }

    @Override
    public void addCallback(StreaksApiCallback.PlaybackApiCallback callback) {
        requester.addCallback(callback);
    }

    @Override
    public void removeCallback(StreaksApiCallback.PlaybackApiCallback callback) {
        requester.removeCallback(callback);
    }
}
