/*
 * Key/value pair that never changes after construction; OptValues, asMap and encode skip pairs
 * whose value is null.
 */
package jp.co.cylaro.interactive.domain.model;

/**
 * One key/value pair of a beacon query.
 */
public class QueryParameter {

  private String key;
  private String value;

  public QueryParameter(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }
}
