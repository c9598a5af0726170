/*
 * Adapts the TracksChecker interface to one TracksPoller that the checker owns for its lifetime,
 * forwarding callback registration, one-shot or repeated fetching, and stopping to it. destroy and
 * stopGetModel both end in the poller's reset, so either one halts polling and cancels the request
 * in flight.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback.TracksCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;

public class DefaultTracksChecker implements TracksChecker {

	private final TracksPoller poller;

	public DefaultTracksChecker() {
		poller = new TracksPoller();
	}

	@Override
	public void addCallback(TracksCallback callback) {
		poller.addCallback(callback);
	}

	@Override
	public void destroy() {
		poller.stop();
	}

	@Override
	public void getOnce(TracksSettings settings) {
		// A non-positive interval makes the poller fetch once and not reschedule.
		startPolling(settings, -1L);
	}

	@Override
	public void getRepeatedly(TracksSettings settings, long intervalSec) {
		startPolling(settings, intervalSec);
	}

	@Override
	public void removeCallback(TracksCallback callback) {
		poller.removeCallback(callback);
	}

	@Override
	public void stopGetModel() {
		poller.reset();
	}

	private void startPolling(TracksSettings settings, long intervalSec) {
		poller.start(settings, intervalSec);
	}
}
