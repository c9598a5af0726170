/*
 * Measures itself first as a normal FrameLayout, then, when a positive width/height ratio is set,
 * reshapes that size by resizeMode and measures again. Both setters call requestLayout only when
 * the value actually changes.
 */
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 映像の縦横比に合わせて大きさを決めるレイアウトです.
 * resizeMode 0: 収まるように, 1: 幅に合わせる, 2: 高さに合わせる, 3: 引き伸ばす, 4: 埋めるように.
 */
public class StreaksAspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    /**
     * Zero until setAspectRatio is called; any value of zero or less leaves the first measurement
     * untouched.
     */
    private float aspectRatio;
    private int resizeMode = RESIZE_MODE_FIT;

    public StreaksAspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public StreaksAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float widthHeightRatio) {
        if (aspectRatio != widthHeightRatio) {
            aspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // FILL keeps whatever size the parent gave, stretching the content.
        if (resizeMode == RESIZE_MODE_FILL || aspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Returning on a zero side avoids dividing by zero in viewRatio.
        if (width == 0 || height == 0) {
            return;
        }
        // Take a 1920x1080 box and a 4:3 ratio, 1.33 against 1.78. FIT narrows the width to
        // 1080*1.33 = 1440, giving 1440x1080. ZOOM grows the height to 1920/1.33 = 1440, giving
        // 1920x1440, larger than the box. The int casts truncate.
        float viewRatio = (float) width / height;
        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / aspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * aspectRatio);
                break;
            case RESIZE_MODE_ZOOM:
                if (aspectRatio > viewRatio) {
                    width = (int) (height * aspectRatio);
                } else {
                    height = (int) (width / aspectRatio);
                }
                break;
            default:
                if (aspectRatio > viewRatio) {
                    height = (int) (width / aspectRatio);
                } else {
                    width = (int) (height * aspectRatio);
                }
                break;
        }
        // The second pass with EXACTLY specs fixes both sides, so children are measured against
        // the reshaped size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
