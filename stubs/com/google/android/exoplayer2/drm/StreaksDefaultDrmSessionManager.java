// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.Map;
import java.util.UUID;

/**
 * DefaultDrmSessionManager and its builder b. The JVM has no MediaDrm, so building one fails
 * the way it does on a device without the scheme.
 */
public class StreaksDefaultDrmSessionManager {
  public static final class b {
    /**
     * Setters keep nothing here; ExoPlayer's builder stores the scheme and provider.
     */
    public b a(UUID uuid, l.Provider provider) {
      return this;
    }

    public b a(boolean multiSession) {
      return this;
    }

    public StreaksDefaultDrmSessionManager a(n callback) {
      throw new UnsupportedOperationException("MediaDrm is not available");
    }
  }

  public void a(int securityLevel) {
  }

  public void a(int mode, Map<?, ?> offlineLicenseKeys) {
  }
}
