/*
 * Holds string constants for the product-flavor values in three groups: device kind, deployment
 * environment, and whether debug logging is built in. The class has only static final fields and
 * no methods, so it works purely as a set of names for comparing flavor strings. Each group's
 * values are distinct within that group.
 */
package jp.co.calsazo.tver.basis.constant;

/**
 * ProductFlavorsに設定することが出来る値
 */
public class BuildFlavors {

    private static final String TAG = BuildFlavors.class.getSimpleName();

    /**************************************
     * FLAVOR_DEVICE_GROUP
     * Androidデバイス種別のFlavors指定
     **************************************/

    /**
     * Auto
     */
    public static final String FLAVOR_DEVICE_AUTO = "auto";
    /**
     * Phone
     */
    public static final String FLAVOR_DEVICE_PHONE = "phone";
    /**
     * TV
     */
    public static final String FLAVOR_DEVICE_TV = "tv";
    /**
     * Wear
     */
    public static final String FLAVOR_DEVICE_WEAR = "wear";

    /**************************************
     * FLAVOR_ENV_GROUP
     * 環境種別
     **************************************/

    /**
     * 開発環境
     */
    public static final String FLAVOR_ENV_DEV = "development";
    /**
     * ステージング環境
     */
    public static final String FLAVOR_ENV_STAGING = "staging";
    /**
     * 本番環境
     */
    public static final String FLAVOR_ENV_PRODUCTION = "production";

    /**************************************
     * FLAVOR_DEBUG_GROUP
     **************************************/
    public static final String FLAVOR_WITH_DEBUG_LOG = "withLog";
    /**
     * The debug group has two values, with and without the debug log, paired with the other two
     * groups.
     */
    public static final String FLAVOR_WITHOUT_DEBUG_LOG = "withoutLog";

}
