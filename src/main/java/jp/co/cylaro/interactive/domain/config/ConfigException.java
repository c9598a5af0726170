/*
 * Checked exception that wraps an underlying cause, optionally with a message of its own.
 */
package jp.co.cylaro.interactive.domain.config;

public class ConfigException extends Exception {

  public ConfigException(String message, Throwable cause) {
    super(message, cause);
  }

  public ConfigException(Throwable cause) {
    super(cause);
  }
}
