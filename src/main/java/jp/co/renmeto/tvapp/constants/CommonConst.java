/*
 * Holds shared string constants: query-parameter pieces, per-channel settings grouped by name
 * prefix, default Android TV channel details, two deep-link URL schemes and edge tags. Every
 * per-channel value is a non-final static, so any code can reassign it at runtime and all readers
 * then see the change, while the other groups are final. Each channel group pairs a channel id
 * with a policy key, and most also carry a publisher id and a program id.
 */
package jp.co.renmeto.tvapp.constants;

public class CommonConst {

    /**
     * These three are bare parameter names, so the caller adds the separator and value, unlike the
     * complete pairs below.
     */
    public static final String PARAM_SITEID = "siteid";
    public static final String PARAM_EPISODEID = "episodeid";
    public static final String PARAM_PROGRAMID = "programid";
    /**
     * Already a full key=value pair, ready to join into a query string as is.
     */
    public static final String PARAM_MODE_PLAYER = "mode=player";
    public static final String PARAM_IS_WATCHNEXT = "watchnext=true";
    /**
     * Ends with the equals sign, so the value is appended directly: PARAM_PLAYHEADTIME + 120 gives
     * playheadtime=120.
     */
    public static final String PARAM_PLAYHEADTIME = "playheadtime=";

    public static String LOCAL_PUBLISHER_ID = "YOUR_LOCAL_PUBLISHER_ID";
    public static String LOCAL_CHANNEL_ID = "local";
    /**
     * Empty string, as are RUSSIA_PROGRAM_ID and TSTVER_PROGRAM_ID, while the LOCAL_TEST group
     * declares no program id at all.
     */
    public static String LOCAL_PROGRAM_ID = "";
    public static String LOCAL_POLICY_KEY = "YOUR_LOCAL_POLICY_KEY";
    public static String LOCAL_TEST_PUBLISHER_ID = "YOUR_LOCAL_TEST_PUBLISHER_ID";
    public static String LOCAL_TEST_CHANNEL_ID = "local_test";
    public static String LOCAL_TEST_POLICY_KEY = "YOUR_LOCAL_TEST_POLICY_KEY";
    public static String ABC_PUBLISHER_ID = "YOUR_ABC_PUBLISHER_ID";
    public static String ABC_CHANNEL_ID = "abc";
    public static String ABC_PROGRAM_ID = "c0002720";
    public static String ABC_POLICY_KEY =   "YOUR_ABC_POLICY_KEY";
    public static String TX_PUBLISHER_ID = "YOUR_TX_PUBLISHER_ID";
    public static String TX_CHANNEL_ID = "tx";
    public static String TX_PROGRAM_ID = "13297338";
    public static String TX_POLICY_KEY = "YOUR_TX_POLICY_KEY";
    /**
     * The EX group declares no publisher id, and its program id equals TX_PROGRAM_ID.
     */
    public static String EX_PROGRAM_ID = "13297338";
    public static String EX_CHANNEL_ID = "ex";
    public static String EX_POLICY_KEY =    "YOUR_EX_POLICY_KEY";
    public static String CX_PUBLISHER_ID = "YOUR_CX_PUBLISHER_ID";
    public static String CX_PROGRAM_ID = "f0016648";
    public static String CX_CHANNEL_ID = "cx";
    public static String CX_POLICY_KEY =    "YOUR_CX_POLICY_KEY";
    /**
     * The TBS group alone has a second publisher id and policy key, suffixed 2.
     */
    public static String TBS_PUBLISHER_ID = "YOUR_TBS_PUBLISHER_ID";
    public static String TBS_PUBLISHER_ID2 = "YOUR_TBS_PUBLISHER_ID2";
    public static String TBS_CHANNEL_ID = "tbs";
    public static String TBS_PROGRAM_ID = "13297316";
    public static String TBS_POLICY_KEY = "YOUR_TBS_POLICY_KEY";
    public static String TBS_POLICY_KEY2 = "YOUR_TBS_POLICY_KEY2";
    public static String YTV_PUBLISHER_ID = "YOUR_YTV_PUBLISHER_ID";
    public static String YTV_CHANNEL_ID = "ytv";
    public static String YTV_PROGRAM_ID = "c0026216";
    public static String YTV_POLICY_KEY =   "YOUR_YTV_POLICY_KEY";
    public static String KTV_PUBLISHER_ID = "YOUR_KTV_PUBLISHER_ID";
    public static String KTV_CHANNEL_ID = "ktv";
    public static String KTV_PROGRAM_ID = "f0016647";
    public static String KTV_POLICY_KEY =   "YOUR_KTV_POLICY_KEY";
    public static String MBS_PUBLISHER_ID = "YOUR_MBS_PUBLISHER_ID";
    public static String MBS_CHANNEL_ID = "mbs";
    public static String MBS_PROGRAM_ID = "13320877";
    public static String MBS_POLICY_KEY =   "YOUR_MBS_POLICY_KEY";
    public static String NTV_PUBLISHER_ID = "YOUR_NTV_PUBLISHER_ID";
    /**
     * Same program id value as MBS_PROGRAM_ID.
     */
    public static String NTV_PROGRAM_ID = "13320877";
    public static String NTV_CHANNEL_ID = "ntvdfp";
    public static String NTV_POLICY_KEY =   "YOUR_NTV_POLICY_KEY";
    public static String NHK_PUBLISHER_ID = "YOUR_NHK_PUBLISHER_ID";
    public static String NHK_CHANNEL_ID = "nhk";
    public static String NHK_PROGRAM_ID = "f0016649";
    public static String NHK_POLICY_KEY =   "YOUR_NHK_POLICY_KEY";
    public static String RUSSIA_PUBLISHER_ID = "YOUR_RUSSIA_PUBLISHER_ID";
    public static String RUSSIA_CHANNEL_ID = "wcup";
    public static String RUSSIA_PROGRAM_ID = "";
    public static String RUSSIA_POLICY_KEY =    "YOUR_RUSSIA_POLICY_KEY";
    /**
     * Final, unlike the channel groups around it, and the provider id is held as a string rather
     * than a number.
     */
    public static final String ANDROID_TV_DEFAULT_CHANNEL_PROVIDER_ID = "1";
    public static final String ANDROID_TV_DEFAULT_CHANNEL_NAME = "TVer Pick Up";
    public static final String ANDROID_TV_DEFAULT_CHANNEL_DESCRIPTION = "おすすめの動画を表示します";
    public static String GORIN_PUBLISHER_ID = "YOUR_GORIN_PUBLISHER_ID";
    public static String GORIN_CHANNEL_ID = "gorin";
    /**
     * The GORIN group alone has two channel ids, which share one publisher id and policy key.
     */
    public static String GORIN_CHANNEL_ID_VOD = "vod_gorin2020";
    public static String GORIN_PROGRAM_ID = "f0009741";
    public static String GORIN_POLICY_KEY =   "YOUR_GORIN_POLICY_KEY";
    public static String TSTVER_PUBLISHER_ID = "YOUR_TSTVER_PUBLISHER_ID";
    public static String TSTVER_CHANNEL_ID = "ts_tver";
    public static String TSTVER_PROGRAM_ID = "";
    public static String TSTVER_POLICY_KEY =   "YOUR_TSTVER_POLICY_KEY";
    public static String TVO_PUBLISHER_ID = "YOUR_TVO_PUBLISHER_ID";
    public static String TVO_CHANNEL_ID = "tvo";
    /**
     * Same program id value as GORIN_PROGRAM_ID.
     */
    public static String TVO_PROGRAM_ID = "f0009741";
    public static String TVO_POLICY_KEY =   "YOUR_TVO_POLICY_KEY";

    /**
     * This scheme includes a host, whereas the next one stops at :// with no host.
     */
    public static final String URL_SCHEME_TVER = "tverapp://renmeto.jp";
    public static final String URL_SCHEME_FUJITVFODDOGA = "fujitv-foddoga://";
    /**
     * Each tag's value is identical to its constant name, so a tag string maps one to one onto its
     * identifier.
     */
    public static final String TAG_LEFT_EDGE = "TAG_LEFT_EDGE";
    public static final String TAG_TOP_EDGE = "TAG_TOP_EDGE";
    public static final String TAG_RIGHT_EDGE = "TAG_RIGHT_EDGE";
    public static final String TAG_BOTTOM_EDGE = "TAG_BOTTOM_EDGE";
}
