/*
 * Retrofit GET for a config list; encoded=true inserts the path as given, so its slashes stay
 * separators.
 */
package jp.co.cylaro.interactive.domain.config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface StorageMultiService {
  @GET("{path}")
  @Headers({"Connection: close"})
  Call<Configs> fetchs(@Path(value = "path", encoded = true) String path);
}
