/*
 * Plain serializable holder of a resume point: an id plus a position and duration in milliseconds,
 * with no checks in its setters.
 */
package jp.co.zenneno.videoplayerlib.model;

import java.io.Serializable;

/**
 * The resume point of one video: where playback stopped and the video's length, in milliseconds.
 */
public class ResumeInfo implements Serializable {
    /**
     * A fixed id, so serialized instances still read back while the fields stay compatible,
     * without relying on a computed id.
     */
    private static final long serialVersionUID = 1L;

    private String resumeId;
    private int position;
    private int duration;

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
