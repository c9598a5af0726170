/*
 * Paints its text twice in one onDraw. The first pass draws a black outline, and the second fills
 * the text in the view's own colour on top of it. Only the outer part of the stroke stays visible
 * around each glyph.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn with a dark outline under the fill, so it stays readable on images.
 */
public class StrokedTextView extends AppCompatTextView {
    private static final float STROKE_WIDTH_DP = 2f;

    public StrokedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved first, because the outline pass replaces the current text colour with black.
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        // Width in pixels is 2dp times the density, so 4px on a screen with density 2.0.
        paint.setStrokeWidth(STROKE_WIDTH_DP * getResources().getDisplayMetrics().density);
        setTextColorQuietly(Color.BLACK);
        super.onDraw(canvas);
        // Ends in fill style with the original colour, so the shared paint is back to normal for
        // the next draw.
        paint.setStyle(Paint.Style.FILL);
        setTextColorQuietly(textColor);
        super.onDraw(canvas);
    }

    // Changes the colour used for drawing without requesting another layout or draw.
    private void setTextColorQuietly(int color) {
        getPaint().setColor(color);
        super.setTextColor(color);
    }
}
