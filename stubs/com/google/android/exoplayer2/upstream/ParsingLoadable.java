// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.source.LoadEventInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * ParsingLoadable: b = load task id, c = data spec, d = type; a() bytes loaded, b() response
 * headers, c() result, d() uri.
 */
public class ParsingLoadable<T> implements StreaksLoader.e {
  public interface Parser<T> {
    T parse(Uri uri, java.io.InputStream inputStream) throws IOException;
  }

  public final long b;
  public final DataSpec c;
  public final int d;
  private final StatsDataSource dataSource;
  private final Parser<? extends T> parser;
  private volatile T result;

  public ParsingLoadable(DataSource dataSource, DataSpec dataSpec, int type, Parser<? extends T> parser) {
    this.dataSource = new StatsDataSource(dataSource);
    this.b = LoadEventInfo.getNewId();
    this.c = dataSpec;
    this.d = type;
    this.parser = parser;
  }

  public ParsingLoadable(DataSource dataSource, Uri uri, int type, Parser<? extends T> parser) {
    this(dataSource, new DataSpec.Builder().b(uri).a(DataSpec.FLAG_ALLOW_GZIP).a(), type, parser);
  }

  public long a() {
    return dataSource.getBytesRead();
  }

  public Map<String, List<String>> b() {
    return dataSource.getLastResponseHeaders();
  }

  public T c() {
    return result;
  }

  public Uri d() {
    return dataSource.getLastOpenedUri();
  }

  @Override
  public void cancelLoad() {
  }

  @Override
  public void load() throws IOException {
    dataSource.resetBytesRead();
    DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, c);
    try {
      inputStream.open();
      // Falls back to the spec URI when the source reports none, where the library throws
      // NullPointerException instead.
      result = parser.parse(dataSource.getUri() != null ? dataSource.getUri() : c.uri, inputStream);
    } finally {
      // A close error propagates here and can replace a parse error, whereas the library closes
      // quietly.
      inputStream.close();
    }
  }
}
