/*
 * setScaleBoth stores a factor and invalidates. dispatchDraw then scales the canvas around the
 * layout's centre before drawing the children. Only the drawing shrinks; layout size and touch
 * areas are unchanged.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Page of the top carousel: draws its content scaled around its centre, smaller when the page is
 * not the current one.
 */
public class CarouselLinearLayout extends LinearLayout {
    private float scale = 1.0f;

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        this.scale = scale;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save and restore keep the scale from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.scale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
