/*
 * Stores a downloaded configuration object in the private SharedPreferences file "tver.config" and
 * reads it back, one field at a time. saveTverConfig flattens a TverConfig into one key per field
 * on a single editor and applies the batch at the end. Each getter reads those keys through the
 * inherited getStringValue/getBooleanValue helpers. Grouped fields are rebuilt into a new model
 * instance on every call. One eagerly created instance is shared through getInstance. Lists are
 * kept either as one comma-joined string or as JSON text. The questionnaire check compares a
 * locally recorded last-open time with the last date that came in the config.
 */
package jp.co.calsazo.tver.basis.local_strage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.model.config.Advertising;
import jp.co.calsazo.tver.basis.model.config.Agree;
import jp.co.calsazo.tver.basis.model.config.Attention;
import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.co.calsazo.tver.basis.model.config.EventInfo;
import jp.co.calsazo.tver.basis.model.config.EventTutorial;
import jp.co.calsazo.tver.basis.model.config.ForceUpdate;
import jp.co.calsazo.tver.basis.model.config.Info;
import jp.co.calsazo.tver.basis.model.config.MyListVisible;
import jp.co.calsazo.tver.basis.model.config.Questionnaire;
import jp.co.calsazo.tver.basis.model.config.Tokyo2020;
import jp.co.calsazo.tver.basis.model.config.TverConfig;
import jp.co.calsazo.tver.basis.model.config.Verification;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;
import jp.co.calsazo.tver.basis.util.StringJoiner;

/**
 * Each key constant below is used by both saveTverConfig and a matching getter, so the two sides
 * stay in step only while they share the constant. Renaming a key string leaves values already
 * saved on a device under the old name, and they cannot be read until the next save writes the new
 * key.
 */
public class TverConfigLocalStorageManager extends LocalStorageManager {

    private static final String TAG = "TverConfigLocalStorageManager";

    // region TverConfig

    private static final String FILE_NAME = "tver.config"; // LSキャッシュの保存ファイル名

    // ドメイン情報
    private static final String DOMAIN_PRODUCTION = "domain_production"; // 本番環境
    /**
     * Production and test domains are kept side by side. Callers choose which one to read, so both
     * are always written on save.
     */
    private static final String DOMAIN_TEST= "domain_test"; // 検証環境

    // メンテナンス
    private static final String MAINTENANCE_FLAG = "maintenance_flag"; // Bool
    /**
     * Paired with MAINTENANCE_FLAG, which is stored as a boolean rather than a string.
     * getMaintenanceFlag reads a missing flag as false, so no maintenance is reported before the
     * first save.
     */
    private static final String MAINTENANCE_MSG = "maintenance_msg";

    // バージョンチェック >
    // バージョン > リリースバージョン
    private static final String VERSION_CHECK = "version_check"; // String
    // 強制アップデートフラグ
    private static final String MUST_VERSION = "must_version"; // Bool
    // ローカルの通知
    private static final String VERSION_CHECK_MESSAGE = "version_check_message"; // String
    // ストアURL
    private static final String STORE_URL = "store_url"; // String

    // Myリスト
    private static final String MYLIST_VISIBLE_START_DATE = "mylist_visible_start_date";
    /**
     * The number of days is kept as a string, exactly as the config delivered it. getMyListVisible
     * hands it back unparsed, so any numeric conversion is up to the caller.
     */
    private static final String MYLIST_VISIBLE_DAYS = "mylist_visible_days";

    // イベント >
    // イベント情報
    private static final String EVENT_INFO_START_DATE = "event_info_start_date"; // String
    /**
     * Event start and end dates are stored and returned as raw strings. Nothing in this class
     * parses or compares them.
     */
    private static final String EVENT_INFO_END_DATE = "event_info_end_date"; // String
    // イベントチュートリアル
    private static final String EVENT_TUTORIAL_START_DATE = "event_tutorial_start_date"; // String
    /**
     * Tutorial dates follow the same raw-string handling as the event info dates above.
     */
    private static final String EVENT_TUTORIAL_END_DATE = "event_tutorial_end_date"; // String <-- ここまでEvent

    // SDK
    private static final String SDK_PRODUCTION = "sdk_production"; // 本番
    private static final String SDK_TEST = "sdk_test"; // 検証

    // シェア >
    // 本番
    private static final String SHARE_PRODUCTION = "share_production";
    // 検証
    private static final String SHARE_TEST = "share_test";

    // DMP >
    // DMP Redirect 頻度
    private static final String DMP_REDIRECT_FREQUENCY = "dmp_redirect_frequency"; // String
    // DMP Redirect URL
    private static final String DMP_REDIRECT_URL = "dmp_redirect_url"; // String
    // 広告のIDFAをDMPへ連携するかどうか
    private static final String TO_CONNECTION_DMP = "to_connection_dmp"; // Bool <-- ここまでDMP

    // CX接続情報 >
    // アプリID
    private static final String CX_APP = "cx_app"; // String
    // サイトID
    private static final String CX_APP_SITE = "cx_app_site"; // String

    // Default Talent
    private static final String DEFAULT_TALENT_01 = "default_talent_01/";
    /**
     * Each talent prefix ends in "/" so that adding DEFAULT_TALENT_ID or DEFAULT_TALENT_NAME gives
     * a distinct key. For example, slot 2 stores its id under "default_talent_02/id" and its name
     * under "default_talent_02/name".
     */
    private static final String DEFAULT_TALENT_02 = "default_talent_02/";
    private static final String DEFAULT_TALENT_03 = "default_talent_03/";
    private static final String DEFAULT_TALENT_04 = "default_talent_04/";
    private static final String DEFAULT_TALENT_05 = "default_talent_05/";
    private static final String DEFAULT_TALENT_06 = "default_talent_06/";
    private static final String DEFAULT_TALENT_07 = "default_talent_07/";
    private static final String DEFAULT_TALENT_08 = "default_talent_08/";
    private static final String DEFAULT_TALENT_09 = "default_talent_09/";
    private static final String DEFAULT_TALENT_10 = "default_talent_10/";
    /**
     * The "id" and "name" suffixes are the same strings the program keys use. Keys stay unique
     * only because the talent and program prefixes differ.
     */
    private static final String DEFAULT_TALENT_ID = "id";
    private static final String DEFAULT_TALENT_NAME = "name";

    // Default Program
    private static final String DEFAULT_PROGRAM_01 = "default_program_01/";
    /**
     * Program slots use the same prefix-plus-suffix scheme as talents, e.g.
     * "default_program_03/name" for the third program's name.
     */
    private static final String DEFAULT_PROGRAM_02 = "default_program_02/";
    private static final String DEFAULT_PROGRAM_03 = "default_program_03/";
    private static final String DEFAULT_PROGRAM_04 = "default_program_04/";
    private static final String DEFAULT_PROGRAM_05 = "default_program_05/";
    private static final String DEFAULT_PROGRAM_06 = "default_program_06/";
    private static final String DEFAULT_PROGRAM_07 = "default_program_07/";
    private static final String DEFAULT_PROGRAM_08 = "default_program_08/";
    private static final String DEFAULT_PROGRAM_09 = "default_program_09/";
    private static final String DEFAULT_PROGRAM_10 = "default_program_10/";
    /**
     * The suffix strings are identical to the talent ones. Changing a prefix so that it matches a
     * talent prefix would make the two groups overwrite each other.
     */
    private static final String DEFAULT_PROGRAM_ID = "id";
    private static final String DEFAULT_PROGRAM_NAME = "name";

    // Default Interest
    private static final String DEFAULT_INTEREST = "default_interest/";
    private static final String DEFAULT_INTEREST_ID = "id";
    private static final String DEFAULT_INTEREST_NAME = "name";

    // お知らせ(ヘルプなど)
    private static final String INFO = "info";
    // ビューガイド
    private static final String VIEW_GUIDE = "view_guide";
    // ヘルプ
    private static final String HOWTO_GUIDE = "howto_guide";
    // 放送チャンネル
    private static final String LINEUP = "lineup";
    // よくある質問
    private static final String FAQ = "FAQ";
    // 利用規約
    private static final String USER_POLICY = "user_policy";
    // プライバシーポリシー
    private static final String PRIVACY_POLICY = "privacy_policy";
    // ライセンス情報
    private static final String LICENSE = "license";
    // お問い合わせ
    private static final String CONTACT = "contact";

    // お問い合わせ >
    // お問い合わせ先
    private static final String CONTACT_EMAIL_TO = "contact_email_to";
    // お問い合わせ内容カテゴリー
    private static final String CONTACT_TOPIC = "contact_topic";
    /**
     * The same delimiter joins the topic list on save and splits it on read. A topic that itself
     * contains a comma therefore comes back as two separate entries.
     */
    private static final String CONTACT_TOPIC_DELIMITER = ",";

    // 広告配信 >
    // 広告情報
    private static final String ADS = "ads/";
    /**
     * Each ad field is stored under "ads/" plus its own name, e.g. "ads/ad_id". getAds rebuilds
     * the Advertising object from these five keys.
     */
    private static final String AD_ID = "ad_id";
    private static final String AD_IMAGE_URL = "ad_image_url";
    private static final String AD_URL = "ad_url";
    private static final String AD_START_DATE = "ad_start_date";
    private static final String AD_FINISH_DATE = "ad_finish_date";
    // 広告表示遅延
    private static final String AD_DELAY_SEC = "ad_delay_sec";
    // 広告表示タイムアウト時間
    private static final String AD_EXPIRE_SEC = "ad_expire_sec";

    // CDN
    private static final String CDN_DOMAIN = "cdn_domain";

    // Force Update >
    // 最新情報
    private static final String FORCE_UPDATE_VERSION = "force_update_version";
    // アラートメッセージ
    private static final String FORCE_UPDATE_MESSAGE = "force_update_message";
    // 決定ボタン
    private static final String FORCE_UPDATE_STORE_BUTTON_NAME = "force_update_store_button_name";

    // Attention >
    private static final String ATTENTION_TITLE = "attention_title";
    /**
     * The attention keys are written only when the config carries an Attention object. If it does
     * not, the text from an earlier save stays readable.
     */
    private static final String ATTENTION_MESSAGE = "attention_message";
    private static final String ATTENTION_BUTTON_NAME = "attention_button_name";

    // プライバシーポリシーへの同意 >
    private static final String AGREE_TITLE = "agree_title";
    /**
     * The seven agree keys are written together inside one null check in saveTverConfig. getAgree
     * always reads all seven.
     */
    private static final String AGREE_MESSAGE = "agree_message";
    private static final String AGREE_TERMS_TITLE = "agree_terms_title";
    private static final String AGREE_URL = "agree_url";
    private static final String AGREE_VISIBLE_BUTTON_NAME = "agree_visible_button_name";
    private static final String AGREE_AGREE_BUTTON_NAME = "agree_agree_button_name";
    private static final String AGREE_CLOSE_BUTTON_NAME = "agree_close_button_name";

    // 認証情報 >
    private static final String VERIFICATION_END_DATE = "verification_end_date";
    /**
     * The verification title and message sit beside the end date. All three are written only when
     * the config's Verification object is present.
     */
    private static final String VERIFICATION_TITLE = "verification_title";
    private static final String VERIFICATION_MESSAGE = "verification_message";

    // アンケート >
    private static final String QUESTIONNAIRE_LAST_DATE = "questionnaire_last_date";
    /**
     * One pattern serves three purposes: writing the last-open time, parsing it back, and parsing
     * the config's last date. The config's last date has to be in this pattern for
     * showQuestionnaireRequired to compare the two times.
     */
    private static final String QUESTIONNAIRE_LAST_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    /**
     * Only updateQuestionnaireLastOpenDate writes this key, and saveTverConfig never does.
     * Refreshing the config therefore does not reset when the questionnaire was last opened.
     */
    private static final String QUESTIONNAIRE_LAST_OPEN_DATE = "questionnaire_last_open_date";
    private static final String QUESTIONNAIRE_TITLE = "questionnaire_title";
    private static final String QUESTIONNAIRE_INITIAL_MESSAGE = "questionnaire_initial_message";
    private static final String QUESTIONNAIRE_RETENTION_MESSAGE = "questionnaire_retention_message";
    private static final String QUESTIONNAIRE_URL = "questionnaire_url";
    /**
     * This flag is stored with putBoolean. getQuestionnaire reads it with the one-argument
     * getBooleanValue, so the value for a missing key is the base class default.
     */
    private static final String QUESTIONNAIRE_ADVERTISING_ID_SEND_ENABLED = "questionnaire_advertising_id_send_enabled";
    private static final String QUESTIONNAIRE_QUERY_PARAM_ADVERTISING_ID = "questionnaire_query_param_advertising_id";

    // Android TV 専用 お知らせ機能に付帯する設定 >
    private static final String INFO_TITLE = "info_title";
    /**
     * These keys back getAndroidTvInfo. They are written only when the config contains that
     * object.
     */
    private static final String INFO_MESSAGE = "info_message";
    private static final String INFO_VISIBLE_BUTTON_NAME = "info_visible_button_name";
    private static final String INFO_CLOSE_BUTTON_NAME = "info_close_button_name";
    private static final String INFO_WEB_VIEW_TITLE = "info_web_view_title";
    private static final String INFO_URL = "info_url";

    // プライバシーポリシーのリビジョン
    private static final String PRIVACY_POLICY_REVISION = "privacypolicy_revision";

    // 2020東京オリンピック パラリンピック
    private static final String TOKYO2020_END_POINT = "api_endpoint";
    /**
     * The Tokyo2020 keys have no prefix, so "api_endpoint", "date_text" and "expire_text" sit at
     * the top level of the file. They must not collide with any other key.
     */
    private static final String TOKYO2020_DATE_TEXT = "date_text";
    private static final String TOKYO2020_EXPIRE_TEXT = "expire_text";

    // endregion

    // singleton
    private static final TverConfigLocalStorageManager instance = new TverConfigLocalStorageManager(FILE_NAME);

    /**
     * インスタンスの取得
     *
     * @param context
     * @return instance
     */
    public static TverConfigLocalStorageManager getInstance(Context context) {
        // The stored Context is replaced only when a non-null one is given. Passing null returns
        // the shared instance with whatever context an earlier call set.
        if (context != null) {
            instance.setApplicationContext(context);
        }
        return instance;
    }

    /**
     * Constructs
     * @param fileName
     */
    private TverConfigLocalStorageManager(String fileName) {
        // The base class gets the fixed file name. Because the constructor is private, the eagerly
        // built static instance is the only one.
        super(fileName);
    }

    // region TverConfig

    public String getDomainProduction(){
        // Single-value getters like this return whatever the base class's one-argument
        // getStringValue gives back, including its result for a key that was never saved.
        return getStringValue(DOMAIN_PRODUCTION);
    }

    public String getDomainTest(){
        return getStringValue(DOMAIN_TEST);
    }

    /**
     * The explicit false default means the app reads as "not in maintenance" until a config has
     * been saved.
     */
    public boolean getMaintenanceFlag(){
        return getBooleanValue(MAINTENANCE_FLAG, false);
    }

    public String getMaintenanceMsg(){
        return getStringValue(MAINTENANCE_MSG);
    }

    public String getVersionCheck(){
        return getStringValue(VERSION_CHECK);
    }

    /**
     * The default here is true, unlike the maintenance flag. A missing value reads as "update
     * required".
     */
    public boolean getMustVersion(){
        return getBooleanValue(MUST_VERSION, true);
    }

    public String getVersionCheckMessage(){
        return getStringValue(VERSION_CHECK_MESSAGE);
    }

    public String getStoreUrl(){
        return getStringValue(STORE_URL);
    }

    /**
     * A new MyListVisible is built on each call from two stored strings. Changing the returned
     * object does not change what is stored.
     */
    public MyListVisible getMyListVisible(){
        MyListVisible obj = new MyListVisible();
        obj.setStartDate(getStringValue(MYLIST_VISIBLE_START_DATE));
        obj.setDays(getStringValue(MYLIST_VISIBLE_DAYS));
        return obj;
    }

    /**
     * Event info is rebuilt from its two date keys on each call.
     */
    public EventInfo getEventInfo(){
        EventInfo obj = new EventInfo();
        obj.setStartDate(getStringValue(EVENT_INFO_START_DATE));
        obj.setEndDate(getStringValue(EVENT_INFO_END_DATE));
        return obj;
    }

    /**
     * Event tutorial is rebuilt the same way as event info, but from its own pair of keys.
     */
    public EventTutorial getEventTutorial(){
        EventTutorial obj = new EventTutorial();
        obj.setStartDate(getStringValue(EVENT_TUTORIAL_START_DATE));
        obj.setEndDate(getStringValue(EVENT_TUTORIAL_END_DATE));
        return obj;
    }

    public String getSdkProduction(){
        return getStringValue(SDK_PRODUCTION);
    }

    public String getSdkTest(){
        return getStringValue(SDK_TEST);
    }

    public String getShareProduction(){
        return getStringValue(SHARE_PRODUCTION);
    }

    public String getShareTest(){
        return getStringValue(SHARE_TEST);
    }

    public String getDmpRedirectFrequency(){
        return getStringValue(DMP_REDIRECT_FREQUENCY);
    }

    public String getDmpRedirectUrl(){
        return getStringValue(DMP_REDIRECT_URL);
    }

    /**
     * This reads with the one-argument getBooleanValue. Its default for a missing key comes from
     * the base class, whereas MAINTENANCE_FLAG and MUST_VERSION pass explicit defaults.
     */
    public boolean getToConnectionDmp(){
        return getBooleanValue(TO_CONNECTION_DMP);
    }

    public String getCxApp(){
        return getStringValue(CX_APP);
    }

    public String getCxAppSite(){
        return getStringValue(CX_APP_SITE);
    }

    /**
     * Each numbered talent getter reads its id and name separately from the keys formed by its
     * prefix. A slot that was never saved yields a DefaultTalent whose fields hold the base
     * class's missing-key value.
     */
    public DefaultTalent getDefaultTalent01(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_01 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_01 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent02(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_02 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_02 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent03(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_03 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_03 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent04(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_04 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_04 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent05(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_05 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_05 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent06(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_06 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_06 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent07(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_07 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_07 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent08(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_08 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_08 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent09(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_09 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_09 + DEFAULT_TALENT_NAME));
        return obj;
    }

    public DefaultTalent getDefaultTalent10(){
        DefaultTalent obj = new DefaultTalent();
        obj.setId(getStringValue(DEFAULT_TALENT_10 + DEFAULT_TALENT_ID));
        obj.setName(getStringValue(DEFAULT_TALENT_10 + DEFAULT_TALENT_NAME));
        return obj;
    }

    /**
     * Program slots mirror the talent getters: a new DefaultProgram each call, with id and name
     * read from "default_program_NN/" keys.
     */
    public DefaultProgram getDefaultProgram01(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram02(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram03(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram04(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram05(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram06(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram07(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram08(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram09(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public DefaultProgram getDefaultProgram10(){
        DefaultProgram obj = new DefaultProgram();
        obj.setId(getStringValue(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_ID));
        obj.setName(getStringValue(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_NAME));
        return obj;
    }

    public List<DefaultInterest> getDefaultInterest() {
        // The text under this key is the JSON array that saveTverConfig produced with Gson.toJson.
        String arrayText = getStringValue(DEFAULT_INTEREST);
        Gson gson = new Gson();
        // Gson returns null for null or empty input, for example before any save. The null check
        // below turns that into an empty list. Malformed JSON makes Gson throw instead.
        DefaultInterest[] list = gson.fromJson(arrayText, DefaultInterest[].class);
        if (list == null) {
            list = new DefaultInterest[0];
        }
        // Arrays.asList wraps the array in a fixed-size list. Callers can replace elements but
        // cannot add or remove them.
        return Arrays.asList(list); // 変換した配列をArrays.asListでListに変換して返す
    }

    public String getInfo(){
        return getStringValue(INFO);
    }

    public String getViewGuide(){
        return getStringValue(VIEW_GUIDE);
    }

    public String getHowToGuide(){
        return getStringValue(HOWTO_GUIDE);
    }

    public String getLineup(){
        return getStringValue(LINEUP);
    }

    public String getFAQ(){
        return getStringValue(FAQ);
    }

    public String getUserPolicy(){
        return getStringValue(USER_POLICY);
    }

    public String getPrivacyPolicy(){
        return getStringValue(PRIVACY_POLICY);
    }

    public String getLicense(){
        return getStringValue(LICENSE);
    }

    public String getContactEmailTo(){
        return getStringValue(CONTACT_EMAIL_TO);
    }

    public List<String> getContactTopic(){
        // Reading with an empty-string default and splitting on commas works like this: "a,b"
        // gives [a, b], and "a,b," gives [a, b] because String.split drops trailing empty strings.
        // A missing or empty value gives a one-element list holding "". The returned list is
        // fixed-size.
        return Arrays.asList(getStringValue(CONTACT_TOPIC, "").split(CONTACT_TOPIC_DELIMITER));
    }

    /**
     * An Advertising object is rebuilt from the five "ads/"-prefixed keys.
     */
    public Advertising getAds(){
        Advertising obj = new Advertising();
        obj.setAdId(getStringValue(ADS + AD_ID));
        obj.setAdImageUrl(getStringValue(ADS + AD_IMAGE_URL));
        obj.setAdUrl(getStringValue(ADS + AD_URL));
        obj.setAdStartDate(getStringValue(ADS + AD_START_DATE));
        obj.setAdFinishDate(getStringValue(ADS + AD_FINISH_DATE));
        return obj;
    }

    /**
     * The delay and expiry seconds are kept as strings. Any parsing into numbers happens in the
     * caller.
     */
    public String getAdDelaySec(){
        return getStringValue(AD_DELAY_SEC);
    }

    public String getAdExpireSec(){
        return getStringValue(AD_EXPIRE_SEC);
    }

    /**
     * The ForceUpdate keys are written only when the saved config had a ForceUpdate object. This
     * getter may therefore return values from an older save, and it always returns a non-null
     * object.
     */
    public ForceUpdate getForceUpdate(){
        ForceUpdate obj = new ForceUpdate();
        obj.setVersion(getStringValue(FORCE_UPDATE_VERSION));
        obj.setMessage(getStringValue(FORCE_UPDATE_MESSAGE));
        obj.setStoreButtonName(getStringValue(FORCE_UPDATE_STORE_BUTTON_NAME));
        return obj;
    }

    /**
     * Attention is always returned non-null. Its fields reflect the last save that included an
     * Attention object.
     */
    public Attention getAttention(){
        Attention obj = new Attention();
        obj.setTitle(getStringValue(ATTENTION_TITLE));
        obj.setMessage(getStringValue(ATTENTION_MESSAGE));
        obj.setButtonName(getStringValue(ATTENTION_BUTTON_NAME));
        return obj;
    }

    /**
     * Agree is assembled from seven independent keys, all read on every call.
     */
    public Agree getAgree(){
        Agree obj = new Agree();
        obj.setTitle(getStringValue(AGREE_TITLE));
        obj.setMessage(getStringValue(AGREE_MESSAGE));
        obj.setTermsTitle(getStringValue(AGREE_TERMS_TITLE));
        obj.setUrl(getStringValue(AGREE_URL));
        obj.setVisibleButtonName(getStringValue(AGREE_VISIBLE_BUTTON_NAME));
        obj.setAgreeButtonName(getStringValue(AGREE_AGREE_BUTTON_NAME));
        obj.setCloseButtonName(getStringValue(AGREE_CLOSE_BUTTON_NAME));
        return obj;
    }

    /**
     * Verification is rebuilt from its end date, title and message keys. The end date is returned
     * as a string without parsing.
     */
    public Verification getVerification(){
        Verification obj = new Verification();
        obj.setEndDate(getStringValue(VERIFICATION_END_DATE));
        obj.setTitle(getStringValue(VERIFICATION_TITLE));
        obj.setMessage(getStringValue(VERIFICATION_MESSAGE));
        return obj;
    }

    /**
     * Every text field here is a plain string read. The advertising-ID flag is the only boolean,
     * and it uses the base class default when missing.
     */
    public Questionnaire getQuestionnaire(){
        Questionnaire obj = new Questionnaire();
        obj.setLastDate(getStringValue(QUESTIONNAIRE_LAST_DATE));
        obj.setTitle(getStringValue(QUESTIONNAIRE_TITLE));
        obj.setInitialMessage(getStringValue(QUESTIONNAIRE_INITIAL_MESSAGE));
        obj.setRetentionMessage(getStringValue(QUESTIONNAIRE_RETENTION_MESSAGE));
        obj.setUrl(getStringValue(QUESTIONNAIRE_URL));
        obj.setAdvertisingIdSendEnabled(getBooleanValue(QUESTIONNAIRE_ADVERTISING_ID_SEND_ENABLED));
        obj.setQueryParamAdvertisingId(getStringValue(QUESTIONNAIRE_QUERY_PARAM_ADVERTISING_ID));
        return obj;
    }

    public String getContact(){
        return getStringValue(CONTACT);
    }

    /**
     * Builds the Android TV info object from the six INFO_* keys. These are separate from the
     * plain INFO string returned by getInfo.
     */
    public Info getAndroidTvInfo(){
        Info obj = new Info();
        obj.setTitle(getStringValue(INFO_TITLE));
        obj.setMessage(getStringValue(INFO_MESSAGE));
        obj.setVisibleButtonName(getStringValue(INFO_VISIBLE_BUTTON_NAME));
        obj.setCloseButtonName(getStringValue(INFO_CLOSE_BUTTON_NAME));
        obj.setWebViewTitle(getStringValue(INFO_WEB_VIEW_TITLE));
        obj.setUrl(getStringValue(INFO_URL));
        return obj;
    }

    public String getCdnDomain(){
        return getStringValue(CDN_DOMAIN);
    }

    public String getPrivacyPolicyRevision(){
        return getStringValue(PRIVACY_POLICY_REVISION);
    }

    /**
     * Tokyo2020 is always returned non-null. Its fields come from the unprefixed keys written only
     * when the config had that object.
     */
    public Tokyo2020 getTokyo2020(){
        Tokyo2020 obj = new Tokyo2020();
        obj.setApiEndpoint(getStringValue(TOKYO2020_END_POINT));
        obj.setDateText(getStringValue(TOKYO2020_DATE_TEXT));
        obj.setExpireText(getStringValue(TOKYO2020_EXPIRE_TEXT));
        return obj;
    }

    /**
     * Returns true when the recorded last-open time is strictly earlier than the config's last
     * date. Missing values default to 0 for open and 1 for last. With nothing stored, 0 < 1 gives
     * true. With only an open time such as 1000, 1000 < 1 gives false. With an open time of 1000
     * and a last date of 2000, the result is true. If the two times are equal to the second, the
     * result is false.
     */
    public boolean showQuestionnaireRequired(){

        // 最終起動日
        long lastOpen = 0;
        // The null default is what tells "never recorded" apart from a stored time, so that
        // lastOpen stays 0 in that case.
        String lastOpenValue = getStringValue(QUESTIONNAIRE_LAST_OPEN_DATE,null);
        if (lastOpenValue != null) {
            lastOpen = DateTimeUtils.strToTime(lastOpenValue,QUESTIONNAIRE_LAST_DATE_FORMAT);
        }

        // 最終回答日
        long lastTime = 1;
        // Starting lastTime at 1 rather than 0 makes the check true when neither date has ever
        // been stored.
        String lastValue = getStringValue(QUESTIONNAIRE_LAST_DATE,null);
        if (lastValue != null) {
            lastTime = DateTimeUtils.strToTime(lastValue,QUESTIONNAIRE_LAST_DATE_FORMAT);
        }

        // 起動時刻の方が古ければ trueを返す
        return lastOpen < lastTime;
    }

    /**
     * Call this after showing the questionnaire. It stamps the current time in the shared pattern,
     * so showQuestionnaireRequired returns false until a config carries a later last date. The
     * format has one-second resolution.
     */
    public void updateQuestionnaireLastOpenDate() {
        // 現在時刻を記録
        String dstr = DateTimeUtils.formatDate(new Date(),QUESTIONNAIRE_LAST_DATE_FORMAT);

        // 保存
        saveValue(QUESTIONNAIRE_LAST_OPEN_DATE, dstr);
    }

    /**
     * TverConfigをLocalStorageに保存する
     *
     * @param tverConfig
     * @return true 保存成功
     */
    public boolean saveTverConfig(TverConfig tverConfig) {
        // All writes go into this one editor and reach storage together at apply. A null editor
        // ends the save early and returns false, with nothing changed.
        final SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (editor == null) {
            return false;
        }

        // The privacy policy revision is dereferenced without a check, so the config must contain
        // it. The same holds for MyListVisible, EventInfo, EventTutorial, every talent and program
        // slot, and Ads below.
        editor.putString(PRIVACY_POLICY_REVISION, tverConfig.getPrivacyPolicyRevision().getText());

        editor.putString(DOMAIN_PRODUCTION, tverConfig.getDomainProduction());
        editor.putString(DOMAIN_TEST, tverConfig.getDomainTest());
        // The flags are stored with putBoolean so that the boolean getters can read them. Storing
        // them as strings would not match those reads.
        editor.putBoolean(MAINTENANCE_FLAG, tverConfig.getMaintenanceFlag());
        editor.putString(MAINTENANCE_MSG, tverConfig.getMaintenanceMsg());
        editor.putString(VERSION_CHECK, tverConfig.getVersionCheck());
        editor.putBoolean(MUST_VERSION, tverConfig.getMustVersion());
        editor.putString(VERSION_CHECK_MESSAGE, tverConfig.getVersionCheckMessage());
        editor.putString(STORE_URL, tverConfig.getStoreUrl());
        editor.putString(MYLIST_VISIBLE_START_DATE, tverConfig.getMyListVisible().getStartDate());
        editor.putString(MYLIST_VISIBLE_DAYS, tverConfig.getMyListVisible().getDays());
        editor.putString(EVENT_INFO_START_DATE, tverConfig.getEventInfo().getStartDate());
        editor.putString(EVENT_INFO_END_DATE, tverConfig.getEventInfo().getEndDate());
        editor.putString(EVENT_TUTORIAL_START_DATE, tverConfig.getEventTutorial().getStartDate());
        editor.putString(EVENT_TUTORIAL_END_DATE, tverConfig.getEventTutorial().getEndDate());

        editor.putString(SDK_PRODUCTION, tverConfig.getSdkProduction());
        editor.putString(SDK_TEST, tverConfig.getSdkTest());
        editor.putString(SHARE_PRODUCTION, tverConfig.getShareProduction());
        editor.putString(SHARE_TEST, tverConfig.getShareTest());
        editor.putString(DMP_REDIRECT_FREQUENCY, tverConfig.getDmpRedirectFrequency());
        editor.putString(DMP_REDIRECT_URL, tverConfig.getDmpRedirectUrl());
        editor.putBoolean(TO_CONNECTION_DMP, tverConfig.getToConnectionDmp());

        editor.putString(CX_APP, tverConfig.getCxApp());
        editor.putString(CX_APP_SITE, tverConfig.getCxAppSite());
        // Ten talent ids are written first and ten names after. Each lands under its own slot
        // prefix, e.g. "default_talent_10/id".
        editor.putString(DEFAULT_TALENT_01 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent01().getId());
        editor.putString(DEFAULT_TALENT_02 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent02().getId());
        editor.putString(DEFAULT_TALENT_03 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent03().getId());
        editor.putString(DEFAULT_TALENT_04 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent04().getId());
        editor.putString(DEFAULT_TALENT_05 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent05().getId());
        editor.putString(DEFAULT_TALENT_06 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent06().getId());
        editor.putString(DEFAULT_TALENT_07 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent07().getId());
        editor.putString(DEFAULT_TALENT_08 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent08().getId());
        editor.putString(DEFAULT_TALENT_09 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent09().getId());
        editor.putString(DEFAULT_TALENT_10 + DEFAULT_TALENT_ID, tverConfig.getDefaultTalent10().getId());

        editor.putString(DEFAULT_TALENT_01 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent01().getName());
        editor.putString(DEFAULT_TALENT_02 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent02().getName());
        editor.putString(DEFAULT_TALENT_03 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent03().getName());
        editor.putString(DEFAULT_TALENT_04 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent04().getName());
        editor.putString(DEFAULT_TALENT_05 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent05().getName());
        editor.putString(DEFAULT_TALENT_06 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent06().getName());
        editor.putString(DEFAULT_TALENT_07 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent07().getName());
        editor.putString(DEFAULT_TALENT_08 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent08().getName());
        editor.putString(DEFAULT_TALENT_09 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent09().getName());
        editor.putString(DEFAULT_TALENT_10 + DEFAULT_TALENT_NAME, tverConfig.getDefaultTalent10().getName());

        // Program ids and names follow the same ordering and prefix scheme as the talents.
        editor.putString(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram01().getId());
        editor.putString(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram02().getId());
        editor.putString(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram03().getId());
        editor.putString(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram04().getId());
        editor.putString(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram05().getId());
        editor.putString(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram06().getId());
        editor.putString(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram07().getId());
        editor.putString(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram08().getId());
        editor.putString(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram09().getId());
        editor.putString(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_ID, tverConfig.getDefaultProgram10().getId());

        editor.putString(DEFAULT_PROGRAM_01 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram01().getName());
        editor.putString(DEFAULT_PROGRAM_02 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram02().getName());
        editor.putString(DEFAULT_PROGRAM_03 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram03().getName());
        editor.putString(DEFAULT_PROGRAM_04 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram04().getName());
        editor.putString(DEFAULT_PROGRAM_05 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram05().getName());
        editor.putString(DEFAULT_PROGRAM_06 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram06().getName());
        editor.putString(DEFAULT_PROGRAM_07 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram07().getName());
        editor.putString(DEFAULT_PROGRAM_08 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram08().getName());
        editor.putString(DEFAULT_PROGRAM_09 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram09().getName());
        editor.putString(DEFAULT_PROGRAM_10 + DEFAULT_PROGRAM_NAME, tverConfig.getDefaultProgram10().getName());

        Gson gson = new Gson();
        // A null interest list serialises to the text "null". Gson parses that back to null, which
        // getDefaultInterest turns into an empty list.
        String arrayList = gson.toJson(tverConfig.getDefaultInterest());
        editor.putString(DEFAULT_INTEREST, arrayList);

        editor.putString(INFO, tverConfig.getInfo());
        editor.putString(VIEW_GUIDE, tverConfig.getViewGuide());
        editor.putString(HOWTO_GUIDE, tverConfig.getHowToGuide());
        editor.putString(LINEUP, tverConfig.getLineup());
        editor.putString(FAQ, tverConfig.getFAQ());
        editor.putString(USER_POLICY, tverConfig.getUserPolicy());
        editor.putString(PRIVACY_POLICY, tverConfig.getPrivacyPolicy());
        editor.putString(LICENSE, tverConfig.getLicense());

        editor.putString(CONTACT_EMAIL_TO, tverConfig.getContactEmailTo());
        // The topics are joined with the same delimiter that getContactTopic splits on.
        editor.putString(CONTACT_TOPIC, StringJoiner.join(CONTACT_TOPIC_DELIMITER, tverConfig.getContactTopic()));

        editor.putString(ADS + AD_ID, tverConfig.getAds().getAdId());
        editor.putString(ADS + AD_IMAGE_URL, tverConfig.getAds().getAdImageUrl());
        editor.putString(ADS + AD_URL, tverConfig.getAds().getAdUrl());
        editor.putString(ADS + AD_START_DATE, tverConfig.getAds().getAdStartDate());
        editor.putString(ADS + AD_FINISH_DATE, tverConfig.getAds().getAdFinishDate());
        editor.putString(AD_DELAY_SEC, tverConfig.getAdDelaySec());
        editor.putString(AD_EXPIRE_SEC, tverConfig.getAdExpireSec());

        editor.putString(CDN_DOMAIN, tverConfig.getCdnDomain());

        // 2020東京オリンピック パラリンピック MEDIA PLATFORM
        // 指定されていなければTOKYO2020自体が無い場合がある
        if (tverConfig.getTokyo2020() != null) {
            // These keys are written only inside this guard. When the config has no Tokyo2020
            // object, the values from any earlier save remain.
            editor.putString(TOKYO2020_END_POINT, tverConfig.getTokyo2020().getApiEndpoint());
            editor.putString(TOKYO2020_DATE_TEXT, tverConfig.getTokyo2020().getDateText());
            editor.putString(TOKYO2020_EXPIRE_TEXT, tverConfig.getTokyo2020().getExpireText());
        }

        // ここからオブジェクト
        if (tverConfig.getForceUpdate() != null) {
            // From here each sub-object is written only when present. An editor leaves keys it was
            // not given untouched, so a missing group keeps its previous stored values instead of
            // being cleared.
            editor.putString(FORCE_UPDATE_VERSION, tverConfig.getForceUpdate().getVersion());
            editor.putString(FORCE_UPDATE_MESSAGE, tverConfig.getForceUpdate().getMessage());
            editor.putString(FORCE_UPDATE_STORE_BUTTON_NAME, tverConfig.getForceUpdate().getStoreButtonName());
        }

        // When Attention is absent, its three keys keep their earlier values and getAttention
        // still returns them.
        if (tverConfig.getAttention() != null) {
            editor.putString(ATTENTION_TITLE, tverConfig.getAttention().getTitle());
            editor.putString(ATTENTION_MESSAGE, tverConfig.getAttention().getMessage());
            editor.putString(ATTENTION_BUTTON_NAME, tverConfig.getAttention().getButtonName());
        }

        if (tverConfig.getAgree() != null) {
            editor.putString(AGREE_TITLE, tverConfig.getAgree().getTitle());
            editor.putString(AGREE_MESSAGE, tverConfig.getAgree().getMessage());
            editor.putString(AGREE_TERMS_TITLE, tverConfig.getAgree().getTermsTitle());
            editor.putString(AGREE_URL, tverConfig.getAgree().getUrl());
            editor.putString(AGREE_VISIBLE_BUTTON_NAME, tverConfig.getAgree().getVisibleButtonName());
            editor.putString(AGREE_AGREE_BUTTON_NAME, tverConfig.getAgree().getAgreeButtonName());
            editor.putString(AGREE_CLOSE_BUTTON_NAME, tverConfig.getAgree().getCloseButtonName());
        }


        if (tverConfig.getVerification() != null) {
            editor.putString(VERIFICATION_END_DATE, tverConfig.getVerification().getEndDate());
            editor.putString(VERIFICATION_TITLE, tverConfig.getVerification().getTitle());
            editor.putString(VERIFICATION_MESSAGE, tverConfig.getVerification().getMessage());
        }

        // The questionnaire last date saved here is what showQuestionnaireRequired compares
        // against the locally recorded open time. A newer date makes the check true again.
        if (tverConfig.getQuestionnaire() != null) {
            editor.putString(QUESTIONNAIRE_LAST_DATE, tverConfig.getQuestionnaire().getLastDate());
            editor.putString(QUESTIONNAIRE_TITLE, tverConfig.getQuestionnaire().getTitle());
            editor.putString(QUESTIONNAIRE_INITIAL_MESSAGE, tverConfig.getQuestionnaire().getInitialMessage());
            editor.putString(QUESTIONNAIRE_RETENTION_MESSAGE, tverConfig.getQuestionnaire().getRetentionMessage());
            editor.putString(QUESTIONNAIRE_URL, tverConfig.getQuestionnaire().getUrl());
            editor.putBoolean(QUESTIONNAIRE_ADVERTISING_ID_SEND_ENABLED, tverConfig.getQuestionnaire().isAdvertisingIdSendEnabled());
            editor.putString(QUESTIONNAIRE_QUERY_PARAM_ADVERTISING_ID, tverConfig.getQuestionnaire().getQueryParamAdvertisingId());
        }

        // The Android TV info keys follow the same rule: they are written only when present and
        // kept from the last save otherwise.
        if (tverConfig.getAndroidTvInfo() != null) {
            editor.putString(INFO_TITLE, tverConfig.getAndroidTvInfo().getTitle());
            editor.putString(INFO_MESSAGE, tverConfig.getAndroidTvInfo().getMessage());
            editor.putString(INFO_VISIBLE_BUTTON_NAME, tverConfig.getAndroidTvInfo().getVisibleButtonName());
            editor.putString(INFO_CLOSE_BUTTON_NAME, tverConfig.getAndroidTvInfo().getCloseButtonName());
            editor.putString(INFO_WEB_VIEW_TITLE, tverConfig.getAndroidTvInfo().getWebViewTitle());
            editor.putString(INFO_URL, tverConfig.getAndroidTvInfo().getUrl());
        }

        // The contact string is written unconditionally, outside the sub-object guards.
        editor.putString(CONTACT, tverConfig.getContact());

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting a disk failure. The method therefore returns true whenever an editor
        // was obtained.
        editor.apply();
        return true;
    }

    // endregion
}
