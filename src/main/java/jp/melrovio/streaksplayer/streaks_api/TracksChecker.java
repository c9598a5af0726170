/*
 * Binds the shared checker contract to TracksSettings and TracksCallback, adding no methods of its
 * own.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.TracksSettings;

public interface TracksChecker extends StreaksApiChecker<TracksSettings, StreaksApiCallback.TracksCallback> {
}
