/*
 * Keeps query parameters in insertion order in a list that may hold a key more than once, and
 * offers chained edits, lookup by key, URL encoding of chosen keys and merging. Methods that
 * change the list return this same object, so calls can chain. asList, clone and
 * convertQueryParameters work on copies and leave this instance unchanged.
 */
package jp.co.cylaro.interactive.domain.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ordered, mutable list of query parameters; the changing methods return this instance.
 */
public class QueryParameters {

  private List<QueryParameter> parameters;

  public QueryParameters() {
    this.parameters = new ArrayList<>();
  }

  public QueryParameters(List<QueryParameter> parameters) {
    this.parameters = new ArrayList<>(parameters);
  }

  public QueryParameters add(QueryParameter parameter) {
    parameters.add(parameter);
    return this;
  }

  /**
   * Removes every parameter with the key of the given one.
   */
  public QueryParameters remove(QueryParameter parameter) {
    // Walks backwards so that removing index i doesn't shift entries still to be visited; only the
    // key of the given parameter matters, not its value.
    for (int i = parameters.size() - 1; i >= 0; i--) {
      if (parameters.get(i).getKey().equals(parameter.getKey())) {
        parameters.remove(i);
      }
    }
    return this;
  }

  public QueryParameters addAll(QueryParameters other) {
    parameters.addAll(other.asList());
    return this;
  }

  public void clear() {
    parameters.clear();
  }

  /**
   * The first parameter with the key, or null.
   */
  public QueryParameter getParameter(String key) {
    for (QueryParameter p : parameters) {
      if (p.getKey().equals(key)) {
        return p;
      }
    }
    return null;
  }

  public List<QueryParameter> asList() {
    // Returns a copy, so callers can't change the stored list through it.
    return new ArrayList<>(parameters);
  }

  /**
   * Null values are left out; for a repeated key the last value wins.
   */
  public Map<String, String> asMap() {
    Map<String, String> map = new LinkedHashMap<>();
    for (QueryParameter p : parameters) {
      if (p.getValue() != null) {
        map.put(p.getKey(), p.getValue());
      }
    }
    return map;
  }

  /**
   * Encodes the values of the given keys with the charset.
   */
  public QueryParameters encode(String charset, List<String> keys) throws UnsupportedEncodingException {
    for (int i = 0; i < parameters.size(); i++) {
      QueryParameter p = parameters.get(i);
      if (keys.contains(p.getKey()) && p.getValue() != null) {
        // The pair is swapped in place, keeping its position; encoding twice encodes twice, e.g. a
        // space becomes + and then %2B.
        parameters.set(i, new QueryParameter(p.getKey(), URLEncoder.encode(p.getValue(), charset)));
      }
    }
    return this;
  }

  /**
   * These parameters with the given ones put in: a given key replaces the stored value, a new key
   * is appended.
   */
  public List<QueryParameter> convertQueryParameters(QueryParameters other) {
    QueryParameters result = clone();
    for (QueryParameter p : other.asList()) {
      // A replaced key moves to the end: stored a=1,b=2 merged with a=9 gives b=2,a=9, while a new
      // key c=4 would just be appended.
      result.remove(p).add(p);
    }
    return result.asList();
  }

  @Override
  public QueryParameters clone() {
    return new QueryParameters(parameters);
  }
}
