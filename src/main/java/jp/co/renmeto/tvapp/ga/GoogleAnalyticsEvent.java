/*
 * Sends events and screen views to Google Analytics through the GMS Tracker API. Every method
 * builds a new Tracker from GoogleAnalytics.getInstance and the id from GA_TRACKER_ID. Before
 * sending an event or screen view hit, it turns off advertising ID collection and sets a
 * 1800-second session timeout. The overloads that take a screen name also call analyticsView when
 * the name is non-empty, so one call sends two hits. Apart from the singleton, no state is kept
 * between calls.
 */
package jp.co.renmeto.tvapp.ga;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.co.calsazo.tver.basis.debug.DebugLog;

public class GoogleAnalyticsEvent {
    private static final String TAG = "GoogleAnalyticsEvent";
    private static GoogleAnalyticsEvent mInstance;

    private GoogleAnalyticsEvent(){}

    /**
     * Lazily creates the single instance, with double-checked locking on the class.
     */
    public static GoogleAnalyticsEvent getInstance(){
        if(mInstance == null){
            synchronized (GoogleAnalyticsEvent.class) {
                if (mInstance == null) {
                    mInstance = new GoogleAnalyticsEvent();
                }
            }
        }

        return mInstance;
    }


    public void analyticsEvent(Activity activity, String category){
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        Tracker tracker = analytics.newTracker(GA_TRACKER_ID(activity));
        tracker.enableAdvertisingIdCollection(false);
        // 1800 seconds is 30 minutes, the same as the 1800000 ms timeout set in
        // FirebaseAnalyticsEvent.
        tracker.setSessionTimeout(1800);
        // Action and label are sent as empty strings, although the debug line shows them as null.
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction("").setLabel("").build());


        DebugLog.d(TAG +"EVENT", "Category : " + category+", Action : null" + ", Label : null"+", Screen : null");

    }

    public void analyticsEvent(Activity activity, String category, String action, String label){
        // Only this overload returns early when the activity is null.
        if(activity == null) return;

        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        Tracker tracker = analytics.newTracker(GA_TRACKER_ID(activity));
        tracker.enableAdvertisingIdCollection(false);
        tracker.setSessionTimeout(1800);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());


        DebugLog.d(TAG +"EVENT", "Category : " + category+", Action : " + action + ", Label : "+label+", Screen : null");

    }

    public void analyticsEvent(Activity activity, String category, String action, String label, String screenName){
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        Tracker tracker = analytics.newTracker(GA_TRACKER_ID(activity));
        tracker.enableAdvertisingIdCollection(false);
        tracker.setSessionTimeout(1800);
        // Setting the screen name on the tracker attaches it to this event hit as well.
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());

        // A null or empty screen name skips the extra screen view hit.
        if(screenName != null && screenName.length() > 0) {
            analyticsView(activity, screenName);
        }

        DebugLog.d(TAG +"EVENT", "Category : " + category+", Action : " + action + ", Label : "+label+", Screen : " +screenName);

    }

    /**
     * Works the same as the Activity overload for callers that hold only a Context, and sends its
     * screen view through the Context version of analyticsView.
     */
    public void analyticsEvent(Context context, String category, String action, String label, String screenName){
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        Tracker tracker = analytics.newTracker(GA_TRACKER_ID(context));
        tracker.enableAdvertisingIdCollection(false);
        tracker.setSessionTimeout(1800);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());

        if(screenName != null && screenName.length() > 0) {
            analyticsView(context, screenName);
        }

        DebugLog.d(TAG +"EVENT", "Category : " + category+", Action : " + action + ", Label : "+label+", Screen : " +screenName);

    }

    public void analyticsView(Activity activity, String screen){
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
        // Only the Activity version checks for a null GoogleAnalytics instance.
        if(analytics == null) return;
        Tracker tracker = analytics.newTracker(GA_TRACKER_ID(activity));
        tracker.enableAdvertisingIdCollection(false);
        tracker.setSessionTimeout(1800);
        tracker.setScreenName(screen);
        // The screen view hit carries the screen name that setScreenName stored on the tracker
        // just above.
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        DebugLog.d(TAG +" VIEW", "Category : null, Action : null, Label : null, Screen : " + screen);
    }

    public void analyticsView(Context context, String screen){
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
        Tracker tracker = analytics.newTracker(GA_TRACKER_ID(context));
        tracker.enableAdvertisingIdCollection(false);
        tracker.setSessionTimeout(1800);
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        DebugLog.d(TAG +" VIEW", "Category : null, Action : null, Label : null, Screen : " + screen);
    }

    /**
     * Returns the same fixed id for any context, and the context argument is not read.
     */
    private String GA_TRACKER_ID(Context context){
        return "UA-XXXXXXXX-X";
    }

}
