// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.drm;

/** ExoMediaDrm: a = KeyRequest (a() data, b() url), d = ProvisionRequest (a() data, b() url). */
public interface j {
  final class a {
    private final byte[] data;
    private final String url;

    public a(byte[] data, String url) {
      this.data = data;
      this.url = url;
    }

    public byte[] a() {
      return data;
    }

    public String b() {
      return url;
    }
  }

  final class d {
    private final byte[] data;
    private final String url;

    public d(byte[] data, String url) {
      this.data = data;
      this.url = url;
    }

    public byte[] a() {
      return data;
    }

    public String b() {
      return url;
    }
  }
}
