package jp.melrovio.streaksplayer.subtitle;

/**
 * vtt指定による字幕付加処理の成否を受け取るためのlistener
 */
public interface OnSubtitleParseListener {
    /**
     * 字幕作用が成功した場合にコールバックされる.
     */
    void onParseFinished();

    /**
     * 何らかの理由で字幕作用が失敗した場合にコールバックされる.
     * @param e 失敗要因となったexception
     * @param urlStr 字幕作用に失敗した対象のURL.
     */
    void onParseFailed(Exception e, String urlStr);
}
