/*
 * Mutable implementation of the IMA SDK's AdPodInfo interface, recording where an ad sits in its
 * pod: position, pod size, pod index, time offset, maximum duration and the bumper flag. Values
 * come in through plain setters and go out unchanged through the interface getters, and copy
 * produces a detached duplicate.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;

public class STRAdPodInfo implements AdPodInfo {
    private int totalAds = 0;
    private int adPosition = 0;
    private boolean isBumper = false;
    /**
     * Starts at -1 while the counts start at 0, so an instance that was never filled in reports -1
     * here.
     */
    private double maxDuration = -1;
    private int podIndex;
    private double timeOffset;

    /**
     * Copies all six fields one by one. Each field is primitive, so later setter calls on either
     * object leave the other untouched; for example, setAdPosition(2) on the copy keeps the
     * original at its old position.
     */
    public STRAdPodInfo copy() {
        STRAdPodInfo info = new STRAdPodInfo();
        info.totalAds = totalAds;
        info.adPosition = adPosition;
        info.isBumper = isBumper;
        info.maxDuration = maxDuration;
        info.podIndex = podIndex;
        info.timeOffset = timeOffset;
        return info;
    }

    @Override
    public int getAdPosition() {
        return adPosition;
    }

    @Override
    public double getMaxDuration() {
        return maxDuration;
    }

    @Override
    public int getPodIndex() {
        return podIndex;
    }

    @Override
    public double getTimeOffset() {
        return timeOffset;
    }

    @Override
    public int getTotalAds() {
        return totalAds;
    }

    @Override
    public boolean isBumper() {
        return isBumper;
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    public void setBumper(boolean bumper) {
        isBumper = bumper;
    }

    public void setMaxDuration(double maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setPodIndex(int podIndex) {
        this.podIndex = podIndex;
    }

    public void setTimeOffset(double timeOffset) {
        this.timeOffset = timeOffset;
    }

    public void setTotalAds(int totalAds) {
        this.totalAds = totalAds;
    }

    @Override
    public String toString() {
        return "SampleAdPodInfo{" +
                "totalAds=" + totalAds +
                ", adPosition=" + adPosition +
                ", isBumper=" + isBumper +
                ", maxDuration=" + maxDuration +
                ", podIndex=" + podIndex +
                ", timeOffset=" + timeOffset +
                '}';
    }
}
