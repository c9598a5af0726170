// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

/** DefaultHttpDataSource and its factory b (a(String) user agent, a(int)/b(int) timeouts, a(boolean) cross-protocol redirects, a() create). */
public class n extends StreaksHttpDataSource {
  n(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects) {
    super(userAgent, connectTimeoutMs, readTimeoutMs, followRedirects);
  }

  public static final class b implements StreaksHttpDataSource.a {
    private String userAgent;
    private int connectTimeoutMs = 8000;
    private int readTimeoutMs = 8000;
    private boolean followRedirects = true;

    public b a(String userAgent) {
      this.userAgent = userAgent;
      return this;
    }

    public b a(int connectTimeoutMs) {
      this.connectTimeoutMs = connectTimeoutMs;
      return this;
    }

    public b b(int readTimeoutMs) {
      this.readTimeoutMs = readTimeoutMs;
      return this;
    }

    public b a(boolean allowCrossProtocolRedirects) {
      // Ignored, so cross-protocol redirects are never followed, unlike the library when this is
      // set.
      return this;
    }

    @Override
    public n a() {
      return new n(userAgent, connectTimeoutMs, readTimeoutMs, followRedirects);
    }
  }
}
