// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

/** DataSpec under its obfuscated name. */
public class j extends DataSpec {
  public j(Uri uri) {
    super(uri, 1, null, Collections.emptyMap(), 0);
  }

  j(Uri uri, int httpMethod, byte[] body, Map<String, String> headers, int flags) {
    super(uri, httpMethod, body, headers, flags);
  }

  public static class b extends DataSpec.Builder {
    @Override
    public b b(String uri) {
      super.b(uri);
      return this;
    }

    @Override
    public b b(Uri uri) {
      super.b(uri);
      return this;
    }

    @Override
    public b b(int httpMethod) {
      super.b(httpMethod);
      return this;
    }

    @Override
    public b a(int flags) {
      super.a(flags);
      return this;
    }

    @Override
    public b a(byte[] body) {
      super.a(body);
      return this;
    }

    @Override
    public b a(Map<String, String> headers) {
      super.a(headers);
      return this;
    }

    @Override
    public j a() {
      return new j(uri, httpMethod, body, headers, flags);
    }
  }
}
