// Stand-in for the player APIs of jp.melrovio.streaksplayer (playback, EPG, live info, tracks, SSAI ad info,
// VMAP/VAST, media playlists and the quality monitor), registered on the stand-in HTTP server. Sets the
// streaks.*.url properties to the server.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /streaks/PATH answers stubs/data/streaks/PATH (or PATH.json), with "{{base}}" in it replaced by
 * this server's /streaks URL and "{{start+N}}" / "{{start-N}}" by the time (ISO-8601) N seconds after / before
 * this server started, so an EPG can hold a programme on air now that ends a little later. GET /streaks/monitor/EVENT is a quality-monitor report: its path and
 * query are kept in {@link #MONITOR} and answered 200.
 */
public final class StreaksApi {
    public static final List<String> MONITOR = Collections.synchronizedList(new ArrayList<>());
    private static final Pattern START = Pattern.compile("\\{\\{start([+-]\\d+)}}");
    private static Instant started;

    private StreaksApi() {
    }

    public static void register(HttpServer server) {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/streaks";
        started = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        System.setProperty("streaks.playback.url", base + "/playback/v1");
        System.setProperty("streaks.epg.url", base + "/epg/v1");
        System.setProperty("streaks.data.url", base + "/data/v1");
        System.setProperty("streaks.ssai.url", base + "/ssai/v1");
        System.setProperty("streaks.adinfo.url", base + "/adinfo/v1");
        System.setProperty("streaks.monitor.url", base + "/monitor");
        server.createContext("/streaks/", exchange -> handle(exchange, base));
    }

    private static void handle(HttpExchange exchange, String base) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/streaks/".length());
        byte[] body = new byte[0];
        int code = 200;
        if (path.startsWith("monitor/")) {
            MONITOR.add(path + "?" + exchange.getRequestURI().getRawQuery());
        } else {
            File root = new File(System.getProperty("stubs.data", "stubs/data"), "streaks");
            File file = new File(root, path);
            if (!file.isFile()) {
                file = new File(root, path + ".json");
            }
            if (file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath())) {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                Matcher m = START.matcher(text.replace("{{base}}", base));
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(sb, started.plusSeconds(Long.parseLong(m.group(1).replace("+", ""))).toString());
                }
                body = m.appendTail(sb).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            } else {
                code = 404;
            }
        }
        StubServer.log(exchange, code);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".m3u8")) return "application/x-mpegURL";
        if (name.endsWith(".vtt")) return "text/vtt; charset=utf-8";
        if (name.endsWith(".xml")) return "application/xml; charset=utf-8";
        return "application/json; charset=utf-8";
    }
}
