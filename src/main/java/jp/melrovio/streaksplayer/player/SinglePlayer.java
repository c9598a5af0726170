/*
 * Wraps one player object and forwards most PlayerWrapper calls straight to it. The constructor
 * registers this object as the player's listener and attaches the view and surface. On each
 * onTimelineChanged, a start time is read from the current window's manifest and turned into
 * utcOffset. getCurrentPositionAsUTC adds that offset to the content position. seekToUtc maps a
 * UTC time back to a position using the stored timeline and window, and release clears the offset
 * and the cached HLS playlist.
 */
package jp.melrovio.streaksplayer.player;

import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.analytics.b;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.n;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.source.hls.h;
import com.google.android.exoplayer2.source.hls.playlist.e;
import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.trackselection.c;

import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

/** 単一のプレイヤーを包む PlayerWrapper の実装。 */
public class SinglePlayer implements PlayerWrapper, b {

  private final n player;
  private final c trackSelector;
  private View view;
  private Surface surface;
  private r0 timeline;
  /**
   * Scratch object that timeline.a(...) fills for the current window index; the same instance is
   * later passed to convertUtcToPosition in seekToUtc.
   */
  private final r0.d window;
  /**
   * A value of 0 or less means no start time is known, and getCurrentPositionAsUTC then returns 0.
   */
  private long utcOffset = 0L;
  /**
   * Holds the last HLS playlist that was rebuilt with a positive start time; it is passed back
   * into getStartTimeUsFromHLSPlaylist on the next timeline change.
   */
  private e hlsPlaylist = null;

  public SinglePlayer(n player, c trackSelector, View view, Surface surface) {
    com.google.android.exoplayer2.util.a.a(player);
    this.window = new r0.d();
    this.player = player;
    this.view = view;
    this.surface = surface;
    this.trackSelector = trackSelector;
    // Registering before the first timeline event lets onTimelineChanged keep utcOffset and the
    // timeline field up to date.
    this.player.b(this);
    setVideoView(this.player, this.view, this.surface);
  }

  /**
   * An empty or null timeline, or a manifest of neither type, leaves startTimeUs at 0, so
   * utcOffset is set from 0 and getCurrentPositionAsUTC reports 0.
   */
  private void updateUtcOffset(final r0 timeline) {
    long startTimeUs = 0;
    if (timeline != null && !timeline.c()) {
      timeline.a(player.z(), window);
      Object playlist = window.d;
      if (playlist instanceof h) {
        h hlsManifest = (h) playlist;
        // HLS はプレイリストの開始時刻から UTC の基準を求める
        if (hlsPlaylist != null || hlsManifest.c == null || hlsManifest.c.p) {
          startTimeUs = PlayerWrapper.getStartTimeUsFromHLSPlaylist(hlsPlaylist, hlsManifest.c);
          // The cached playlist is replaced only when a positive start time was found; otherwise
          // the previous cache stays.
          if (0L < startTimeUs) {
            hlsPlaylist = hlsManifest.c.a(startTimeUs, hlsManifest.c.j);
          }
        }
      } else if (playlist instanceof com.google.android.exoplayer2.source.dash.manifest.c) {
        com.google.android.exoplayer2.source.dash.manifest.c dashManifest =
            (com.google.android.exoplayer2.source.dash.manifest.c) playlist;
        // DASH は ms 単位の開始時刻を us に変換する
        long startTms = dashManifest.n;
        // A negative manifest value falls back to the window's field f.
        if (startTms < 0L) {
          startTms = window.f;
        }
        // Non-negative values are treated as ms and scaled, e.g. 1500 becomes 1_500_000 us; a
        // negative value is passed on unscaled.
        if (0L <= startTms) {
          startTimeUs = startTms * 1000;
        } else {
          startTimeUs = startTms;
        }
      }
    }
    utcOffset = com.google.android.exoplayer2.h.b(startTimeUs);
  }

  @Override
  public long getContentPosition() {
    return player.getContentPosition();
  }

  @Override
  public long getCurrentPosition() {
    return player.getCurrentPosition();
  }

  @Override
  public n getVideoPlayer() {
    return player;
  }

  @Override
  public long getDuration() {
    return player.getDuration();
  }

  @Override
  public void setPlayWhenReady(boolean playWhenReady) {
    player.setPlayWhenReady(playWhenReady);
  }

  @Override
  public boolean getPlayWhenReady() {
    return player.getPlayWhenReady();
  }

  @Override
  public boolean isPlayingAd() {
    // Reports an ad only while playback is also requested, so a paused ad counts as false.
    return player.isPlayingAd() && player.getPlayWhenReady();
  }

  @Override
  public void setMediaSource(r mediaSource, long resetPosition) {
    // A negative resetPosition selects the single-argument call, which takes no start position.
    if (0L <= resetPosition) {
      player.setMediaSource(mediaSource, resetPosition);
    } else {
      player.a(mediaSource);
    }
  }

  @Override
  public void seekToDefaultPosition() {
    player.seekToDefaultPosition();
  }

  @Override
  public boolean isLive() {
    return STRPlayerUtil.isLive(player);
  }

  @Override
  public boolean isPlaying() {
    return player.isPlaying();
  }

  @Override
  public void prepare() {
    player.prepare();
  }

  @Override
  public int getRendererType(int index) {
    return player.getRendererType(index);
  }

  @Override
  public c getTrackSelector() {
    return trackSelector;
  }

  @Override
  public void updatePlayerView(View view, Surface surface) {
    this.view = view;
    this.surface = surface;
    setSurfaceView();
  }

  @Override
  public void setVolume(float volume) {
    player.setVolume(volume);
  }

  @Override
  public void setSurfaceViewClear() {
    player.u();
  }

  @Override
  public void setSurfaceView() {
    setVideoView(player, view, surface);
  }

  @Override
  public void release() {
    player.release();
    // Clearing these makes getCurrentPositionAsUTC return 0 until a new timeline arrives.
    utcOffset = 0L;
    hlsPlaylist = null;
  }

  @Override
  public STRTrackGroupArray getCurrentTrackGroupArray() {
    return STRUtil.convertTracks(player.q());
  }

  @Override
  public void seekTo(long positionMs) {
    PlayerWrapper.super.seekTo(positionMs);
  }

  @Override
  public boolean seekToUtc(final long utc) {
    long position = convertUtcToPosition(utc, timeline, window);
    // The converted position must lie within 0 to the duration; otherwise nothing is seeked and
    // false is returned.
    if (0 <= position && getVideoPlayer().getDuration() >= position) {
      seekTo(position);
      return true;
    }
    return false;
  }

  @Override
  public void setRate(float speed) {
    e0 previousParam = player.d();
    // Only the first field (read by getRate) is replaced; the second, which getPitch reads, is
    // copied from the current parameters.
    e0 newParam = new e0(speed, previousParam.b);
    player.a(newParam);
  }

  @Override
  public float getRate() {
    return player.d().a;
  }

  @Override
  public void setPitch(float pitch) {
    e0 previousParam = player.d();
    // This mirrors setRate: the speed in field a is kept and only field b changes.
    e0 newParam = new e0(previousParam.a, pitch);
    player.a(newParam);
  }

  @Override
  public float getPitch() {
    return player.d().b;
  }

  @Override
  public long getCurrentPositionAsUTC() {
    // Example: with utcOffset 1_600_000 and content position 5_000, the result is 1_605_000; with
    // a non-positive offset, the result is 0.
    if (utcOffset <= 0) {
      return 0;
    }
    long position = player.getContentPosition();
    return position + utcOffset;
  }

  @Override
  public void onTimelineChanged(b.a eventTime, int reason) {
    r0 newTimeline = player.n();
    // The offset is computed from the new timeline before the field is replaced, so seekToUtc
    // always uses the timeline that the current offset came from.
    updateUtcOffset(newTimeline);
    timeline = newTimeline;
  }
}
