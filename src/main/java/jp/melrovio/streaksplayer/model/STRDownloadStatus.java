/*
 * Mutable, Serializable record of one download's progress: the asset id, state, percentage and any
 * STRDownloadException. Each of these is written through a setter and read back through a getter,
 * with no checks on the values. Nothing orders the calls, and a field that was never set reads as
 * null or zero.
 */
package jp.melrovio.streaksplayer.model;

import java.io.Serializable;

import jp.melrovio.streaksplayer.download.STRDownloadException;
import jp.melrovio.streaksplayer.enums.STRDownloadState;

public class STRDownloadStatus implements Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable as long as the field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 4671919814353760654L;

    private String downloadAssetId;
    private STRDownloadState downloadState;
    private float downloadPercent;
    private double downloadStartTime;
    private double downloadEndTime;
    private STRDownloadException error;

    public String getDownloadAssetId() {
        return downloadAssetId;
    }

    /**
     * Widens the stored float to double. The setter takes a float, so precision is only that of a
     * float.
     */
    public double getDownloadPercent() {
        return downloadPercent;
    }

    public STRDownloadState getDownloadState() {
        return downloadState;
    }

    public STRDownloadException getError() { return error; }

    public void setDownloadAssetId(String downloadAssetId) {
        this.downloadAssetId = downloadAssetId;
    }

    public void setDownloadPercent(float downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public void setDownloadState(STRDownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public void setError(STRDownloadException error) {
        this.error = error;
    }
}
