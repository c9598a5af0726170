/*
 * Declares a generic class over T that has no members.
 */
package jp.melrovio.streaksplayer.download.upstream;

public class STRParsingLoadable<T> {
}
