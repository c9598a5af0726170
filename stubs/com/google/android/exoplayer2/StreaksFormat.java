// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

/** Format. */
public class StreaksFormat {
  /**
   * Fields here are public and writable; ExoPlayer's Format keeps them final and sets them through
   * Format.Builder.
   */
  public String id;
  public String label;
  public int selectionFlags;
  public int roleFlags;
  public String codecs;
  public int bitrate = -1;
  public String sampleMimeType;
  public String language;
  public int width = -1;
  public int height = -1;
  public float frameRate = -1;
  public int channelCount = -1;
  public int sampleRate = -1;
  public int tileCountHorizontal = 1;
  public int tileCountVertical = 1;

  static StreaksFormat video(int width, int height, int bitrate) {
    StreaksFormat f = new StreaksFormat();
    f.id = "video";
    f.sampleMimeType = "video/avc";
    f.codecs = "avc1.640028";
    f.width = width;
    f.height = height;
    f.bitrate = bitrate;
    f.frameRate = 30;
    return f;
  }

  static StreaksFormat audio(int channels, int sampleRate, int bitrate) {
    StreaksFormat f = new StreaksFormat();
    f.id = "audio";
    f.sampleMimeType = "audio/mp4a-latm";
    f.codecs = "mp4a.40.2";
    f.channelCount = channels;
    f.sampleRate = sampleRate;
    f.bitrate = bitrate;
    return f;
  }
}
