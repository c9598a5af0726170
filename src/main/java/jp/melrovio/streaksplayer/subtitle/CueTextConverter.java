/*
 * Single-method hook that maps one cue text string to another.
 */
package jp.melrovio.streaksplayer.subtitle;

public interface CueTextConverter {
    String exec(String text);
}
