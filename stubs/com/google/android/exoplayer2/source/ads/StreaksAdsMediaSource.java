// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.r;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** AdsMediaSource: the content source with an ads loader; here it plays the content. */
public final class StreaksAdsMediaSource implements r {
  /** AdLoadException: a = type (0 ad, 1 ad group, 2 all ads, 3 unexpected). */
  public static final class AdLoadException extends IOException {
    public final int a;
    public final int adGroupIndex;

    AdLoadException(int type, String message, Exception cause, int adGroupIndex) {
      super(message, cause);
      this.a = type;
      this.adGroupIndex = adGroupIndex;
    }

    public static AdLoadException a(Exception error, int adGroupIndex) {
      return new AdLoadException(1, null, error, adGroupIndex);
    }

    public static AdLoadException a(Exception error, String message, int adGroupIndex) {
      return new AdLoadException(1, message, error, adGroupIndex);
    }

    public static AdLoadException a(Exception error, String message) {
      return new AdLoadException(2, message, error, -1);
    }

    public static AdLoadException b(Exception error) {
      return new AdLoadException(2, null, error, -1);
    }
  }

  public final r content;

  public StreaksAdsMediaSource(r contentMediaSource, DataSpec adTagDataSpec, Object adsId,
      r.a adMediaSourceFactory, com.google.android.exoplayer2.source.ads.b adsLoader, com.google.android.exoplayer2.ui.b adViewProvider) {
    // Every argument but the content source is dropped, so no ads loader starts and no ads are
    // inserted, unlike ExoPlayer's AdsMediaSource.
    this.content = contentMediaSource;
  }
}
