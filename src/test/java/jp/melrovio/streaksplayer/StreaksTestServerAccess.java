/*
 * Runs a local HTTP server for Robolectric tests: a test maps paths to bodies with put, points the
 * code under test at url, uses idleUntil to drive the main looper until a result arrives, and
 * calls stop in teardown. Every request is logged as "METHOD uri" with its query string. Bodies
 * are matched on the path alone, so a query never changes which body is served.
 */
package jp.melrovio.streaksplayer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A loopback server answering paths with bodies given by the test, and recording the requests. */
public final class StreaksTestServerAccess {
    final HttpServer server;
    /**
     * Concurrent collections are needed because the handler runs on the server's own threads while
     * the test thread writes bodies and reads requests.
     */
    public final Map<String, String> bodies = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public StreaksTestServerAccess() throws IOException {
        // Port 0 lets the system pick a free port, which url reads back later; binding to loopback
        // keeps the server on the local interface only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            String body = bodies.get(path);
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A path with no body gets 404 with length -1, meaning no body at all. An empty-string
            // body gets 200 with length 0, which HttpServer sends as a chunked body that ends when
            // the stream closes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public void put(String path, String body) {
        bodies.put(path, body);
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (or 10 s pass). */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass advances the paused main looper by 50 ms of virtual time and runs the
            // tasks that fall due, then sleeps 10 ms of real time so background threads can post
            // their results; the 10 s limit is wall-clock time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // The condition is checked once more so that one which turned true in the last pass is
        // still reported as true.
        return condition.getAsBoolean();
    }
}
