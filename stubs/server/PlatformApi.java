// Stand-in for the servers of the platform SDK jp.co.renmeto.sdk: the platform user API (browser
// users, their privacy settings and agreed policy version, the current time), the member API as
// a plain sign-in service (TV login codes, member info, PIN check, privacy settings, logout), the
// analytics tag endpoint (records what it receives) and the salt file. The one member, and the
// table of zip code prefixes the address lookup answers from, come from stubs/data/member.json; a
// login code is approved only by the control call /_stub/login/approve[?authcode=CODE] (without a
// code: the newest pending one), or, with -Dstubs.login.approve.ms=N, N ms after the code is handed
// out (a person approving it on a phone).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlatformApi {
    /** Platform users by uid: token, ad uuid, browser id, device type, agreement_version, privacy. */
    private static final Map<String, JSONObject> users = Collections.synchronizedMap(new HashMap<>());
    /** TV login codes by authcode: tvapp_token, platform_uid, approved, member_sid. */
    private static final Map<String, JSONObject> codes = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Member sessions by member_sid: the member's info and privacy settings. */
    private static final Map<String, JSONObject> sessions = Collections.synchronizedMap(new HashMap<>());
    /** Every tag request received ("/v1/view?..."), in order. */
    private static final List<String> tags = Collections.synchronizedList(new ArrayList<>());

    /** Test switch: member info answers that the account is suspended (error 10900). */
    public static volatile boolean suspended;

    private PlatformApi() {
    }

    public static void register(HttpServer s) {
        s.createContext("/v2/api/platform_users/", wrap(PlatformApi::platform));
        s.createContext("/v2/api/public/current_time", wrap(e -> ok(e, new JSONObject()
                .put("datetime", new java.util.Date().toString())
                .put("epoch", String.valueOf(System.currentTimeMillis() / 1000)))));
        s.createContext("/member/v2/api/", wrap(PlatformApi::member));
        s.createContext("/analytics/v1/", wrap(e -> {
            tags.add(e.getRequestURI().getRawPath().substring("/analytics".length()) + "?" + e.getRequestURI().getRawQuery());
            send(e, 200, "{}");
        }));
        s.createContext("/data/string/s.json", wrap(e -> send(e, 200, "{\"s\":\"stub-salt\"}")));
        s.createContext("/_stub/login/approve", wrap(PlatformApi::approve));
    }

    interface Handler {
        void handle(HttpExchange e) throws Exception;
    }

    /** Answers 500 when a handler fails (e.g. a malformed data file). */
    static HttpHandler wrap(Handler h) {
        return e -> {
            try {
                h.handle(e);
            } catch (Exception ex) {
                System.out.println("[stub] 500 " + e.getRequestURI() + ": " + ex);
                send(e, 500, "");
            }
        };
    }

    /** Whether member_sid names a signed-in session (ContentApi's member-routed calls). */
    static boolean hasSession(String memberSid) {
        return memberSid != null && sessions.containsKey(memberSid);
    }

    /** The data file for a request path below stubs/data (path or path.json; a -Dstubs.variant file first), or null. */
    static File dataFile(String path) {
        return StubServer.dataFile(path);
    }

    /** The tag requests received so far. */
    public static List<String> tags() {
        synchronized (tags) {
            return new ArrayList<>(tags);
        }
    }

    private static void platform(HttpExchange e) throws Exception {
        Map<String, String> p = params(e);
        String path = e.getRequestURI().getPath().substring("/v2/api/platform_users".length());
        if (path.equals("/browser/create")) {
            String uid = "pu-" + UUID.randomUUID();
            String browser = p.getOrDefault("browser_id", "br-" + UUID.randomUUID());
            JSONObject user = new JSONObject()
                    .put("platform_uid", uid)
                    .put("platform_token", "pt-" + UUID.randomUUID())
                    .put("platform_ad_uuid", "pa-" + UUID.randomUUID())
                    .put("browser_id", browser)
                    .put("device_type", p.getOrDefault("device_type", ""))
                    .put("agreement_version", "")
                    .put("privacy", new JSONObject()
                            .put("accept_personalized_ad", true)
                            .put("accept_providing_3rd_content_partner", false)
                            .put("accept_providing_3rd_research_partner", false));
            users.put(uid, user);
            ok(e, new JSONObject(user, new String[]{"platform_uid", "platform_token", "platform_ad_uuid", "browser_id", "device_type"}));
            return;
        }
        JSONObject user = users.get(p.get("platform_uid"));
        if (user == null || !user.getString("platform_token").equals(p.get("platform_token"))) {
            error(e, 401, 10101);
            return;
        }
        switch (path) {
            case "/info":
                ok(e, new JSONObject(user, new String[]{"platform_uid", "platform_token", "platform_ad_uuid", "browser_id", "device_type", "agreement_version"}));
                break;
            case "/privacy_policy/agree":
                user.put("agreement_version", p.getOrDefault("version", ""));
                ok(e, null);
                break;
            case "/settings/privacy/common/info":
                ok(e, user.getJSONObject("privacy"));
                break;
            case "/settings/privacy/common/update":
                ok(e, update(user.getJSONObject("privacy"), p));
                break;
            default:
                send(e, 404, "");
        }
    }

    private static void member(HttpExchange e) throws Exception {
        Map<String, String> p = params(e);
        String path = e.getRequestURI().getPath().substring("/member/v2/api".length());
        JSONObject data = data();
        switch (path) {
            case "/public/address/info": {
                // The area of a zip code's first three digits; a zip the table lacks is not found.
                String zip = p.getOrDefault("zip_code", "");
                JSONObject area = zip.matches("\\d{7}") ? data.getJSONObject("zip_code_prefixes").optJSONObject(zip.substring(0, 3)) : null;
                if (area == null) {
                    error(e, 404, 10115);
                } else {
                    ok(e, new JSONObject(area.toString()).put("zip_code", zip));
                }
                return;
            }
            case "/members/tvapp/authcode/request": {
                JSONObject user = users.get(p.get("platform_uid"));
                if (user == null) {
                    error(e, 401, 10101);
                    return;
                }
                String code = String.format("%06d", (int) (Math.random() * 1_000_000));
                String token = "tv-" + UUID.randomUUID();
                JSONObject pending = new JSONObject().put("tvapp_token", token).put("platform_uid", p.get("platform_uid")).put("approved", false);
                codes.put(code, pending);
                String after = System.getProperty("stubs.login.approve.ms");
                if (after != null) {
                    new java.util.Timer(true).schedule(new java.util.TimerTask() {
                        @Override
                        public void run() {
                            try {
                                approve(pending);
                            } catch (Exception ex) {
                                System.out.println("[stub] approve: " + ex);
                            }
                        }
                    }, Long.parseLong(after));
                }
                ok(e, new JSONObject().put("authcode", code).put("tvapp_token", token));
                return;
            }
            case "/members/tvapp/authcode/fetch": {
                JSONObject code = codes.get(p.get("authcode"));
                if (code == null || !code.getString("tvapp_token").equals(p.get("tvapp_token"))) {
                    error(e, 400, 10310);
                    return;
                }
                JSONObject result = new JSONObject().put("complete", code.getBoolean("approved"));
                if (code.getBoolean("approved")) {
                    result.put("platform_uid", code.getString("platform_uid")).put("member_sid", code.getString("member_sid"));
                    codes.remove(p.get("authcode"));
                }
                ok(e, result);
                return;
            }
            default:
        }
        JSONObject session = sessions.get(p.get("member_sid"));
        if (session == null) {
            error(e, 401, 10001);
            return;
        }
        switch (path) {
            case "/members/info":
                if (suspended) {
                    error(e, 403, 10900);
                    return;
                }
                ok(e, session.getJSONObject("info"));
                break;
            case "/members/logout":
                sessions.remove(p.get("member_sid"));
                ok(e, null);
                break;
            case "/members/pin_code/verify":
                if (!session.getJSONObject("info").getBoolean("has_pin_code")) {
                    error(e, 400, 10305);
                } else if (!data.getString("pin_code").equals(p.get("pin_code"))) {
                    error(e, 400, 10306);
                } else {
                    ok(e, new JSONObject().put("status", "ok"));
                }
                break;
            case "/members/settings/privacy/common/info":
                ok(e, session.getJSONObject("privacy"));
                break;
            case "/members/settings/privacy/common/update":
                ok(e, update(session.getJSONObject("privacy"), p));
                break;
            default:
                send(e, 404, "");
        }
    }

    private static void approve(HttpExchange e) throws Exception {
        String authcode = params(e).get("authcode");
        JSONObject code = null;
        synchronized (codes) {
            if (authcode != null) {
                code = codes.get(authcode);
            } else {
                for (JSONObject c : codes.values()) {
                    if (!c.getBoolean("approved")) {
                        code = c;
                    }
                }
            }
        }
        if (code == null) {
            error(e, 404, 10310);
            return;
        }
        approve(code);
        ok(e, null);
    }

    private static void approve(JSONObject code) throws Exception {
        String sid = "ms-" + UUID.randomUUID();
        JSONObject data = data();
        sessions.put(sid, new JSONObject().put("info", data.getJSONObject("info")).put("privacy", data.getJSONObject("privacy")));
        code.put("member_sid", sid).put("approved", true);
    }

    private static JSONObject update(JSONObject settings, Map<String, String> p) throws JSONException {
        for (String key : new ArrayList<>(p.keySet())) {
            if (key.startsWith("accept_")) {
                settings.put(key, Boolean.parseBoolean(p.get(key)));
            }
        }
        return settings;
    }

    private static JSONObject data() throws Exception {
        File file = new File(System.getProperty("stubs.data", "stubs/data"), "member.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** Query and form parameters together. */
    static Map<String, String> params(HttpExchange e) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String q : new String[]{e.getRequestURI().getRawQuery(), body}) {
            if (q == null || q.isEmpty()) {
                continue;
            }
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return p;
    }

    private static void ok(HttpExchange e, JSONObject result) throws Exception {
        JSONObject body = new JSONObject().put("code", 0);
        if (result != null) {
            body.put("result", result);
        }
        send(e, 200, body.toString());
    }

    private static void error(HttpExchange e, int status, int code) throws Exception {
        send(e, status, new JSONObject().put("code", 1).put("error", new JSONObject().put("code", code)).toString());
    }

    static void send(HttpExchange e, int status, String body) throws IOException {
        StubServer.log(e, status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        e.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = e.getResponseBody()) {
            out.write(bytes);
        }
    }
}
