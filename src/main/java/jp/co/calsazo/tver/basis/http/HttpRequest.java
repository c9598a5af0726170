/*
 * Describes one HTTP call as a URL, a verb string, a header map and a parameter map, built from a
 * METHOD_* integer code. The constructor translates the code, sends PATCH as POST with an override
 * header, and adds a User-Agent from the static USER_AGENT. For that reason setUserAgent or
 * setTverUserAgent must run before requests are built. For GET, getUrl appends the parameters as a
 * query string that encodeData and urlEncode produce.
 */
package jp.co.calsazo.tver.basis.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.debug.DebugLog;

public class HttpRequest extends DataRequest {
  private static final String TAG = HttpRequest.class.getSimpleName();

  public static final int METHOD_GET = 1;
  public static final int METHOD_POST = 2;
  public static final int METHOD_PUT = 3;
  public static final int METHOD_PATCH = 4;
  public static final int METHOD_DELETE = 5;

  public static final String METHOD_GET_STRING = "GET";
  public static final String METHOD_POST_STRING = "POST";
  public static final String METHOD_PUT_STRING = "PUT";
  public static final String METHOD_PATCH_STRING = "PATCH";
  public static final String METHOD_DELETE_STRING = "DELETE";

  private static final String TVER_USER_AGENT_TEMPLATE = "TVer/%s Android/%s";
  /**
   * This value is shared by all instances and read only during construction, so changing it
   * affects only requests created afterwards.
   */
  private static String USER_AGENT;

  // 基本パラメータ
  private String url;
  /**
   * The field is null when the constructor got an unknown code, and isMethodGet and the other
   * checks then throw NullPointerException.
   */
  private String method;
  protected Map<String, String> headers;
  protected Map<String, String> params;

  /**
   * The headers map is stored and written to as given, without a copy, so it must be non-null and
   * modifiable.
   */
  public HttpRequest(String url, int method, Map<String, String> headers,
      Map<String, String> params) {
    this.url = url;
    this.headers = headers;
    this.params = params;

    switch (method) {
      case METHOD_GET:
        this.method = METHOD_GET_STRING;
        break;
      case METHOD_POST:
        this.method = METHOD_POST_STRING;
        break;
      case METHOD_PUT:
        this.method = METHOD_PUT_STRING;
        break;
      // The stored verb is POST, so isMethodPost returns true for a PATCH request.
      case METHOD_PATCH:
        this.method = METHOD_POST_STRING;
        headers.put("X-HTTP-Method-Override", METHOD_PATCH_STRING);
        break;
      case METHOD_DELETE:
        this.method = METHOD_DELETE_STRING;
        break;
      default:
        this.method = null;
        break;
    }

    // This runs for every code, including unknown ones, and puts the entry even while USER_AGENT
    // is still null.
    headers.put(HttpHeader.HEADER_KEY_USER_AGENT, USER_AGENT);
  }

  public HttpRequest(String url, int method, Map<String, String> headers) {
    this(url, method, headers, new HashMap<String, String>());
  }

  public HttpRequest(String url, int method) {
    this(url, method, new HashMap<String, String>());
  }

  public boolean isMethodGet() {
    return method.equals(METHOD_GET_STRING);
  }

  public boolean isMethodPost() {
    return method.equals(METHOD_POST_STRING);
  }

  public boolean isMethodPut() {
    return method.equals(METHOD_PUT_STRING);
  }

  public boolean isMethodDelete() {
    return method.equals(METHOD_DELETE_STRING);
  }

  // GETの場合は、URLにGETパラメータを付与
  public String getUrl() {
    // A non-GET request returns the bare URL, and its parameters are left for the caller to send,
    // for example through getEncodedParams.
    if (!isMethodGet()) {
      return url;
    }

    String encodedParams = getEncodedParams();

    // For example, url "/list" with params {q=a b} returns "/list?q=a%20b".
    if (encodedParams != null) {
      return url + "?" + encodedParams;
    } else {
      return url;
    }
  }

  public String getMethod() {
    return method;
  }

  public Map<String, String> getHeaders() {
    return headers;
  }

  public Map<String, String> getParams() {
    return params;
  }

  public String getEncodedParams() {
    return encodeData(params);
  }

  /**
   * Pairs come out in the map's key-set order. Entries with a null key or value, or whose encoding
   * fails, are skipped, and an empty map gives "".
   */
  public static String encodeData(Map<String, String> data) {
    Iterator<String> it = data.keySet().iterator();

    String key;
    String value;
    String encodedKey;
    String encodedValue;

    StringBuilder postBody = new StringBuilder();

    while (it.hasNext()) {
      key = it.next();
      value = data.get(key);

      if (key == null || value == null) {
        continue;
      }

      encodedKey = urlEncode(key);
      encodedValue = urlEncode(value);

      if (encodedKey == null || encodedValue == null) {
        continue;
      }

      // The ampersand goes only between pairs, so {a=1, b=2} becomes "a=1&b=2", in key-set order,
      // with no leading separator.
      if (postBody.length() > 0) {
        postBody.append("&");
      }
      postBody.append(encodedKey);
      postBody.append("=");
      postBody.append(encodedValue);
    }

    return postBody.toString();
  }

  public static void setUserAgent(String userAgent) {
    USER_AGENT = userAgent;
  }

  public static void setTverUserAgent(String tverVersion, String androidVersion) {
    setUserAgent(String.format(Locale.US, TVER_USER_AGENT_TEMPLATE, tverVersion, androidVersion));
  }

  public static String urlEncode(String stringToEncode) {
    return urlEncode(stringToEncode, HttpHeader.DEFAULT_ENCODING);
  }

  public static String urlEncode(String stringToEncode, String charset) {
    try {
      // URLEncoder turns spaces into "+", and the replacement runs afterwards, so "a b" becomes
      // "a%20b" while a literal "+" stays "%2B". On an unsupported charset the method returns
      // null, which encodeData skips.
      return URLEncoder.encode(stringToEncode, charset).replace("+", "%20");
    } catch (UnsupportedEncodingException exception) {
      DebugLog.e(TAG, exception.getMessage(), exception);
      return null;
    }
  }
}
