/*
 * Hooks a controller view calls for its buttons and seek actions, each returning a boolean. The
 * defaults for close, size change, settings, skip and visibility do nothing and return false. The
 * defaults for play, pause, reload and seek drive the given STRPlayBackController and return true,
 * so an implementer overrides only the events it cares about.
 */
package jp.melrovio.streaksplayer.widget.controller_view;

import jp.melrovio.streaksplayer.player.STRPlayBackController;

public interface STRControllerViewEventDispatcher {
    default boolean onClickClose() {
        return false;
    }

    default boolean onClickSizeChange(boolean isFullScreen) {
        return false;
    }

    default boolean onClickSettings() {
        return false;
    }

    default boolean dispatchPlay(STRPlayBackController playBackController) {
        playBackController.play();
        return true;
    }

    default boolean dispatchPause(STRPlayBackController playBackController) {
        playBackController.pause();
        return true;
    }

    /**
     * Seeks to 0 before calling play, so playback starts again from the beginning.
     */
    default boolean dispatchReload(STRPlayBackController playBackController) {
        playBackController.seekTo(0L);
        playBackController.play();
        return true;
    }

    default boolean dispatchSkipPrevious() {
        return false;
    }

    default boolean dispatchSkipNext() {
        return false;
    }

    /**
     * Clamps msec into 0..duration: with a duration of 60000, 75000 becomes 60000 and -500 becomes
     * 0. A negative duration makes every request seek to 0.
     */
    default boolean dispatchSeekTo(STRPlayBackController playBackController, long msec) {
        playBackController.seekTo(Math.max(0L, Math.min(playBackController.getMsDuration(), msec)));
        return true;
    }

    /** called when controller is showed/hid.  */
    default boolean onControllerVisibilityChange(boolean visible) {
        return false;
    }
}
