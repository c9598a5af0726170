/*
 * Holds string constants for HTTP header names, Cache-Control directives and media types, and
 * builds a fixed sample header map from them. The lower-case header names match the keys that
 * HttpResponse.parseHeader returns, because that method lower-cases every key it reads.
 */
package jp.co.calsazo.tver.basis.http;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP request/response header
 */
public class HttpHeader {
  private static final String TAG = "HttpHeader";

  /**
   * DELIMITER_COMMA is the separator parseHeader uses to join the values of a header that appears
   * more than once.
   */
  public static final String DELIMITER_COMMA = ",";
  public static final String DELIMITER_EQUAL = "=";
  public static final String CHARSET_UTF8 = "charset=utf-8";
  /**
   * This is the charset for HttpRequest.urlEncode, and the reader charset in parseTextBody when
   * the connection reports no content encoding.
   */
  public static final String DEFAULT_ENCODING = "utf-8";
  public static final String LAST_MODIFIED = "last-modified";
  public static final String CONTENT_TYPE = "content-type";
  /**
   * It is mixed case, unlike the names above, because the HttpRequest constructor writes it into
   * every outgoing request header map rather than looking it up in a parsed response.
   */
  public static final String HEADER_KEY_USER_AGENT = "User-Agent";

  public static final String CACHE_CONTROL = "cache-control";
  public static final String CACHE_CONTROL_PRIVATE = "private";
  public static final String CACHE_CONTROL_PUBLIC = "public";
  public static final String CACHE_CONTROL_MAX_AGE = "max-age";
  public static final String CACHE_CONTROL_S_MAX_AGE = "s-maxage";
  public static final String CACHE_CONTROL_NO_CACHE = "no-cache";
  public static final String CACHE_CONTROL_NO_STORE = "no-store";
  public static final String CACHE_CONTROL_NO_TRANSFORM = "no-transform";
  public static final String CACHE_CONTROL_MUST_REVALIDATE = "must-revalidate";
  public static final String CACHE_CONTROL_PROXY_REVALIDATE = "proxy-revalidate";

  public static final String CONTENT_TYPE_TEXT = "text";
  public static final String CONTENT_TYPE_IMAGE = "image";
  public static final String CONTENT_TYPE_AUDIO = "audio";
  public static final String CONTENT_TYPE_VIDEO = "video";
  public static final String CONTENT_TYPE_APPLICATION = "application";
  public static final String CONTENT_TYPE_APPLICATION_JSON = "application/json";
  public static final String CONTENT_TYPE_MESSAGE = "message";
  public static final String CONTENT_TYPE_MULTIPART = "multipart";
  public static final String CONTENT_TYPE_MODEL = "model";

  /**
   * Each call returns a new mutable HashMap with three entries: cache-control "max-age=0, private,
   * must-revalidate", content-type "application/json; charset=utf-8" and a fixed last-modified
   * value.
   */
  public static Map<String, String> getDummyHeaders() {
    Map<String, String> headers = new HashMap<String, String>();
    headers.put(CACHE_CONTROL,
        String.format("%s=0, %s, %s", CACHE_CONTROL_MAX_AGE, CACHE_CONTROL_PRIVATE,
            CACHE_CONTROL_MUST_REVALIDATE));
    headers.put(CONTENT_TYPE,
        String.format("%s; %s", CONTENT_TYPE_APPLICATION_JSON, CHARSET_UTF8));
    headers.put(LAST_MODIFIED, "Fri, 17 Feb 2017 06:00:41 GMT");
    return headers;
  }
}
