package jp.melrovio.streaksplayer.download.interfaces;

/**
 * Download listener for error handling
 */
public interface StreaksDownloadErrorListener {

  /**
   * Download error.
   *
   * @param e Error exception
   */
  void onError(Exception e);
}
