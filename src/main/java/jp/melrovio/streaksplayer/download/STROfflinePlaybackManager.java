/*
 * Single eagerly created instance holding the download directory. Both accessors synchronize on
 * it, so a path set on one thread is seen by later reads on any other.
 */
package jp.melrovio.streaksplayer.download;

/** オフライン再生用にダウンロードしたファイルの置き場所を保持します. */
public final class STROfflinePlaybackManager {
    private static final STROfflinePlaybackManager INSTANCE = new STROfflinePlaybackManager();

    private String path;

    private STROfflinePlaybackManager() {
    }

    public static STROfflinePlaybackManager getInstance() {
        return INSTANCE;
    }

    /** ダウンロードの保存先のディレクトリ (未設定なら null). */
    public synchronized String getPath() {
        return path;
    }

    public synchronized void setPath(String path) {
        this.path = path;
    }
}
