// Stand-in for the app's web servers (config host, content API and CDN, SDK endpoints): one small
// JDK HTTP server on loopback. Answers come from the data files under stubs/data/ (a made-up
// catalogue); parts that need logic add a handler class with `static void register(HttpServer)`,
// registered by one line in start().
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * start(port) serves on 127.0.0.1 and sets the system properties that point the app at it:
 * tver.config.url, tver.notice.url, tver.api.domain, tver.api.cdn.domain, tver.app.cdn,
 * tver.sdk.cdn (base/sdk), tver.player.config.url (each defaults, in the app, to the URL the code had).
 * A request path is answered from stubs/data/&lt;path&gt; (or &lt;path&gt;.json); "${base}" in a file
 * becomes the server's base URL, "${revision}" the privacy policy revision. -Dstubs.variant=NAME makes &lt;name&gt;.NAME.&lt;ext&gt; win over
 * &lt;name&gt;.&lt;ext&gt; (e.g. app/config_android_tv.force_update.xml).
 */
public final class StubServer {
    private static HttpServer server;
    private static String base;
    private static volatile long lastRequest;

    /** Test switch: the service has published the next privacy policy revision (the configs answer 4, not 3). */
    public static volatile boolean revised;

    private StubServer() {
    }

    /** Starts the server (port 0: any free port) and returns the port. */
    public static synchronized int start(int port) throws IOException {
        if (server != null) {
            return server.getAddress().getPort();
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serveFile);
        // Handlers of the other parts, one line each:
        PlatformApi.register(server);
        ContentApi.register(server);
        DetailsApi.register(server);
        StreaksApi.register(server);
        BrightcoveApi.register(server);
        AdApi.register(server);
        TrackingApi.register(server);
        IntegralcoreApi.register(server);
        HomeApi.register(server);

        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("tver.config.url", base + "/app/config_android_tv.xml");
        System.setProperty("tver.notice.url", base + "/tv/info/notice.json");
        System.setProperty("tver.api.domain", base);
        System.setProperty("tver.api.cdn.domain", base);
        System.setProperty("tver.app.cdn", base);
        System.setProperty("tver.sdk.cdn", base + "/sdk");
        System.setProperty("tver.player.config.url", base + "/player/tver_thv_config.xml");
        System.setProperty("live.beacon.host", base + "/tracking/live/trackadc/");
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** When the last request arrived (System.currentTimeMillis), so a driver can wait for quiet. */
    public static long lastRequest() {
        return lastRequest;
    }

    public static String base() {
        return base;
    }

    /** The data file for a path under stubs/data, or null. */
    public static File dataFile(String path) {
        File dir = new File(System.getProperty("stubs.data", "stubs/data"));
        String variant = System.getProperty("stubs.variant", "");
        String rel = path.startsWith("/") ? path.substring(1) : path;
        for (String candidate : new String[]{rel, rel + ".json"}) {
            int dot = candidate.lastIndexOf('.');
            if (!variant.isEmpty() && dot > candidate.lastIndexOf('/')) {
                File f = new File(dir, candidate.substring(0, dot) + "." + variant + candidate.substring(dot));
                if (f.isFile()) {
                    return f;
                }
            }
            File f = new File(dir, candidate);
            if (f.isFile()) {
                return f;
            }
        }
        return null;
    }

    /** Reads a data file with ${base} and ${revision} (the privacy policy revision) filled in. */
    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", base)
                .replace("${revision}", revised ? "4" : "3");
    }

    /** With -Dstubs.log=true, prints the request being answered. */
    static void log(HttpExchange exchange, int code) {
        if (Boolean.getBoolean("stubs.log")) {
            System.out.println("[stub] " + code + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        }
    }

    public static void send(HttpExchange exchange, int code, String contentType, String body) throws IOException {
        lastRequest = System.currentTimeMillis();
        log(exchange, code);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = path.endsWith("/") ? null : dataFile(path);
        if (file == null) {
            if (!Boolean.getBoolean("stubs.log")) {
                System.out.println("[stub] 404 " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            }
            send(exchange, 404, "text/plain", "");
            return;
        }
        String name = file.getName();
        String type = name.endsWith(".xml") ? "application/xml; charset=utf-8"
                : name.endsWith(".png") ? "image/png" : "application/json; charset=utf-8";
        if (name.endsWith(".png")) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        send(exchange, 200, type, read(file));
    }
}
