/*
 * Scales views laid out for a 1080-pixel short side to the real display. setScale stores the
 * factor in the static sScale that every scaling method reads, so it must run first or the factor
 * stays 1. initScale walks a view tree scaling padding, size, margins, compound drawables and text
 * size, tagging each view so a second pass skips it. The remaining methods read screen size,
 * convert dp to px and crop screenshots from the decor view's drawing cache.
 */
package jp.co.renmeto.tvapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import jp.co.renmeto.tvapp.R;

public class ScreenUtils {
    /**
     * 画面のベースWidth
     */
    public static final int BASE_SCREEN_WIDTH = 1080;

    /**
     * 画面のベースHeight
     */
    public static final int BASE_SCREEN_HEIGHT = 1920;

    /**
     * 画面の倍率
     */
    public static float sScale = 1f;

    /**
     * 画面の倍率の設定
     *
     * @param activity 画面サイズを取得するためにActivityインスタンス
     */
    public static void setScale(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;

        // The shorter side is divided by BASE_SCREEN_WIDTH in either orientation: a 720x1280
        // portrait screen gives 720/1080 ≈ 0.667 and a 1920x1080 landscape one gives 1.0; equal
        // sides take the height branch with the same result.
        if (heightPixels > widthPixels) {
            sScale = widthPixels / (float) BASE_SCREEN_WIDTH;
        } else {
            sScale = heightPixels / (float) BASE_SCREEN_WIDTH;
        }
    }

    /**
     * 倍率設定
     *
     * @param params 倍率を設定すべきLayoutParams
     * @return 倍率を設定したLayoutParams
     */
    public static ViewGroup.LayoutParams scaleParams(ViewGroup.LayoutParams params) {
        if (params == null) {
            throw new RuntimeException("params not's null");
        }

        // Only positive sizes are scaled, so MATCH_PARENT, WRAP_CONTENT and 0 keep their meaning.
        if (params.width > 0) {
            params.width = getScalePxValue(params.width);
        }

        if (params.height > 0) {
            params.height = getScalePxValue(params.height);
        }

        // Margins are scaled in place on the same object; negative margins and those of 4 px or
        // less pass through getScalePxValue unchanged.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.topMargin = getScalePxValue(marginParams.topMargin);
            marginParams.leftMargin = getScalePxValue(marginParams.leftMargin);
            marginParams.bottomMargin = getScalePxValue(marginParams.bottomMargin);
            marginParams.rightMargin = getScalePxValue(marginParams.rightMargin);
        }
        return params;
    }

    /**
     * Viewの倍率設定
     *
     * @param view 倍率を設定すべきViewインスタンス
     */
    public static void scaleProcess(View view) {
        if (view == null) {
            return;
        }

        Object object = view.getTag(R.id.is_scale_tag);
        // The tag guard makes the call idempotent; without it a second pass would multiply padding
        // and size by sScale again.
        if (object instanceof Boolean && (boolean) object) {
            return;
        }

        view.setPadding(getScalePxValue(view.getPaddingLeft()), getScalePxValue(view.getPaddingTop()),
                getScalePxValue(view.getPaddingRight()), getScalePxValue(view.getPaddingBottom()));

        if (view instanceof AppCompatTextView) {
            AppCompatTextView tv = (AppCompatTextView) view;
            Drawable[] drawables = tv.getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(tv, drawables[0], drawables[1],
                    drawables[2], drawables[3]);
            tv.setCompoundDrawablePadding(getScalePxValue(tv.getCompoundDrawablePadding()));
        }
        // A view with no layout params makes scaleParams throw, so this needs a view that already
        // has them; the done tag is set only after this succeeds.
        view.setLayoutParams(scaleParams(view.getLayoutParams()));
        view.setTag(R.id.is_scale_tag, true);
    }

    private static void setCompoundDrawablesWithIntrinsicBounds(AppCompatTextView tv, Drawable left, Drawable top,
                                                                Drawable right, Drawable bottom) {
        // Each drawable's bounds become its scaled intrinsic size, and setCompoundDrawables then
        // draws with these bounds as given.
        if (left != null) {
            left.setBounds(0, 0, getScalePxValue(left.getIntrinsicWidth()),
                    getScalePxValue(left.getIntrinsicHeight()));
        }
        if (right != null) {
            right.setBounds(0, 0, getScalePxValue(right.getIntrinsicWidth()),
                    getScalePxValue(right.getIntrinsicHeight()));
        }
        if (top != null) {
            top.setBounds(0, 0, getScalePxValue(top.getIntrinsicWidth()),
                    getScalePxValue(top.getIntrinsicHeight()));
        }
        if (bottom != null) {
            bottom.setBounds(0, 0, getScalePxValue(bottom.getIntrinsicWidth()),
                    getScalePxValue(bottom.getIntrinsicHeight()));
        }
        tv.setCompoundDrawables(left, top, right, bottom);
    }

    public static void scaleProcessTextSize(AppCompatTextView textContent) {
        if (textContent == null) {
            return;
        }

        Object object = textContent.getTag(R.id.is_scale_fontsize_tag);
        // Font size has its own tag, apart from the layout tag, so text size and layout are each
        // scaled at most once, independently.
        if (object instanceof Boolean && (boolean) object) {
            return;
        }

        // getTextSize is in pixels, so the new size is set in px: 30 px at scale 0.667 becomes 20
        // px.
        textContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textContent.getTextSize() * sScale);

        textContent.setTag(R.id.is_scale_fontsize_tag, true);
    }

    public static void scaleProcessTextView(AppCompatTextView textContent) {
        if (textContent == null) {
            return;
        }
        scaleProcess(textContent);
        scaleProcessTextSize(textContent);
    }

    public static int getScalePxValue(int size) {
        int pxSize = size;
        // Values of 4 or less, including 0 and negatives, are returned unscaled; larger ones are
        // scaled and rounded up, so 100 at scale 0.667 gives ceil(66.7) = 67.
        if (size <= 4) {
            return pxSize;
        }
        pxSize = (int) Math.ceil(size * sScale);
        return pxSize;
    }

    public static int getScaleDpValue(int px) {
        final float scale = sScale;
        // Divides by sScale and rounds up, so 67 at scale 0.667 gives ceil(100.5) = 101; a round
        // trip through getScalePxValue need not return the starting value.
        return (int) Math.ceil(px / scale);
    }

    public static void initScale(View view) {
        if (view == null) {
            return;
        }
        // A ViewGroup passed here is not scaled itself, only its descendants; any other view is
        // scaled directly.
        if (view instanceof ViewGroup) {
            sacleViewGroup((ViewGroup) view);
        } else {
            scaleView(view);
        }
    }

    private static void sacleViewGroup(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            // Descendants of a child group are scaled before the child group itself.
            if (child instanceof ViewGroup) {
                sacleViewGroup((ViewGroup) child);
            }
            scaleView(child);
        }
    }

    private static void scaleView(View child) {
        // Text views get layout and font scaling; all other views get layout scaling only.
        if (child instanceof AppCompatTextView) {
            scaleProcessTextView((AppCompatTextView) child);
        } else {
            scaleProcess(child);
        }
    }

    /**
     * 画面の幅の設定
     *
     * @param context コンテキスト
     * @return 画面の幅
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 画面の高さの設定
     *
     * @param context コンテキスト
     * @return 画面の高さ
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 設定したdpをpixel座標に変換する（端末のサイズに合わせて）
     *
     * @param context 　コンテキスト
     * @param dpValue 　変換するdp
     * @return 変換されたpixel座標
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 端末からスクリーンショットを取る（ステータスバーをつけて）
     *
     * @param activity インスタンス
     * @return bitmap
     */

    public static Bitmap snapShotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        Bitmap bp = null;
        // createBitmap throws if the screen size reported by the display is larger than the cached
        // bitmap.
        bp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        view.destroyDrawingCache();
        return bp;
    }

    /**
     * 端末からスクリーンショットを取る（ステータスバーを消える）
     *
     * @param activity インスタンス
     * @return bitmap
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status bar height, e.g. 63 px; the
        // crop starts at that row and its height is shortened by the same amount, 1920 - 63 =
        // 1857.
        int statusBarHeight = frame.top;
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        Bitmap bp = null;
        bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, width, height - statusBarHeight);
        view.destroyDrawingCache();
        return bp;
    }
}
