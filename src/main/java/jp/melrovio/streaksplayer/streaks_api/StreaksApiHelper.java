package jp.melrovio.streaksplayer.streaks_api;

/**
 * STREAKS API利用クラスを静的に取得するためのヘルパークラスです。
 */
public class StreaksApiHelper {

    /**
     * Playback APIの呼び出しに使用する [PlaybackApiCaller] を取得します。
     *
     * @return インスタンス化された [PlaybackApiCaller] インスタンス
     */
    public static PlaybackApiCaller getPlaybackApiCaller() {
        // Each call returns a new instance with its own requester, so callbacks and timers are not
        // shared between callers.
        return new PlaybackApiCallerImpl();
    }

    /**
     * トラック情報の取得に使用する [TracksChecker] を取得します。<br>
     *
     * @return インスタンス化された [TracksChecker]の参照
     */
    public static TracksChecker getTracksChecker() {
        // A fresh instance per call; the caller owns it and must destroy it.
        return new DefaultTracksChecker();
    }

    /**
     * コンテンツ詳細情報の取得に使用する [LiveInfoApiCaller] を取得します。<br>
     *
     * @return インスタンス化された [LiveInfoApiCaller]の参照
     */
    public static LiveInfoApiCaller getLiveInfoApiCaller() {
        // A fresh instance per call; the caller owns it and must destroy it.
        return new LiveInfoApiCallerImpl();
    }

    /**
     * EPG情報の取得に使用する [EPGChecker] を取得します。<br>
     * EPG情報にはプログラム一覧が含まれます。
     *
     * @return インスタンス化された [EPGChecker]の参照
     */
    public static EPGChecker getEPGChecker() {
        // A fresh instance per call; stop its program watching through destroy when done.
        return new EPGCheckerImpl();
    }
}
