/*
 * Drives HttpRequestScheduler against a local HttpServer that answers 404 for /missing and 200
 * elsewhere, echoing the request method and decoded query as the body. The listener records each
 * outcome as path, status and body, or as error. await idles the main looper until the expected
 * count arrives or ten seconds pass.
 */
package jp.co.calsazo.tver.basis.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestSchedulerTest {
    private HttpServer server;
    private String base;
    private final List<String> events = new ArrayList<>();

    private final HttpRequestExecutor.HttpRequestExecutorListener listener = new HttpRequestExecutor.HttpRequestExecutorListener() {
        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            // Stripping base leaves just path and query, so the expected strings don't depend on
            // the chosen port.
            events.add(request.getUrl().replace(base, "") + " " + response.getHttpStatus() + " " + response.getTextBody());
        }

        @Override
        public void onRequestError(HttpRequest request) {
            events.add("error");
        }
    };

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()).getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Idling the main looper lets callbacks posted to it run; on timeout the loop just ends
        // and the following assert reports the mismatch.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private HttpRequest get(String path, String key, String value) {
        HttpRequest request = new HttpRequest(base + path, HttpRequest.METHOD_GET);
        request.getParams().put(key, value);
        return request;
    }

    @Test
    public void runsQueuedRequestsOnLoopbackAndReportsResponsesAndErrors() throws Exception {
        // All three requests go through one scheduler, and the expected list fixes both the
        // outcomes and their order of arrival.
        HttpRequestScheduler scheduler = new HttpRequestScheduler(1);
        scheduler.executeRequest(get("/a", "q", "a b"), listener);
        scheduler.executeRequest(get("/missing", "q", "x"), listener);
        // Nothing in the test listens on port 1, and the expected list requires this request to
        // end in onRequestError.
        scheduler.executeRequest(new HttpRequest("http://127.0.0.1:1/", HttpRequest.METHOD_GET), listener);
        await(() -> events.size() == 3);

        // The space in a b goes out as %20 in the URL and comes back decoded in the echoed query.
        assertEquals(List.of("/a?q=a%20b 200 GET q=a b", "/missing?q=x 404 GET q=x", "error"), events);
    }

    @Test
    public void cancelledRequestsReportNothingAndFreeTheirSlot() throws Exception {
        HttpRequestScheduler scheduler = new HttpRequestScheduler(1);
        HttpRequest running = get("/a", "q", "1");
        HttpRequest queued = get("/b", "q", "2");
        scheduler.executeRequest(running, listener);
        scheduler.executeRequest(queued, listener);
        scheduler.executeRequest(get("/c", "q", "3"), listener);
        // The queued request is cancelled before the running one, and afterwards only /c may
        // report.
        scheduler.cancelRequest(queued);
        scheduler.cancelRequest(running);
        await(() -> events.size() == 1);
        // The extra wait and looper idle give any late callback from the cancelled requests a
        // chance to arrive, so the single-entry assert also proves they stay silent.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("/c?q=3 200 GET q=3"), events);
    }
}
