// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

/** ParsingLoadable under its obfuscated name; a = its Parser. */
public class s<T> extends ParsingLoadable<T> {
  public interface a<T> extends ParsingLoadable.Parser<T> {
  }

  public s(DataSource dataSource, Uri uri, int type, ParsingLoadable.Parser<? extends T> parser) {
    super(dataSource, uri, type, parser);
  }
}
