/*
 * Contract for supplying a display name for a track format and reading its default, forced and
 * auto-select flags.
 */
package jp.melrovio.streaksplayer.widget;

import jp.melrovio.streaksplayer.model.STRFormat;

public interface STRTrackNameProvider {
    String getTrackName(STRFormat format);
    boolean isDefault(STRFormat format);
    boolean isForced(STRFormat format);
    boolean isAutoSelect(STRFormat format);
}
