/*
 * Binds the shared checker contract to LiveInfoSettings and LiveInfoCallback, adding no methods of
 * its own.
 */
package jp.melrovio.streaksplayer.streaks_api;

import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.LiveInfoSettings;

public interface LiveInfoApiCaller extends StreaksApiChecker<LiveInfoSettings, StreaksApiCallback.LiveInfoCallback> {
}
