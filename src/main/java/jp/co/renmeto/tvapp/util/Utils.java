/*
 * Collects static helpers for the TV app: Japan-time formatting of broadcast start and end times,
 * screen and density conversions, view and side-menu animations, fragment transactions, thumbnail
 * URL selection by content type, a cached JSON download, and sending sync and user-attribute logs
 * through TVerTag. getJson lazily creates the shared sClient on its first call and reuses it
 * afterwards, so every download shares one disk cache. showShortMenu relies on the three static
 * handlers to cancel reveals still pending from an earlier call. Several helpers read or overwrite
 * static state on TVerApplication (isAmazonFireTV, sTabs, isLive), so results can depend on
 * earlier calls.
 */
package jp.co.renmeto.tvapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.cast.tv.CastReceiverContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.config.AdsConfigResult;
import jp.co.calsazo.tver.basis.model.config.AdsConfigs;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.Resume;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.helper.VrTrackingHelper;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.FavoriteType;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.LoginActivity;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.cylaro.interactive.VrInteractiveTracking;
import jp.renmeto.appsdk.TVerApp;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Used only by showShortMenu, one handler per staggered button reveal; clearing all three at
     * the start of each call stops an earlier call's pending reveals from firing over a new one.
     * The no-argument constructor binds them to the looper of the thread that first loads this
     * class.
     */
    private static Handler mHandle1 = new Handler();
    private static Handler mHandle2 = new Handler();
    private static Handler mHandle3 = new Handler();
    /**
     * Stays null until the first getJson call builds it; later calls reuse the same instance, so
     * its cache directory and connections are shared.
     */
    private static OkHttpClient sClient = null; // okHttpClient　を使いまわす

    /**
     * Casts the context to Activity, so callers must pass an Activity; the result is the default
     * display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Looks up the label that the package manager reports for the activity's own package.
     */
    public static String getApplicationName(Activity activity) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;

        try {
            packageManager = activity.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        final String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);

        return applicationName;
    }

    /**
     * アプリケーションのバージョン名を取得
     *
     * @param activity ActivityインスタンスをContextとして渡す（アプリケーション）
     * @return バージョン名
     */
    public static String getVersionName(Activity activity) {
        String versionName = "";
        // A null activity returns the empty string without touching the package manager; a missing
        // package also yields the empty string.
        if (activity == null) return versionName;
        PackageManager packageManager = activity.getPackageManager();
        try {

            PackageInfo packageInfo = packageManager.getPackageInfo(
                    activity.getPackageName(), 0
            );
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        return versionName;
    }

    /**
     * Formatting to minute precision and parsing back drops seconds and milliseconds, e.g. a clock
     * of 12:34:56.789 yields the millis for 12:34:00.000; both steps use the device's default time
     * zone, so the round trip is consistent.
     */
    public static long getCurrentMillis() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale(Locale.JAPANESE.getLanguage(), Locale.JAPAN.getCountry()));
        String date = sdf.format(new Date());
        long millis = parseDate(date);
        return millis;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the device's default time zone; on a ParseException it prints
     * the trace and returns 0, so an unparsable string is indistinguishable from the epoch.
     */
    public static long parseDate(String date) {
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", new Locale(Locale.JAPANESE.getLanguage(), Locale.JAPAN.getCountry()));
        Date date2 = null;
        long millis = 0;
        try {
            date2 = dataFormat.parse(date);
            millis = date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * endAt is Unix time in seconds; ONE_WEEK is 604800 seconds and now is converted to seconds
     * before comparing.
     */
    public static String getEndDate(final long endAt) {
        long ONE_WEEK = (long) 7 * 24 * 60 * 60;
        long nowTime = (new Date()).getTime();
        long nowUnix = (long) nowTime/1000;
        long unixTime = endAt - ONE_WEEK;
        String text = "";

        // Example: endAt eight days ahead gives unixTime one day ahead, which is greater than now,
        // so the fixed text is returned; endAt six days ahead falls through to the concrete end
        // time.
        if ( unixTime > nowUnix ) {
            text = "配信終了まで1週間以上";
        }else{
            text = getEndDateCarouse(endAt);
        }
        return text;
    }

    /**
     * endAt is in seconds and is multiplied by 1000 for Date; the pattern prints month, day,
     * weekday and hour:minute in Japanese, always in Japan time regardless of the device's zone,
     * followed by a fixed suffix.
     */
    public static String getEndDateCarouse(final long endAt){

        SimpleDateFormat dataFormat = new SimpleDateFormat("M月d日(E) HH:mm", new Locale(Locale.JAPANESE.getLanguage(), Locale.JAPAN.getCountry()));
        dataFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
        String targetTime = String.format("%s 終了予定", dataFormat.format(new Date(endAt * 1000)));
        return targetTime;
    }

    public static String getOnAirStartAt( final long startAt ){

        SimpleDateFormat dataFormat = new SimpleDateFormat("M月d日(E) HH:mm", new Locale(Locale.JAPANESE.getLanguage(), Locale.JAPAN.getCountry()));
        dataFormat.setTimeZone(TimeZone.getTimeZone("Japan"));
        // Uses the same pattern and time zone as getEndDateCarouse, but appends the escaped
        // character after the time instead of the end suffix.
        String targetTime = String.format("%s\u301c", dataFormat.format(new Date(startAt * 1000)));
        return targetTime;
    }

    /**
     * The first operand is a long, so the multiplication happens in long arithmetic; e.g. "3"
     * gives 3 × 86400000 = 259200000 ms. Non-numeric input throws NumberFormatException from
     * Long.parseLong.
     */
    public static long parseDays(String days) {
        long result = (Long.parseLong(days)) * 24 * 60 * 60 * 1000;
        return result;
    }

    public static boolean checkNotNull(String text) {
        // Besides null and empty, the literal text "null" also counts as absent.
        return (text != null && !text.equals("") && !text.equals("null"));
    }

    /**
     * strDate must begin with six digits in yyyyMM form, or substring/valueOf throw. It accepts a
     * year-month strictly before the current month and no more than 120 years back.
     */
    public static boolean checkDateRules(String strDate) {
        Calendar now = Calendar.getInstance();
        int yearCurrently = now.get(Calendar.YEAR);
        int monthCurrently = now.get(Calendar.MONTH) + 1; // 0-base

        // Only the first six characters are read; anything after them, such as a day part, is
        // ignored.
        int year = Integer.valueOf(strDate.substring(0, 4));
        int month = Integer.valueOf(strDate.substring(4, 6));

        if (month < 1 || month > 12) {
            return false;
        }

        // Example with current year Y and month 5: Y-120 month 4 is rejected, Y-120 month 5
        // accepted, Y month 4 accepted, Y month 5 rejected.
        int minYear = yearCurrently - 120;
        int minMonth = monthCurrently;

        // In December the lower bound moves to year Y-119 with minMonth 0, so every month of that
        // year passes the month >= minMonth check.
        if (monthCurrently == 12) {
            minYear = yearCurrently - 119;
            minMonth = 0;
        }

        if (year < minYear) {
            return false;
        } else if (year == minYear) {
            return month >= minMonth;
        } else if (year > minYear && year < yearCurrently) {
            return true;
        } else if (year == yearCurrently) {
            return month < monthCurrently;
        }

        // Reached only for years after the current year, which are always rejected.
        return false;
    }

    /**
     * With a context, the system feature check refreshes the cached TVerApplication.isAmazonFireTV
     * flag; with null, the value stored by an earlier call is returned unchanged.
     */
    public static boolean isAmazonfireTV(Context context) {
        if (context != null) {
            TVerApplication.isAmazonFireTV = context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        }

        return TVerApplication.isAmazonFireTV;
    }

    public static boolean isEnableChannel(Context context) {
        // True on API level 26 (Android O) and above; the context is not consulted.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Returns watched progress as a percentage from the player's stored resume info, e.g. position
     * 300 and duration 1200 give 25.0. Missing resume info or a zero duration returns 0, the
     * latter also avoiding a division by zero.
     */
    public static float getMovieProgressValue(Context context, String streamId) {
        float rate = 0;
        ResumeInfo resume = BCVideoPlayerManager.getResumeInfo(context, streamId);
        if (resume != null){
            final int position = resume.getPosition();
            final int duration = resume.getDuration();

            if (duration == 0) {
                return rate;
            }
            rate = (float) position / duration * 100;
        }
        return rate;
    }

    /**
     * A null resume, a completed one, or one whose last viewed duration is exactly 0 returns true;
     * any other resume returns false.
     */
    public static boolean isNewStart(Resume resume){
        float percentageOfResume = 0.0f;
        if (resume != null){
            percentageOfResume = resume.getLastViewedDuration();
            if (resume.getCompleted() || percentageOfResume == 0.0f){
                return true;
            }else{
                return false;
            }
        }
        return true;
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the display density without rounding, e.g. 10dp at density 2.0 gives
        // 20.0px.
        float densityDpi = context.getResources().getDisplayMetrics().density;
        return dp * densityDpi;
    }

    /**
     * Fades alpha from 0 to 1 over time ms with deceleration; the view is switched to VISIBLE in
     * onAnimationEnd, after the fade has run.
     */
    public static void fadeInAnimation(final View view, long time) {
        Animation animationIn = new AlphaAnimation(0.0f, 1.0f);
        animationIn.setInterpolator(new DecelerateInterpolator());
        animationIn.setDuration(time);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                }
        );
        view.startAnimation(animationIn);
    }

    /**
     * The start offset and the duration are both time, so the fade begins after time ms and the
     * view becomes GONE at 2 × time; e.g. time 300 starts fading at 300 ms and hides the view at
     * 600 ms.
     */
    public static void fadeOutAnimation(final View view, long time) {
        Animation animationIn = new AlphaAnimation(1.0f, 0.0f);
        animationIn.setInterpolator(new AccelerateInterpolator());
        animationIn.setStartOffset(time);
        animationIn.setDuration(time);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                }
        );
        view.startAnimation(animationIn);
    }

    /**
     * Playing click focus
     */
    public static void playSoundEffect(Context context) {
        // Plays the system's right-navigation focus sound through AudioManager.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.playSoundEffect(AudioManager.FX_FOCUS_NAVIGATION_RIGHT);
    }

    /**
     * commit() only schedules the transaction; it runs later on the main thread, and commit()
     * throws IllegalStateException after the manager's state has been saved. The other plain
     * helpers below behave the same way.
     */
    public static void addFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(containerId, fragment);
        ft.commit();
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(fragment);
        ft.commit();
    }

    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, fragment);
        ft.commit();
    }

    public static void replaceFragmentWithTag(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, fragment, tag);
        ft.commit();
    }

    /**
     * executePendingTransactions runs the just-committed replace immediately, so findFragmentByTag
     * can return the new fragment at once; if the manager throws IllegalStateException (for
     * example when already executing transactions), the error is logged and null is returned.
     */
    public static Fragment replaceFragmentWithTagExcutePending(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(containerId, fragment, tag);
        ft.commit();
        try {
            fragmentManager.executePendingTransactions();
            return fragmentManager.findFragmentByTag(tag);
        } catch (IllegalStateException e) {
            DebugLog.d("replaceFragmentWithTagExcutePending", e.toString());
            return null;
        }
    }

    /**
     * Show short menu list
     */
    public static void showShortMenu(Context context, View pMenu1, View pBtnProgram, View pBtnFavorite, View pBtnhome) {
        // Start animation
        Animation mSlideLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        // Each view gets its own Animation instance, since the four views animate at different
        // start times.
        Animation mSlideLeftIn2 = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        Animation mSlideLeftIn3 = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        Animation mSlideLeftIn4 = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        // The menu container appears and slides in immediately; the three buttons follow at
        // staggered delays.
        pMenu1.setVisibility(View.VISIBLE);
        pMenu1.startAnimation(mSlideLeftIn);

        // Removing every pending callback first cancels reveals scheduled by a previous call that
        // has not finished yet.
        mHandle1.removeCallbacksAndMessages(null);
        mHandle2.removeCallbacksAndMessages(null);
        mHandle3.removeCallbacksAndMessages(null);

        // The buttons are hidden and their animations cleared so that each reveal starts from a
        // hidden, idle view.
        pBtnProgram.setVisibility(View.GONE);
        pBtnFavorite.setVisibility(View.GONE);
        pBtnhome.setVisibility(View.GONE);

        pBtnProgram.clearAnimation();
        pBtnFavorite.clearAnimation();
        pBtnhome.clearAnimation();

        // Delays of 100, 200 and 300 ms make the program, favorite and home buttons slide in one
        // after another.
        mHandle1.postDelayed(new Runnable() {
            @Override
            public void run() {
                pBtnProgram.setVisibility(View.VISIBLE);
                pBtnProgram.startAnimation(mSlideLeftIn2);
            }
        }, 100);

        mHandle2.postDelayed(new Runnable() {
            @Override
            public void run() {
                pBtnFavorite.setVisibility(View.VISIBLE);
                pBtnFavorite.startAnimation(mSlideLeftIn3);
            }
        }, 200);
        mHandle3.postDelayed(new Runnable() {
            @Override
            public void run() {
                pBtnhome.setVisibility(View.VISIBLE);
                pBtnhome.startAnimation(mSlideLeftIn4);
            }
        }, 300);
    }

    public static void showFullMenuFromSetting(Context context, View pMenu2, View pSettingMenu) {
        //animation
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.main_menu_slide_left_in);
        // The 800 ms duration overrides the resource's own duration; the setting menu is hidden
        // only when pMenu2's animation ends, so both stay on screen during the transition.
        animation.setDuration(800);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pSettingMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pMenu2.startAnimation(animation);
    }

    public static void hideSettingMenu(Context context, View pSettingMenu) {
        //animation
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.main_slide_out_left);
        // Slides the setting menu out over 500 ms and sets it GONE only after the animation ends,
        // so it stays visible while it slides.
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                pSettingMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        pSettingMenu.startAnimation(animation);
    }

    /**
     * Show setting menu
     */
    public static void showSettingMenu(Context context, View pSettingMenu) {

        // Visibility is set before the animation starts so the slide-in is drawn from its first
        // frame.
        pSettingMenu.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        animation.setDuration(500);
        pSettingMenu.startAnimation(animation);
    }

    /**
     * Close app
     */
    public static void closeApp(Activity activity) {
        // The task is moved to the back first and the process is killed afterwards; if execution
        // continues past killProcess, System.exit(1) ends the VM with status 1.
        activity.moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * Maps menu types to indices 0 to 3; any other type, including null, maps to 4.
     */
    public static int getValueFromType(ClickMenuType type) {
        if (type == ClickMenuType.TYPE_SETTING) {
            return 0;
        } else if (type == ClickMenuType.TYPE_SEARCH) {
            return 1;
        } else if (type == ClickMenuType.TYPE_PROGRAM) {
            return 2;
        } else if (type == ClickMenuType.TYPE_MYLIST) {
            return 3;
        }
        return 4;
    }

    /**
     * Linear scan that stops at the first match; an empty array returns false.
     */
    public static boolean contains(final int[] array, final int v) {
        boolean result = false;
        for (int i : array) {
            if (i == v) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Downloads url on a newly created single-thread executor and reports the outcome on the main
     * thread: success receives the body only for HTTP 2xx responses, and error receives the body
     * of any other response, or the empty string when an IOException occurs.
     */
    public static void getJson(final String url, final JsonCallback callback) {
        DebugLog.d("getJson", "from " + url);

        // Bound to the main looper so that callback methods run on the UI thread, not on the
        // executor's worker.
        final Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                Response response = null;
                boolean success = false;
                String body = "";

                // Built on first use with a 10MB disk cache in the app's cache directory and
                // 30-second connect, read and write timeouts.
                if (sClient == null) {
                    File basedir = new File(TVerApplication.getContext().getCacheDir(), "http-cache");
                    Cache cache = new Cache(basedir, 10 * 1024 * 1024); // 10MB

                    sClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
                }
                // max-age of 7 days lets OkHttp answer from its cache with a stored response up to
                // a week old instead of going to the network.
                CacheControl cacheControl = new CacheControl.Builder().maxAge(7, TimeUnit.DAYS).build();

                Request request = new Request.Builder()
                        .url(url)

                        .cacheControl(cacheControl)
                        .build();

                try {
                    response = sClient.newCall(request).execute();

                    // isSuccessful is true only for status codes 200 to 299; the body is still
                    // read for other codes so error can receive it.
                    success = response != null && response.isSuccessful();

                    if (response != null && response.body() != null) {
                        body = response.body().string();
                        response.close();
                    }
                } catch (IOException e) {
                    DebugLog.d("getJson from " + url, e.toString());
                } finally {
                    // Copies into effectively final locals so the lambda can capture them; posting
                    // from finally means the callback is delivered whether the request succeeded
                    // or threw an IOException.
                    String b = body;
                    boolean s = success;

                    handler.post(() -> {
                        if (s) {
                            DebugLog.d("getJson success", b);
                            callback.success(b);
                        } else {
                            DebugLog.d("getJson error", b);
                            callback.error(b);
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks the content flags in the order specialMain, episode, special, live, so the first
     * matching flag wins; any other content is treated as a series. Always requests the XLARGE
     * size.
     */
    public static String getThumbnailImageUrl(ContentListObject para){
        String url;
        if (para.isSpecialMain()) {
            url = TVerApp.getSpecialMainThumbnailURL(para.getContent().getId(), para.getContent().getVersion(), TVerApp.ThumbnailSize.XLARGE);
        }else if (para.isEpisode()){
            url = TVerApp.getEpisodeThumbnailURL(para.getContent().getId(), para.getContent().getVersion(), TVerApp.ThumbnailSize.XLARGE);
        }else if (para.isSpecial()){
            url = TVerApp.getSpecialThumbnailURL(para.getContent().getId(), para.getContent().getVersion(), TVerApp.ThumbnailSize.XLARGE);
        }else if (para.isLive()){
            url =  TVerApp.getLiveEpisodeThumbnailURL(para.getContent().getId(), para.getContent().getVersion(), TVerApp.ThumbnailSize.XLARGE);
        } else {
            url = TVerApp.getSeriesThumbnailURL(para.getContent().getId(), para.getContent().getVersion(), TVerApp.ThumbnailSize.XLARGE);
        }
        return url;
    }

    /**
     * Picks the thumbnail generator by type string at SMALL size; unknown types fall back to
     * episode URLs, unlike getThumbnailImageUrl, which falls back to series. type must be
     * non-null.
     */
    public static String getThumbnailImageUrlCard(String type, String id, int version){
        String url;
        if (type.equals("series")) {
            url = TVerApp.getSeriesThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        } else if (type.equals("episode")) {
            url = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        } else if (type.equals("talent")) {
            url = TVerApp.getTalentThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        } else if (type.equals("special")) {
            url = TVerApp.getSpecialThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        } else if (type.equals("specialMain")) {
            url = TVerApp.getSpecialMainThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        } else if (type.equals("live")) {
            url =  TVerApp.getLiveEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        } else {
            url = TVerApp.getEpisodeThumbnailURL(id, version, TVerApp.ThumbnailSize.SMALL);
        }
        return url;
    }

    /**
     * Builds a dialog from a custom layout whose message and main button depend on the login
     * state; cancel only dismisses it.
     */
    public static void showAlertRegisterFavorite(final Activity activity, String from) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // set dialog layout
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_maximum_of_registered_favorites, null);
        builder.setView(dialogView);

        final AlertDialog mAlertDialog = builder.create();

        // id - views
        final AppCompatButton btnLogin = (AppCompatButton) dialogView.findViewById(R.id.btnLogin);
        final AppCompatTextView mLbContent = (AppCompatTextView) dialogView.findViewById(R.id.textView27);

        // Logged-in users get a button that opens the my-list root in MainTabActivity, so the
        // activity must be a MainTabActivity here or the cast fails. Logged-out users instead get
        // a button that starts LoginActivity with KEY_FROM set to true.
        if (TVerTV.isLoggedIn()) {
            final FavoriteType type;

            // "CATCHUP_DETAIL" selects series favorites, "PERSON_DETAILS" talent favorites, and
            // any other value all favorites; from must be non-null.
            if (from.equals("CATCHUP_DETAIL")) {
                type = FavoriteType.FAVORITE_TYPE_SERIES;
            } else if (from.equals("PERSON_DETAILS")) {
                type = FavoriteType.FAVORITE_TYPE_TALENT;
            } else {
               type = FavoriteType.FAVORITE_TYPE_ALL;
            }

            mLbContent.setText(dialogView.getResources().getText(R.string.maximum_favorites_content3));
            btnLogin.setText(dialogView.getResources().getText(R.string.maximum_favorites_button_to_my_page));
            btnLogin.setOnClickListener(view -> {
                MainTabActivity a = (MainTabActivity) activity;
                a.addMyListRootFragment(type);
                mAlertDialog.dismiss();
            });
        } else {
            mLbContent.setText(dialogView.getResources().getText(R.string.maximum_favorites_content2));
            btnLogin.setText(dialogView.getResources().getText(R.string.maximum_favorites_button_login));
            btnLogin.setOnClickListener(view -> {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("KEY_FROM", true);
                activity.startActivity(intent);
                mAlertDialog.dismiss();
            });
        }

        final AppCompatButton btnCancel = (AppCompatButton) dialogView.findViewById(R.id.btnCancel);

        btnCancel.setOnClickListener(view -> mAlertDialog.dismiss());

        // A transparent window background leaves only the inflated layout visible around the
        // dialog content.
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mAlertDialog.show();
    }

    public static boolean isEpisode(String widgetType){
        return (widgetType.equals("episode")) ? true : false;
    }

    public static boolean isSeries(String widgetType){
        return (widgetType.equals("series")) ? true : false;
    }

    /**
     * Both "special" and "specialMain" count as special; these type checks require a non-null
     * widgetType.
     */
    public static boolean isSpecial(String widgetType){
        return (widgetType.equals("special") || widgetType.equals("specialMain")) ? true : false;
    }

    public static boolean isLive(String widgetType){
        return (widgetType.equals("live")) ? true : false;
    }

    public static boolean isDeviceLimit(Content content, Context context){
        // Passes the content's DVR allowed-platform list and the current device type to Content's
        // own check.
        return content.isCheckDeviceLimit(content.getDvr().getAllowPlatforms(), isAmazonfireTV(context));
    }

    public static void addCastParameter(Activity a, Intent intent){
        // Forwards the "w" extra from the current activity's intent only when it is present and
        // non-empty, then removes it from the source intent so a later navigation does not forward
        // it again.
        if (a.getIntent() != null && a.getIntent().getStringExtra("w") != null && !a.getIntent().getStringExtra("w").isEmpty()){
            intent.putExtra("w", a.getIntent().getStringExtra("w"));
            a.getIntent().removeExtra("w");
        }
    }

    public static String getIUID(Context context) {
        String iuid = null;
        try {
            // Returns the first line of integralcore/uuid.txt under the app's files directory;
            // null when the file is missing, empty, or reading throws.
            File file = new File(context.getFilesDir(), "/integralcore/uuid.txt");
            if (file.exists()) {
                BufferedReader br = new BufferedReader(new FileReader(file));
                iuid = br.readLine();
            }
        } catch (Exception e) {
            DebugLog.d("getIUID", e.toString());
        }
        return iuid;
    }

    public static void freeMemory() {
        // Requests finalization and garbage collection; both are hints that the runtime may act on
        // later or not at all.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Sends one sync log with iuid, uuid, platform_ad_uuid and, when available, vrid; does nothing
     * for a null activity.
     */
    public static void sendSyncLog(Activity a) {
        if (a == null)
            return;
        final TVerSDKProfile profile = TVerTV.getCurrentProfile();
        DebugLog.w("TVERSDK", "sendSyncLog: " + profile.getPlatformUid());
        String iuid = Utils.getIUID(a);
        final String uuidInPreference = SettingLocalStorageManager.getInstance(TVerApplication.getContext()).getTverApiUUIDWithoutSave();

        final HashMap<String, String> params = new HashMap<>();
        params.put("iuid", iuid);

        params.put("uuid", uuidInPreference);

        params.put("platform_ad_uuid", profile.getPlatformAdUUID());

        // vrid comes from the saved preference first, then from an existing tracking object, and
        // only otherwise from initializing VR tracking; the latter two save the UUID so later
        // calls take the first path.
        String vrid = TverPreference.getVrid();
        if (vrid.isEmpty()) {
            // Check got new VR tracking before not try to call api generate new VR tracking.
            VrInteractiveTracking vrInteractiveTracking = VrTrackingHelper.getVrInteractiveTracking();
            if (vrInteractiveTracking == null) {
                // On this path the log is sent asynchronously from the init callback, after
                // setVideoVrTrack records the result; if no tracking object exists afterwards, the
                // log goes out without a vrid.
                BCVideoPlayerManager.initVrTracking(a, a.getString(R.string.app_name),
                        isSuccess -> {
                            TVerApplication.setVideoVrTrack(isSuccess);

                            VrInteractiveTracking newTracking = VrTrackingHelper.getVrInteractiveTracking();

                            if (newTracking != null) {
                                TverPreference.saveVrid(newTracking.getUUID());
                                params.put("vrid", newTracking.getUUID());
                            }

                            TVerTag.sendSyncLog(params);
                        });
            } else {
                TverPreference.saveVrid(vrInteractiveTracking.getUUID());
                params.put("vrid", vrInteractiveTracking.getUUID());
                TVerTag.sendSyncLog(params);
            }
        } else {
            params.put("vrid", vrid);
            TVerTag.sendSyncLog(params);
        }
    }

    /**
     * Null profile fields become empty strings; the log is sent only when both post code and
     * profile type are non-empty.
     */
    public static void sendUserAttributeLog(TVerSDKProfile profile) {
        String postCode = "";
        String profileType = "";
        String profileGender = "";
        String profileBirthday = "";

        if (profile.getProfileZipCode() != null) {
            postCode = profile.getProfileZipCode();
        }

        if (profile.getProfileType() != null) {
            profileType = profile.getProfileType().toString();
        }
        if (profile.getProfileGender() != null) {
            profileGender = profile.getProfileGender() + "";
        }
        if (profile.getProfileBirthday() != null) {
            profileBirthday = profile.getProfileBirthday();
        }

        // Normalizes the birthday to yyyyMMdd with day 01: "YYYY-MM-DD" becomes "YYYYMMDD", is cut
        // to "YYYYMM", then gets "01", giving "YYYYMM01". A hyphen-free eight-character value is
        // left as is.
        if (profileBirthday.contains("-")) {
            profileBirthday = profileBirthday.replaceAll("-", "");
            if (6 < profileBirthday.length()) {
                profileBirthday = profileBirthday.substring(0, 6);
            }
        }
        if (profileBirthday.length() == 6) {
            profileBirthday = profileBirthday + "01";
        }

        if (!postCode.isEmpty() && !profileType.isEmpty()) {
            DebugLog.d("sendUserAttributeLog", "postCode: " + postCode + " - : " + profileType + " - : " + profileGender + " - : " + profileBirthday);
            TVerTag.sendUserAttributeLog(Integer.parseInt(profileGender), profileBirthday, postCode, Integer.parseInt(profileType));
        }
    }

    /**
     * Same birthday normalization and sending rule as the profile overload, but taking strings
     * directly; all four arguments must be non-null.
     */
    public static void sendUserAttributeLog(String postCode, String profileType, String profileGender, String profileBirthday) {

        if (!postCode.isEmpty() && !profileType.isEmpty()) {
            if (profileBirthday.contains("-")) {
                profileBirthday = profileBirthday.replaceAll("-", "");
                if (6 < profileBirthday.length()) {
                    profileBirthday = profileBirthday.substring(0, 6);
                }
            }
            if (profileBirthday.length() == 6) {
                profileBirthday = profileBirthday + "01";
            }

            DebugLog.d("sendUserAttributeLog", "postCode: " + postCode + " - : " + profileType + " - : " + profileGender + " - : " + profileBirthday);
            TVerTag.sendUserAttributeLog(Integer.parseInt(profileGender), profileBirthday, postCode, Integer.parseInt(profileType));
        }
    }

    /**
     * Appends UTM parameters to data: the source is "AndroidTV_" or "FireTV_" followed by
     * Build.MODEL, the medium is fixed, and the campaign is "live_access_" plus from. Uri.Builder
     * encodes each value.
     */
    public static String getEpisodeLiveShareUrl(Context context, String data, String from){
        String keyPlatform = "AndroidTV";
        if (isAmazonfireTV(context)){
            keyPlatform = "FireTV";
        }

        String keyModel = Build.MODEL;
        String utmDynamicLinkParams = keyPlatform + "_" + keyModel;

        String returnData = Uri.parse(data).buildUpon().appendQueryParameter("utm_source", utmDynamicLinkParams)
                .appendQueryParameter("utm_medium", "tvapp_livepage")
                .appendQueryParameter("utm_campaign", "live_access_" + from)
                .build().toString();
        DebugLog.d("ds", returnData);
        return returnData;
    }

    /**
     * mDateTime is Unix time in seconds; returns true only when more than 86400 seconds have
     * passed, so exactly one day returns false.
     */
    public static boolean checkTimeGetExpansion(long mDateTime){

        long currentDate = (new Date()).getTime()/1000;
        long diff = currentDate - mDateTime;
        DebugLog.d("checkTimeGetExpansion", "" + mDateTime);
        DebugLog.d("checkTimeGetExpansion", "" + (new Date()).getTime());
        long diffDays = 24 * 60 * 60;


        return diff > diffDays ? true:false;
    }

    /**
     * Queries a settings content provider for the row whose key is "uid" and returns its "value"
     * column; returns the empty string when no provider answers (null cursor) or when reading
     * throws.
     */
    public static String queryUserId(Context mContext) {

        String uid = "";

        String uri = "content://cc.popin.aladdin.settings.provider/config/third";
        Uri SETTINGS_URI = Uri.parse(uri);

        String uid_hima = "uid";
        String[] selectionArgs = new String[] { uid_hima };
        Cursor cursor = mContext.getContentResolver().query(SETTINGS_URI, null,
                "key=?", selectionArgs, null);
        try {
            if (null != cursor) {
                cursor.moveToFirst();
                int valueIndex = cursor.getColumnIndex("value");
                uid = cursor.getString(valueIndex);
                cursor.close();
            }
        } catch(Exception e){
            cursor.close();
            uid = "";
        }
        return uid;
    }

    /**
     * Returns the URI of the first ads config whose device is "FireTV" on devices where
     * isAmazonfireTV is true, and "AndroidTV" on others; empty string for a null result or when no
     * entry matches.
     */
    public static String getURIAds(Context c, AdsConfigResult mAdsConfigResult){
        if(mAdsConfigResult == null){
            return "";
        }
        if(isAmazonfireTV(c)){
            for(AdsConfigs mAdsConfigs: mAdsConfigResult.getAdsConfigs()){
                if(mAdsConfigs.getDevice().equals("FireTV")){
                    return mAdsConfigs.getUri();
                }
            }
        }else{
            for(AdsConfigs mAdsConfigs: mAdsConfigResult.getAdsConfigs()){
                if(mAdsConfigs.getDevice().equals("AndroidTV")){
                    return mAdsConfigs.getUri();
                }
            }
        }

        return "";
    }

    /**
     * Returns a fixed config URL; no parameters are added.
     */
    public static String getUrlAdsConfig(){
        return "https://player.renmeto.jp/player/tver_thv_config.json";
    }

    /**
     * Hides the view for null, empty or literal "null" content, otherwise shows it with the text;
     * a null view is ignored.
     */
    public static void setTextViewGone(TextView textView, String content) {
        if(textView == null) return;

        if (content == null || content.isEmpty() || content.equals("null")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    /**
     * Rounds to a whole number with the default locale's grouping separator, e.g. 1234567.8 gives
     * "1,234,568"; zero and negative values return "0".
     */
    public static String convertNumber(double number){
        if(number > 0){
            DecimalFormat formatter = new DecimalFormat("#,###");
            return formatter.format(number);
        }
        return  "0";
    }

    /**
     * Counts from 10,000 are shown in units of 10,000 and counts from 100,000,000 in units of
     * 100,000,000, truncated to one decimal: 123456 gives floor(123.456) / 10 = 12.3, then the
     * unit suffix. more selects the longer suffixes.
     */
    public static String formatNumberCount(double count, boolean more) {
        if (count >= 10000 && count < 100000000) {
            double i = (Math.floor(count / 10000 * 10.0)) / 10.0;
            return String.valueOf(i) + (more ? "万人" : "万");

        } else if (count >= 100000000) {
            double i = (Math.floor(count / 100000000 * 10.0)) / 10.0;
            return String.valueOf(i) + (more ? "億人" : "億");

        } else {
            return convertNumber(count) + (more ? "人" : "");
        }
    }

    /**
     * True when the cast receiver context reports at least one connected sender.
     */
    public static boolean isCastConnecting(){
        return CastReceiverContext.getInstance().getSenders() != null && CastReceiverContext.getInstance().getSenders().size() > 0;
    }

    public static boolean isOutsideOfBroadcastTime(long broadcastTime) {
        // Compares directly with TVerTV.getCurrentTime(), so broadcastTime must use the same unit;
        // a time equal to the current time already counts as outside.
        return (broadcastTime <= TVerTV.getCurrentTime());
    }

    /**
     * Rebuilds TVerApplication.sTabs from the JSON array, one Tab per element in order. If the
     * array itself cannot be parsed, the new list is never assigned and the previous tabs remain.
     */
    public static void setHomeTabs(String tabString) {
        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray(tabString);


        TVerApplication.sTabs = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);

                //get status live event
                if (obj.optString("href").equals("speciallive")){
                    JSONObject optional = obj.optJSONObject("optional");
                    if (optional!=null){
                        TVerApplication.isLive = optional.optInt("specialLiveStatus") == 3 ||
                                optional.optInt("specialLiveStatus") == 0 ? true : false;
                    }
                }

                Tab tab = new Tab(obj);

                //add tab item
                TVerApplication.sTabs.add(tab);

            }
        }catch (JSONException je){
            DebugLog.d("setHomeTabs", je.toString());
        }
    }

    /**
     * Maps ribbon codes 1 to 3 to fixed labels; any other code yields the empty string.
     */
    public static String getRibbonLabel(int ribbon) {
        String label = "";

        switch (ribbon) {
            case 1:
                label = "予告";
                break;
            case 2:
                label = "\u30bf\u3099\u30a4\u30b7\u3099\u30a7\u30b9\u30c8";
                break;
            case 3:
                label = "配信限定";
                break;
        }
        return label;
    }
}
