// Stand-in for the content web API that jp.renmeto.appsdk.TVerApp calls (service endpoint
// "/api/...", and "/service/api/..." below the platform and member endpoints): answers computed
// from the made-up catalogue stubs/data/catalogue.json (series, seasons, episodes, talents,
// specials, rankings, live channels, search filters by broadcaster and genre, recommended series) and
// from what the app has written (favourites, watch later with how far each was played,
// resume positions; kept in memory per member session or platform user). Calls it does not
// compute are answered from the data file at the same path below stubs/data, if any.
// A member-routed call with an unknown member_sid answers the session error 10001.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ContentApi {
    /** A favourite register past the limit (property stubs.favorite.max, default 50 per kind) answers error 10401. */
    private static final Object FAVORITE_MAX = new Object();
    /** Per user ("member:SID" or "platform:UID"): kind ("series", "talent", "special", "later", "resume") -> id -> value. */
    private static final Map<String, Map<String, Map<String, Object>>> written = Collections.synchronizedMap(new HashMap<>());

    private ContentApi() {
    }

    public static void register(HttpServer s) {
        s.createContext("/api/", PlatformApi.wrap(ContentApi::handle));
        s.createContext("/service/api/", PlatformApi.wrap(ContentApi::handle));
        s.createContext("/member/service/api/", PlatformApi.wrap(ContentApi::handle));
    }

    private static void handle(HttpExchange e) throws Exception {
        String path = e.getRequestURI().getPath();
        Map<String, String> p = PlatformApi.params(e);
        boolean member = path.startsWith("/member/");
        if (member && !PlatformApi.hasSession(p.get("member_sid"))) {
            reply(e, 401, envelope(path, 1).put("message", "session error").put("error", new JSONObject().put("code", 10001)));
            return;
        }
        String user = member ? "member:" + p.get("member_sid") : "platform:" + p.getOrDefault("platform_uid", "");
        String[] parts = path.substring(path.indexOf("/api/") + "/api/".length()).split("/");
        String name = parts.length > 1 ? parts[1] : "";
        String arg = parts.length > 2 ? parts[2] : p.getOrDefault("content_id", p.get("episode_id"));
        Object result = compute(catalogue(), name, arg, p, user);
        if (result == FAVORITE_MAX) {
            reply(e, 400, envelope(path, 1).put("message", "favorite limit").put("error", new JSONObject().put("code", 10401)));
            return;
        }
        if (result == null) {
            File file = PlatformApi.dataFile(path.startsWith("/member/") ? path.substring("/member".length()) : path);
            if (file != null) {
                PlatformApi.send(e, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                        .replace("${base}", "http://127.0.0.1:" + e.getLocalAddress().getPort()));
            } else {
                reply(e, 404, envelope(path, 404).put("message", "not found").put("error", new JSONObject().put("code", 404)));
            }
            return;
        }
        reply(e, 200, envelope(path, 0).put("result", result));
    }

    private static Object compute(JSONObject c, String name, String arg, Map<String, String> p, String user) throws Exception {
        Map<String, Map<String, Object>> mine = mine(user);
        switch (name) {
            case "callSeries":
                return find(c, "series", arg) == null ? null : content(find(c, "series", arg))
                        .put("isFavorite", mine.get("series").containsKey(arg)).put("favoriteCount", favoriteCount(c, "series", arg, mine));
            case "callSeriesSeasons":
                return find(c, "series", arg) == null ? null : contents(find(c, "series", arg).getJSONArray("seasons"), "season");
            case "callSeasonEpisodes":
                return seasonEpisodes(c, arg);
            case "callSeriesEpisodes":
                return find(c, "series", arg) == null ? null : contents(seriesEpisodes(c, arg), "episode");
            case "callEpisode":
                return episodeDetail(c, arg, mine);
            case "callEpisodeNextContent":
                return nextEpisode(c, arg);
            case "callSeriesTalent":
                return find(c, "series", arg) == null ? null : contents(pick(c, "talents", find(c, "series", arg).getJSONArray("talents")), "talent");
            case "callEpisodeTalent":
                return find(c, "episodes", arg) == null ? null
                        : contents(pick(c, "talents", find(c, "series", find(c, "episodes", arg).getString("seriesID")).getJSONArray("talents")), "talent");
            case "callTalent":
                return find(c, "talents", arg) == null ? null : content(find(c, "talents", arg))
                        .put("isFavorite", mine.get("talent").containsKey(arg));
            case "callTalentSeries":
            case "callTalentEpisode": {
                if (find(c, "talents", arg) == null) {
                    return null;
                }
                JSONArray series = new JSONArray();
                JSONArray episodes = new JSONArray();
                for (JSONObject s : list(c, "series")) {
                    if (s.getJSONArray("talents").toString().contains("\"" + arg + "\"")) {
                        series.put(s);
                        for (JSONObject ep : list(seriesEpisodes(c, s.getString("id")))) {
                            episodes.put(ep);
                        }
                    }
                }
                return name.equals("callTalentSeries") ? contents(series, "series") : contents(episodes, "episode");
            }
            case "callLiveChannel":
                return contents(c.getJSONArray("live"), "live");
            case "callSpecial":
                return contents(c.getJSONArray("specials"), "special");
            case "callSpecialContents":
            case "callSpecialContentsDetail":
                return find(c, "specials", arg) == null ? null
                        : contents(pick(c, "episodes", find(c, "specials", arg).getJSONArray("episodes")), "episode");
            case "callRanking":
            case "callEpisodeRanking":
                return contents(c.getJSONArray("rankings"), "ranking");
            case "callRankingDetail":
            case "callEpisodeRankingDetail": {
                // The ranking (its name) with its episodes.
                JSONObject ranking = find(c, "rankings", arg);
                return ranking == null ? null : new JSONObject().put("contents", new JSONObject().put("type", "ranking").put("content", ranking)
                        .put("contents", contents(pick(c, "episodes", ranking.getJSONArray("episodes")), "episode").get("contents")));
            }
            case "callSearch":
            case "callKeywordSearch":
            case "callTagSearch":
            case "callTagSearchBySeries": {
                String keyword = name.startsWith("callTag") ? arg : p.getOrDefault("keyword", "");
                JSONArray hits = new JSONArray();
                for (JSONObject s : list(c, "series")) {
                    boolean match = name.startsWith("callTag") ? s.getString("tag").equals(keyword) || s.getString("broadcasterID").equals(keyword)
                            : s.getString("title").contains(keyword) || s.optString("titleKana").contains(keyword);
                    for (JSONObject ep : list(seriesEpisodes(c, s.getString("id")))) {
                        if (match || (!name.startsWith("callTag") && !keyword.isEmpty() && ep.getString("title").contains(keyword))) {
                            hits.put(name.equals("callTagSearchBySeries") ? s : ep);
                            if (name.equals("callTagSearchBySeries")) {
                                break;
                            }
                        }
                    }
                }
                return contents(hits, name.equals("callTagSearchBySeries") ? "series" : "episode");
            }
            case "callRecommendMyPage":
                return contents(c.getJSONArray("series"), "series");
            case "callSearchFilter": {
                Map<String, String> broadcasters = new LinkedHashMap<>();
                Map<String, String> genres = new LinkedHashMap<>();
                // A genre's name is the title of the menu tab that shows it.
                Map<String, String> genreNames = new HashMap<>();
                for (JSONObject tab : list(data("api/v1/callTVMenuTab.json"), "result")) {
                    genreNames.put(tab.getString("href"), tab.getString("title"));
                }
                for (JSONObject s : list(c, "series")) {
                    broadcasters.put(s.getString("broadcasterID"), s.getString("broadcasterName"));
                    genres.put(s.getString("tag"), genreNames.getOrDefault(s.getString("tag"), s.getString("tag")));
                }
                return new JSONObject().put("suggestVersion", 1).put("contents", new JSONArray()
                        .put(new JSONObject().put("id", "tvnetwork").put("name", "テレビ局").put("tags", tags(broadcasters)))
                        .put(new JSONObject().put("id", "genre").put("name", "ジャンル").put("tags", tags(genres))));
            }
            case "callFavoriteSeriesRegister":
            case "callFavoriteTalentRegister":
            case "callFavoriteSpecialRegister":
            case "callLaterRegister":
                if (!name.equals("callLaterRegister") && mine.get(kind(name)).size() >= Integer.getInteger("stubs.favorite.max", 50)) {
                    return FAVORITE_MAX;
                }
                mine.get(kind(name)).put(arg, System.currentTimeMillis() / 1000);
                return new JSONObject();
            case "callFavoriteSeriesUnregister":
            case "callFavoriteTalentUnregister":
            case "callFavoriteSpecialUnregister":
            case "callLaterUnregister":
            case "callResumeUnregister":
                mine.get(kind(name)).remove(arg);
                return new JSONObject();
            case "callResumeRegister":
                mine.get("resume").put(arg, Integer.parseInt(p.getOrDefault("position", "0")));
                return new JSONObject();
            case "callFavoriteSeries":
                return contents(pick(c, "series", new JSONArray(mine.get("series").keySet())), "series");
            case "callFavoriteTalent":
                return contents(pick(c, "talents", new JSONArray(mine.get("talent").keySet())), "talent");
            case "callFavoriteSpecial":
                return contents(pick(c, "specials", new JSONArray(mine.get("special").keySet())), "special");
            case "callMyFavorite":
                return new JSONObject()
                        .put("series", contents(pick(c, "series", new JSONArray(mine.get("series").keySet())), "series").get("contents"))
                        .put("talent", contents(pick(c, "talents", new JSONArray(mine.get("talent").keySet())), "talent").get("contents"))
                        .put("special", contents(pick(c, "specials", new JSONArray(mine.get("special").keySet())), "special").get("contents"));
            case "callMyListFavorite":
            case "callMylistDetail":
            case "callMyListFavoriteEpisode": {
                JSONArray episodes = new JSONArray();
                for (String seriesID : mine.get("series").keySet()) {
                    for (JSONObject ep : list(seriesEpisodes(c, seriesID))) {
                        episodes.put(ep);
                    }
                }
                return contents(episodes, "episode");
            }
            case "callMyLater":
            case "callMyListLater": {
                JSONObject later = contents(pick(c, "episodes", new JSONArray(mine.get("later").keySet())), "episode");
                for (JSONObject entry : list(later.getJSONArray("contents"))) {
                    JSONObject ep = entry.getJSONObject("content");
                    Object at = mine.get("resume").get(ep.getString("id"));
                    if (at != null) {
                        entry.put("resume", new JSONObject().put("contentDuration", ep.getInt("duration"))
                                .put("lastViewedDuration", at).put("completed", (Integer) at >= ep.getInt("duration")));
                    }
                }
                return later;
            }
            case "callMyResume":
            case "callWatchNext": {
                JSONArray entries = new JSONArray();
                for (Map.Entry<String, Object> r : mine.get("resume").entrySet()) {
                    JSONObject ep = find(c, "episodes", r.getKey());
                    if (ep != null) {
                        entries.put(name.equals("callWatchNext")
                                ? new JSONObject(ep, new String[]{"id", "title", "version", "endAt"})
                                        .put("lastViewPositionMS", ((Integer) r.getValue()) * 1000L)
                                        .put("contentDurationMS", ep.getInt("duration") * 1000L)
                                : new JSONObject().put("type", "episode").put("content", ep).put("position", r.getValue()));
                    }
                }
                return new JSONObject().put("contents", entries);
            }
            case "callMyBadge":
            case "callMyBadgeCount": {
                long since = arg == null ? 0 : Long.parseLong(arg);
                int count = 0;
                for (String kind : new String[]{"series", "talent", "special"}) {
                    for (Object at : mine.get(kind).values()) {
                        count += ((Long) at) > since ? 1 : 0;
                    }
                }
                return name.equals("callMyBadge") ? new JSONObject().put("isNew", count > 0) : new JSONObject().put("count", count);
            }
            default:
                return null;
        }
    }

    private static JSONArray tags(Map<String, String> idToName) throws Exception {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, String> t : idToName.entrySet()) {
            out.put(new JSONObject().put("id", t.getKey()).put("name", t.getValue()));
        }
        return out;
    }

    private static String kind(String name) {
        return name.contains("Series") ? "series" : name.contains("Talent") ? "talent" : name.contains("Special") ? "special"
                : name.contains("Later") ? "later" : "resume";
    }

    private static Map<String, Map<String, Object>> mine(String user) {
        synchronized (written) {
            return written.computeIfAbsent(user, u -> {
                Map<String, Map<String, Object>> m = new HashMap<>();
                for (String kind : new String[]{"series", "talent", "special", "later", "resume"}) {
                    m.put(kind, Collections.synchronizedMap(new LinkedHashMap<>()));
                }
                return m;
            });
        }
    }

    private static JSONObject episodeDetail(JSONObject c, String id, Map<String, Map<String, Object>> mine) throws Exception {
        JSONObject ep = find(c, "episodes", id);
        if (ep == null) {
            return null;
        }
        // The shape of the app's EpisodeResult: episode, series, season, resume and the flags.
        JSONObject series = find(c, "series", ep.getString("seriesID"));
        JSONObject season = null;
        for (JSONObject s : list(series.getJSONArray("seasons"))) {
            season = s.getJSONArray("episodes").toString().contains("\"" + id + "\"") ? s : season;
        }
        int position = (Integer) mine.get("resume").getOrDefault(id, 0);
        return new JSONObject().put("episode", new JSONObject().put("type", "episode").put("content", ep))
                .put("series", content(series)).put("season", content(season))
                .put("resume", new JSONObject().put("contentDuration", ep.getInt("duration")).put("lastViewedDuration", position)
                        .put("completed", position >= ep.getInt("duration")))
                .put("isLater", mine.get("later").containsKey(id))
                .put("isFavorite", mine.get("series").containsKey(series.getString("id")))
                .put("favoriteCount", favoriteCount(c, "series", series.getString("id"), mine));
    }

    /** The app's EpisodeNextResult: the episode after this one in its series (none after the last). */
    private static JSONObject nextEpisode(JSONObject c, String id) throws Exception {
        JSONObject ep = find(c, "episodes", id);
        if (ep == null) {
            return null;
        }
        JSONArray episodes = seriesEpisodes(c, ep.getString("seriesID"));
        for (int i = 0; i + 1 < episodes.length(); i++) {
            if (episodes.getJSONObject(i).getString("id").equals(id)) {
                return new JSONObject().put("content", new JSONObject().put("type", "episode").put("content", episodes.getJSONObject(i + 1)));
            }
        }
        return new JSONObject();
    }

    /** The catalogue's count of other viewers plus this user's own favourite. */
    private static int favoriteCount(JSONObject c, String key, String id, Map<String, Map<String, Object>> mine) throws Exception {
        return find(c, key, id).optInt("favoriteCount") + (mine.get(key).containsKey(id) ? 1 : 0);
    }

    private static JSONObject seasonEpisodes(JSONObject c, String seasonID) throws Exception {
        for (JSONObject s : list(c, "series")) {
            for (JSONObject season : list(s.getJSONArray("seasons"))) {
                if (season.getString("id").equals(seasonID)) {
                    return contents(pick(c, "episodes", season.getJSONArray("episodes")), "episode");
                }
            }
        }
        return null;
    }

    private static JSONArray seriesEpisodes(JSONObject c, String seriesID) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject ep : list(c, "episodes")) {
            if (ep.getString("seriesID").equals(seriesID)) {
                out.put(ep);
            }
        }
        return out;
    }

    private static JSONArray pick(JSONObject c, String key, JSONArray ids) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            JSONObject item = find(c, key, ids.getString(i));
            if (item != null) {
                out.put(item);
            }
        }
        return out;
    }

    private static JSONObject find(JSONObject c, String key, String id) throws Exception {
        for (JSONObject item : list(c, key)) {
            if (item.getString("id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    private static java.util.List<JSONObject> list(JSONObject c, String key) throws Exception {
        return list(c.getJSONArray(key));
    }

    private static java.util.List<JSONObject> list(JSONArray a) throws Exception {
        java.util.List<JSONObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            out.add(a.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject content(JSONObject item) throws Exception {
        return item == null ? null : new JSONObject().put("content", item);
    }

    private static JSONObject contents(JSONArray items, String type) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            out.put(new JSONObject().put("type", type).put("content", items.get(i)));
        }
        return new JSONObject().put("contents", out);
    }

    private static JSONObject envelope(String path, int code) throws Exception {
        String name = path.substring(path.lastIndexOf("/api/") + 5);
        return new JSONObject().put("code", code).put("api_version", name.split("/")[0]).put("message", "")
                .put("type", name.contains("/") ? name.split("/")[1].replaceFirst("^call", "").toLowerCase() : "");
    }

    private static void reply(HttpExchange e, int status, JSONObject body) throws Exception {
        PlatformApi.send(e, status, body.toString());
    }

    private static JSONObject catalogue() throws Exception {
        return data("catalogue.json");
    }

    private static JSONObject data(String path) throws Exception {
        File file = new File(System.getProperty("stubs.data", "stubs/data"), path);
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
