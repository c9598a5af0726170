/*
 * Maps each app setting to a typed static getter or setter over PreferenceBase, with every call
 * reading or writing through a new instance. key() builds per-profile and per-user keys, and lists
 * go through one shared Gson. The Watch Next data is split into two joined strings and one episode
 * list. Add and remove helpers read the whole stored value, change it in memory and write it all
 * back, so two calls on the same key from different threads can lose one update.
 */
package jp.co.renmeto.tvapp.util.preference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.HistorySearch;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContentForWatchNext;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.tver.bean.ConfigResult;

/**
 * The app's stored state, in PreferenceBase's file. Per-profile values are kept under the key
 * followed by "_" and the profile id; lists are stored as JSON.
 */
public class TverPreference extends PreferenceBase {
    private static final String KEY_CONFIG = "config";
    private static final String KEY_HAS_LOGIN = "has_login";
    private static final String KEY_ACCEPT_TERM = "accept_term";
    private static final String KEY_INTEREST_SHOW = "interest_show";
    private static final String KEY_INTEREST_IDS = "interest_ids";
    private static final String KEY_ANSWER_QUESTION = "answer_question";
    private static final String KEY_HAS_SELECT_TYPE_LOGIN = "has_select_type_login";
    private static final String KEY_CITY_CODE = "city_code";
    private static final String KEY_CLIENT_ID_AD = "client_id_ad";
    private static final String KEY_CLIENT_LIMIT = "client_limit";
    private static final String KEY_EXPANSION = "expansion";
    private static final String KEY_HISTORY_SEARCH = "history_search";
    private static final String KEY_SEARCH_HAVE_SERIES_ID = "search_have_series_id";
    private static final String KEY_HAS_SYNC_SEARCH_HISTORY = "has_sync_search_history";
    private static final String KEY_WATCH_NEXT_HREFS = "watch_next_channel_hrefs";
    private static final String KEY_WATCH_NEXT_PROGRAM_IDS = "watch_next_channel_program_ids";
    private static final String KEY_WATCH_NEXT_EPISODES = "watch_next_channel_episodes";
    private static final String KEY_PREVIOUS_USER_ID = "previous_user_id";
    private static final String KEY_VRID = "vrid";
    private static final String KEY_VERSION_NAME = "version_name";
    private static final String KEY_VIDEO_PLAY_COUNT = "video_play_count";
    private static final String KEY_INTEGRALCORE_WATCH_STATUS = "integralcore_watch_status";
    private static final String KEY_FIRST_PROFILE_ID = "first_profile_id";
    private static final String KEY_PLAY_CONTINUOUS = "play_continuous";
    private static final String KEY_LAST_VIEWED_TIME = "last_viewed_time";

    /**
     * One Gson serves every list and object key here; it has no custom settings, so stored JSON
     * uses field names as they are.
     */
    private static final Gson GSON = new Gson();

    /** A fresh instance each time, so it always holds the current application context. */
    private static TverPreference pref() {
        return new TverPreference();
    }

    private static String key(String key, String id) {
        // For example, key("play_continuous", "p1") gives "play_continuous_p1". A null id becomes
        // the text "null" and still forms a key.
        return key + "_" + id;
    }

    private static List<String> getStringList(String key) {
        String json = pref().getPreference(key, "");
        // Nothing stored, or a stored JSON null, both end up as a new empty list, so callers never
        // see null and may add to the result and save it back.
        List<String> list = json.isEmpty() ? null : GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static void saveStringList(String key, List<String> list) {
        pref().savePreference(key, GSON.toJson(list));
    }

    private static String append(String values, String value, String separator) {
        // Joins without a leading separator. For example, "" plus "a" gives "a", and "a" plus "b"
        // with "," gives "a,b". The separator is whatever the caller passes, so readers must split
        // with the same one.
        return values.isEmpty() ? value : values + separator + value;
    }

    // config

    public static ConfigResult getConfig() {
        String json = pref().getPreference(KEY_CONFIG, "");
        // Null means no config has been saved yet.
        return json.isEmpty() ? null : GSON.fromJson(json, ConfigResult.class);
    }

    public static void saveConfig(ConfigResult config) {
        pref().savePreference(KEY_CONFIG, GSON.toJson(config));
    }

    // login, terms, interests, questionnaire

    public static boolean isHasLogin(String profileId) {
        return pref().getPreference(key(KEY_HAS_LOGIN, profileId), false);
    }

    public static void saveHasLogin(String profileId, boolean hasLogin) {
        pref().savePreference(key(KEY_HAS_LOGIN, profileId), hasLogin);
    }

    public static boolean isAcceptTerm(String profileId) {
        return pref().getPreference(key(KEY_ACCEPT_TERM, profileId), false);
    }

    public static void saveAcceptTerm(String profileId) {
        // There is no way to store false here; acceptance can only be recorded, not withdrawn.
        pref().savePreference(key(KEY_ACCEPT_TERM, profileId), true);
    }

    public static boolean isInterestShow(String profileId) {
        return pref().getPreference(key(KEY_INTEREST_SHOW, profileId), false);
    }

    public static void saveInterestShow(String profileId, boolean shown) {
        pref().savePreference(key(KEY_INTEREST_SHOW, profileId), shown);
    }

    public static List<String> getInterestIds(String profileId) {
        return getStringList(key(KEY_INTEREST_IDS, profileId));
    }

    public static void saveInterestIds(String profileId, List<String> interestIds) {
        saveStringList(key(KEY_INTEREST_IDS, profileId), interestIds);
    }

    public static boolean isAnswerQuestion(String profileId) {
        return pref().getPreference(key(KEY_ANSWER_QUESTION, profileId), false);
    }

    public static void saveAnswerQuestion(String profileId, boolean answered) {
        pref().savePreference(key(KEY_ANSWER_QUESTION, profileId), answered);
    }

    public static int getHasSelectTypeLogin(String profileId) {
        // 0 is the value when nothing has been chosen for the profile.
        return pref().getPreference(key(KEY_HAS_SELECT_TYPE_LOGIN, profileId), 0);
    }

    public static void saveHasSelectTypeLogin(String profileId, int type) {
        pref().savePreference(key(KEY_HAS_SELECT_TYPE_LOGIN, profileId), type);
    }

    public static void saveFirstProfileId(String profileId) {
        pref().savePreference(KEY_FIRST_PROFILE_ID, profileId);
    }

    public static boolean getIntegralcoreWatchStatus() {
        return pref().getPreference(KEY_INTEGRALCORE_WATCH_STATUS, false);
    }

    public static void saveIntegralcoreWatchStatus(boolean status) {
        pref().savePreference(KEY_INTEGRALCORE_WATCH_STATUS, status);
    }

    // ads and location

    public static String getCityCode() {
        return pref().getPreference(KEY_CITY_CODE, "");
    }

    public static void saveCityCode(String cityCode) {
        pref().savePreference(KEY_CITY_CODE, cityCode);
    }

    public static String getClientIdAD() {
        return pref().getPreference(KEY_CLIENT_ID_AD, "");
    }

    public static boolean isClientLimit() {
        return pref().getPreference(KEY_CLIENT_LIMIT, false);
    }

    public static String getExpansion(String profileId) {
        return pref().getPreference(key(KEY_EXPANSION, profileId), "");
    }

    public static String getVrid() {
        return pref().getPreference(KEY_VRID, "");
    }

    public static void saveVrid(String vrid) {
        pref().savePreference(KEY_VRID, vrid);
    }

    // search history

    /** The history kept before it was stored per profile. */
    public static List<String> getListHistorySearch() {
        // Read from the key without a profile suffix, which no method here writes.
        return getStringList(KEY_HISTORY_SEARCH);
    }

    /** Keywords of the profile, newest first. */
    public static List<String> getListHistorySearch(String profileId) {
        return getStringList(key(KEY_HISTORY_SEARCH, profileId));
    }

    public static void saveListHistorySearch(String profileId, String keyword) {
        List<String> list = getListHistorySearch(profileId);
        // list.remove(Object) drops the keyword's earlier entry so it appears once. For example,
        // ["b","a"] saving "a" becomes ["a","b"].
        list.remove(keyword);
        // New or repeated keywords move to index 0, keeping the newest-first order the getter
        // promises.
        list.add(0, keyword);
        saveStringList(key(KEY_HISTORY_SEARCH, profileId), list);
    }

    public static void removeListHistorySearch(String profileId, String keyword) {
        List<String> list = getListHistorySearch(profileId);
        // Removes the first equal entry only; saveListHistorySearch keeps keywords unique, so that
        // is the only one.
        list.remove(keyword);
        saveStringList(key(KEY_HISTORY_SEARCH, profileId), list);
    }

    public static List<HistorySearch> getListSearchHaveSeriesId(String profileId) {
        String json = pref().getPreference(key(KEY_SEARCH_HAVE_SERIES_ID, profileId), "");
        List<HistorySearch> list = json.isEmpty() ? null : GSON.fromJson(json, new TypeToken<List<HistorySearch>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /** Keeps the entry under its name, replacing an earlier one of the same name. */
    public static void saveListSearchHaveSeriesId(String profileId, HistorySearch historySearch) {
        List<HistorySearch> list = getListSearchHaveSeriesId(profileId);
        // Walking backwards lets each removal leave the unvisited indexes unchanged, so every
        // entry with the same name is dropped.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getName().equals(historySearch.getName())) {
                list.remove(i);
            }
        }
        // Appended at the end, so this list runs oldest first, unlike the keyword list.
        list.add(historySearch);
        pref().savePreference(key(KEY_SEARCH_HAVE_SERIES_ID, profileId), GSON.toJson(list));
    }

    public static void removeDataHistorySearch(String profileId) {
        // Clears both per-profile search stores; the old unsuffixed history key is left alone.
        pref().removePreference(key(KEY_HISTORY_SEARCH, profileId));
        pref().removePreference(key(KEY_SEARCH_HAVE_SERIES_ID, profileId));
    }

    public static boolean isHasSyncSearchHistory() {
        return pref().getPreference(KEY_HAS_SYNC_SEARCH_HISTORY, false);
    }

    public static void saveHasSyncSearchHistory(boolean synced) {
        pref().savePreference(KEY_HAS_SYNC_SEARCH_HISTORY, synced);
    }

    // Android TV "Watch Next" row: episode ids (hrefs) and program ids, separator-joined, and the
    // episodes, in the same order

    /** Hrefs kept before they were stored per user. */
    public static String getWatchNextChannelHrefs() {
        return pref().getPreference(KEY_WATCH_NEXT_HREFS, "");
    }

    public static void removeWatchNextChannelHrefs() {
        pref().removePreference(KEY_WATCH_NEXT_HREFS);
    }

    /** Program ids kept before they were stored per user. */
    public static String getWatchNextChannelProgramIds() {
        return pref().getPreference(KEY_WATCH_NEXT_PROGRAM_IDS, "");
    }

    public static void removeWatchNextChannelProgramIds() {
        pref().removePreference(KEY_WATCH_NEXT_PROGRAM_IDS);
    }

    public static String getWatchNextChannelHrefsWithUserId(String userId) {
        return pref().getPreference(key(KEY_WATCH_NEXT_HREFS, userId), "");
    }

    public static void saveWatchNextChannelHrefsWithUserId(String hrefs, String userId) {
        pref().savePreference(key(KEY_WATCH_NEXT_HREFS, userId), hrefs);
    }

    public static void addWatchNextChannelHrefWithUserId(String href, String separator, String userId) {
        // The href is joined to the end of the user's stored string, in step with the program id
        // and episode that the caller adds, so the three stay index-aligned.
        saveWatchNextChannelHrefsWithUserId(append(getWatchNextChannelHrefsWithUserId(userId), href, separator), userId);
    }

    public static String getWatchNextChannelProgramIdsWithUserId(String userId) {
        return pref().getPreference(key(KEY_WATCH_NEXT_PROGRAM_IDS, userId), "");
    }

    public static void saveWatchNextChannelProgramIdsWithUserId(String programIds, String userId) {
        pref().savePreference(key(KEY_WATCH_NEXT_PROGRAM_IDS, userId), programIds);
    }

    public static void addWatchNextChannelProgramIdWithUserId(long programId, String separator, String userId) {
        // The long id is stored as its decimal text inside the joined string.
        saveWatchNextChannelProgramIdsWithUserId(append(getWatchNextChannelProgramIdsWithUserId(userId), String.valueOf(programId), separator), userId);
    }

    public static void removeWatchNextChannelProgramIdsWithUserId(String userId) {
        pref().removePreference(key(KEY_WATCH_NEXT_PROGRAM_IDS, userId));
    }

    public static List<EpisodeContentForWatchNext> getWatchNextChannelEpisodesWithUserId(String userId) {
        String json = pref().getPreference(key(KEY_WATCH_NEXT_EPISODES, userId), "");
        List<EpisodeContentForWatchNext> list = json.isEmpty() ? null
                : GSON.fromJson(json, new TypeToken<List<EpisodeContentForWatchNext>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveWatchNextChannelEpisodesWithUserId(List<EpisodeContentForWatchNext> episodes, String userId) {
        pref().savePreference(key(KEY_WATCH_NEXT_EPISODES, userId), GSON.toJson(episodes));
    }

    public static void addWatchNextChannelEpisodeWithUserId(EpisodeContentForWatchNext episode, String userId) {
        // Read, append, write: the episode goes last, matching the order of the joined hrefs and
        // program ids.
        List<EpisodeContentForWatchNext> list = getWatchNextChannelEpisodesWithUserId(userId);
        list.add(episode);
        saveWatchNextChannelEpisodesWithUserId(list, userId);
    }

    /** Forgets the user's whole Watch Next list. */
    public static void removeWatchNextChannelBasedOnUserId(String userId) {
        // Removes all three parallel stores at once, so they cannot be left out of step.
        pref().removePreference(key(KEY_WATCH_NEXT_HREFS, userId));
        pref().removePreference(key(KEY_WATCH_NEXT_PROGRAM_IDS, userId));
        pref().removePreference(key(KEY_WATCH_NEXT_EPISODES, userId));
    }

    public static String getPreviousUserId() {
        return pref().getPreference(KEY_PREVIOUS_USER_ID, "");
    }

    public static void savePreviousUserId(String userId) {
        pref().savePreference(KEY_PREVIOUS_USER_ID, userId);
    }

    // playback and versions

    public static String getVersionName() {
        return pref().getPreference(KEY_VERSION_NAME, "");
    }

    public static void saveVersionName(String versionName) {
        pref().savePreference(KEY_VERSION_NAME, versionName);
    }

    public static void setVideoPlayCount(int count) {
        pref().savePreference(KEY_VIDEO_PLAY_COUNT, count);
    }

    /** Counts one more playback. */
    public static void saveVideoPlayCount() {
        // Reads the count, with 0 when absent, and writes it back plus one. A first call therefore
        // stores 1.
        pref().savePreference(KEY_VIDEO_PLAY_COUNT, pref().getPreference(KEY_VIDEO_PLAY_COUNT, 0) + 1);
    }

    public static void removePlayContinuous(String profileId) {
        // After removal isPlayContinuous falls back to its default, so the profile plays
        // continuously again.
        pref().removePreference(key(KEY_PLAY_CONTINUOUS, profileId));
    }

    /** The profile's continuous play switch of the player settings; on until turned off. */
    public static boolean isPlayContinuous(String profileId) {
        return pref().getPreference(key(KEY_PLAY_CONTINUOUS, profileId), true);
    }

    public static void savePlayContinuous(String profileId, boolean playContinuous) {
        pref().savePreference(key(KEY_PLAY_CONTINUOUS, profileId), playContinuous);
    }

    /** The current profile's last look at its my list, as passed to the badge API. */
    public static int getLastViewedTimeWithUserId() {
        // Unlike the remove method, which takes an id, this reads the key of whichever profile is
        // current; 0 when none has been saved.
        return pref().getPreference(key(KEY_LAST_VIEWED_TIME, TVerTV.getCurrentProfile().getId()), 0);
    }

    public static void removeLastViewedTimeWithUserId(String profileId) {
        pref().removePreference(key(KEY_LAST_VIEWED_TIME, profileId));
    }
}
