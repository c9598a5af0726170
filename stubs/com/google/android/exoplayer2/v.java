// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2;

import android.net.Uri;

/** MediaItem under its obfuscated name: b = local configuration (a = uri, b = mime type). */
public class v {
  public static final class h {
    public final Uri a;
    public final String b;

    h(Uri uri, String mimeType) {
      this.a = uri;
      this.b = mimeType;
    }
  }

  public final h b;

  v(Uri uri) {
    this.b = new h(uri, null);
  }

  public static v a(Uri uri) {
    return new v(uri);
  }
}
