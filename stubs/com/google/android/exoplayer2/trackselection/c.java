// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.trackselection;

import android.content.Context;

import java.util.List;

/**
 * DefaultTrackSelector: b() = parameters, h() = buildUponParameters, a(params) = setParameters.
 * The stand-in keeps the parameters; it has one video and one audio track to choose from.
 */
public class c {
  /** Parameters; B() = buildUpon. */
  public static class d {
    public int maxVideoBitrate = Integer.MAX_VALUE;
    public int maxAudioBitrate = Integer.MAX_VALUE;
    public String preferredAudioLanguage;
    public String preferredTextLanguage;

    public a B() {
      a builder = new a();
      builder.params.maxVideoBitrate = maxVideoBitrate;
      builder.params.maxAudioBitrate = maxAudioBitrate;
      builder.params.preferredAudioLanguage = preferredAudioLanguage;
      builder.params.preferredTextLanguage = preferredTextLanguage;
      return builder;
    }

    /** Parameters.Builder. */
    public static class a {
      final d params = new d();

      public a i(int maxAudioBitrate) {
        params.maxAudioBitrate = maxAudioBitrate;
        return this;
      }

      public a j(int maxVideoBitrate) {
        params.maxVideoBitrate = maxVideoBitrate;
        return this;
      }

      /**
       * This and every setter below up to the language ones ignore their arguments, and B() copies
       * only bitrates and languages, while ExoPlayer's builder keeps each value for track
       * selection.
       */
      public a c(int maxVideoWidth, int maxVideoHeight) {
        return this;
      }

      public a d(int minVideoWidth, int minVideoHeight) {
        return this;
      }

      public a g(int audioQuality) {
        return this;
      }

      public a b(List<String> excludedCodecs) {
        return this;
      }

      public a h(int maxAudioChannelCount) {
        return this;
      }

      public a a(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
        return this;
      }

      public a q(boolean tunnelingEnabled) {
        return this;
      }

      public a o(boolean forceHighestSupportedBitrate) {
        return this;
      }

      public a p(boolean forceLowestBitrate) {
        return this;
      }

      public a n(boolean exceedRendererCapabilities) {
        return this;
      }

      public a c(String preferredAudioLanguage) {
        params.preferredAudioLanguage = preferredAudioLanguage;
        return this;
      }

      public a d(String preferredTextLanguage) {
        params.preferredTextLanguage = preferredTextLanguage;
        return this;
      }

      public d a() {
        return params;
      }
    }
  }

  private d parameters = new d();

  /**
   * Both arguments are ignored; ExoPlayer's selector uses them to choose tracks.
   */
  public c(Context context, a.b trackSelectionFactory) {
  }

  public d b() {
    return parameters;
  }

  public d.a h() {
    return parameters.B();
  }

  public void a(d.a builder) {
    parameters = builder.a();
  }

  public void a(d params) {
    parameters = params;
  }
}
