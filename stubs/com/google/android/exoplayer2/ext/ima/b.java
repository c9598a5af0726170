// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;

import java.util.Collection;
import java.util.Set;

/**
 * ImaAdsLoader and its builder c. In this stand-in no client-side IMA ad is played through the
 * engine: the loader only carries its settings.
 */
public class b implements com.google.android.exoplayer2.source.ads.b {
  public static final class c {
    public c(Context context) {
    }

    /**
     * Setters drop their values here, unlike ImaAdsLoader.Builder, which stores them.
     */
    public c a(ImaSdkSettings settings) {
      return this;
    }

    public c a(Object listener) {
      return this;
    }

    public c c(long mediaLoadTimeoutMs) {
      return this;
    }

    public c a(long adPreloadTimeoutMs) {
      return this;
    }

    public c b(int maxMediaBitrate) {
      return this;
    }

    public c a(boolean focusSkipButtonWhenAvailable) {
      return this;
    }

    public c c(boolean playAdBeforeStartPosition) {
      return this;
    }

    public c b(boolean debugModeEnabled) {
      return this;
    }

    public c a(Collection<CompanionAdSlot> companionAdSlots) {
      return this;
    }

    public c a(int vastLoadTimeoutMs) {
      return this;
    }

    public c a(Set<UiElement> adUiElements) {
      return this;
    }

    public b a() {
      return new b();
    }
  }

  /**
   * Does nothing here; ImaAdsLoader attaches to the player to play ads.
   */
  @Override
  public void a(com.google.android.exoplayer2.f0 player) {
  }

  @Override
  public void release() {
  }

  @Override
  public void a() {
  }

  @Override
  public void b() {
  }
}
