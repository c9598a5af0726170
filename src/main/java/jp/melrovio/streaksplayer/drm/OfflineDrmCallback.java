/*
 * Adds no behavior of its own: the constructor passes the data source factory and license URL
 * straight to StreaksMediaDrmCallback, which does all the work.
 */
package jp.melrovio.streaksplayer.drm;

import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;

/**
 * オフライン再生用のライセンス取得の通信です. 保存済みの鍵を使うので、鍵の取得は
 * {@link StreaksMediaDrmCallback} と同じ通信で行います.
 */
public class OfflineDrmCallback extends StreaksMediaDrmCallback {
    public OfflineDrmCallback(StreaksHttpDataSource.a dataSourceFactory, String licenseUrl) {
        super(dataSourceFactory, licenseUrl);
    }
}
