/*
 * Retrofit endpoint for one beacon: a GET to a path passed pre-encoded, with the options map as
 * query parameters and Connection: close.
 */
package jp.co.cylaro.interactive.domain.publish;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface SendService {

    @Headers("Connection: close")
    @GET("{path}")
    Call<Void> send(@Path(value = "path", encoded = true) String path,
                    @QueryMap Map<String, String> options);

}
