/*
 * Static helpers for the library: string-to-number and string-to-boolean conversion with caller
 * defaults, string checks that accept null, URL encoding and parameter appending, and a blocking
 * HTTP GET that returns the body as text. It also splits query strings and does small Android
 * lookups for the app name, connectivity and dp-to-pixel conversion. Log calls go through dlog
 * with the BCVideoPlayer tag.
 */
package jp.co.zenneno.videoplayerlib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Util.
 */
public class Util {
  private static final String TAG = "BCVideoPlayer";
  private static final boolean APPEND_LOG_PREFIX = true;
  private static final String URL_ENCODE_CHARSET = "UTF-8";

  public static void dlog(String text) {
    dlog(TAG, text, APPEND_LOG_PREFIX);
  }

  public static void dlog(String tag, String text, boolean prefix) {
  }

  /**
   * Null or empty text gives the default. Otherwise only "true" in any case, or exactly "1", is
   * true, so "yes" and " 1" return false.
   */
  public static boolean toBoolean(String s, boolean defaultReturnValue) {
    if (isEmpty(s)) {
      return defaultReturnValue;
    }
    return Boolean.parseBoolean(s) || s.equals("1");
  }

  /**
   * Returns null instead of throwing when s is null or is not a number in the given radix; the
   * toInt overloads turn that null into their default.
   */
  public static Integer toInteger(String s, int radix) {
    try {
      return Integer.valueOf(s, radix);
    } catch (NumberFormatException e) {
    }
    return null;
  }

  public static int toInt(String s, int defaultReturnValue) {
    return toInt(s, 10, defaultReturnValue);
  }

  public static int toInt(String s, int radix, int defaultReturnValue) {
    Integer integer = toInteger(s, radix);
    return integer != null ? integer.intValue() : defaultReturnValue;
  }

  public static boolean isEmpty(String s) {
    return (s == null) || (s.isEmpty());
  }

  /**
   * A null or empty a never equals anything, not even another empty string, and a null b gives
   * false.
   */
  public static boolean stringEquals(String a, String b, boolean ignoreCase) {
    if (isEmpty(a)) {
      return false;
    }
    return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
  }

  public static String trim(String s) {
    if (isEmpty(s)) {
      return s;
    }
    return s.trim();
  }

  /**
   * Null elements are written as empty text, so ["a", null, "b"] with "," gives "a,,b". An empty
   * list gives "", and a null list or separator gives null.
   */
  public static String join(List<String> strings, String separator) {
    if (strings == null || separator == null) {
      return null;
    }
    String s = "";
    StringBuilder ss = new StringBuilder(s);
    for (int i = 0; i < strings.size(); ++i) {
      if (i >= 1) {
        ss.append(separator);
      }
      ss.append(strings.get(i) != null ? strings.get(i) : s);
    }
    return ss.toString();
  }

  /**
   * Builds a Japanese duration such as 1時2分5秒: mSec holds the whole hours, min and sec the
   * remainders. Zero parts are left out, except that seconds are printed when hours and minutes
   * are both zero. Example: 3725000 gives 1時2分5秒, 60000 gives 1分, and 0 gives 0秒.
   */
  public static String getJapaneseTimeText(int millisecond) {
    long mSec = TimeUnit.MILLISECONDS.toHours(millisecond);
    long min = TimeUnit.MILLISECONDS.toMinutes(millisecond) % 60;
    long sec = TimeUnit.MILLISECONDS.toSeconds(millisecond) % 60;

    String timeText = "";
    if (mSec > 0) {
      timeText += String.format(Locale.JAPANESE, "%d時", mSec);
    }
    if (min > 0) {
      timeText += String.format(Locale.JAPANESE, "%d分", min);
    }
    if (sec > 0 || (mSec == 0 && min == 0)) {
      timeText += String.format(Locale.JAPANESE, "%d秒", sec);
    }

    return timeText;
  }

  /**
   * Null or empty input is returned unchanged, and the original string is also returned if UTF-8
   * encoding throws.
   */
  public static String encodeForURL(String s) {
    if (isEmpty(s)) {
      return s;
    }

    String encodedString = s;
    try {
      encodedString = URLEncoder.encode(s, URL_ENCODE_CHARSET);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return encodedString;
  }

  /**
   * Appends an encoded key=value pair and picks the separator from the current URL: "?" when there
   * is none, or "&" after existing parameters unless the URL already ends with "&". Example:
   * "p?a=1" with key b and value "x y" gives "p?a=1&b=x+y".
   */
  public static String appendUrlParameter(String url, String key, String value) {
    if (isEmpty(url) || isEmpty(key)) {
      return url;
    }

    StringBuilder sb = new StringBuilder(url);
    if (!url.contains("?")) {
      sb.append("?");
    } else if (!url.endsWith("&")) {
      sb.append("&");
    }

    try {
      String encodedKey = URLEncoder.encode(key, URL_ENCODE_CHARSET);
      String encodedValue = URLEncoder.encode(value, URL_ENCODE_CHARSET);
      sb.append(encodedKey);
      sb.append("=");
      sb.append(encodedValue);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }

  public static String httpGet(String urlString) throws IOException {
    return httpGet(urlString, null, null);
  }

  /**
   * Sends a GET with 20-second connect and read timeouts and returns the whole response body,
   * decoded with the default charset. Any IOException reaches the caller after the finally block
   * closes the reader and disconnects.
   */
  public static String httpGet(String urlString, String user, String password) throws IOException {
    dlog("# http get : " + urlString);
    URL url = new URL(urlString);
    HttpURLConnection http =
            (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
    http.setRequestMethod("GET");
    http.setConnectTimeout(20 * 1000);
    http.setReadTimeout(20 * 1000);

    // HTTP Basic認証
    if (!isEmpty(user) && !isEmpty(password)) {
      // Credentials are sent only when both user and password are non-empty, as Base64 of
      // user:password without line breaks.
      String userPass = user + ":" + password;
      String authString = "basic " + Base64.encodeToString(userPass.getBytes(), Base64.NO_WRAP);
      http.setRequestProperty("Authorization", authString);
    }

    http.connect();

    BufferedReader br = null;
    StringBuffer sb = new StringBuffer();
    try {
      br = new BufferedReader(new InputStreamReader(http.getInputStream()));
      int bufferSize = 1024 * 4;
      char[] bytes = new char[bufferSize];
      int numRead;
      while ((numRead = br.read(bytes)) != -1) {
        sb.append(bytes, 0, numRead);
      }
    } finally {
      if (br != null) {
        br.close();
      }
      http.disconnect();
    }

    return sb.toString();
  }

  //--------------------------------------------------------------------------
  // ユーティリティ
  //--------------------------------------------------------------------------

  public static HashMap<String, Object> getMapFromQueryString(String query) {
    // Splits on "&" and then on "=", keeping the first two pieces: "a=1&b&c=2=3" gives {a=1, c=2}.
    // Values are not URL-decoded, and a repeated key keeps its last value.
    String[] queryArr = query.split("&");
    HashMap<String, Object> hash = new HashMap<>();
    for (String qa : queryArr) {
      String[] vars = qa.split("=");
      if (vars.length >= 2) {
        hash.put(vars[0], vars[1]);
      }
    }
    return hash;
  }

  public static String getApplicationName(Context context) {
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    int stringId = applicationInfo.labelRes;
    // A labelRes of 0 means there is no string resource, so the non-localized label is used
    // instead.
    return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
  }

  public static boolean isConnectedNetwork(Context context) {
    boolean isEnabled = false;
    ConnectivityManager connectMgr =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // When there is no active network, the device counts as not connected.
    NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
    if (networkInfo != null) {
      isEnabled = networkInfo.isConnected();
    }
    return isEnabled;
  }

  public static int dpToPx(Resources resources, float dp) {
    final float scale = resources.getDisplayMetrics().density;
    // Adding 0.5 before the cast rounds positive results to the nearest pixel: 10.3 dp at density
    // 2.0 is 20.6, plus 0.5 gives 21.1, which is cast to 21.
    int px = (int) (dp * scale + 0.5f);
    return px;
  }
}
