/*
 * Checks a string with java.net.URL. Other schemes such as ftp, hostless URLs and anything URL
 * cannot parse all give false.
 */
package jp.co.cylaro.interactive.commons;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Accepts absolute http and https URLs with a host.
 */
public class UrlValidator {

  public boolean isValid(String url) {
    if (StringUtils.isEmpty(url)) {
      return false;
    }
    try {
      // A malformed or unknown-protocol string throws here and falls into the catch.
      URL u = new URL(url);
      return ("http".equals(u.getProtocol()) || "https".equals(u.getProtocol()))
          && StringUtils.isNotEmpty(u.getHost());
    } catch (MalformedURLException e) {
      return false;
    }
  }
}
