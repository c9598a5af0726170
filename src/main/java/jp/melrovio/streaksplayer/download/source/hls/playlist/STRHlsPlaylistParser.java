/*
 * Declares a final, empty HLS playlist parser class with no members.
 */
package jp.melrovio.streaksplayer.download.source.hls.playlist;

public final class STRHlsPlaylistParser {
}
