// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

/** DataSourceInputStream under its obfuscated name. */
public class h extends DataSourceInputStream {
  public h(DataSource dataSource, DataSpec dataSpec) {
    super(dataSource, dataSpec);
  }
}
