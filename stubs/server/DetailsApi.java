// Stand-in for the content CDN's data files of the details pages (/content/episode/ID.json,
// /content/series/ID.json, /content/talent/ID.json, /content/live/ID.json): the
// description, broadcaster and video of each made-up catalogue entry, from
// stubs/data/details/content.json. An id it has no entry for falls back to the plain data file
// at the same path below stubs/data, else 404.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONException;
import org.json.JSONObject;

public final class DetailsApi {
    private DetailsApi() {
    }

    public static void register(HttpServer server) {
        for (String type : new String[]{"episode", "series", "talent", "live"}) {
            server.createContext("/content/" + type + "/", DetailsApi::handle);
        }
    }

    private static void handle(HttpExchange e) throws IOException {
        try {
            answer(e);
        } catch (JSONException ex) {
            throw new IOException(ex);
        }
    }

    private static void answer(HttpExchange e) throws IOException, JSONException {
        String path = e.getRequestURI().getPath();
        String[] parts = path.split("/");
        String type = parts[2];
        String id = parts[parts.length - 1].replaceFirst("\\.json$", "");
        File dir = new File(System.getProperty("stubs.data", "stubs/data"), "details");
        JSONObject all = new JSONObject(new String(Files.readAllBytes(new File(dir, "content.json").toPath()), StandardCharsets.UTF_8));
        JSONObject entry = all.optJSONObject(type) == null ? null : all.getJSONObject(type).optJSONObject(id);
        if (entry != null) {
            StubServer.send(e, 200, "application/json; charset=utf-8", entry.put("id", id).toString());
            return;
        }
        File file = StubServer.dataFile(path);
        if (file == null) {
            StubServer.send(e, 404, "text/plain", "");
        } else {
            StubServer.send(e, 200, "application/json; charset=utf-8", StubServer.read(file));
        }
    }
}
