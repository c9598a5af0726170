/*
 * Serializable set of options for a download: cellular permission, a DashSkipOption value, target
 * path, license rental duration, video and audio limits, preferred languages and the stream keys
 * to fetch. The Android Context is taken once at construction and kept. Every other value is set
 * and read through its own accessor, and only setMaxVideoSize checks its input. Values left unset
 * stay at 0, false or null.
 */
package jp.melrovio.streaksplayer.model;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import jp.melrovio.streaksplayer.download.STRStreamKey;

public class STRDownloadOptions implements Serializable {


    private static final long serialVersionUID = 4671919814353760653L;
    private boolean mAllowsCellularDownload;
    private DashSkipOption mSkipOption;
    private String mDownloadPath;
    private long mLicenseRentalDuration;
    /**
     * Exposed through getRequestedBitrate and setRequestedBitrate rather than through accessors
     * named after the field.
     */
    private int videoMaxBitrate;
    private Context mContext;
    private String preferredTextLanguage;
    private String preferredAudioLanguage;
    private int minVideoWidth;
    private int minVideoHeight;
    private int maxVideoWidth;
    private int maxVideoHeight;
    private int audioMaxBitrate;
    private int audioMaxChannelCount;
    private List<STRStreamKey> streamKeys;

    public STRDownloadOptions(Context context) {
        mContext = context;
    }

    /* Getters and setters */
    public boolean getAllowsCellularDownload() {
        return mAllowsCellularDownload;
    }

    public void setAllowsCellularDownload(boolean allowsCellularDownload) {
        mAllowsCellularDownload = allowsCellularDownload;
    }

    public DashSkipOption getSkipOption() {
        return mSkipOption;
    }

    public void setSkipOption(DashSkipOption skipOption) {
        mSkipOption = skipOption;
    }

    public String getDownloadPath() {
        return mDownloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        mDownloadPath = downloadPath;
    }

    public long getLicenseRentalDuration() {
        return mLicenseRentalDuration;
    }

    public void setLicenseRentalDuration(long licenseRentalDuration) {
        mLicenseRentalDuration = licenseRentalDuration;
    }

    public int getRequestedBitrate() {
        return videoMaxBitrate;
    }

    public void setRequestedBitrate(int bitrate) {
        videoMaxBitrate = bitrate;
    }

    public String getPreferredTextLanguage() {
        return preferredTextLanguage;
    }

    public void setPreferredTextLanguage(String preferredTextLanguage) {
        this.preferredTextLanguage = preferredTextLanguage;
    }

    public String getPreferredAudioLanguage() {
        return preferredAudioLanguage;
    }

    public void setPreferredAudioLanguage(String preferredAudioLanguage) {
        this.preferredAudioLanguage = preferredAudioLanguage;
    }

    public int getMinVideoWidth() {
        return minVideoWidth;
    }

    public int getMinVideoHeight() {
        return minVideoHeight;
    }

    public int getMaxVideoWidth() {
        return maxVideoWidth;
    }

    public int getMaxVideoHeight() {
        return maxVideoHeight;
    }

    /**
     * Stores both values as given, with no check that they are positive or below the maximum size.
     */
    public void setMinVideoSize(int minVideoWidth, int minVideoHeight) {
        this.minVideoWidth = minVideoWidth;
        this.minVideoHeight = minVideoHeight;
    }

    /**
     * Updates both limits only when both values are positive; otherwise the call does nothing, so
     * (1920, 0) keeps the previous values, which are 0 if never set.
     */
    public void setMaxVideoSize(int maxVideoWidth, int maxVideoHeight) {
        if (maxVideoWidth > 0 && maxVideoHeight > 0) {
            this.maxVideoWidth = maxVideoWidth;
            this.maxVideoHeight = maxVideoHeight;
        }
    }

    public int getAudioMaxBitrate() {
        return audioMaxBitrate;
    }

    public void setAudioMaxBitrate(int audioMaxBitrate) {
        this.audioMaxBitrate = audioMaxBitrate;
    }

    public int getAudioMaxChannelCount() {
        return audioMaxChannelCount;
    }

    public void setAudioMaxChannelCount(int audioMaxChannelCount) {
        this.audioMaxChannelCount = audioMaxChannelCount;
    }

    public List<STRStreamKey> getStreamKeys() {
        return streamKeys;
    }

    /**
     * Keeps the caller's list object, so later changes to that list show through getStreamKeys.
     */
    public void setStreamKeys(List<STRStreamKey> streamKeys) {
        this.streamKeys = streamKeys;
    }

}
