// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;

/** DataSourceInputStream: opens the source on first read. */
public class DataSourceInputStream extends InputStream {
  private final DataSource dataSource;
  private final DataSpec dataSpec;
  private boolean opened;
  private boolean closed;

  public DataSourceInputStream(DataSource dataSource, DataSpec dataSpec) {
    this.dataSource = dataSource;
    this.dataSpec = dataSpec;
  }

  public void open() throws IOException {
    if (!opened) {
      dataSource.open(dataSpec);
      opened = true;
    }
  }

  @Override
  public int read() throws IOException {
    byte[] one = new byte[1];
    int n = read(one, 0, 1);
    return n == -1 ? -1 : one[0] & 0xff;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // No closed check here, unlike the library's DataSourceInputStream, which throws
    // IllegalStateException on a read after close.
    open();
    return dataSource.read(buffer, offset, length);
  }

  @Override
  public void close() throws IOException {
    if (!closed) {
      dataSource.close();
      closed = true;
    }
  }
}
