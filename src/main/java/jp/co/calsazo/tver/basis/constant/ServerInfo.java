/*
 * Supplies server endpoints and an API key as static fields, each filled by an init method when
 * the class loads. Several init methods read a JVM system property and fall back to a fixed
 * default, so an override takes effect only if the property is set before the class is first used.
 * The final fields cannot change after that, while the API, CDN, Olympic and share domain fields
 * are non-final and can be reassigned at runtime.
 */
package jp.co.calsazo.tver.basis.constant;

/**
 * APIのサーバ情報など
 */
public class ServerInfo {

    private static final String TAG = ServerInfo.class.getSimpleName();

    /**************************************
     * 設定ファイル関連
     **************************************/
    /**
     * 本番環境のDomain
     */
    public static final String PRD_TVER_DOMAIN = "https://renmeto.jp";
    public static final String DEV_TVER_DOMAIN = "https://dev.renmeto.jp";

    /**
     * 設定ファイル（xml）のURL
     */
    public static final String TVER_CONFIG_URL = initTverConfigUrl();

    /**
     * APIサーバへ接続する際のAPI_KEY
     */
    public static final String TVER_API_KEY = initTverApiKey();

    /**************************************
     * API 関連
     **************************************/

    /**
     * APIサーバのDOMAIN
     */
    public static String TVER_API_SERVER_DOMAIN = initTverApiServerDomain();
    /**
     * Like the primary API domain, this can be overridden through its own property,
     * tver.api.cdn.domain, before the class loads.
     */
    public static String TVER_API_SERVER_DOMAIN_CDN = initTverApiServerDomainCDN();
    public static String OLYMPIC_API_SERVER_DOMAIN = initOlympicApiServerDomain();

    public static String TVER_SCENE_SHARE_DOMAIN = initTverSceneShareDomain();

    /**
     * お知らせjsonのURL
     */
    public static final String TVER_NOTICE_JSON_URL = initTverNoticeJsonUrl();

    /**
     * ConfigのURLを取得
     *
     * @return ConfigのURL
     */
    private static String initTverConfigUrl() {
        // Reads the tver.config.url property and returns the fixed default when it is unset.
        return System.getProperty("tver.config.url", "https://renmeto.jp/app/config_android_tv.xml");
    }

    private static String initTverNoticeJsonUrl() {
        return System.getProperty("tver.notice.url", "https://renmeto.jp/tv/info/notice.json");
    }

    /**
     * API接続用のAPI_KEYを受け取る
     * BuildTypeによる切り替えはしない
     *
     * @return API_KEY
     */
    private static String initTverApiKey() {
            // Returns the same literal on every call and consults no system property.
            return "YOUR_TVER_API_KEY";
    }

    /**
     * 動画再生系APIのsceneなどによるshareのためのapi設定受け取り用
     * BuildTypeによる切り替えはしない
     *
     * @return shareのDomain
     */
    public static String initTverSceneShareDomain() {
        // This is public, unlike the other init methods, so other code can call it again; it
        // ignores system properties.
        return "http://renmeto.jp";
    }


    /**
     * API専用サーバのDomainを受け取る
     * @return API専用サーバのDomain
     */
    private static String initTverApiServerDomain() {
        return System.getProperty("tver.api.domain", "https://api.renmeto.jp");
    }

    /**
     * API専用サーバのDOMAIN(CDN.)を受け取る
     * @return API専用サーバのDomain(CDN)
     */
    private static String initTverApiServerDomainCDN() {
        return System.getProperty("tver.api.cdn.domain", "https://api-cdn.renmeto.jp");
    }

    /**
     * Olympicの情報受け取り用
     * @return Olympic APIサーバのDomain
     */
    private static String initOlympicApiServerDomain() {
        return "https://service-api.gorin.jp/api/2020/";
    }


}
