// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.StreaksPlaybackException;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.f0;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

/** AnalyticsListener (real names). */
public interface AnalyticsListener {
  /**
   * EventTime holds no fields here, unlike ExoPlayer's, which carries the event's realtime,
   * timeline, window index, media period and playback positions.
   */
  final class EventTime {
  }

  default void onPlayWhenReadyChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {}

  default void onPlaybackStateChanged(EventTime eventTime, int playbackState) {}

  default void onPositionDiscontinuity(EventTime eventTime, f0.e oldPosition, f0.e newPosition, int reason) {}

  default void onPlaybackParametersChanged(EventTime eventTime, com.google.android.exoplayer2.e0 playbackParameters) {}

  default void onTimelineChanged(EventTime eventTime, int reason) {}

  default void onPlayerError(EventTime eventTime, StreaksPlaybackException error) {}

  default void onVideoInputFormatChanged(EventTime eventTime, StreaksFormat format, DecoderReuseEvaluation evaluation) {}

  default void onAudioInputFormatChanged(EventTime eventTime, StreaksFormat format, DecoderReuseEvaluation evaluation) {}

  default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {}

  default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {}
}
