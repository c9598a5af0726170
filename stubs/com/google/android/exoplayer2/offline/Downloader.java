// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.offline;

import java.io.IOException;

/** Downloader. */
public interface Downloader {
  interface ProgressListener {
    void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded);
  }

  void download(ProgressListener progressListener) throws IOException, InterruptedException;

  void cancel();

  void release();

  void setDownloadErrorListener(jp.melrovio.streaksplayer.download.interfaces.StreaksDownloadErrorListener listener);
}
