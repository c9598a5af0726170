package jp.melrovio.streaksplayer.widget.controller_view;

/**
 * Listener for scrubbing events.
 */
public interface STRScrubListener {

    /**
     * Called when scrubbing starts.
     *
     * @param position    The position of the scrubber.
     * @param fromUser Whether the scrub was triggered by the user.
     */
    void onScrubStart(long position, boolean fromUser);

    /**
     * Called when scrubbing is moved.
     *
     * @param position    The position of the scrubber.
     * @param fromUser Whether the scrub was triggered by the user.
     */
    void onScrubMove(long position, boolean fromUser);

    /**
     * Called when scrubbing stops.
     *
     * @param canceled Whether the scrubbing was canceled.
     * @param fromUser Whether the scrub was triggered by the user.
     */
    void onScrubStop(boolean canceled, boolean fromUser);
}
