/*
 * Forwards each checker call to one LiveInfoRequester it owns; destroy maps to stop, and
 * stopGetModel maps to reset.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

/**
 * LiveInfoをリクエストして通知します。
 */
public class LiveInfoApiCallerImpl implements LiveInfoApiCaller {
    private final LiveInfoRequester requester = new LiveInfoRequester();

    @Override
    public void getRepeatedly(LiveInfoSettings checkerSettings, long repeatInterval) {
        requester.start(checkerSettings, repeatInterval);
    }

    @Override
    public void getOnce(LiveInfoSettings checkerSettings) {
        // Passes -1 where getRepeatedly passes the caller's interval; this is how a single fetch
        // is requested.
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
    public void addCallback(StreaksApiCallback.LiveInfoCallback callback) {
        requester.addCallback(callback);
    }

    @Override
    public void removeCallback(StreaksApiCallback.LiveInfoCallback callback) {
        requester.removeCallback(callback);
    }
}
