/*
 * Turns numbered vr_opt values into query parameters in ascending number order, leaving out
 * numbers whose value is null.
 */
package jp.co.cylaro.interactive.domain.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * vr_opt values by number, sent as vr_opt1 .. vr_opt40.
 */
public class OptValues {

  private final Map<Integer, String> values;

  public OptValues(Map<Integer, String> values) {
    // The TreeMap copy orders keys numerically, so 2 comes before 10, and later changes to the
    // caller's map don't reach this object.
    this.values = new TreeMap<>(values);
  }

  public List<QueryParameter> toQueryParameters() {
    List<QueryParameter> parameters = new ArrayList<>();
    for (Map.Entry<Integer, String> e : values.entrySet()) {
      if (e.getValue() != null) {
        parameters.add(new QueryParameter("vr_opt" + e.getKey(), e.getValue()));
      }
    }
    return parameters;
  }
}
