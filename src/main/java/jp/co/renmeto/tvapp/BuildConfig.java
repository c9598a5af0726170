package jp.co.renmeto.tvapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "jp.co.renmeto.tvapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionTvWithoutLog";
  public static final int VERSION_CODE = 84;
  public static final String VERSION_NAME = "3.2.9";

  public static final String REVERSION_BUILD="3";

  public static final String FLAVOR_env = "production";
  public static final String FLAVOR_device = "tv";
  public static final String FLAVOR_log = "withoutLog";

  public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
  public static final String CDN_ENDPOINT = "https://s.cdn.example";

  public static final String GA_TRACKER_ID = "YOUR_GA_TRACKER_ID"; //本番
  public static final String SPACE_ID = "portalproduction"; //本番
  public static final String FOD_SCHEME = "fujitv-foddoga";
  public static final String CONFIG_KEY_STATION_ICON = "station_icon";
}
