/*
 * Keeps app-wide mutable static values (version code and name, prefCode defaulting to "13" and a
 * user-agent string) and checks the device kind. setTverUserAgent picks one of two templates by a
 * package-manager system feature and writes the formatted result into tverUserAgent.
 * isAladdinDevice matches the build model name against a fixed pattern.
 */
package jp.co.calsazo.tver.basis.constant;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.calsazo.tver.basis.debug.DebugLog;

/**
 * <p>
 * アプリ情報を持つクラス
 * </p>
 */
public class ApplicationInfo {

    private static final String TVER_USER_AGENT_TEMPLATE_FOR_FIRE_TV = "TVer/%s FireTV/%s";

    private static final String TVER_USER_AGENT_TEMPLATE_FOR_ANDROID_TV = "TVer/%s AndroidTV/%s";

    public static int versionCode = 1;
    public static String versionName = "";

    public static String prefCode = "13";

    /**
     * Stays empty until setTverUserAgent is called; nothing else here assigns it.
     */
    public static String tverUserAgent = "";

    /**
     * Fire TV か判定
     * @param context
     * @return Fire TV の場合はtrue
     */
    public static boolean isAmazonFireTV(final Context context){
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

    /**
     * User Agent を設定
     * @param context
     * @param versionName
     * @param deviceVersion
     */
    public static void setTverUserAgent(final Context context, String versionName, String deviceVersion) {
        // Fire TV か Android TV かでテンプレートを切り替える
        String template = isAmazonFireTV(context) ? TVER_USER_AGENT_TEMPLATE_FOR_FIRE_TV : TVER_USER_AGENT_TEMPLATE_FOR_ANDROID_TV;
        // Locale.US keeps the formatting independent of the device locale. For example,
        // versionName 4.0.1 and deviceVersion 9 on a device without that feature give "TVer/4.0.1
        // AndroidTV/9". The versionName argument does not update the static versionName field.
        ApplicationInfo.tverUserAgent = String.format(Locale.US, template, versionName, deviceVersion);
    }

    /**
     * Aladdin系の機種か判定
     * @return 端末のモデル名がAladdin系に一致する場合はtrue
     */
    public static boolean isAladdinDevice(){
        String model = Build.MODEL.toLowerCase(Locale.getDefault());
        DebugLog.d("AladdinDevice", model);
        final String pattern = "(popIn |XGIMI )?Aladdin( Vase)?.*|Z6 Polar";
        // The pattern is compiled with CASE_INSENSITIVE, so the lowercased model still matches its
        // capitalised alternatives: a model of Z6 Polar becomes z6 polar and still matches.
        // matches() requires the whole model string to fit.
        final Pattern aladdinMatch = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
        final Matcher matcher  = aladdinMatch.matcher(model);
        return matcher.matches();
    }

}
