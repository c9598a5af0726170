// Stand-in for the beacon tracking servers of jp.co.cylaro.interactive (config XML host and beacon receiver),
// registered on the stand-in HTTP server. Sets cylaro.tracking.url to the server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * GET /tracking/NAME.xml answers stubs/data/tracking/NAME.xml; any other GET under /tracking/ is a
 * beacon: its path and raw query ("tracking/beacon?url=movie&...") are kept in {@link #BEACONS}.
 */
public final class TrackingApi {
    public static final List<String> BEACONS = Collections.synchronizedList(new ArrayList<>());

    private TrackingApi() {
    }

    public static void register(HttpServer server) {
        System.setProperty("cylaro.tracking.url", "http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext("/tracking/", TrackingApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = new byte[0];
        int code = 200;
        if (path.endsWith(".xml")) {
            File file = new File(System.getProperty("stubs.data", "stubs/data"), path.substring(1));
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
            } else {
                code = 404;
            }
        } else {
            BEACONS.add(path.substring(1) + "?" + exchange.getRequestURI().getRawQuery());
        }
        StubServer.log(exchange, code);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
