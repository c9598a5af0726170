/*
 * Sends DRM HTTP requests through a data source made from the injected factory and returns the
 * response body as bytes. One callback sends no body and builds its URL from the request object
 * plus a signedRequest query parameter. The other posts the request's bytes as text/xml to the
 * fixed license URL. Both go through executeRequest, which follows up to five 307 or 308 redirects
 * by hand and records the requested URL that a() later returns.
 */
package jp.melrovio.streaksplayer.drm;

import android.net.Uri;

import com.google.android.exoplayer2.drm.StreaksMediaDrmCallbackException;
import com.google.android.exoplayer2.drm.n;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;
import com.google.android.exoplayer2.upstream.h;
import com.google.android.exoplayer2.upstream.j;
import com.google.android.exoplayer2.upstream.u;
import com.google.android.exoplayer2.util.j0;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StreaksMediaDrmCallback implements n {

  private final StreaksHttpDataSource.a dataSourceFactory;
  private final String licenseUrl;
  /**
   * Set to the initial URL of each executeRequest before the request runs, so it holds a value
   * even when the request fails; redirect targets are not stored here.
   */
  private String lastRequestUrl;

  public StreaksMediaDrmCallback(StreaksHttpDataSource.a dataSourceFactory, String licenseUrl, Object... args) {
    this.licenseUrl = licenseUrl;
    this.dataSourceFactory = dataSourceFactory;
  }

  /**
   * Returns the first Location header only for a 307 or 308 while fewer than 5 manual redirects
   * have been made; otherwise, or when the header is absent, it returns null and the caller
   * rethrows. With a count of 5, for example, it returns null, so a sixth redirect fails.
   */
  private static String getRedirectUrl(StreaksHttpDataSource.InvalidResponseCodeException exception,
                                       int manualRedirectCount) {
    int responseCode = exception.d;
    boolean manualRedirect =
        (responseCode == 307 || responseCode == 308) && manualRedirectCount < 5;
    if (!manualRedirect) {
      return null;
    }
    Map<String, List<String>> headerFields = exception.f;
    if (headerFields != null) {
      List<String> locationHeaders = headerFields.get("Location");
      if (locationHeaders != null && !locationHeaders.isEmpty()) {
        return locationHeaders.get(0);
      }
    }
    return null;
  }

  private byte[] executeRequest(String url, byte[] httpBody,
                                Map<String, String> requestProperties) throws StreaksMediaDrmCallbackException {
    u dataSource = new u(dataSourceFactory.a());
    j.b requestBuilder = new j.b().b(url)
        .a(httpBody)
        .a(requestProperties)
        .b(2)
        .a(1);

    this.lastRequestUrl = url;

    j dataSpec = requestBuilder.a();
    int manualRedirectCount = 0;
    try {
      j currentDataSpec = dataSpec;
      // Each pass opens a new stream on the current spec; a redirect rebuilds that spec with the
      // Location URL and loops, and a successful read returns from inside the loop.
      while (true) {
        h inputStream = new h(dataSource, currentDataSpec);
        try {
          return j0.a(inputStream);
        } catch (StreaksHttpDataSource.InvalidResponseCodeException e) {
          String redirectUrl = getRedirectUrl(e, manualRedirectCount);
          if (redirectUrl == null) {
            throw e;
          }
          manualRedirectCount++;
          currentDataSpec = currentDataSpec.a().b(redirectUrl).a();
        } finally {
          // Runs on every pass, whether the read returned, redirected or threw, so each stream is
          // closed before the next one opens.
          j0.a((Closeable) inputStream);
        }
      }
    } catch (Exception e) {
      throw new StreaksMediaDrmCallbackException(dataSpec, dataSource.g(), dataSource.d(),
          dataSource.f(), e);
    }
  }

  @Override
  public String a() {
    return lastRequestUrl;
  }

  @Override
  public byte[] a(UUID uuid, com.google.android.exoplayer2.drm.j.d request) throws StreaksMediaDrmCallbackException {
    // The request bytes are decoded with the platform default charset and appended after
    // &signedRequest= without URL-encoding; no body or headers are sent.
    return executeRequest(request.b() + "&signedRequest=" + new String(request.a()), null, null);
  }

  @Override
  public byte[] a(UUID uuid, com.google.android.exoplayer2.drm.j.a request) throws StreaksMediaDrmCallbackException {
    // Posts request.a() to licenseUrl with a text/xml Content-Type; the Uri round-trip adds no
    // parameters.
    Map<String, String> requestProperties = new HashMap<>();

    Uri.Builder uriBuilder = Uri.parse(licenseUrl).buildUpon();
    final String contentTypeValue = "text/xml";
    final String contentTypeProperty = "Content-Type";
    requestProperties.put(contentTypeProperty, contentTypeValue);

    return executeRequest(uriBuilder.build().toString(), request.a(), requestProperties);
  }
}
