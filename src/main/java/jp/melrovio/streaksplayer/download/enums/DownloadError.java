/*
 * Pairs each download failure kind with a fixed error code string, which getDownloadError returns.
 */
package jp.melrovio.streaksplayer.download.enums;

public enum DownloadError {
    ERROR_INVALID_PARAMETER("InvalidParameter"),
    ERROR_DOWNLOAD_FAILURE("DownloadFailure");

    private String errorCode;

    DownloadError(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getDownloadError() {
        return errorCode;
    }
}
