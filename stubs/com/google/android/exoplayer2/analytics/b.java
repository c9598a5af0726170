// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.e0;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.r0;
import com.google.android.exoplayer2.decoder.g;
import com.google.android.exoplayer2.source.l;
import com.google.android.exoplayer2.source.o;

import java.io.IOException;

/** AnalyticsListener under its obfuscated name. */
public interface b {
  /** EventTime: a = realtime, b = timeline, c = window index, d = position. */
  final class a {
    /**
     * Only four EventTime fields are kept here; ExoPlayer's also holds the media period ids, the
     * current timeline, window and position, and the total buffered duration.
     */
    public final long a;
    public final r0 b;
    public final int c;
    public final long d;

    public a(long realtimeMs, r0 timeline, int windowIndex, long positionMs) {
      this.a = realtimeMs;
      this.b = timeline;
      this.c = windowIndex;
      this.d = positionMs;
    }
  }

  default void onTimelineChanged(a eventTime, int reason) {}

  default void onPositionDiscontinuity(a eventTime, f0.e oldPosition, f0.e newPosition, int reason) {}

  default void onPlayWhenReadyChanged(a eventTime, boolean playWhenReady, int reason) {}

  default void onPlaybackStateChanged(a eventTime, int state) {}

  default void onPlayerError(a eventTime, StreaksPlaybackException error) {}

  default void onPlaybackParametersChanged(a eventTime, e0 playbackParameters) {}

  default void onVideoInputFormatChanged(a eventTime, StreaksFormat format, g decoderReuseEvaluation) {}

  default void onAudioInputFormatChanged(a eventTime, StreaksFormat format, g decoderReuseEvaluation) {}

  default void onLoadCompleted(a eventTime, l loadEventInfo, o mediaLoadData) {}

  default void onLoadError(a eventTime, l loadEventInfo, o mediaLoadData, IOException error, boolean wasCanceled) {}

  default void onVolumeChanged(a eventTime, float volume) {}
}
