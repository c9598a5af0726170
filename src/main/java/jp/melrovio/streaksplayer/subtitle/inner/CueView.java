/*
 * Draws a list of cues across the padded area of the view, keeping one CueRenderer per cue slot.
 * The setters store display settings and invalidate, and dispatchDraw reads them all and computes
 * one text size in pixels. It then hands each cue, its style and the drawing bounds to the
 * matching renderer.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;

/**
 * キューを描くビューです. キューごとに {@link CueRenderer} で描きます.
 * 文字の大きさは既定ではビューの高さの割合 (0.0533) です.
 */
public class CueView extends View {
    static final float DEFAULT_TEXT_SIZE_FRACTION = 0.0533f;
    static final float DEFAULT_BOTTOM_PADDING_FRACTION = 0.08f;

    /**
     * Renderers are only added, never removed, so the list can be longer than the current cue
     * list; renderer i always draws cue i.
     */
    private final List<CueRenderer> painters = new ArrayList<>();
    private List<STRCue> cues = Collections.emptyList();
    private STRCaptionStyleCompat style = STRCaptionStyleCompat.DEFAULT;
    private boolean fractionalSize = true;
    private float textSize = DEFAULT_TEXT_SIZE_FRACTION;
    private float fontScale = 1f;
    private boolean applyEmbeddedStyles = true;
    private boolean applyEmbeddedFontSizes = true;
    private float bottomPaddingFraction = DEFAULT_BOTTOM_PADDING_FRACTION;

    public CueView(Context context) {
        this(context, null);
    }

    public CueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 表示するキュー (null は消去). */
    public void setCues(List<STRCue> cues) {
        // The caller's list is copied, so changing it later has no effect on what is drawn; null
        // is treated as an empty list.
        List<STRCue> newCues = cues == null ? Collections.<STRCue>emptyList() : new ArrayList<>(cues);
        // An equal cue list returns early, with no new renderers and no invalidation.
        if (this.cues.equals(newCues)) {
            return;
        }
        this.cues = newCues;
        // Grows the renderer pool so dispatchDraw can look up painters.get(i) for every cue index.
        while (painters.size() < newCues.size()) {
            painters.add(new CueRenderer(getContext()));
        }
        invalidate();
    }

    public List<STRCue> getCues() {
        return cues;
    }

    public void setStyle(STRCaptionStyleCompat style) {
        this.style = style == null ? STRCaptionStyleCompat.DEFAULT : style;
        invalidate();
    }

    public void setFontSize(int unit, float size) {
        // An absolute size is converted to pixels with the display metrics and is no longer scaled
        // by view height; setFractionalTextSize switches back.
        fractionalSize = false;
        textSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setFractionalTextSize(float fractionOfHeight) {
        fractionalSize = true;
        textSize = fractionOfHeight;
        invalidate();
    }

    public void setFontScale(float scale, boolean applyEmbeddedSizes) {
        fontScale = scale;
        applyEmbeddedFontSizes = applyEmbeddedSizes;
        invalidate();
    }

    public void setApplyEmbeddedStyles(boolean value) {
        applyEmbeddedStyles = value;
        invalidate();
    }

    public void setApplyEmbeddedFontSizes(boolean value) {
        applyEmbeddedFontSizes = value;
        invalidate();
    }

    public void setBottomPaddingFraction(float fraction) {
        bottomPaddingFraction = fraction;
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    public void invalidateCues() {
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        // Nothing is drawn when there are no cues or when the padding leaves no width or height.
        if (cues.isEmpty() || bottom <= top || right <= left) {
            return;
        }
        int height = bottom - top;
        // Worked example: with a fractional size of 0.0533, a padded height of 1080 px and
        // fontScale 1, the size is 57.564 px; an absolute size ignores the height and only gets
        // scaled.
        float size = (fractionalSize ? textSize * height : textSize) * fontScale;
        // A zero or negative size, for example from a fontScale of 0, skips drawing.
        if (size <= 0) {
            return;
        }
        // The renderer gets the inverse of applyEmbeddedFontSizes, together with the shared style,
        // the pixel size and the padded bounds.
        for (int i = 0; i < cues.size(); i++) {
            painters.get(i).draw(cues.get(i), applyEmbeddedStyles, !applyEmbeddedFontSizes, style, size,
                    bottomPaddingFraction, canvas, left, top, right, bottom);
        }
    }
}
