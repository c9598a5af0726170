/*
 * Sends an event's URI as an asynchronous GET through Retrofit and reports the outcome to
 * BeaconPublisher's listener. Every call builds a fresh Retrofit and OkHttp client from the URI's
 * base URL and timeout, then enqueues a request made of its path and query map. Any HTTP response
 * goes to onSuccess with its code and message, and a transport failure goes to onFailure with only
 * a message.
 */
package jp.co.cylaro.interactive.infra;

import java.util.concurrent.TimeUnit;

import jp.co.cylaro.interactive.commons.LOG;
import jp.co.cylaro.interactive.domain.publish.BeaconPublisher;
import jp.co.cylaro.interactive.domain.publish.Event;
import jp.co.cylaro.interactive.domain.publish.Response;
import jp.co.cylaro.interactive.domain.publish.SendRepository;
import jp.co.cylaro.interactive.domain.publish.SendService;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class SendHttpRepositoryImpl implements SendRepository {

    @Override
    public void send(final Event event, final BeaconPublisher.SendListener listener) {

        LOG.d("pusblish to " + event);

        try {
            // getBaseUrl always ends with '/', as Retrofit's baseUrl requires; the beacon timeout
            // is read as seconds and applies only to connecting.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(event.getURI().getBaseUrl())
                    .client(new OkHttpClient.Builder().connectTimeout(event.getURI().getBeaconTimeout(),
                            TimeUnit.SECONDS).build())
                    .build();

            SendService service = retrofit.create(SendService.class);
            service.send(event.getURI().getPath(), event.getURI().getQueryMap())
                    .enqueue(new Callback<Void>() {
                        @Override
                        public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                            listener.onSuccess(
                                    new Response(
                                            new Response.Status(response.code()),
                                            new Response.Text(response.message())
                                    )
                            );
                        }

                        @Override
                        public void onFailure(Call<Void> call, Throwable t) {
                            listener.onFailure(
                                    new Response(new Response.Text(t.getMessage()))
                            );
                        }
                    });
        } catch (Exception e) {
            // Errors while building the request, such as the IllegalStateException from a
            // malformed URL, are also reported as a failure, so the publisher's send still
            // completes.
            listener.onFailure(new Response(new Response.Text(e.getMessage())));
        }
    }

    @Override
    public boolean ensure() {
        return true;
    }

}
