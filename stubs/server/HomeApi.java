// Stand-in for the home and list calls of the content web API (jp.renmeto.appsdk.TVerApp): the
// home page (billboard, rows, emergency notice), new arrivals, ending soon, the line-up by day,
// a tag's episodes by series (a series' genre, "tag", or one of its "otherTags") and a special main's
// specials. Answers are computed from the made-up catalogue stubs/data/catalogue.json (the one
// ContentApi serves), so every id leads on to the details calls. The emergency notice is
// stubs/data/home/popup.<variant>.json, sent only with -Dstubs.variant=<variant> (e.g. emergency).
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeApi {
    /** A context matches every path it prefixes, so the calls taking an id end in "/". */
    private static final String[] CALLS = {"callHome", "callNewer", "callNewerDetail/", "callNewerEpisode", "callEnder",
            "callEnderDetail/", "callEnderEpisode", "callTagEpisode/", "callEpisodeByTagGroupBySeries/", "callSpecialContents/"};
    /** Line-up day tags and the day marks of broadcastDateLabel ("12月1日(月)放送"). */
    private static final String DAYS = "sun日mon月tue火wed水thu木fri金sat土";

    private HomeApi() {
    }

    public static void register(HttpServer s) {
        // Calls asking for per-user data go through the platform or member proxy ("/service").
        for (String proxy : new String[]{"", "/service", "/member/service"}) {
            for (String call : CALLS) {
                String prefix = call.startsWith("callTagEpisode") || call.equals("callNewerEpisode") || call.equals("callEnderEpisode")
                        ? "/api/v1/public/" : "/api/v1/";
                s.createContext(proxy + prefix + call, PlatformApi.wrap(HomeApi::handle));
            }
        }
    }

    private static void handle(HttpExchange e) throws Exception {
        String path = e.getRequestURI().getPath();
        String[] parts = path.substring(path.indexOf("/api/")).split("/");
        int at = parts[3].equals("public") ? 4 : 3;
        String name = parts[at];
        String arg = parts.length > at + 1 ? parts[at + 1] : "";
        JSONObject result = compute(catalogue(), name, arg);
        if (result == null) {
            PlatformApi.send(e, 404, new JSONObject().put("code", 404).put("message", "not found")
                    .put("error", new JSONObject().put("code", 404)).toString());
            return;
        }
        PlatformApi.send(e, 200, new JSONObject().put("code", 0).put("api_version", "v1").put("message", "")
                .put("type", name.replaceFirst("^call", "").toLowerCase()).put("result", result).toString());
    }

    private static JSONObject compute(JSONObject c, String name, String arg) throws Exception {
        switch (name) {
            case "callHome": {
                JSONObject home = new JSONObject().put("components", new JSONArray()
                        .put(component("billboard", "", null, contents(pick(c, "episodes", "ep0001", "ep0004", "ep0006"), "episode")))
                        .put(component("newer", "新着", "all", contents(first(newer(c), 4), "episode")))
                        .put(component("ranking", find(c, "rankings", "rk0001").getString("title") + "ランキング", "rk0001",
                                contents(pick(c, "episodes", strings(find(c, "rankings", "rk0001").getJSONArray("episodes"))), "episode")))
                        .put(component("ender", "まもなく配信終了", "all", contents(first(ender(c), 4), "episode")))
                        .put(component("special", "特集", null, contents(c.getJSONArray("specials"), "special"))));
                File popup = popupFile();
                if (popup != null) {
                    home.put("popup", new JSONObject(new String(Files.readAllBytes(popup.toPath()), StandardCharsets.UTF_8)));
                }
                return home;
            }
            case "callNewer":
                return new JSONObject().put("components", new JSONArray().put(component("newer", "新着", "all", contents(newer(c), "episode"))));
            case "callEnder":
                return new JSONObject().put("components", new JSONArray().put(component("ender", "まもなく配信終了", "all", contents(ender(c), "episode"))));
            case "callNewerDetail":
            case "callNewerEpisode":
                return new JSONObject().put("contents", contents(newer(c), "episode"));
            case "callEnderDetail":
            case "callEnderEpisode":
                return new JSONObject().put("contents", contents(ender(c), "episode"));
            case "callTagEpisode": {
                int day = DAYS.indexOf(arg);
                String mark = day >= 0 && arg.length() == 3 ? "(" + DAYS.charAt(day + 3) + ")" : null;
                JSONArray episodes = new JSONArray();
                for (JSONObject ep : list(c.getJSONArray("episodes"))) {
                    if (mark != null && ep.optString("broadcastDateLabel").contains(mark)) {
                        episodes.put(ep);
                    }
                }
                return new JSONObject().put("contents", contents(episodes, "episode"));
            }
            case "callEpisodeByTagGroupBySeries": {
                JSONArray components = new JSONArray();
                for (JSONObject series : list(c.getJSONArray("series"))) {
                    if (series.getString("tag").equals(arg) || series.has("otherTags") && Arrays.asList(strings(series.getJSONArray("otherTags"))).contains(arg)) {
                        JSONArray episodes = new JSONArray();
                        for (JSONObject ep : list(c.getJSONArray("episodes"))) {
                            if (ep.getString("seriesID").equals(series.getString("id"))) {
                                episodes.put(ep);
                            }
                        }
                        components.put(component("series", series.getString("title"), series.getString("id"), contents(episodes, "episode"))
                                .put("componentID", series.getString("id")));
                    }
                }
                return new JSONObject().put("components", components);
            }
            case "callSpecialContents": {
                JSONArray specials = new JSONArray();
                for (JSONObject special : list(c.getJSONArray("specials"))) {
                    specials.put(new JSONObject(special.toString()).put("specialMainID", arg));
                }
                return new JSONObject()
                        .put("specialMain", new JSONObject().put("isFavorite", false).put("favoriteCount", 0)
                                .put("content", new JSONObject().put("id", arg).put("title", "特集").put("version", 1)))
                        .put("specialContents", contents(specials, "special"));
            }
            default:
                return null;
        }
    }

    private static File popupFile() {
        String variant = System.getProperty("stubs.variant", "");
        File f = new File(System.getProperty("stubs.data", "stubs/data"), "home/popup." + variant + ".json");
        return !variant.isEmpty() && f.isFile() ? f : null;
    }

    private static JSONObject component(String type, String label, String optionalId, JSONArray contents) throws Exception {
        JSONObject component = new JSONObject().put("type", type).put("label", label).put("componentID", type).put("contents", contents);
        if (optionalId != null) {
            component.put("optional", new JSONObject().put("id", optionalId));
        }
        return component;
    }

    /** Newest broadcast first, by the month and day of broadcastDateLabel ("12月1日(月)放送"). */
    private static JSONArray newer(JSONObject c) throws Exception {
        List<JSONObject> episodes = list(c.getJSONArray("episodes"));
        episodes.sort((a, b) -> Integer.compare(date(b), date(a)));
        return new JSONArray(episodes);
    }

    private static int date(JSONObject episode) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)月(\\d+)日").matcher(episode.optString("broadcastDateLabel"));
        return m.find() ? Integer.parseInt(m.group(1)) * 100 + Integer.parseInt(m.group(2)) : 0;
    }

    /** Soonest end of delivery first. */
    private static JSONArray ender(JSONObject c) throws Exception {
        List<JSONObject> episodes = list(c.getJSONArray("episodes"));
        episodes.sort((a, b) -> Long.compare(a.optLong("endAt"), b.optLong("endAt")));
        return new JSONArray(episodes);
    }

    /** The home rows show a few items and a "show all" item for the rest. */
    private static JSONArray first(JSONArray a, int n) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < Math.min(n, a.length()); i++) {
            out.put(a.get(i));
        }
        return out;
    }

    private static String[] strings(JSONArray a) throws Exception {
        String[] out = new String[a.length()];
        for (int i = 0; i < a.length(); i++) {
            out[i] = a.getString(i);
        }
        return out;
    }

    private static JSONArray pick(JSONObject c, String key, String... ids) throws Exception {
        JSONArray out = new JSONArray();
        for (String id : ids) {
            JSONObject item = find(c, key, id);
            if (item != null) {
                out.put(item);
            }
        }
        return out;
    }

    private static JSONObject find(JSONObject c, String key, String id) throws Exception {
        for (JSONObject item : list(c.getJSONArray(key))) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONArray a) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    private static JSONArray contents(JSONArray items, String type) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            out.put(new JSONObject().put("type", type).put("content", items.get(i)));
        }
        return out;
    }

    private static JSONObject catalogue() throws Exception {
        File file = new File(System.getProperty("stubs.data", "stubs/data"), "catalogue.json");
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
