package jp.co.calsazo.tver.basis.http;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataResponse;

/**
 * HTTP response
 */
public class HttpResponse extends DataResponse {
  private static final String TAG = HttpResponse.class.getSimpleName();

  protected int httpStatus;
  protected Map<String, String> headers;
  protected String textBody;
  protected byte[] binaryBody;

  /**
   * HttpResponse constructor
   *
   * @param httpStatus an HTTP status such as 200, 404
   * @param headers a map of HTTP headers
   * @param textBody an HTTP response body in plain text string format
   * @param binaryBody an HTTP response body in binary format such as image
   */
  private HttpResponse(int httpStatus, Map<String, String> headers, String textBody,
      byte[] binaryBody) {
    this.httpStatus = httpStatus;
    this.headers = headers;
    this.textBody = textBody;
    this.binaryBody = binaryBody;
  }

  public HttpResponse(int httpStatus, Map<String, String> headers, String textBody) {
    this(httpStatus, headers, textBody, null);
  }

  public HttpResponse(int httpStatus, Map<String, String> headers, byte[] binaryBody) {
    this(httpStatus, headers, null, binaryBody);
  }

  public HttpResponse(int httpStatus, Map<String, String> headers) {
    this(httpStatus, headers, null, null);
  }

  public int getHttpStatus() {
    return httpStatus;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public String getTextBody() {
    return textBody;
  }

  public byte[] getBinaryBody() {
    return binaryBody;
  }

  /**
   * This works only because header keys are stored lowercase, matching the lowercase CONTENT_TYPE
   * constant.
   */
  public String getContentType() {
    return headers.get(HttpHeader.CONTENT_TYPE);
  }

  /**
   * @return true - if the HTTP status code is 2XX, false - otherwise
   */
  public boolean isHttpSuccess() {
    return HttpStatusCode.isSuccess(httpStatus);
  }

  /**
   * @return true - if the HTTP status code is 4XX, false - otherwise
   */
  public boolean isHttpClientError() {
    return HttpStatusCode.isClientError(httpStatus);
  }

  /**
   * @return true - if the HTTP status code is 5XX, false - otherwise
   */
  public boolean isHttpServerError() {
    return HttpStatusCode.isServerError(httpStatus);
  }

  @Override
  public String toString() {
    return String.format(Locale.US, "HttpResponse: { httpStatus: %d, headers: %s, body: %s }",
        httpStatus, headers.toString(), textBody);
  }

  /**
   * Parse header response
   *
   * @param urlConnection an HttpURLConnection with the HTTP request executed
   * @return a map of HTTP header in key-value pairs
   * @throws IOException throw if receiving is not successful
   */
  public static Map<String, String> parseHeader(HttpURLConnection urlConnection)
      throws IOException {
    // The status line comes back under a null key, and a repeated header comes back as several
    // values under one key.
    Map<String, List<String>> rawHeaders = urlConnection.getHeaderFields();
    Map<String, String> headers = new HashMap<String, String>();

    for (String key : rawHeaders.keySet()) {
      // the key of first response row is null, so skip it
      if (key == null) {
        continue;
      }

      // values of a duplicated header are joined with ','
      List<String> values = rawHeaders.get(key);
      // Keys are lowercased so lookups ignore case. Repeated values are joined with no space, e.g.
      // ["a", "b"] becomes "a,b". A later key that differs only in case replaces the earlier one.
      headers.put(key.toLowerCase(), TextUtils.join(HttpHeader.DELIMITER_COMMA, values.toArray()));
    }

    return headers;
  }

  /**
   * Read a String response from an HttpUrlConnection
   *
   * @param urlConnection an HttpURLConnection with the HTTP request executed
   * @return the text body
   * @throws IOException throw if receiving is not successful
   */
  public static String parseTextBody(HttpURLConnection urlConnection) throws IOException {
    InputStream inputStream = null;

    // read the success stream for a 2XX response code,
    // otherwise use the error stream
    if (HttpStatusCode.isSuccess(urlConnection.getResponseCode())) {
      inputStream = urlConnection.getInputStream();
    } else {
      inputStream = urlConnection.getErrorStream();
    }

    if (inputStream == null) {
      return null;
    }

    String content = null;
    String contentEncoding = urlConnection.getContentEncoding();

    if (contentEncoding == null) {
      contentEncoding = HttpHeader.DEFAULT_ENCODING;
    }

    // read the received data
    BufferedReader bufferReader = new BufferedReader(new InputStreamReader(inputStream,
        contentEncoding));

    StringBuilder contentBuffer = new StringBuilder();

    String tmpContent;

    // readLine strips line terminators, so a multi-line body comes back joined without newlines.
    while ((tmpContent = bufferReader.readLine()) != null) {
      contentBuffer.append(tmpContent);
    }

    content = contentBuffer.toString();

    return content;
  }

  /**
   * Read a binary response
   *
   * @param urlConnection an HttpURLConnection with the HTTP request executed
   * @return the binary body
   * @throws IOException throw if receiving is not successful
   */
  public static byte[] parseBinaryBody(HttpURLConnection urlConnection) throws IOException {
    // Only a 2XX response returns bytes. Any other status returns null without reading a body.
    if (!HttpStatusCode.isSuccess(urlConnection.getResponseCode())) {
      return null;
    }

    InputStream inputStream = urlConnection.getInputStream();
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    // The body is copied in 1024-byte chunks, and each write uses only the bytes actually read.
    byte[] buffer = new byte[1024];
    int size;

    while ((size = inputStream.read(buffer, 0, buffer.length)) != -1) {
      byteArrayOutputStream.write(buffer, 0, size);
    }

    byteArrayOutputStream.flush();
    return byteArrayOutputStream.toByteArray();
  }
}
