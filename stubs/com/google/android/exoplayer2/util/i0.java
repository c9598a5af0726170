// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.util;

import java.net.URI;

/** UriUtil: a(base, reference) resolves a reference against a base URI. */
public final class i0 {
  public static String a(String baseUri, String referenceUri) {
    if (baseUri == null || baseUri.isEmpty()) return referenceUri;
    try {
      return URI.create(baseUri).resolve(referenceUri).toString();
    } catch (IllegalArgumentException e) {
      return referenceUri;
    }
  }
}
