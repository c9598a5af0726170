// Stand-in for the player engine of streaksplayer (its own build of ExoPlayer, partly obfuscated names): only what the SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/** HttpDataSource over HttpURLConnection. a(name, value) sets a request header. */
public class StreaksHttpDataSource implements d {
  /** HttpDataSource.Factory. */
  public interface a {
    StreaksHttpDataSource a();
  }

  public static class HttpDataSourceException extends IOException {
    public HttpDataSourceException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  public static final class CleartextNotPermittedException extends HttpDataSourceException {
    public CleartextNotPermittedException(String message) {
      super(message, null);
    }
  }

  /** d = response code, f = header fields. */
  public static final class InvalidResponseCodeException extends HttpDataSourceException {
    public final int d;
    public final Map<String, List<String>> f;

    public InvalidResponseCodeException(int responseCode, Map<String, List<String>> headers) {
      super("Response code: " + responseCode, null);
      this.d = responseCode;
      this.f = headers;
    }
  }

  final String userAgent;
  final int connectTimeoutMs;
  final int readTimeoutMs;
  final boolean followRedirects;
  private final Map<String, String> requestProperties = new HashMap<>();
  private HttpURLConnection connection;
  private InputStream in;
  private Uri uri;
  private Map<String, List<String>> responseHeaders = Collections.emptyMap();

  StreaksHttpDataSource(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean followRedirects) {
    this.userAgent = userAgent;
    this.connectTimeoutMs = connectTimeoutMs;
    this.readTimeoutMs = readTimeoutMs;
    this.followRedirects = followRedirects;
  }

  public void a(String name, String value) {
    requestProperties.put(name, value);
  }

  @Override
  public long open(DataSpec dataSpec) throws IOException {
    uri = dataSpec.uri;
    try {
      connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
    } catch (IOException e) {
      throw new HttpDataSourceException("Unable to connect", e);
    }
    connection.setConnectTimeout(connectTimeoutMs);
    connection.setReadTimeout(readTimeoutMs);
    connection.setInstanceFollowRedirects(followRedirects);
    if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
    for (Map.Entry<String, String> e : requestProperties.entrySet()) {
      connection.setRequestProperty(e.getKey(), e.getValue());
    }
    if (dataSpec.d != null) {
      for (Map.Entry<String, String> e : dataSpec.d.entrySet()) {
        connection.setRequestProperty(e.getKey(), e.getValue());
      }
    }
    // Nothing is sent without the flag, while the library asks for identity encoding in that case.
    if ((dataSpec.flags & DataSpec.FLAG_ALLOW_GZIP) != 0) connection.setRequestProperty("Accept-Encoding", "gzip");
    int code;
    try {
      if (dataSpec.b == 2) {
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
          if (dataSpec.c != null) out.write(dataSpec.c);
        }
      }
      code = connection.getResponseCode();
    } catch (IOException e) {
      close();
      // Every connect failure becomes a plain HttpDataSourceException, while the library reports a
      // blocked cleartext request as CleartextNotPermittedException.
      throw new HttpDataSourceException("Unable to connect", e);
    }
    responseHeaders = connection.getHeaderFields();
    // Fails without reading the error body, which the library keeps on
    // InvalidResponseCodeException together with the response message.
    if (code < 200 || code > 299) {
      Map<String, List<String>> headers = responseHeaders;
      close();
      throw new InvalidResponseCodeException(code, headers);
    }
    in = connection.getInputStream();
    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) in = new GZIPInputStream(in);
    return connection.getContentLengthLong();
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    try {
      return in.read(buffer, offset, length);
    } catch (IOException e) {
      throw new HttpDataSourceException("Read failed", e);
    }
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return responseHeaders;
  }

  @Override
  public void close() {
    try {
      // Close errors are swallowed here, while the library rethrows them as
      // HttpDataSourceException.
      if (in != null) in.close();
    } catch (IOException ignored) {
    }
    in = null;
    if (connection != null) connection.disconnect();
    connection = null;
  }
}
