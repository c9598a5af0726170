package jp.co.renmeto.tvapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class TutorialUtil {


    /**
     * These three percentages add up to 100, splitting the image height into top, popup and bottom
     * parts.
     */
    public static final int IMAGE_TOP = 20; // 20%白
    public static final int IMAGE_CENTER = 73; // 73% popup 領域
    public static final int IMAGE_BOTTOM = 7; // 7%白

    /**
     * サイズ制約なし（UNSPECIFIED）でViewを計測し、計測された幅を返します。
     *
     * @param view 幅を取得されたビュー
     * @return int obj width
     */
    public static int getControlWidth(View view) {
        // With no size limit the view reports its natural size, which may be larger than the
        // screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public static int getControlHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    /**
     * control幅画面幅より小さいか否か
     *
     * @param context Context
     * @param view    目標View
     * @return boolean
     */
    public static boolean isControlSmallScreenWidth(Context context, View view) {
        return getControlWidth(view) < ScreenUtils.getScreenWidth(context);
    }

    /**
     * control高さ画面高さより小さいか否か
     *
     * @param context Context
     * @param view    目標View
     * @return boolean
     */
    public static boolean isControlSmallScreenHeight(Context context, View view) {
        return getControlHeight(view) < ScreenUtils.getScreenHeight(context);
    }

    /**
     * view幅取得
     *
     * @param view 対象view
     * @return int
     */
    public static int getViewWidth(View view) {
        return getControlWidth(view);
    }

    /**
     * viewが全画面場合の高さ
     *
     * @param context Context
     * @return int
     */
    public static int getFullScreenViewHeight(Context context) {
        // The full screen height minus the 20 percent top part; integer math, so 1920 gives 1536.
        return ScreenUtils.getScreenHeight(context) * 80 / 100; // (100-20)%
    }

    /**
     * 画像高さ取得
     *
     * @param view 対象view
     * @return int
     */
    public static int getViewHeight(View view) {
        // Uses 73, which is the same value as IMAGE_CENTER, giving the popup part of the measured
        // height.
        return getControlHeight(view) * 73 / 100; // 73%
    }


    /**
     * 画像サイズ取得
     *
     * @param context Context
     * @param pic     画像
     * @return int
     */
    public static int getDrawablePicWidth(Context context, int pic) {
        // Decodes the whole bitmap only to read its size, at the density scaling of the resources.
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), pic);
        return bitmap.getWidth();
    }

    /**
     * 画像高さ取得
     *
     * @param context Context
     * @param pic     画像
     * @return int
     */
    public static int getDrawablePicHeight(Context context, int pic) {
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(context.getResources(), pic);
        return bitmap.getHeight();
    }


    /**
     * @param originHeight 対象高さ
     * @param context      context
     * @return float 伸ばす倍数
     */
    public static float getCompressViewPercent(int originHeight, Context context) {

        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Fraction by which the height exceeds the screen: 2400 against 1920 gives 0.2; zero
        // height divides by zero.
        return (float) (originHeight - screenHeight) / (originHeight);
    }

    /**
     * @param originHeight 対象高さ
     * @param context      context
     * @return float 伸ばす倍数
     */
    public static float getCompressViewPrecentBig(int originHeight, Context context) {

        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Fraction by which the screen exceeds the height: 1600 against 1920 gives 0.2, and a
        // result below zero means the view is taller.
        return (float) (screenHeight - originHeight) / (originHeight);
    }

    /**
     * @param context context
     * @return float top marign長さ
     */
    public static float getScrollMarginTop(Context context, View view) {
        int childHeight = getControlHeight(view);
        // Twenty percent of the measured height, for example 1000 px gives 200.
        return (float) childHeight * IMAGE_TOP / 100;
    }

    public static float getFullScreenScrollMarginTop(Context context){
        int screenHeight = ScreenUtils.getScreenHeight(context);
        return (float)screenHeight* IMAGE_TOP / 100;
    }

    /**
     * @return float bottom  marign長さ
     */
    public static float getScrollMarginBottom(Context context, View view) {
        int childHeight = getControlHeight(view);
        return (float) childHeight * IMAGE_BOTTOM / 100;
    }

    public static float getFullScreenScrollMarginBottom(Context context){
        int screenHeight = ScreenUtils.getScreenHeight(context);
        return (float) screenHeight * IMAGE_BOTTOM / 100;
    }

    /**
     * @return float 画像白割合
     */
    public static float getPicWhitePrecent() {
        return 0.04111111f;
    }

    /**
     * @return float 始まる位置
     */
    public static float getStartMarginBottom() {
        return 0.0f;
    }


}
