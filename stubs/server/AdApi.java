// Stand-in for the ad servers the VOD player's ad tags call, registered on the stand-in HTTP server.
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
 * GET /ads/NAME?QUERY answers stubs/data/ads/NAME.xml (a VAST document) and keeps "ads/NAME?QUERY" in
 * {@link #REQUESTS}.
 */
public final class AdApi {
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private AdApi() {
    }

    public static void register(HttpServer server) {
        server.createContext("/ads/", AdApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        REQUESTS.add(path.substring(1) + "?" + exchange.getRequestURI().getRawQuery());
        File file = new File(System.getProperty("stubs.data", "stubs/data"), path.substring(1) + ".xml");
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/xml; charset=utf-8");
        StubServer.log(exchange, file.isFile() ? 200 : 404);
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
