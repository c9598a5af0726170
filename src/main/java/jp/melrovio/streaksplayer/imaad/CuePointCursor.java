/*
 * Holds a cue index, an active flag and a pending index, and declares no methods.
 */
package jp.melrovio.streaksplayer.imaad;

public class CuePointCursor {
    private int cueIndex = -1;

    private boolean active = true;

    private int pendingIndex = -1;
}
