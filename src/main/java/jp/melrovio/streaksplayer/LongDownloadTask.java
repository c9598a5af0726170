/*
 * Specializes the generic download task to a Long result.
 */
package jp.melrovio.streaksplayer;

import android.net.Uri;
import android.os.Looper;

import java.io.File;

import jp.melrovio.streaksplayer.download.STRDownloadTask;

public class LongDownloadTask extends STRDownloadTask<Long> {

    public LongDownloadTask(Looper mainLooper, Uri uri, File cacheDir, String userAgent, Callback<Long> callback) {
        super(mainLooper, uri, cacheDir, userAgent, callback);
    }

    @Override
    protected Long getResult() {
        // The result is whatever download() on the inherited dataSource returns when the base task
        // asks for it.
        return dataSource.download();
    }
}
