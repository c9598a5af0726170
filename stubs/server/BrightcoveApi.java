// Stand-in for the Brightcove playback API (the video catalogue), registered on the stand-in HTTP server. Sets
// brightcove.catalog.url, which the Catalog stand-in reads, to the server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * GET /brightcove/playback/v1/accounts/ACCOUNT/videos/ID (or .../videos/ref:REFERENCE_ID) answers that video of
 * stubs/data/brightcove/catalog.json, or 404 with [{"error_code":"VIDEO_NOT_FOUND"}].
 */
public final class BrightcoveApi {
    private BrightcoveApi() {
    }

    public static void register(HttpServer server) {
        System.setProperty("brightcove.catalog.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/brightcove/playback/v1");
        server.createContext("/brightcove/", BrightcoveApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only the last segment is read, so any account finds the file's videos, unlike the
        // Brightcove Playback API, which scopes videos to the account and also needs a policy key,
        // never checked here.
        String key = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), "UTF-8");
        JSONObject found = null;
        try {
            File file = new File(System.getProperty("stubs.data", "stubs/data"), "brightcove/catalog.json");
            JSONArray videos = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .getJSONArray("videos");
            for (int i = 0; i < videos.length() && found == null; i++) {
                JSONObject v = videos.getJSONObject(i);
                if (key.equals(v.optString("id")) || key.equals("ref:" + v.optString("reference_id"))) found = v;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] body = (found != null ? found.toString() : "[{\"error_code\":\"VIDEO_NOT_FOUND\"}]")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        StubServer.log(exchange, found != null ? 200 : 404);
        exchange.sendResponseHeaders(found != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
