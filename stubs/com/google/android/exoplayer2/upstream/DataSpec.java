// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** DataSpec: a/uri = uri, b = http method (1 GET, 2 POST), c = body, d = headers, flags. */
public class DataSpec {
  public static final int FLAG_ALLOW_GZIP = 1;

  public final Uri a;
  public final Uri uri;
  public final int b;
  public final byte[] c;
  public final Map<String, String> d;
  public final int flags;

  public DataSpec(Uri uri, long position, long length, String key, int flags) {
    // Position, length and key are dropped here, unlike the library's DataSpec, which stores them
    // so that only that byte range is read.
    this(uri, 1, null, Collections.emptyMap(), flags);
  }

  DataSpec(Uri uri, int httpMethod, byte[] body, Map<String, String> headers, int flags) {
    this.a = uri;
    this.uri = uri;
    this.b = httpMethod;
    this.c = body;
    this.d = headers;
    this.flags = flags;
  }

  /** buildUpon. */
  public j.b a() {
    return (j.b) new j.b().b(uri).b(b).a(c).a(d).a(flags);
  }

  public static class Builder {
    Uri uri;
    int httpMethod = 1;
    byte[] body;
    Map<String, String> headers = new HashMap<>();
    int flags;

    public Builder b(String uri) {
      this.uri = Uri.parse(uri);
      return this;
    }

    public Builder b(Uri uri) {
      this.uri = uri;
      return this;
    }

    public Builder setUri(Uri uri) {
      return b(uri);
    }

    public Builder b(int httpMethod) {
      this.httpMethod = httpMethod;
      return this;
    }

    public Builder a(int flags) {
      this.flags = flags;
      return this;
    }

    public Builder setFlags(int flags) {
      return a(flags);
    }

    public Builder a(byte[] body) {
      this.body = body;
      return this;
    }

    public Builder a(Map<String, String> headers) {
      this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
      return this;
    }

    public DataSpec a() {
      // No check that a URI was set, unlike the library's builder, which throws
      // IllegalStateException when built without one.
      return new DataSpec(uri, httpMethod, body, headers, flags);
    }

    public DataSpec build() {
      return a();
    }
  }
}
