/*
 * Holds a beacon's QueryParameters, empty at first; withQueryPrameters stores the given object
 * itself and returns this for chaining.
 */
package jp.co.cylaro.interactive.domain.model;

/**
 * Holds the query parameters of a beacon.
 */
public class QuerySpec {

  private QueryParameters queryParameters = new QueryParameters();

  public QueryParameters getQueryParameters() {
    return queryParameters;
  }

  public QuerySpec withQueryPrameters(QueryParameters queryParameters) {
    this.queryParameters = queryParameters;
    return this;
  }
}
