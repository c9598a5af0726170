/*
 * Adapts EPGChecker onto one EPGRequester and forwards every call to it, so fetching, listeners,
 * the current program and the watch loop all live in that requester.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;

public class EPGCheckerImpl implements EPGChecker {
    private final EPGRequester requester = new EPGRequester();

    @Override
    public void addCallback(StreaksApiCallback.EPGCallback callback) {
        requester.addCallback(callback);
    }

    @Override
    public void getOnce(EPGSettings checkerSettings) {
        // A single fetch is requested by passing -1 in place of the interval that getRepeatedly
        // forwards.
        startRequest(checkerSettings, -1);
    }

    @Override
    public void removeCallback(StreaksApiCallback.EPGCallback callback) {
        requester.removeCallback(callback);
    }

    @Override
    public void getRepeatedly(EPGSettings checkerSettings, long repeatInterval) {
        startRequest(checkerSettings, repeatInterval);
    }

    @Override
    public void destroy() {
        // EPGRequester.stop also removes the pending program-watch runnable, while stopGetModel
        // below only calls reset.
        requester.stop();
    }

    @Override
    public STREPGEvent getCurrentProgram() {
        return requester.getCurrentProgram();
    }

    @Override
    public void setVideoPlayer(VideoPlayer player) {
        requester.setVideoPlayer(player);
    }

    @Override
    public void stopGetModel() {
        requester.reset();
    }

    @Override
    public void stopWatchEventChange() {
        requester.stopWatchEventChange();
    }

    /**
     * リクエストの開始処理をします。<br>
     */
    private void startRequest(EPGSettings checkerSettings, long repeatInterval) {
        requester.start(checkerSettings, repeatInterval);
    }
}
