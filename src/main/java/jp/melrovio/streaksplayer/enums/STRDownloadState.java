/*
 * Lists the states a download can report, from request through license acquisition and downloading
 * to suspend, cancel, completion or error. Each constant stores its own name as its key string.
 */
package jp.melrovio.streaksplayer.enums;

public enum STRDownloadState {
    STATUS_REQUESTED("STATUS_REQUESTED"),
    STATUS_LICENSE_REQUESTED("STATUS_LICENSE_REQUESTED"),
    STATUS_LICENSE_COMPLETE("STATUS_LICENSE_COMPLETE"),
    STATUS_LICENSE_ERROR("STATUS_LICENSE_ERROR"),
    STATUS_DOWNLOADING("STATUS_DOWNLOADING"),
    STATUS_SUSPEND("STATUS_SUSPEND"),
    STATUS_CANCEL("STATUS_CANCEL"),
    STATUS_COMPLETE("STATUS_COMPLETE"),
    STATUS_ERROR("STATUS_ERROR");

    private final String eventKey;

    STRDownloadState(String eventKey) {
        this.eventKey = eventKey;
    }
}
