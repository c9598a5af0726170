// Stand-in for the platform SDK's platform user API (jp.co.renmeto.sdk PlatformAPIClient), served under
// /sdk/platform: browser users, their privacy-policy agreement and privacy settings, kept in memory.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import org.json.JSONObject;

public final class PlatformApi {
    private static final String PREFIX = "/sdk/platform/v2/api";
    private static final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private static final AtomicInteger next = new AtomicInteger(1);

    private PlatformApi() {
    }

    static void register(HttpServer server) {
        server.createContext(PREFIX, PlatformApi::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        Map<String, String> params = params(exchange);
        JSONObject result;
        try {
            switch (path) {
                case "/public/current_time":
                    Instant now = Instant.now();
                    result = new JSONObject().put("datetime", now.toString()).put("epoch", String.valueOf(now.getEpochSecond()));
                    break;
                case "/platform_users/browser/create":
                    int n = next.getAndIncrement();
                    String browserId = params.containsKey("browser_id") ? params.get("browser_id") : UUID.randomUUID().toString();
                    result = new JSONObject().put("platform_uid", "pu" + n).put("platform_token", "pt" + n)
                            .put("platform_ad_uuid", UUID.randomUUID().toString()).put("browser_id", browserId)
                            .put("device_type", params.getOrDefault("device_type", "")).put("agreement_version", "")
                            .put("accept_personalized_ad", false).put("accept_providing_3rd_content_partner", false)
                            .put("accept_providing_3rd_research_partner", false);
                    users.put(result.getString("platform_uid"), result);
                    break;
                default:
                    JSONObject user = users.get(params.getOrDefault("platform_uid", ""));
                    if (user == null || !user.getString("platform_token").equals(params.get("platform_token"))) {
                        StubServer.send(exchange, 401, "application/json", new JSONObject().put("code", 401)
                                .put("error", new JSONObject().put("code", 401)).toString());
                        return;
                    }
                    if (path.equals("/platform_users/privacy_policy/agree")) {
                        user.put("agreement_version", params.getOrDefault("version", ""));
                    } else if (path.equals("/platform_users/settings/privacy/common/update")) {
                        for (String key : new String[]{"accept_personalized_ad", "accept_providing_3rd_content_partner", "accept_providing_3rd_research_partner"}) {
                            if (params.containsKey(key)) {
                                user.put(key, Boolean.parseBoolean(params.get(key)));
                            }
                        }
                    } else if (!path.equals("/platform_users/info") && !path.equals("/platform_users/settings/privacy/common/info")) {
                        StubServer.send(exchange, 404, "application/json", "");
                        return;
                    }
                    result = user;
            }
            StubServer.send(exchange, 200, "application/json; charset=utf-8", new JSONObject().put("code", 0).put("result", result).toString());
        } catch (org.json.JSONException e) {
            StubServer.send(exchange, 500, "text/plain", e.toString());
        }
    }

    /** Query and form parameters. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
