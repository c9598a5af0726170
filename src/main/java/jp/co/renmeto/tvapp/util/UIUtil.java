/*
 * Screen and view helpers built on the application context from TVerApplication.getContext():
 * dp-to-pixel conversion, display size, weekday labels, status bar colouring, device-class checks
 * and a paired slide animation for a menu. The metrics field is filled once during class
 * initialization, so that context must already be available the first time UIUtil is touched. The
 * no-argument methods read the application context on each call, and the overloads that take a
 * Context read that one.
 */
package jp.co.renmeto.tvapp.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import java.util.Calendar;

import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;

public class UIUtil {
    private static final long ANIMATION_TIME = 200L;   //ドロワー隠れる時間
    private static final float SLIDE_VALUE = -200;

    public static Context getContext() {
        return TVerApplication.getContext();
    }

    /**
     * The literal 1 is TypedValue.COMPLEX_UNIT_DIP. Adding 0.5 before the int cast rounds a
     * positive result to the nearest pixel: 10 dp at density 2.625 is 26.25, and 26.75 truncates
     * to 26.
     */
    public static int dp(int i) {
        return (int) (TypedValue.applyDimension(1, (float) i, metrics) + HALF_POSITIVE);
    }

    private static final float HALF_POSITIVE = 0.5f;
    /**
     * Adds the same 0.5 but returns a float, so any rounding is left to the caller.
     */
    public static float dp(float i) {
        return (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i, metrics) + HALF_POSITIVE);
    }

    public static int getWindowWigth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowWigth(){
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHigth(){
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWindowHight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Captured once from the application resources when the class is initialized; both dp
     * overloads read it.
     */
    public static final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();

    /**
     * Returns Calendar.DAY_OF_WEEK (Calendar.SUNDAY through Calendar.SATURDAY), which is the input
     * getDateStr expects.
     */
    public static int getDate(){
        Calendar currDate = Calendar.getInstance();
        return currDate.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Maps a Calendar weekday constant to its localized search label; any other value returns
     * null.
     */
    public static String getDateStr(Context context, int iDate){
        String sDate = null;
        switch(iDate){
            case Calendar.MONDAY: sDate=context.getString(R.string.search_monday);break;
            case Calendar.TUESDAY: sDate=context.getString(R.string.search_tuesday);break;
            case Calendar.WEDNESDAY: sDate=context.getString(R.string.search_wednesday);break;
            case Calendar.THURSDAY: sDate=context.getString(R.string.search_thursday);break;
            case Calendar.FRIDAY: sDate=context.getString(R.string.search_friday);break;
            case Calendar.SATURDAY: sDate=context.getString(R.string.search_saturday);break;
            case Calendar.SUNDAY: sDate=context.getString(R.string.search_sunday);break;
        }
        return sDate;
    }

    /**
     * The context must be an Activity, because it is cast to get its window.
     */
    public static void setStatusBarColor(Context context, int color) {
        Window window = ((Activity)context).getWindow();
        // A window colour on the status bar takes effect only when the translucent status flag is
        // cleared and system bar backgrounds are drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        // The first child of the content frame stops fitting system windows, and insets are
        // requested again so that the layout is redone under the coloured bar.
        ViewGroup contentView = (ViewGroup) window.findViewById(android.R.id.content);
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, false);
            ViewCompat.requestApplyInsets(rootView);
        }
    }

    /**
     * True for large and xlarge screen size classes.
     */
    public static boolean isTabletDevice(){
        return (getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape(){
        return getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Slides both views from 0 to -200 px on X over 200 ms, running at the same time. The return
     * value is always true.
     */
    public static boolean hideMenu(View v, View view) {
        Log.d("hideMenu", "start");
        ObjectAnimator hide = ObjectAnimator.ofFloat(v, "translationX", 0, SLIDE_VALUE);
        hide.setDuration(ANIMATION_TIME);
        hide.start();
        ObjectAnimator hideMenu = ObjectAnimator.ofFloat(view, "translationX", 0, SLIDE_VALUE);
        hideMenu.setDuration(ANIMATION_TIME);
        hideMenu.start();
        return true;
    }

    /**
     * Reverses hideMenu by animating both views from -200 px back to 0 over the same 200 ms. The
     * return value is always false.
     */
    public static boolean showMenu(View v, View view) {
        Log.d("showMenu", "start");
        ObjectAnimator showMenu = ObjectAnimator.ofFloat(view, "translationX", SLIDE_VALUE, 0);
        showMenu.setDuration(ANIMATION_TIME);
        showMenu.start();
        ObjectAnimator show = ObjectAnimator.ofFloat(v, "translationX", SLIDE_VALUE, 0);
        show.setDuration(ANIMATION_TIME);
        show.start();
        return false;
    }
}
