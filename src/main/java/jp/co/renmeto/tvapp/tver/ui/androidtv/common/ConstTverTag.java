/*
 * Collects the string values used for tagging: screen paths (TAG_SCREEN_), action names
 * (TAG_ACTION_ and TAG_EVENT_ACTION_), two event categories, and label fragments. Every value is a
 * plain literal. Several constants hold the same string, so a received value cannot show which
 * constant produced it. Many screen paths repeat Const.FB_EV_ values exactly, so the two files
 * must be edited together to stay in step.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.common;

public class ConstTverTag {

    public static final String SCREEN_VIEW_ACTION = "screen_view";
    /**
     * Screen paths start with a slash; "/mypage/fav" here is the same string as
     * Const.FB_EV_MY_PAGE_FAV.
     */
    public static final String TAG_SCREEN_HOME = "/home";
    public static final String TAG_SCREEN_MY_LIST = "/mypage/fav";
    public static final String TAG_SCREEN_MY_LIST_EDIT_LATE = "/mypage/later/settings";
    public static final String TAG_SCREEN_MY_LIST_WATCHED_LATE = "/mypage/later";
    public static final String TAG_SCREEN_MY_LIST_EDIT = "/mypage/fav/settings";
    public static final String TAG_SCREEN_MY_LIST_MIGRATE = "/mypage/fav/migration";
    public static final String TAG_SCREEN_SETTING_LICENSE = "/license";
    public static final String TAG_SCREEN_SETTING_TERM = "/tos";
    public static final String TAG_SCREEN_EXTERNAL_TRANSMISSION_RULES = "/external-transmission-rules";
    public static final String TAG_SCREEN_CLOSE = "/close";
    /**
     * TAG_SCREEN_SEARCH and TAG_SCREEN_SEARCH_TAP are both "/search", so events sent with either
     * have the same path.
     */
    public static final String TAG_SCREEN_SEARCH = "/search";
    public static final String TAG_SCREEN_SEARCH_TAP = "/search";
    public static final String TAG_SCREEN_SEARCH_PROVIDERS = "/search/providers";
    public static final String TAG_SCREEN_SEARCH_GENRES = "/search/genres";
    public static final String TAG_SCREEN_HOME_RECOMMEND = "/recommends";
    public static final String TAG_SCREEN_HOME_RANKING = "/ranking";
    /**
     * No trailing slash here, whereas Const.FB_EV_GENRES is "/tags/".
     */
    public static final String TAG_SCREEN_HOME_GENRES = "/tags";
    public static final String TAG_SCREEN_HOME_NEWER = "/newer";
    public static final String TAG_SCREEN_HOME_SPECIAL = "/specials";
    public static final String TAG_SCREEN_HOME_ENDER ="/ender";
    public static final String TAG_SCREEN_PROGRAM_DELIVER = "/episodes/closesoon";
    public static final String TAG_SCREEN_PROGRAM_ARRIVAL = "/episodes/recent";
    public static final String TAG_SCREEN_PROGRAM_LINE_UP = "/episodes/dayofweek";
    public static final String TAG_SCREEN_CONTACT_US = "/faq";
    /**
     * This path ends in a slash, as do the catch-up, emergencies and talent detail paths below,
     * unlike the fixed screen paths.
     */
    public static final String TAG_SCREEN_SERIES_DETAIL ="/series/";    //シリーズ詳細画面
    public static final String TAG_SCREEN_SPECIAL_DETAIL = "/specials/";  //スペシャル詳細画面
    public static final String TAG_SCREEN_CATEGORY = "/initialize/interest";
    public static final String TAG_SCREEN_QUESTION_Q1 ="/initialize/guidance/attribution/gender" ;
    public static final String TAG_SCREEN_QUESTION_Q2 ="/initialize/guidance/attribution/birthday" ;
    public static final String TAG_SCREEN_QUESTION_Q3 ="/initialize/guidance/attribution/grossaudience" ;
    public static final String TAG_SCREEN_QUESTION_Q4 ="/initialize/guidance/attribution/zipcode" ;
    /**
     * Same value as TAG_SCREEN_SETTING_TERM.
     */
    public static final String TAG_SCREEN_TERM = "/tos";
    /**
     * The update and plain agreement tags share "/initialize/privacypolicy".
     */
    public static final String TAG_SCREEN_TERM_AGREEMENT_UPDATE = "/initialize/privacypolicy";
    public static final String TAG_SCREEN_TERM_AGREEMENT = "/initialize/privacypolicy";
    /**
     * Four constants hold two values: SETTING_PRIVACY_UPDATE and PRIVACY are "/config/privacy",
     * while SETTING_PRIVACY and PRIVACY_CHANGE are "/privacypolicy". The SETTING_PRIVACY name maps
     * to the path without "/config".
     */
    public static final String TAG_SCREEN_SETTING_PRIVACY_UPDATE ="/config/privacy" ;
    public static final String TAG_SCREEN_SETTING_PRIVACY ="/privacypolicy" ;
    public static final String TAG_SCREEN_PRIVACY_CHANGE ="/privacypolicy" ;
    public static final String TAG_SCREEN_PRIVACY ="/config/privacy" ;
    public static final String TAG_SCREEN_PRIVACY_GUIDE ="/privacyguide" ;
    public static final String TAG_SCREEN_ACCOUNT_MANAGEMENT ="/config/account" ;
    public static final String TAG_SCREEN_CATCHUP_DETAIL = "/episodes/";// エピソード画面
    public static final String TAG_SCREEN_WELCOME = "/initialize/walkthrough/free";
    public static final String TAG_SCREEN_PINCODE = "/profiles/unlock";
    public static final String TAG_SCREEN_PROFILE = "/profiles";
    public static final String TAG_SCREEN_PROFILE_SETTING = "/profiles/settings";
    public static final String TAG_SCREEN_PROFILE_REGISTER = "/profiles/create";
    public static final String TAG_SCREEN_DELETE_PROFILE = "/profiles/delete";
    public static final String TAG_SCREEN_LOGOUT = "/config/logout";
    public static final String TAG_SCREEN_CONFIRM_FINISH = "/finish";
    public static final String TAG_SCREEN_NOTICE = "/info/notification";
    public static final String TAG_SCREEN_LOGIN = "/login";
    /**
     * Both live paths sit under "/live/", and neither ends in a slash.
     */
    public static final String TAG_SCREEN_SPECIAL_LIVE = "/live/special"; // スペシャルライブ
    public static final String TAG_SCREEN_LIVE_DVR = "/live/dvr";  // タイムシフトライブ
    public static final String TAG_SCREEN_EMERGENCIES_ID = "/emergencies/" ;// 緊急画面
    public static final String TAG_SCREEN_TALENT_DETAIL = "/talents/";// 出演者詳細画面
    public static final String TAG_SCREEN_CATEGORY_FAV = "/category/fav";
    public static final String TAG_SCREEN_SPLASH = "/splash";

    /**
     * Action strings have no leading slash; the later, fav and good pairs differ only in their
     * last segment, add or remove.
     */
    public static final String TAG_ACTION_VIEW = "view";
    /**
     * These two, and TAG_EVENT_ACTION_SORT below, end in a slash, unlike the complete values such
     * as "sort/newer".
     */
    public static final String TAG_ACTION_IS_STILL_WATCHING = "is_still_watching/";
    public static final String TAG_ACTION_IGNORE_VIEWED = "ignore_viewed/";
    public static final String TAG_ACTION_LATE_REMOVE = "later/remove";// 追加・削除
    public static final String TAG_ACTION_LATE_ADD= "later/add";// 追加・削除
    public static final String TAG_ACTION_SORT_NEWER = "sort/newer";// ソート
    public static final String TAG_ACTION_SORT_ENDER = "sort/ender";// ソート
    public static final String TAG_ACTION_FAV_GROUP = "fav_group/on";
    public static final String TAG_ACTION_RESUME_HEAD = "resume/head";
    public static final String TAG_ACTION_RESUME_CONTINUE= "resume/continue";
    public static final String TAG_ACTION_FAV_ADD = "fav/add";// 追加・削除
    public static final String TAG_ACTION_FAV_REMOVE = "fav/remove";// 追加・削除
    public static final String TAG_ACTION_PRIVACY_ACCEPT = "privacypolicy/accept";// 同意
    public static final String TAG_ACTION_LOGOUT = "logout";
    public static final String TAG_ACTION_FINISH = "finish";// 終了ボタン
    public static final String TAG_ACTION_INTERESTS_ADD = "interests/add";
    public static final String TAG_ACTION_INTERESTS_MIGRATE = "interests/migrate";
    public static final String TAG_ACTION_DESCRIPTION_OPEN = "description/open";
    public static final String TAG_ACTION_DESCRIPTION_CLOSE = "description/close";
    public static final String TAG_ACTION_HISTORY_CLEAR = "history/clear";
    public static final String TAG_ACTION_HISTORY_CLEAR_ENTER ="history/clear/enter" ;
    public static final String TAG_ACTION_HISTORY_CLEAR_CANCEL = "history/clear/cancel";
    public static final String TAG_ACTION_SEARCH = "search";
    /**
     * Shares the "sort/" start with TAG_ACTION_SORT_NEWER and TAG_ACTION_SORT_ENDER.
     */
    public static final String TAG_EVENT_ACTION_SORT = "sort/";
    public static final String TAG_ACTION_GOOD_ADD = "good/add";
    public static final String TAG_ACTION_GOOD_REMOVE = "good/remove";
    public static final String TAG_ACTION_BACK = "controller/back";
    /**
     * Not every TAG_EVENT_ACTION_ value is a path: click, migration, background and foreground are
     * single words.
     */
    public static final String TAG_EVENT_ACTION_SELECT = "profiles/select";
    public static final String TAG_EVENT_ACTION_CLICK = "click";
    public static final String TAG_EVENT_ACTION_MIGRATION = "migration";
    public static final String TAG_EVENT_ACTION_PLAY_LIVE = "play/live";
    public static final String TAG_EVENT_ACTION_PLAY_DVR = "play/dvr";
    public static final String TAG_EVENT_ACTION_PLAY = "play";// 再生アクション
    public static final String TAG_EVENT_ACTION_BACKGROUND = "background";
    public static final String TAG_EVENT_ACTION_FOREGROUND = "foreground";

    /**
     * Two category strings, "app" and "player".
     */
    public static final String TAG_EVENT_CATEGORY = "app";
    public static final String TAG_EVENT_PLAYER = "player";// player

    /**
     * Labels mix full paths with a leading slash, bare words, and fragments with a slash on both
     * sides, namely the side-menu and shortcut labels.
     */
    public static final String TAG_LABEL_SETTING_ATTRIBUTE = "/settings/attribute";
    public static final String TAG_LABEL_ACTION_CLICK_PROFILE = "profiles";
    public static final String TAG_LABEL_ACTION_CLICK_HOME = "home";
    public static final String TAG_LABEL_ACTION_CLICK_MYPAGE = "mypage";
    public static final String TAG_LABEL_ACTION_CLICK_EPISODE = "episodes";
    public static final String TAG_LABEL_ACTION_CLICK_SEARCH = "search";
    public static final String TAG_LABEL_ACTION_CLICK_CONFIG = "config";
    /**
     * Holds the bare "fav", while TAG_SCREEN_MY_LIST holds the full "/mypage/fav".
     */
    public static final String TAG_LABEL_ACTION_CLICK_MY_LIST = "fav";
    public static final String TAG_LABEL_ACTION_CLICK_MENU = "/sidemenu/";
    public static final String TAG_LABEL_ACTION_CLICK_SHORTCUT = "/0/shortcut/";
    public static final String TAG_LABEL_SETTING_INTEREST = "/settings/interest";
}
