/*
 * Receives the results of the sample player settings: the chosen track groups, or an integer for
 * pitch or speed.
 */
package jp.melrovio.streaksplayer.widget.sample_player_setting;

import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;

public interface STRSamplePlayerSettingCallback {
    void onFinishTrackSettings(STRSwitchableTrackGroup[] result);

    void onFinishPitchSettings(int result);

    void onFinishSpeedSettings(int result);
}
