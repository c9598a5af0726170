/*
 * Sends events and screen views to Firebase Analytics. Every logging method first calls
 * initialize() when the shared static FirebaseAnalytics is null, and that call also sets the
 * app_id and uuid user properties. The event methods put category, action, label, an optional
 * custom value and screen name into a Bundle under this class's keys. analyticsEvent(String)
 * instead turns an "&"-separated query string into parameters through bundleFromQueryString. The
 * Activity arguments are never read, because the context always comes from TVerApplication.
 */
package jp.co.renmeto.tvapp.ga;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.util.Utils;

public class FirebaseAnalyticsEvent {
    private static final String TAG = "FirebaseAnalyticsEvent";
    /**
     * Event name used by analyticsEvent(String) for parameters parsed from a link query string.
     */
    public static String CUSTOM_DYNAMIC_LINK_OPEN = "custom_dynamic_link_open";
    /**
     * Bundle keys for event parameters. The debug log output uses the same strings as labels.
     */
    private String EV_CATEGORY = "evCategory";
    private String EV_ACTION = "evAction";
    private String EV_LABEL = "evLabel";
    private String EV_CUSTOM = "custom";
    private String SCREEN_NAME = "screenName";
    private String EVENT_NAME = "eventName";
    private static FirebaseAnalyticsEvent mInstance;
    /**
     * Shared by every call and assigned only in initialize(). The logging methods treat null as
     * meaning initialize() has not run yet.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    private FirebaseAnalyticsEvent(){}

    public static FirebaseAnalyticsEvent getInstance(){
        // The outer check skips the lock once the instance exists. The inner check keeps two
        // threads that both saw null from each building an instance.
        if(mInstance == null) {
            synchronized (FirebaseAnalyticsEvent.class) {
                if (mInstance == null) {
                    mInstance = new FirebaseAnalyticsEvent();
                }
            }
        }

        return mInstance;
    }

    public void analyticsEvent(Activity activity, String eventName, String evCategory, String evAction, String evLabel, String screenName) {
        if (mFirebaseAnalytics == null) {
            initialize();
        }
        // 1800000 milliseconds, so a session ends after 30 minutes with no activity.
        mFirebaseAnalytics.setSessionTimeoutDuration(1800000L);

        Bundle bundle = new Bundle();
        bundle.putString(EV_CATEGORY, evCategory);
        bundle.putString(EV_ACTION, evAction);
        bundle.putString(EV_LABEL, evLabel);
        bundle.putString(SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(eventName, bundle);

        DebugLog.d(TAG, "EVENT" + "\n" +  EVENT_NAME +" : " + eventName+"\n"+EV_CATEGORY+" : "+evCategory+"\n"+EV_ACTION+" : "+evAction+"\n"+EV_LABEL+" : "+evLabel+"\n"+
                SCREEN_NAME+" : "+screenName);

    }

    public void analyticsEvent(Activity activity, String eventName, String evCategory, String evAction, String evLabel, String evCustom , String screenName) {
        if (mFirebaseAnalytics == null) {
            initialize();
        }
        // Same 30-minute session timeout as the six-argument overload.
        mFirebaseAnalytics.setSessionTimeoutDuration(1800000L);

        Bundle bundle = new Bundle();
        bundle.putString(EV_CATEGORY, evCategory);
        bundle.putString(EV_ACTION, evAction);
        bundle.putString(EV_LABEL, evLabel);
        // The only difference from the six-argument overload is this extra "custom" parameter.
        bundle.putString(EV_CUSTOM, evCustom);
        bundle.putString(SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(eventName, bundle);

        DebugLog.d(TAG, "EVENT" + "\n" +  EVENT_NAME +" : " + eventName+"\n"+EV_CATEGORY+" : "+evCategory+"\n"+EV_ACTION+" : "+evAction+"\n"+EV_LABEL+" : "+evLabel+"\n"+
                EV_CUSTOM+" : "+evCustom+"\n"+SCREEN_NAME+" : "+screenName);

    }

    public void analyticsEvent(String url) {
        if (mFirebaseAnalytics == null) {
            initialize();
        }
        mFirebaseAnalytics.setSessionTimeoutDuration(1800000L);

        // Example: "src=tv&id=a%20b&flag" gives src="tv" and id="a b", and "flag" is skipped
        // because it has no "=".
        Bundle bundle = bundleFromQueryString(url);
        mFirebaseAnalytics.logEvent(CUSTOM_DYNAMIC_LINK_OPEN, bundle);

    }

    /**
     * Sends no label key and, unlike the event methods, does not set the session timeout.
     */
    public void analyticsView(Activity activity, String eventName, String evCategory, String evAction, String screenName) {
        if (mFirebaseAnalytics == null) {
            initialize();
        }

        Bundle bundle = new Bundle();
        bundle.putString(EV_CATEGORY, evCategory);
        bundle.putString(EV_ACTION, evAction);
        bundle.putString(SCREEN_NAME, screenName);
        mFirebaseAnalytics.logEvent(eventName, bundle);

        DebugLog.d(TAG, "VIEW" + "\n" +  EVENT_NAME +" : " + eventName+"\n"+EV_CATEGORY+" : "+evCategory+"\n"+EV_ACTION+" : "+evAction+"\n"+EV_LABEL+" : "+null+"\n"+
                SCREEN_NAME+" : "+screenName);

    }

    public void analyticsView(Activity activity, String screenName, String contentType) {
        if (mFirebaseAnalytics == null) {
            initialize();
        }
        Bundle bundle = new Bundle();
        // Uses the screen_name and screen_class parameters under the screen_view event. The debug
        // line prints screenName where the event name would go and contentType as the screen.
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", contentType);
        mFirebaseAnalytics.logEvent("screen_view", bundle);

        DebugLog.d(TAG, "VIEW" + "\n" +  EVENT_NAME +" : " + screenName+"\n"+EV_CATEGORY+" : "+null+"\n"+EV_ACTION+" : "+null+"\n"+EV_LABEL+" : "+null+"\n"+
                SCREEN_NAME+" : "+contentType);

    }


    public void initialize(){
        // Uses the application context, so it does not depend on any Activity's lifecycle.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(TVerApplication.getContext());

        String app_id = "androidtv";
        if (Utils.isAmazonfireTV(TVerApplication.getContext())) {
            app_id = "firetv";
        }
        mFirebaseAnalytics.setUserProperty("app_id", app_id);

        // The uuid property is the current profile's platform UID at the time of this call. The
        // logging methods call initialize() only while mFirebaseAnalytics is null, so they do not
        // refresh it later.
        String cognitoUID = TVerTV.getCurrentProfile().getPlatformUid();
        mFirebaseAnalytics.setUserProperty("uuid", cognitoUID);

        DebugLog.d(TAG + "initial", app_id);
        DebugLog.d(TAG + "initial", TVerTV.getCurrentProfile().getPlatformUid());

    }

    public void setUserPropertyInterest(List<String> interest){
        String interestOption = "";
        // Examples: ["3","5"] gives "3,5", ["2","1"] gives "1" because "1" takes priority, and a
        // null or empty list gives "".
        if(interest != null && interest.size() > 0){
            interestOption = TextUtils.join(",", interest);
            if(interest.contains("1")){
                interestOption = "1";
            }
        }

        if(mFirebaseAnalytics == null){
            initialize();
        }

        // An empty result leaves any existing interest property unchanged.
        if(interestOption != null && !interestOption.isEmpty()) {
            mFirebaseAnalytics.setUserProperty("interest", interestOption);
        }
    }


    /**
     * Returns an empty Bundle for null input. If a key appears more than once, the last value
     * replaces the earlier ones.
     */
    public static Bundle bundleFromQueryString(String url) {
        if (url == null) {
            return new Bundle();
        }

        Bundle params = new Bundle();

        String [] splitStr = url.split("&");

        for(String s: splitStr){
            try {
                // "a=b=c" splits into three parts and only "b" is kept as the value. "a=" yields
                // one part, because split drops trailing empty strings, so it is skipped.
                String[] arr = s.split("=");
                // skip parts without a "key=value" pair
                if (arr.length < 2) {
                    continue;
                }

                String key = URLDecoder.decode(arr[0], "UTF-8");
                String value = URLDecoder.decode(arr[1], "UTF-8");

                params.putString(key, value);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

        return params;
    }

}
