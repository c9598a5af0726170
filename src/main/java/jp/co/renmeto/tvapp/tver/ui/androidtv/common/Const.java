/*
 * Holds shared constants for the TV screens: string keys, integer codes for where a screen was
 * opened from and for click, login-selection, live-status and row types, screen paths, and
 * content-type names. Nothing here is computed; callers compare against these values. Some
 * constants in different groups share a number or string, so a value's meaning depends on the
 * field or key that carries it. Many of the paths are identical to the screen tags in
 * ConstTverTag.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.common;

public class Const {
    /**
     * "AFTSSS/AFTSS" is a single string containing a slash, separate from the two single names
     * that follow it.
     */
    public static final String[] EXCEPT_MODEL_LIST = new String[]{
    //FireTV端末のModel名
        "AFTT",
        "AFTSSS/AFTSS",
        "AFTSSS",
        "AFTSS"};

    public static final String PASSWORD = "PASSWORD_PLACEHOLDER";
    public static final String USERNAME = "tver";
    public static final String KEY_USERNAME = "KEY_USERNAME";

    /**
     * Same value as CONTENT_TYPE_FAVORITE, and KEY_TALENT matches CONTENT_TYPE_TALENT, so a string
     * equal to one of them also equals the other.
     */
    public static final String KEY_FAVORITE = "favorite";

    public static final String KEY_TALENT = "talent";
    public static final String FROM_SETTINGPROFILE = "FROM_SETTINGPROFILE";
    /**
     * The TVER8_ and TVER7_ keys are grouped by prefix, but their values do not follow their
     * names; TVER8_PARAM_LIVE_ID holds "game_unit_code", so code should reference the constant
     * rather than a literal built from the name.
     */
    public static final String TVER8_PARAM_PARAM_LIMIT = "lives_limit";
    public static final String TVER8_PARAM_LIVE_ID = "game_unit_code";
    public static final String TVER8_PARAM_PARAM_LIVE_STATUS = "lives_status";

    public static final String TVER7_PARAM_PARAM_LIMIT = "videos_related_limit";
    public static final String TVER7_PARAM_VIDEO_ID = "video_id";

    public static final String FROM_KEY = "FROM_KEY";
    public static final String FROM_REDIRECT = "FROM_REDIRECT";
    public static final String FROM_PINCODE = "FROM_PINCODE";
    /**
     * These two values are lowercase path words: "episodes" and "series" also appear in
     * ConstTverTag paths, and "series" equals CONTENT_TYPE_SERIES.
     */
    public static final String FROM_CATCHUP_DETAILS = "episodes";
    public static final String FROM_SERIES_DETAILS = "series";
    public static final String KEY_FROM_PROFILE = "KEY_FROM_PROFILE";
    public static final String KEY_PINCODE = "KEY_PINCODE";

    /**
     * The KEY_FROM_ codes are 0, 2 and 3; none of them uses 1.
     */
    public static final int KEY_FROM_HOME = 0;
    public static final int KEY_FROM_ADD_PROFILE_MANAGER = 2;
    public static final int KEY_FROM_EDIT_PROFILE_MANAGER = 3;

    public static final int NUMBER_SHOW_QUESTION = 23;
    /**
     * The FROM_ codes 1 to 4 form their own set and overlap KEY_FROM_ values 2 and 3, so the
     * receiver must know which set a number belongs to.
     */
    public static final int FROM_SETTING_PROFILE = 1;

    public static final int FROM_PRIVACY_CHANGE = 2;
    public static final int FROM_PROFILE = 3;
    public static final int FROM_SPLASH = 4;

    public static final String PRIVACY_RECONFIRM_KEY = "PRIVACY_RECONFIRM_KEY";
    public static final String PROFILE_KEY = "PROFILE_KEY";
    public static final String PERSON_DETAILS = "PERSON_DETAILS";
    /**
     * The value is "CATCHUP_DETAIL", without the trailing S of the name, so writer and reader must
     * both use this constant for the key to match.
     */
    public static final String CATCHUP_DETAILS = "CATCHUP_DETAIL";
    public static final String SERIES_DETAILS = "SERIES_DETAILS";
    /**
     * Declared long, so an expression such as a long timestamp plus this value is computed in long
     * arithmetic.
     */
    public static final long DELAY_LOGIN = 1800000L;

    /**
     * CLICK_TYPE codes run from 0 to 4, with SETTING as 0; that is also the default of an int
     * field never assigned, so an unset field reads as CLICK_TYPE_SETTING.
     */
    public static final int CLICK_TYPE_SEARCH = 1;
    public static final int CLICK_TYPE_PROGRAM = 2;
    public static final int CLICK_TYPE_MYLIST = 3;
    public static final int CLICK_TYPE_HOME = 4;
    public static final int CLICK_TYPE_SETTING = 0;

    public static final int KEY_SELECT_LOGIN_DEFAULT = 0;
    public static final int KEY_SELECT_LOGIN_START = 1;
    public static final int KEY_SELECT_LOGIN_END =2;

    /**
     * LIVE_STATUS codes 0 to 3 and LIVE_TYPE codes 1 and 2 share numbers, so a value is only
     * meaningful together with the field that holds it.
     */
    public static final int LIVE_STATUS_DEFAULT = 0;
    public static final int LIVE_STATUS_PLAN = 1;
    public static final int LIVE_STATUS_LIVED = 2;
    public static final int LIVE_STATUS_LIVE = 3;
    public static final int LIVE_TYPE_RT = 1;
    public static final int LIVE_TYPE_SPLIVE = 2;

    /**
     * Screen paths, most identical to ConstTverTag values; FB_EV_HOME and TAG_SCREEN_HOME are both
     * "/home". Editing one does not change the other.
     */
    public static final String FB_EV_HOME = "/home";                                      // ホーム画面
    public static final String FB_EV_RECOMMENDS = "/recommends";                          // ホーム画面-リコメンド
    public static final String FB_EV_RANKING = "/ranking";                                // ホーム画面-再生数
    public static final String FB_EV_EPISODES_RECENT = "/episodes/recent";                // ホーム画面-新着順
    public static final String FB_EV_EPISODES_CLOSESOON = "/episodes/closesoon";          // ホーム画面-配信期限順
    public static final String FB_EV_EPISODES_DAYOFWEEK = "/episodes/dayofweek";
    public static final String FB_EV_FAQ = "/faq";                                        // Q&A画面
    public static final String FB_EV_INFO_NOTIFICATION = "/info/notification";            // 運営からのお知らせ画面
    public static final String FB_EV_INTEREST = "/initialize/interest";                   // 興味チェック画面
    public static final String FB_EV_LICENSE = "/license";                                // ライセンス画面
    public static final String FB_EV_LOGOUT = "/config/logout";                           // ログアウト確認画面
    public static final String FB_EV_PROFILE = "/profiles";                               // プロフィール一覧画面
    public static final String FB_EV_PROFILE_CREATE = "/profiles/create";                 // プロフィール作成画面
    public static final String FB_EV_PROFILE_DELETE = "/profiles/delete";                 // プロフィール削除画面
    public static final String FB_EV_PROFILE_SETTINGS = "/profiles/settings";             // プロフィール設定画面
    public static final String FB_EV_PROFILE_UNLOCK = "/profiles/unlock";                 // 起動時ピン入力画面
    public static final String FB_EV_SEARCH = "/search";                                  // 検索画面
    public static final String FB_EV_TOS = "/tos";                                        // 利用規約画面
    public static final String FB_EV_PRIVACY_POLICY = "/privacypolicy";                   // プライバシーポリシー画面
    public static final String FB_EV_LOGIN = "/login";                                    // ログイン画面
    public static final String FB_EV_GUIDANCE_GENDER = "/initialize/guidance/attribution/gender";              // Q1(お客さまの性別？)
    public static final String FB_EV_GUIDANCE_BIRTHDAY = "/initialize/guidance/attribution/birthday";          // Q2(お客さまの生年月日は？)
    public static final String FB_EV_GUIDANCE_GROSSAUDIENCE = "/initialize/guidance/attribution/grossaudience"; // Q3(お客さまの世帯年収？)
    public static final String FB_EV_GUIDANCE_ZIPCODE = "/initialize/guidance/attribution/zipcode";             // Q4(お客さまのお住いは？)
    public static final String FB_EV_INITIALIZE_PRIVACY_POLICY = "/initialize/privacypolicy";     // プライバシーポリシーアップデートのお知らせ画面
    public static final String FB_EV_CONFIG_PRIVACY = "/config/privacy";                          // プライバシーポリシー画面
    public static final String FB_EV_CONFIG_ACCOUNT = "/config/account";                           // アカウント管理画面
    public static final String FB_EV_WALKTHROUGH_FREE = "/initialize/walkthrough/free";           // ようこそ画面
    /**
     * These three end in a slash, unlike the fixed paths above; FB_EV_GENRES is "/tags/", while
     * ConstTverTag.TAG_SCREEN_HOME_GENRES is "/tags" with no slash.
     */
    public static final String FB_EV_EPISODES_ID = "/episodes/";                                  // エピソード画面
    public static final String FB_EV_GENRES = "/tags/";                                           // カテゴリ画面
    public static final String FB_EV_EMERGENCIES_ID = "/emergencies/";                            // 緊急対応画面
    public static final String FB_EV_MY_PAGE_FAV = "/mypage/fav";// マイリスト画面
    public static final String FB_EV_MY_PAGE_LATER = "/mypage/later"; // マイリスト画面（あとで再生対応）
    public static final String FB_EV_MY_PAGE_FAV_SETTINGS = "/mypage/fav/settings"; // マイリスト登録画面
    public static final String FB_EV_MY_PAGE_LATER_SETTINGS = "/mypage/later/settings"; // マイリスト登録画面（あとで再生対応）
    public static final String FB_EV_MY_PAGE_FAV_MIGRATION = "/mypage/fav/migration";             // お気に入り引き継ぎチェック
    public static final String FB_EV_FINISH = "/finish";                                          // 終了確認画面
    public static final String FB_EV_TALENT_ID = "/talents/";                                     // 出演者詳細画面
    /**
     * The only FB_EV_ value without a leading slash; it ends in an underscore, whereas
     * ConstTverTag.TAG_SCREEN_SPECIAL_DETAIL uses "/specials/" for the same screen comment.
     */
    public static final String FB_EV_SPECIALS_ID = "specials_";                                   // スペシャル詳細画面
    public static final String FB_EV_SPECIALS = "/specials";

    /**
     * Content-type names in camelCase; "favorite", "talent" and "series" equal KEY_FAVORITE,
     * KEY_TALENT and FROM_SERIES_DETAILS.
     */
    public static final String CONTENT_TYPE_BANNER = "banner";                    // おすすめ（バナー）
    public static final String CONTENT_TYPE_EPISODE = "episode";                  // おすすめ（エピソード）
    public static final String CONTENT_TYPE_SERIES = "series";                    // おすすめ（シリーズ）
    public static final String CONTENT_TYPE_LIVE = "live";                        // おすすめ（ライブ番組）
    public static final String CONTENT_TYPE_SPECIAL_MAIN = "specialMain";         // おすすめ（スペシャル（メイン））
    public static final String CONTENT_TYPE_SPECIAL_CONTENT = "specialContent";   // おすすめ（スペシャル（コンテンツ））
    public static final String CONTENT_TYPE_TALENT = "talent";                    // おすすめ（出演者）
    public static final String CONTENT_TYPE_EPISODE_RANKING = "episodeRanking";   // おすすめ（エピソードランキング）
    public static final String CONTENT_TYPE_SPECIAL = "special";                  // おすすめ（スペシャル）
    public static final String CONTENT_TYPE_FAVORITE = "favorite";                // おすすめ（マイリスト）
    public static final String CONTENT_TYPE_ENDER = "ender";                      // おすすめ（もうすぐ配信終了）
    public static final String CONTENT_TYPE_NEWER = "newer";                      // おすすめ（新着）

    /**
     * Several type codes share a value: TYPE_CATCHUP and TYPE_DEFAULT are 0, TYPE_PERSON and
     * TYPE_RANKING are 1. A switch over these codes can therefore hold only one case label per
     * value, and equal codes take the same branch.
     */
    public static final int TYPE_CATCHUP = 0;//catchup
    public static final int TYPE_PERSON = 1;//person
    public static final int TYPE_RANKING = 1;  //ranking
    public static final int TYPE_NEW_ARRIVAL_ORDER = 3;//newarrivalorder
    public static final int TYPE_TOP_KANTO = 4;//top
    public static final int TYPE_MENU_HOME = 5;//MENU RIGHT HOME
    public static final int TYPE_TOP = 6;//top
    public static final int TYPE_AREA = 7;//area_arrival
    public static final int TYPE_SECTION = 8;// episode_related_arrival
    public static final int TYPE_SECTION_RANKING = 9;//episode_related_ranking
    public static final int TYPE_LIVE = 10;// live
    public static final int TYPE_PROGRAM_NEW = 11;  // program_arrival
    public static final int TYPE_EPISODE_RANKING = 12;  //episode_ranking
    public static final int TYPE_NEWER = 13;
    public static final int TYPE_ENDER = 14;
    /**
     * Codes 13 to 22 continue the sequence below; 2 is defined further down as
     * TYPE_DELIVERY_COMPLETED_SOON.
     */
    public static final int TYPE_RECOMMEND = 15 ;
    public static final int TYPE_RECOMMEND_5 = 16 ;
    public static final int TYPE_MY_LIST = 17 ;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MENU_SUBTITLE = 18; // ミニマム字幕設定メニューの種類
    public final static int TYPE_DELIVERY_COMPLETED_SOON = 2; //example : 配信終了間近
    public final static int TYPE_SPECIAL_LIVE = 19; // スペシャルライブ
    public final static int TYPE_SEASON_LIVE = 20; // シーズンライブ
    public final static int TYPE_GENRE_RANKING = 21; // ジャンル別再生数ランキング
    public final static int TYPE_WATCH_LATE = 22; // あとで再生

}
