/*
 * Turns deep links and web URLs into path-style hrefs, sorts those hrefs by prefix, and builds URL
 * strings from an href plus query parameters. extractHref strips a known scheme and then a known
 * domain. The path it returns is meant for the is...Href tests, which are plain startsWith or
 * endsWith checks on that string. The tests overlap, so a caller choosing one must test the more
 * specific prefix first: "/config/tos" also passes isConfigHref, and "/live/special/dvr/x" also
 * passes isLiveHref. The shared instance serves makeUrl and PageInfo; every other member is
 * static.
 */
package jp.co.renmeto.tvapp.tver.manager;

import android.net.Uri;

import java.util.HashMap;

import jp.co.calsazo.tver.basis.debug.DebugLog;

public class SchemeManager {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static SchemeManager instance = null;
    /**
     * Log tag for makeUrl's debug output, taken from the runtime class's simple name.
     */
    private final String TAG = getClass().getSimpleName();

    public static SchemeManager getInstance() {
        if (instance == null) {
            instance = new SchemeManager();
        }
        return instance;
    }

    // Scheme
    public static String SCHEME_LOCK = "";
    public static final String TVER_APP_SCHEME = "tverapp://";
    public static final String TVER_HTTP_SCHEME = "http://";
    public static final String TVER_HTTPS_SCHEME = "https://";
    public static final String QUERY_PARAM_HREF = "href";

    /**
     * URL_HOME has the same value. The staging host does not start with this string, so only one
     * of extractHref's two domain branches can match a given URL.
     */
    public static final String TVER_DOMAIN = "renmeto.jp";
    public static final String TVER_DOMAIN_STAGING = "gion-staging.renmeto.jp";

    public static final String QUERY_PARAM_START_TIME = "start_time";

    private static final String HREF_PREFIX_EPISODE = "/episode";
    private static final String HREF_PREFIX_SERIES = "/series";
    private static final String HREF_PREFIX_RANKING = "/ranking";
    private static final String HREF_PREFIX_PROGRAM = "/program";
    private static final String HREF_PREFIX_FAV = "/mypage/fav";
    private static final String HREF_PREFIX_LATER = "/mypage/later";
    private static final String HREF_PREFIX_CONFIG = "/config";
    /**
     * Both "/config/tos" and "/config/privacypolicy" begin with HREF_PREFIX_CONFIG, so
     * isConfigHref is also true for them.
     */
    private static final String HREF_PREFIX_TOS = "/config/tos";
    private static final String HREF_PREFIX_PRIVACYPOLICY = "/config/privacypolicy";
    private static final String HREF_PREFIX_CORNER = "/corner";
    private static final String HREF_PREFIX_FEATURE = "/feature";
    private static final String HREF_PREFIX_SPECIAL = "/special";
    public static final String HREF_PREFIX_PLAYER = "/player";
    private static final String HREF_PREFIX_LIVE = "/live";
    /**
     * The composed prefixes work out as follows: LIVE_SPECIAL is "/live/special", and the three
     * below it are "/live/special/live", "/live/special/dvr" and "/live/special/schedule".
     */
    private static final String HREF_PREFIX_LIVE_SPECIAL = HREF_PREFIX_LIVE + "/special";
    private static final String HREF_PREFIX_LIVE_DETAIL = HREF_PREFIX_LIVE_SPECIAL + "/live";
    private static final String HREF_PREFIX_DVR_DETAIL = HREF_PREFIX_LIVE_SPECIAL + "/dvr";
    private static final String HREF_PREFIX_SCHEDULE_DETAIL = HREF_PREFIX_LIVE_SPECIAL + "/schedule";
    private static final String HREF_PREFIX_SEARCH = "/search";
    private static final String HREF_PREFIX_LINEUP = "/lineup";
    private static final String HREF_PREFIX_MYLIST = "/mylist";
    private static final String HREF_PREFIX_GORIN_SPECIAL = "/gorin_special";

    /**
     * Plain string keys with no logic in this class; each value in this block is distinct.
     */
    public static final String TOP_SOON = "top_soon";
    public static final String TOP_HOME = "top_home";
    public static final String TOP_DRAMA = "top_drama";
    public static final String TOP_VARIETY = "top_variety";
    public static final String TOP_ANIME = "top_anime";
    public static final String TOP_DOCUMENTARY = "top_documentary";
    public static final String TOP_SPORT = "top_sport";
    public static final String TOP_OLYMPIC = "top_olympic";
    public static final String TOP_OTHER = "top_other";
    public static final String TOP_RANKING = "top_ranking";
    public static final String MYLIST = "mylist";
    public static final String MYLIST_RECOMMEND = "mylist_recommend";
    public static final String MY_PROGRAM_EDIT = "myprogram_edit";
    public static final String MY_PROGRAM_AREA_SETTING = "myprogram_area_setting";
    public static final String MY_PROGRAM_NETWORK_SETTING = "myprogram_network_setting";
    public static final String LP = "lp";
    public static final String TOPIC = "topic";
    public static final String PROGRAM_DETAIL = "program_detail";
    public static final String CATCHUP_DETAIL = "catchup_detail";
    public static final String SPECIAL_CATCHUP_DETAIL = "special_catchup_detail";
    public static final String QUICK_SEARCH = "quick_search";
    public static final String QUICK_SEARCH_DATA = "quick_search_data";
    public static final String SEARCH_TO_TOP_OLYMPIC = "search_to_home_olympic";

    /**
     * URL_HOME is a host name rather than a path, and URL_SETTING has the same value as
     * HREF_PREFIX_CONFIG.
     */
    public static final String URL_HOME = "renmeto.jp";
    public static final String URL_SETTING = "/config";
    public static final String URL_SPECIALS = "/specials/";
    public static final String URL_TALENT_DETAIL = "/talents/";
    public static final String URL_SPECIAL_MAIN = "/specialMain/";

    /**
     * These two lack the "/config" prefix, so they match hrefs that start with "/privacypolicy" or
     * "/tos", not "/config/tos".
     */
    public static final String URL_SETTING_PRIVACY_POLICY = "/privacypolicy";
    public static final String URL_SETTING_TERMS_OF_SERVICE = "/tos";

    /**
     * Non-static inner class, so creating one needs an enclosing instance, e.g. getInstance().new
     * PageInfo(); only tag has accessors.
     */
    public class PageInfo {
        private String tag;
        private Object pageObject;

        public PageInfo() {

        }

        public String getTag() {
            return tag;
        }
        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    /**
     * Same as makeUrl(href, null), so no query string is added.
     */
    public String makeUrl(String href) {
        return makeUrl(href, null);
    }

    public String makeUrl(String href, HashMap<String, String> paramMap) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(TVER_DOMAIN);
        if (href != null) {
            builder.authority(href);
        }

        if (paramMap != null) {
            for (String key : paramMap.keySet()) builder.appendQueryParameter(key, paramMap.get(key));
        }

        Uri uri = builder.build();
        String url = null;
        if (uri != null) {
            url = uri.toString();
        }
        DebugLog.d(TAG, "url: " + url);
        return url;
    }

    public static String extractHref(String stringUri) {
        String href = null;

        //先頭scheme除去
        String url = null;
        if (stringUri.startsWith(TVER_APP_SCHEME) && stringUri.length() > TVER_APP_SCHEME.length()) {
            url = stringUri.substring(TVER_APP_SCHEME.length());
        } else if (stringUri.startsWith(TVER_HTTP_SCHEME)) {
            url = stringUri.substring(TVER_HTTP_SCHEME.length());
        } else if (stringUri.startsWith(TVER_HTTPS_SCHEME)) {
            url = stringUri.substring(TVER_HTTPS_SCHEME.length());
        }

        //先頭ドメイン除去
        if (url != null) {
            if (url.startsWith(TVER_DOMAIN) && url.length() > TVER_DOMAIN.length()) {
                href = url.substring(TVER_DOMAIN.length());
            } else if (url.startsWith(TVER_DOMAIN_STAGING) && url.length() > TVER_DOMAIN_STAGING.length()) {
                href = url.substring(TVER_DOMAIN_STAGING.length());
            }
        }
        return href;
    }

    /**
     * Each test below returns false for null and otherwise checks only the start of the string, so
     * "/episodes" would also pass isEpisodeHref.
     */
    public static boolean isEpisodeHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_EPISODE));
    }

    public static boolean isSeriesHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_SERIES));
    }

    public static boolean isRankingHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_RANKING));
    }

    public static boolean isProgramHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_PROGRAM));
    }

    public static boolean isFavHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_FAV));
    }

    public static boolean isLaterHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_LATER));
    }

    /**
     * True for "/config/tos..." hrefs; test this before isConfigHref, which accepts them too.
     */
    public static boolean isTosHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_TOS));
    }

    public static boolean isPrivacyPolicyHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_PRIVACYPOLICY));
    }

    public static boolean isConfigHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_CONFIG));
    }

    public static boolean isCornerHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_CORNER));
    }

    public static boolean isFeatureHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_FEATURE));
    }

    /**
     * Accepts "/special..." or "/specialMain/...". Both start with "/special", so "/specials/..."
     * hrefs pass as well, overlapping isSpecialsHref and isMainSpecialHref.
     */
    public static boolean isSpecialHref(String href) {
        return (href != null && (href.startsWith(HREF_PREFIX_SPECIAL)|| href.startsWith(URL_SPECIAL_MAIN) ));
    }

    public static boolean isPlayerHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_PLAYER));
    }

    /**
     * Also true for every live-special, live-detail, DVR and schedule href, so check those first.
     */
    public static boolean isLiveHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_LIVE));
    }

    /**
     * Unlike the other tests, this one checks the end: "/live/special" passes, but
     * "/live/special/live/x" does not.
     */
    public static boolean isLiveSpecialHref(String href) {
        return (href != null && href.endsWith(HREF_PREFIX_LIVE_SPECIAL));
    }

    public static boolean isLiveDetailHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_LIVE_DETAIL));
    }

    public static boolean isDvrDetailHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_DVR_DETAIL));
    }

    public static boolean isScheduleDetailHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_SCHEDULE_DETAIL));
    }

    public static boolean isLineupHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_LINEUP));
    }

    public static boolean isSearchHref(String href) {
        return (href != null && href.startsWith(HREF_PREFIX_SEARCH));
    }

    /**
     * Compares against the bare host name, so it matches text beginning with "renmeto.jp", not a
     * "/"-prefixed path.
     */
    public static boolean isHomeHref(String href) {
        return (href != null && href.startsWith(URL_HOME));
    }


    /**
     * "/config/privacypolicy" fails this test but passes isPrivacyPolicyHref.
     */
    public static boolean isSettingPrivacyHref(String href) {
        return (href != null && href.startsWith(URL_SETTING_PRIVACY_POLICY));
    }

    public static boolean isSettingTermsOfServiceHref(String href) {
        return (href != null && href.startsWith(URL_SETTING_TERMS_OF_SERVICE));
    }

    public static boolean isTalentHref(String href) {
        return (href != null && href.startsWith(URL_TALENT_DETAIL));
    }

    /**
     * The trailing slash is required: "/specials/x" passes, "/specials" does not.
     */
    public static boolean isSpecialsHref(String href) {
        return (href != null && href.startsWith(URL_SPECIALS));
    }

    public static boolean isMainSpecialHref(String href) {
        return (href != null && href.startsWith(URL_SPECIAL_MAIN));
    }

}
