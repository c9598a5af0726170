/*
 * Holds the playback state of one video as a mutable bean: its identifiers, duration, current and
 * last resume positions, controller type, the ExoPlayer instance and the stream URL. Each field is
 * read and written only through plain getters and setters with no validation, and toString prints
 * all of them after Object's own string form.
 */
package jp.co.zenneno.videoplayerlib.model;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.Serializable;
import java.util.Locale;

/**
 * ビデオ再生情報
 */
public class VideoInfo implements Serializable {
  /**
   * Deserialization checks this value against the serialized data, so changing it makes previously
   * serialized instances unreadable.
   */
  static final long serialVersionUID = 8522104699060068458L;
  private String videoId; // ビデオID
  private String videoRefId; // リファレンスID
  /**
   * The numeric fields start at 0 and the references at null until a setter is called.
   */
  private int duration;
  private int currentPosition;
  private int lastResumePosition;
  private VideoControllerType videoControllerType;
  private ExoPlayer exoPlayer;
  private String videoUrl;

    public VideoInfo() {
    super();
  }

  /**
   * A missing controller type or a null player is printed as an empty string.
   */
  @Override
  public String toString() {
    // super.toString() puts the class name and hash code in front of the field list. Null id, ref
    // and URL values are printed as "null".
    return String.format(
        Locale.getDefault(),
        "[%s [id=%s, ref=%s, duration=%d, currentPosition=%d, lastResumePosition=%d, "
            + "controllerType=%s, exoPlayer=%s, videoUrl=%s]]",
        super.toString(),
            videoId,
            videoRefId,
        duration,
        currentPosition,
        lastResumePosition,
            videoControllerType != null ? videoControllerType.toString() : "",
            exoPlayer != null ? exoPlayer.toString() : "",
            videoUrl);
  }

  public String getVideoId() {
    return videoId;
  }

  public void setVideoId(String videoId) {
    this.videoId = videoId;
  }

  public String getVideoRefId() {
    return videoRefId;
  }

  public void setVideoRefId(String videoRefId) {
    this.videoRefId = videoRefId;
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public int getCurrentPosition() {
    return currentPosition;
  }

  public void setCurrentPosition(int currentPosition) {
    this.currentPosition = currentPosition;
  }

  public int getLastResumePosition() {
    return lastResumePosition;
  }

  public void setLastResumePosition(int lastResumePosition) {
    this.lastResumePosition = lastResumePosition;
  }

  public VideoControllerType getVideoControllerType() {
    return videoControllerType;
  }

  public void setVideoControllerType(VideoControllerType videoControllerType) {
    this.videoControllerType = videoControllerType;
  }

  public ExoPlayer getExoPlayer() {
    return exoPlayer;
  }

  public void setExoPlayer(ExoPlayer exoPlayer) {
    this.exoPlayer = exoPlayer;
  }

  public String getVideoUrl() {
    return videoUrl;
  }

  public void setVideoUrl(String videoUrl) {
    this.videoUrl = videoUrl;
  }
}
