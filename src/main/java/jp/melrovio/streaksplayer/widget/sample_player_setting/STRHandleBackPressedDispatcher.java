package jp.melrovio.streaksplayer.widget.sample_player_setting;

/**
 * Implemented by components that can consume a back press before the host acts on it.
 */
public interface STRHandleBackPressedDispatcher {
    /**
     * handle back pressed.
     *
     * @return true if back pressed was handled. else false.
     */
    boolean handleBackPressed();
}
