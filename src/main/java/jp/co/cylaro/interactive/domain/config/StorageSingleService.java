/*
 * Retrofit call that GETs a ConfigFile at a path relative to the base URL, with the path inserted
 * unescaped and a Connection: close header.
 */
package jp.co.cylaro.interactive.domain.config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface StorageSingleService {
  @GET("{path}")
  @Headers({"Connection: close"})
  Call<ConfigFile> fetch(@Path(value = "path", encoded = true) String path);
}
