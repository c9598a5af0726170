/*
 * Keeps the app's persistent settings in one preferences file through a single shared instance
 * created at class load. getInstance returns that instance and installs any non-null Context it is
 * given; until then, reads give defaults and writes fail. Most save and get pairs map to one fixed
 * key, while program markers and page-guide flags build their keys from a prefix plus an id. Some
 * getters also write: identifiers are generated on first read, one-shot flags flip after the first
 * check, and the store-rate check counts plays.
 */
package jp.co.calsazo.tver.basis.local_strage;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import jp.co.calsazo.tver.basis.util.StringJoiner;
import jp.co.calsazo.tver.basis.util.UUIDUtils;

public class SettingLocalStorageManager extends LocalStorageManager {
    @SuppressWarnings("unused")
    private static final String TAG = SettingLocalStorageManager.class.getSimpleName();

    /**
     * Maximum entries kept by addKeywordSearchHistory. The oldest entry is dropped when a new
     * keyword would go past it.
     */
    private static final int LIMIT_OF_KEYWORD_SEARCH_HISTORIES = 10;

    private static final String FILE_NAME = "tver.local.setting";
    private static final String PREFERENCE_KEY_PINCH_LEVEL = "pinck_level";

    private static final String PREFERENCE_KEY_CATCHUP_PLAY_COUNT = "catchup_play_count";
    private static final String PREFERENCE_KEY_NOTICE_LAST_READ_TIME = "notice_last_read_time";
    private static final String PREFERENCE_KEY_USER_AREA = "user_area";
    private static final String PREFERENCE_KEY_TVER_CONFIG_LAST_UPDATED_TIME = "tver_config_last_updated_time";
    private static final String PREFERENCE_KEY_ADVERTISING_ID = "advertising_id";
    private static final String PREFERENCE_KEY_TVER_API_ACCESS_TOKEN = "tver_api_access_token";
    private static final String PREFERENCE_KEY_TVER_API_UUID = "tver_api_uuid";
    private static final String PREFERENCE_KEY_TVER_API_USER_SECRET = "tver_api_user_secret";
    private static final String PREFERENCE_KEY_SEARCH_SUGGESTS_LAST_UPDATE_TIME = "search_suggest_last_update_time";
    private static final String PREFERENCE_KEY_IS_FIRST_LAUNCH = "is_first_launch";
    private static final String PREFERENCE_KEY_DMP_LAST_REDIRECT_TIME = "dmp_last_redirect_time";
    private static final String PREFERENCE_KEY_ADVERTISING_LAST_DISPLAYED_TIME = "advertising_last_displayed_time";
    private static final String PREFERENCE_KEY_NEW_FEATURE_TUTORIAL_LAST_DISPLAYED_VERSION = "new_feature_tutorial_last_displayed_version";
    private static final String PREFERENCE_KEY_SELECTED_TOPIC_OF_CONTACT = "selected_topic_of_contact";
    private static final String PREFERENCE_KEY_TVNAME_OF_CONTACT = "tvname_of_contact";
    private static final String PREFERENCE_KEY_CONTENT_OF_CONTACT = "content_of_contact";
    private static final String PREFERENCE_KEY_DEVICE_NAME_OF_CONTACT = "device_name_of_contact";
    private static final String PREFERENCE_KEY_PROGRAM_SELECTED_MARKER_KEY_PREFIX = "selected_marker_key_prefix/";
    private static final String PREFERENCE_KEY_IS_FIRST_SHOW_PROGRAM = "is_frist_show_program";

    private static final String PREFERENCE_KEY_PAGE_GUIDE_POPUP_PREFIX = "page_guide_popup_prefix/";

    private static final String PREFERENCE_KEY_IS_SHOWN_STORE_RATE_DIALOG = "is_shown_store_rate_dialog"; // 一回のみ表示のフラグ

    /**
     * Counted plays at which isNeedShowStoreRateDialog first answers true.
     */
    private static final int CATCHUP_PLAY_COUNT_BORDER = 5;
    /**
     * One static lock shared by all callers, held around each write of the play count.
     */
    private static final Object CATCHUP_PLAY_COUNT_LOCK = new Object();

    private static final String PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES = "keyword_search_histories";

    private static final String PREFERENCE_KEY_PUSH_NOTIFICATION_ENABLED = "push_notification_enabled"; // プッシュ通知ONOFF状態

    private static final String PREFERENCE_KEY_RECEIVED_INTENT_DATA = "received_intent_data";

    private static final String PREFERENCE_KEY_QUESTIONNAIRE_HAS_OPENED = "questionnaire_has_opened";

    /**
     * Created eagerly with no Context. getInstance supplies one later.
     */
    private static final SettingLocalStorageManager instance = new SettingLocalStorageManager(FILE_NAME);

    private SettingLocalStorageManager(String fileName) {
        super(fileName);
    }

    /**
     * A null argument leaves the current Context in place. A non-null one replaces it for every
     * holder of the instance, since they all share this object.
     */
    public static SettingLocalStorageManager getInstance(Context applicationContext) {
        if (applicationContext != null) {
            instance.setApplicationContext(applicationContext);
        }

        return instance;
    }

    public String getTverApiAccessToken() {
        return getStringValue(PREFERENCE_KEY_TVER_API_ACCESS_TOKEN);
    }

    public boolean saveTverApiAccessToken(String tverApiAccessToken) {
        return saveValue(PREFERENCE_KEY_TVER_API_ACCESS_TOKEN, tverApiAccessToken);
    }

    public boolean saveTverApiUUID(String uuid) {
        return saveValue(PREFERENCE_KEY_TVER_API_UUID, uuid);
    }

    /**
     * On the first read the value is generated, saved and returned, and later reads return the
     * stored value. With no Context set nothing is stored, so each call generates a fresh value.
     */
    public String getTverApiUUID() {
        String uuid = getStringValue(PREFERENCE_KEY_TVER_API_UUID);
        if (uuid == null) {
            uuid = UUIDUtils.insertHyphenToUUID(UUIDUtils.generateUUID());
            saveTverApiUUID(uuid);
        }

        return uuid;
    }

    /**
     * Returns null until getTverApiUUID or saveTverApiUUID has stored a value, and never generates
     * one.
     */
    public String getTverApiUUIDWithoutSave() {
        return getStringValue(PREFERENCE_KEY_TVER_API_UUID);
    }

    public boolean saveTverApiUserSecret(String userSecret) {
        return saveValue(PREFERENCE_KEY_TVER_API_USER_SECRET, userSecret);
    }

    /**
     * Uses the same generate-on-first-read pattern as getTverApiUUID, with the standard
     * 36-character hyphenated random UUID text.
     */
    public String getTverApiUserSecret() {
        String userSecret = getStringValue(PREFERENCE_KEY_TVER_API_USER_SECRET);
        if (userSecret == null) {
            userSecret = UUID.randomUUID().toString();
            saveTverApiUserSecret(userSecret);
        }

        return userSecret;
    }

    public boolean saveAdvertisingId(String advertisingId) {
        return saveValue(PREFERENCE_KEY_ADVERTISING_ID, advertisingId);
    }

    public String getAdvertisingId() {
        return getStringValue(PREFERENCE_KEY_ADVERTISING_ID);
    }

    public boolean saveNoticeLastReadTime(long time) {
        return saveValue(PREFERENCE_KEY_NOTICE_LAST_READ_TIME, time);
    }

    public long getNoticeLastReadTime() {
        return getLongValue(PREFERENCE_KEY_NOTICE_LAST_READ_TIME, 0);
    }

    /**
    * ストア評価ダイアログ表示判定用の追っかけ再生回数を保存する。
    * @param count 再生回数
    */
    private boolean saveCatchupPlayCount(int count) {
        synchronized (CATCHUP_PLAY_COUNT_LOCK) {
            return saveValue(PREFERENCE_KEY_CATCHUP_PLAY_COUNT, count);
        }
    }

    private int getCatchupPlayCount() {
        return getIntValue(PREFERENCE_KEY_CATCHUP_PLAY_COUNT, 0);
    }

    public boolean saveUserArea(String location) {
        return saveValue(PREFERENCE_KEY_USER_AREA, location);
    }

    public String getUserArea() {
        return getStringValue(PREFERENCE_KEY_USER_AREA, null);
    }

    public long getSearchSuggestsLastUpdateTime() {
        return getLongValue(PREFERENCE_KEY_SEARCH_SUGGESTS_LAST_UPDATE_TIME, 0);
    }

    public boolean saveSearchSuggestsLastUpdateTime(long time) {
        return saveValue(PREFERENCE_KEY_SEARCH_SUGGESTS_LAST_UPDATE_TIME, time);
    }

    public boolean saveIsFirstLaunch(boolean on) {
        return saveValue(PREFERENCE_KEY_IS_FIRST_LAUNCH, on);
    }

    /**
     * Defaults to true, so a fresh install reads as a first launch until saveIsFirstLaunch(false)
     * is stored.
     */
    public boolean getIsFirstLaunch() {
        return getBooleanValue(PREFERENCE_KEY_IS_FIRST_LAUNCH, true);
    }

    public boolean saveDmpLastRedirectTime(long time) {
        return saveValue(PREFERENCE_KEY_DMP_LAST_REDIRECT_TIME, time);
    }

    public long getDmpLastRedirectTime() {
        return getLongValue(PREFERENCE_KEY_DMP_LAST_REDIRECT_TIME, 0);
    }

    public boolean saveAdvertisingLastDisplayedTime(long time) {
        return saveValue(PREFERENCE_KEY_ADVERTISING_LAST_DISPLAYED_TIME, time);
    }

    public long getAdvertisingLastDisplayedTime() {
        return getLongValue(PREFERENCE_KEY_ADVERTISING_LAST_DISPLAYED_TIME, 0);
    }

    public boolean saveNewFeatureTutorialLastDisplayedVersion(int versionCode) {
        return saveValue(PREFERENCE_KEY_NEW_FEATURE_TUTORIAL_LAST_DISPLAYED_VERSION, versionCode);
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public int getNewFeatureTutorialLastDisplayedVersion() {
        return getIntValue(PREFERENCE_KEY_NEW_FEATURE_TUTORIAL_LAST_DISPLAYED_VERSION);
    }

    public boolean saveSelectedTopicOfContact(String topic) {
        return saveValue(PREFERENCE_KEY_SELECTED_TOPIC_OF_CONTACT, topic);
    }

    public String getSelectedTopicOfContact() {
        return getStringValue(PREFERENCE_KEY_SELECTED_TOPIC_OF_CONTACT);
    }

    public boolean saveTVNameOfContact(String tvName) {
        return saveValue(PREFERENCE_KEY_TVNAME_OF_CONTACT, tvName);
    }

    public String getTVNameOfContact() {
        return getStringValue(PREFERENCE_KEY_TVNAME_OF_CONTACT);
    }

    public boolean saveContentOfContact(String content) {
        return saveValue(PREFERENCE_KEY_CONTENT_OF_CONTACT, content);
    }

    public String getContentOfContact() {
        return getStringValue(PREFERENCE_KEY_CONTENT_OF_CONTACT);
    }

    public boolean saveDeviceNameOfContact(String deviceName) {
        return saveValue(PREFERENCE_KEY_DEVICE_NAME_OF_CONTACT, deviceName);
    }

    public String getDeviceNameOfContact() {
        return getStringValue(PREFERENCE_KEY_DEVICE_NAME_OF_CONTACT);
    }

    public long getTverConfigLastUpdatedTime() {
        return getLongValue(PREFERENCE_KEY_TVER_CONFIG_LAST_UPDATED_TIME, 0);
    }

    public boolean saveTverConfigLastUpdatedTime(long time) {
        return saveValue(PREFERENCE_KEY_TVER_CONFIG_LAST_UPDATED_TIME, time);
    }

    public boolean saveProgramSelectedMarker(String programId) {
        return saveValue(getProgramSelectedMarkerKey(programId), true);
    }

    public boolean removeProgramSelectedMarker(String programId) {
        return remove(getProgramSelectedMarkerKey(programId));
    }

    /**
     * Markers are only ever saved as true, so removeProgramSelectedMarker is what turns one off.
     * An absent key reads as false.
     */
    public boolean getProgramSelectedMarker(String programId) {
        return getBooleanValue(getProgramSelectedMarkerKey(programId), false);
    }

    /**
     * Plain concatenation: id 123 gives selected_marker_key_prefix/123, and a null id gives
     * selected_marker_key_prefix/null.
     */
    private String getProgramSelectedMarkerKey(String programId) {
        return PREFERENCE_KEY_PROGRAM_SELECTED_MARKER_KEY_PREFIX + programId;
    }

    /**
     * Answers true once. The first call stores false and returns true, and later calls return
     * false. Without a Context the save fails, so every call returns true.
     */
    public boolean isFirstShowTvProgram() {
        boolean firstShow = getBooleanValue(PREFERENCE_KEY_IS_FIRST_SHOW_PROGRAM, true);
        if (firstShow) {
            saveValue(PREFERENCE_KEY_IS_FIRST_SHOW_PROGRAM, false);
        }

        return firstShow;
    }

    public boolean saveIsShownStoreRateDialog(boolean isShowed) {
        return saveValue(PREFERENCE_KEY_IS_SHOWN_STORE_RATE_DIALOG, isShowed);
    }

    /**
     * An absent flag reads as false, which lets the dialog be offered.
     */
    private boolean getIsShownStoreRateDialog() {
        return getBooleanValue(PREFERENCE_KEY_IS_SHOWN_STORE_RATE_DIALOG, false);
    }

    // 再生回数を加算し、閾値に達していて未表示ならカウントをリセットしてtrueを返す
    public boolean isNeedShowStoreRateDialog() {
        // Each call counts one play. Calls 1 to 4 store 1 to 4 and return false. Call 5 stores 5;
        // if the shown flag is unset, it resets the count to 0 and returns true, so the next true
        // comes five calls later. Once the flag is set, the count keeps rising and the method
        // returns false.
        int count = getCatchupPlayCount() + 1;
        saveCatchupPlayCount(count);
        if (count >= CATCHUP_PLAY_COUNT_BORDER && !getIsShownStoreRateDialog()) {
            saveCatchupPlayCount(0);
            return true;
        } else {
            return false;
        }
    }

    public boolean saveWatchedPageGuidePopup(String targetId) {
        return saveValue(PREFERENCE_KEY_PAGE_GUIDE_POPUP_PREFIX + targetId, true);
    }

    public boolean checkPageGuidePopupWatched(String targetId) {
        // Uses the one-argument overload, so an id that was never saved reads as false.
        return getBooleanValue(PREFERENCE_KEY_PAGE_GUIDE_POPUP_PREFIX + targetId);
    }

    public boolean savePinchLevel(int level) {
        return saveValue(PREFERENCE_KEY_PINCH_LEVEL, level);
    }

    public int getPinchLevel() {
        // Level 2 applies when no level has been saved.
        return getIntValue(PREFERENCE_KEY_PINCH_LEVEL, 2);
    }

    public boolean addKeywordSearchHistory(String keyword) {
        if (keyword == null) {
            return false;
        }

        // Commas are escaped so the " ," separator cannot appear inside an entry. For example, the
        // keyword x ,y becomes x \,y and stays a single entry.
        String replacedKeyword = keyword.replace(",", "\\,");

        // The list read back has been unescaped, so it is escaped again like the new keyword.
        ArrayDeque<String> queue = new ArrayDeque<String>();
        for (String history : getKeywordSearchHistories()) {
            queue.add(history.replace(",", "\\,"));
        }

        // A repeated keyword is removed so it moves to the front instead of appearing twice. The
        // match is exact, so differences in case or spacing count as different keywords.
        if (queue.contains(replacedKeyword)) {  // 檢索歷史不重復
            queue.remove(replacedKeyword);
        }
        // With ten entries and a new keyword, the last (oldest) entry goes, so the size is ten
        // again after addFirst. A repeated keyword has already shrunk the queue to nine, so
        // nothing else is dropped.
        if (queue.size() >= LIMIT_OF_KEYWORD_SEARCH_HISTORIES) {
            queue.removeLast();
        }

        queue.addFirst(replacedKeyword);

        // The deque order is newest first. getKeywordSearchHistories reads the string back by
        // splitting on the same " ," separator.
        return saveValue(PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES, StringJoiner.join(" ,", new ArrayList<>(queue)));
    }

    public boolean clearKeywordSearchHistories() {
        return remove(PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES);
    }

    public List<String> getKeywordSearchHistories() {
        // A missing history, or a missing Context, yields a new empty ArrayList.
        String historiesString = getStringValue(PREFERENCE_KEY_KEYWORD_SEARCH_HISTORIES, null);
        if (historiesString == null) {
            return new ArrayList<String>();
        }

        // Arrays.asList gives a fixed-size list backed by the split array. set works here, but a
        // returned non-empty history cannot be added to or removed from. split also drops trailing
        // empty strings.
        List<String> histories = Arrays.asList(historiesString.split(" ,"));
        for (int i = 0; i < histories.size(); i++) {
            // Undoes the escaping done on save, turning \, back into a plain comma.
            histories.set(i, histories.get(i).replace("\\,", ","));
        }

        return histories;
    }

    // プッシュ通知ONOFF状態保存
    public boolean savePushNotificationEnabled(boolean enabled) {
        return saveValue(PREFERENCE_KEY_PUSH_NOTIFICATION_ENABLED, enabled);
    }

    public boolean isPushNotificationEnabled() {
        // Off until savePushNotificationEnabled stores a value.
        return getBooleanValue(PREFERENCE_KEY_PUSH_NOTIFICATION_ENABLED, false);
    }

    public boolean saveReceivedIntentData(String data) {
        return saveValue(PREFERENCE_KEY_RECEIVED_INTENT_DATA, data);
    }

    public String getReceivedIntentData() {
        return getStringValue(PREFERENCE_KEY_RECEIVED_INTENT_DATA, null);
    }

    /**
     * Returns the state from before this call, then marks it opened. The first call answers false
     * and every later one answers true, as long as a Context is set.
     */
    public boolean questionnaireHasOpened() {
        boolean opened = getBooleanValue(PREFERENCE_KEY_QUESTIONNAIRE_HAS_OPENED, false);
        saveValue(PREFERENCE_KEY_QUESTIONNAIRE_HAS_OPENED, true);

        return opened;
    }
}
