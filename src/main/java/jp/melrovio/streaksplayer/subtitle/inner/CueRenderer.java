/*
 * Caches every input of the last draw call together with the layout derived from it. draw compares
 * the new cue, style, sizes and box with that cache. When all match it draws again from the stored
 * layout. Otherwise it stores the new inputs, recomputes placement through layoutText for text or
 * computeBitmapRect for bitmaps, and draws only when that returns a positive value. Text is drawn
 * translated to its computed box: a window rectangle behind the block, rounded background
 * rectangles per line, an optional edge effect and a final fill pass.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * Draws a single subtitle cue, text or bitmap, onto a {@link Canvas}.
 */
/* package */ final class CueRenderer {

    private final TextPaint textPaint;
    private final Paint backgroundPaint;
    /**
     * Reused for each line's background rectangle, so drawing allocates no rectangle per line.
     */
    private final RectF tempRect = new RectF();

    // Derived drawing variables.
    private StaticLayout layout;
    private Bitmap bitmap;
    private Rect bitmapRect;
    /**
     * cueBoxLeft, cueBoxTop and textPaddingX are written only when layoutText succeeds, and
     * drawText reads them as the text block's origin and side padding.
     */
    private int cueBoxLeft;
    private int cueBoxTop;
    private int textPaddingX;

    /**
     * Copy of the last draw call's inputs; draw compares each of them to decide whether the cached
     * layout can be reused.
     */
    private int foregroundColor;
    private int backgroundColor;
    private int edgeType;
    private int edgeColor;
    private CharSequence text;
    private Layout.Alignment textAlignment;
    /**
     * line, position, size and bitmapHeight use -Float.MAX_VALUE to mean unset, which the layout
     * code checks for.
     */
    private float line;
    private int lineType;
    private int lineAnchor;
    private float position;
    private int positionAnchor;
    private float size;
    private float bitmapHeight;
    private int windowColor;
    private boolean ignoreStyling;
    private boolean useWindowColor;
    private float textSize;
    private float bottomPadding;
    private int viewLeft;
    private int viewTop;
    private int viewRight;
    private int viewBottom;

    /**
     * Theme line spacing and density-derived sizes, fixed for the renderer's lifetime.
     */
    private final float lineSpacingExtra;
    private final float lineSpacingMultiplier;
    private final float cornerRadius;
    private final float strokeWidth;
    private final float shadowRadius;
    private final float shadowOffset;

    public CueRenderer(Context context) {
        // Missing attributes fall back to no extra spacing and a multiplier of 1; the TypedArray
        // is recycled once read.
        TypedArray a = context.obtainStyledAttributes(null, new int[] {
                android.R.attr.lineSpacingExtra,
                android.R.attr.lineSpacingMultiplier
        }, 0, 0);
        lineSpacingExtra = a.getDimensionPixelSize(0, 0);
        lineSpacingMultiplier = a.getFloat(1, 1);
        a.recycle();

        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Two density-independent pixels in device pixels: at 480 dpi, 2 * 480 / 160 = 6 px. The
        // result is used for corner radius, stroke width, shadow radius and shadow offset.
        int twoDpInPx =
                Math.round((2f * displayMetrics.densityDpi) / DisplayMetrics.DENSITY_DEFAULT);
        cornerRadius = twoDpInPx;
        strokeWidth = twoDpInPx;
        shadowRadius = twoDpInPx;
        shadowOffset = twoDpInPx;

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Style.FILL);
    }

    public void draw(STRCue cue, boolean useEmbeddedStyle, boolean ignoreStyling,
                     STRCaptionStyleCompat userCaptionStyle, float textSize, float bottomPadding, Canvas canvas,
                     int cueBoxLeft, int cueBoxTop, int cueBoxRight, int cueBoxBottom) {
        boolean isTextCue = cue.bitmap == null;

        int windowColor = Color.BLACK;
        if (isTextCue) {
            // Returns before the cache is touched, so an empty cue leaves the previous inputs
            // cached.
            if (TextUtils.isEmpty(cue.text)) {
                // Nothing to draw.
                return;
            }
            // Bitmap cues keep black. Text cues take the embedded window colour only when the cue
            // sets one and embedded styles are in use, and the user's window colour otherwise.
            windowColor = (cue.windowColorSet && useEmbeddedStyle) ? cue.windowColor
                    : userCaptionStyle.windowColor;
        }

        // The typeface is compared with the one on textPaint, since that is where the previous
        // typeface is kept.
        if ((sameText(this.text, cue.text))
                && STRUtil.areEqual(this.textAlignment, cue.textAlignment)
                && this.bitmap == cue.bitmap
                && this.line == cue.line
                && this.lineType == cue.lineType
                && STRUtil.areEqual(this.lineAnchor, cue.lineAnchor)
                && this.position == cue.position
                && STRUtil.areEqual(this.positionAnchor, cue.positionAnchor)
                && this.size == cue.size
                && this.bitmapHeight == cue.bitmapHeight
                && this.useWindowColor == useEmbeddedStyle
                && this.ignoreStyling == ignoreStyling
                && this.foregroundColor == userCaptionStyle.foregroundColor
                && this.backgroundColor == userCaptionStyle.backgroundColor
                && this.windowColor == windowColor
                && this.edgeType == userCaptionStyle.edgeType
                && this.edgeColor == userCaptionStyle.edgeColor
                && STRUtil.areEqual(textPaint.getTypeface(), userCaptionStyle.typeface)
                && this.textSize == textSize
                && this.bottomPadding == bottomPadding
                && this.viewLeft == cueBoxLeft
                && this.viewTop == cueBoxTop
                && this.viewRight == cueBoxRight
                && this.viewBottom == cueBoxBottom) {
            // We can skip computing the parameters and just draw.
            drawCue(canvas, isTextCue);
            return;
        }

        // Inputs are cached before layout is attempted.
        this.text = cue.text;
        this.textAlignment = cue.textAlignment;
        this.bitmap = cue.bitmap;
        this.line = cue.line;
        this.lineType = cue.lineType;
        this.lineAnchor = cue.lineAnchor;
        this.position = cue.position;
        this.positionAnchor = cue.positionAnchor;
        this.size = cue.size;
        this.bitmapHeight = cue.bitmapHeight;
        this.useWindowColor = useEmbeddedStyle;
        this.ignoreStyling = ignoreStyling;
        this.foregroundColor = userCaptionStyle.foregroundColor;
        this.backgroundColor = userCaptionStyle.backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = userCaptionStyle.edgeType;
        this.edgeColor = userCaptionStyle.edgeColor;
        this.textPaint.setTypeface(userCaptionStyle.typeface);
        this.textSize = textSize;
        this.bottomPadding = bottomPadding;
        this.viewLeft = cueBoxLeft;
        this.viewTop = cueBoxTop;
        this.viewRight = cueBoxRight;
        this.viewBottom = cueBoxBottom;

        // A value above 0 means layout succeeded; a failed text layout draws nothing.
        boolean layouted = (isTextCue ? layoutText() : computeBitmapRect()) > 0;
        if (layouted) {
            // Draw only if the layout succeeded.
            drawCue(canvas, isTextCue);
        }
    }

    private void drawCue(Canvas canvas, boolean isTextCue) {
        if (isTextCue) {
            drawText(canvas);
        } else {
            drawBitmap(canvas);
        }
    }

    /**
     * Sets this.bitmapRect so that we know where to draw on the canvas
     *
     * @return always 1
     */
    private int computeBitmapRect() {
        int cueBoxAreaWidth = (viewRight - viewLeft);
        int cueBoxAreaHeight = (viewBottom - viewTop);

        float anchorX = viewLeft + (cueBoxAreaWidth * position);
        float anchorY = viewTop + (cueBoxAreaHeight * line);

        int bitmapWidth = Math.round(cueBoxAreaWidth * size);
        int bitmapHeight;
        if (this.bitmapHeight != -Float.MAX_VALUE) {
            bitmapHeight = Math.round(cueBoxAreaHeight * this.bitmapHeight);
        } else {
            // Keep the bitmap's aspect ratio.
            bitmapHeight = Math.round(bitmapWidth * ((float) bitmap.getHeight() / bitmap.getWidth()));
        }

        // 2: end anchor, 1: middle anchor
        if (lineAnchor == 2) {
            anchorX -= bitmapWidth;
        } else if (lineAnchor == 1) {
            // Integer division, so a width of 201 shifts left by 100.
            anchorX -= (bitmapWidth / 2);
        }

        int bitmapLeft = Math.round(anchorX);
        if (positionAnchor == 2) {
            anchorY -= bitmapHeight;
        } else if (positionAnchor == 1) {
            anchorY -= (bitmapHeight / 2);
        }
        int bitmapTop = Math.round(anchorY);

        bitmapRect = new Rect(bitmapLeft, bitmapTop, bitmapLeft + bitmapWidth,
                bitmapTop + bitmapHeight);
        return 1;
    }

    private void drawBitmap(Canvas canvas) {
        // The whole bitmap is scaled into bitmapRect.
        canvas.drawBitmap(bitmap, null, bitmapRect, null);
    }

    private static boolean sameText(CharSequence left, CharSequence right) {
        // Two nulls count as the same text; otherwise equals decides.
        return (left == right) || (left != null && left.equals(right));
    }

    /**
     * Sets this.layout and this.cueBox* attributes so that we know, where to draw on canvas
     *
     * @return 1 on success
     * -1 on failure
     */
    private int layoutText() {
        int cueBoxAreaWidth = (viewRight - viewLeft);
        int cueBoxAreaHeight = (viewBottom - viewTop);

        textPaint.setTextSize(textSize);
        // Side padding is an eighth of the text size, rounded half up by adding 0.5 before
        // truncating: a text size of 48 gives 6 px.
        int textPaddingX = (int) (textSize * 0.125f + 0.5f);

        // Width left after padding on both sides, scaled by size when set: a 1000 px area with 6
        // px padding leaves 988, and size 0.5 makes it 494.
        int availableWidth = cueBoxAreaWidth - textPaddingX * 2;

        if (size != -Float.MAX_VALUE) {
            availableWidth = (int) (availableWidth * size);
        }
        if (availableWidth <= 0) {
            // Width or height of the containing view is too small.
            return -1;
        }

        CharSequence cueText = this.text;
        // With embedded styles in use and ignoreStyling set, every span is kept. With embedded
        // styles and ignoreStyling clear, only the absolute and relative size spans are dropped,
        // so textSize sets the size while other spans stay.
        if (ignoreStyling && useWindowColor) {
            // nothing to do, reuse the text as is
        } else if (!useWindowColor) {
            // strip any embedded styles
            cueText = cueText.toString();
        } else {
            // strip some embedded styles
            SpannableStringBuilder newCueText = new SpannableStringBuilder(cueText);
            int cueLength = newCueText.length();
            AbsoluteSizeSpan[] absSpans = newCueText.getSpans(0, cueLength, AbsoluteSizeSpan.class);
            RelativeSizeSpan[] relSpans = newCueText.getSpans(0, cueLength, RelativeSizeSpan.class);

            for (AbsoluteSizeSpan span : absSpans) {
                newCueText.removeSpan(span);
            }
            for (RelativeSizeSpan span : relSpans) {
                newCueText.removeSpan(span);
            }
            cueText = newCueText;
        }

        // A cue with no alignment is centred.
        Layout.Alignment textAlignment = this.textAlignment == null ? Layout.Alignment.ALIGN_CENTER
                : this.textAlignment;

        layout = new StaticLayout(cueText, textPaint, availableWidth,
                textAlignment, lineSpacingMultiplier, lineSpacingExtra, true);

        // The text width is that of the widest line, rounded up.
        int textHeight = layout.getHeight();
        int textWidth = 0;
        int lineCount = layout.getLineCount();
        for (int i = 0; i < lineCount; i++) {
            textWidth = Math.max((int) Math.ceil(layout.getLineWidth(i)), textWidth);
        }

        // Adjust pre-layout. size has to be tuned by considering textPaddingX * 2
        if (size != -Float.MAX_VALUE && textWidth < availableWidth) {
            // With a size set, the box keeps the full width that size asks for even when the text
            // is narrower.
            textWidth = availableWidth;
        }
        textWidth += textPaddingX * 2;

        int cueBoxLeft;
        int cueBoxRight;
        // Example: a 1000 px area at x 0, position 0.5, a text width of 300 including padding and
        // a middle anchor give left = (2 * 500 - 300) / 2 = 350 and right 650. The result is
        // clamped so the box starts no further left than viewLeft and ends no further right than
        // viewRight.
        if (position != -Float.MAX_VALUE) {
            cueBoxLeft = Math.round(cueBoxAreaWidth * position) + viewLeft;
            // Apply the position anchor (2: end, 1: middle).
            if (positionAnchor == 2) {
                cueBoxLeft = cueBoxLeft - textWidth;
            } else if (positionAnchor == 1) {
                cueBoxLeft = (2 * cueBoxLeft - textWidth) / 2;
            }
            // Correct cueBoxLeft if cue box is out of bound
            cueBoxLeft = Math.max(cueBoxLeft, viewLeft);
            cueBoxRight = Math.min(cueBoxLeft + textWidth, viewRight);
        } else {
            // Without a position, the box is centred within the cue box area.
            cueBoxLeft = (cueBoxAreaWidth - textWidth) / 2 + viewLeft;
            cueBoxRight = cueBoxLeft + textWidth;
        }
        // The clamped width also sets the width of the final layout, so clamping can rewrap the
        // text.
        int cueBoxAreaTextWidth = cueBoxRight - cueBoxLeft;
        if (cueBoxAreaTextWidth <= 0) {
            // Does not fit the view area, give up rendering
            return -1;
        }

        int cueBoxTop;
        if (line != -Float.MAX_VALUE) {
            // Line type 0 is a fraction of the view height, otherwise a number of lines.
            if (lineType == 0) {
                cueBoxTop = Math.round(cueBoxAreaHeight * line) + viewTop;
            } else {
                int firstLineHeight = layout.getLineBottom(0) - layout.getLineTop(0);
                if (line >= 0) {
                    cueBoxTop = Math.round(line * firstLineHeight) + viewTop;
                } else {
                    cueBoxTop = Math.round((line + 1) * firstLineHeight) + viewBottom;
                }
            }
            // Apply the line anchor (2: end, 1: middle).
            if (lineAnchor == 2) {
                cueBoxTop -= textHeight;
            } else if (lineAnchor == 1) {
                cueBoxTop = (2 * cueBoxTop - textHeight) / 2;
            }

            // Keep the cue box inside the view area.
            if (cueBoxTop + textHeight > viewBottom) {
                // The lower edge is checked first, so a box taller than the area keeps its bottom
                // at viewBottom and its top above viewTop.
                cueBoxTop = viewBottom - textHeight;
            } else if (cueBoxTop < viewTop) {
                cueBoxTop = viewTop;
            }
        } else {
            // No line given. Place it at the bottom, above the bottom padding.
            cueBoxTop = viewBottom - textHeight - (int) (cueBoxAreaHeight * bottomPadding);
        }

        // re-layout as area has shrunk
        layout = new StaticLayout(cueText, textPaint, cueBoxAreaTextWidth,
                textAlignment, lineSpacingMultiplier, lineSpacingExtra, true);

        // Origin and padding are stored only when layout succeeds.
        this.cueBoxLeft = cueBoxLeft;
        this.cueBoxTop = cueBoxTop;
        this.textPaddingX = textPaddingX;

        return 1;
    }

    private void drawText(Canvas canvas) {
        StaticLayout layout = this.layout;
        if (layout == null) {
            // Nothing to draw.
            return;
        }

        // Translating to the box origin lets the layout draw from 0, 0; restoreToCount at the end
        // undoes it.
        int saveCount = canvas.save();
        canvas.translate(cueBoxLeft, cueBoxTop);

        // Window color behind the whole text block, then the background color line by line.
        if (Color.alpha(windowColor) > 0) {
            backgroundPaint.setColor(windowColor);
            canvas.drawRect(-textPaddingX, 0, layout.getWidth() + textPaddingX, layout.getHeight(),
                    backgroundPaint);
        }
        if (Color.alpha(backgroundColor) > 0) {
            backgroundPaint.setColor(backgroundColor);
            // Each line's rectangle starts where the previous one ended, so the rounded
            // backgrounds stack without gaps.
            float previousBottom = layout.getLineTop(0);
            int lineCount = layout.getLineCount();
            for (int i = 0; i < lineCount; i++) {

                tempRect.left = layout.getLineLeft(i) - textPaddingX;
                tempRect.right = layout.getLineRight(i) + textPaddingX;
                tempRect.top = previousBottom;
                tempRect.bottom = layout.getLineBottom(i);
                previousBottom = tempRect.bottom;
                canvas.drawRoundRect(tempRect, cornerRadius, cornerRadius, backgroundPaint);
            }
        }

        // Edge types: 1 outline, 2 drop shadow, 3 raised, 4 depressed.
        if (edgeType == 1) {
            // Outline draws a stroked pass in the edge colour; the fill pass below draws the text
            // over it.
            textPaint.setStrokeJoin(Join.ROUND);
            textPaint.setStrokeWidth(strokeWidth);
            textPaint.setColor(edgeColor);
            textPaint.setStyle(Style.FILL_AND_STROKE);
            layout.draw(canvas);
        } else if (edgeType == 2) {
            // Drop shadow only sets a shadow, which the final fill pass draws under the text,
            // offset down and right.
            textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
        } else if (edgeType == 3
                || edgeType == 4) {
            // Raised or depressed draws one pass with a shadow up and left, then leaves a shadow
            // down and right for the final pass. Raised puts white on top and the edge colour
            // below, and depressed does the reverse. With a 6 px radius the offset is 3 px.
            boolean raised = edgeType == 3;
            int colorUp = raised ? Color.WHITE : edgeColor;
            int colorDown = raised ? edgeColor : Color.WHITE;
            float offset = shadowRadius / 2f;
            textPaint.setColor(foregroundColor);
            textPaint.setStyle(Style.FILL);
            textPaint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
            layout.draw(canvas);
            textPaint.setShadowLayer(shadowRadius, offset, offset, colorDown);
        }

        textPaint.setColor(foregroundColor);
        textPaint.setStyle(Style.FILL);
        layout.draw(canvas);
        // The shadow is cleared so the next draw starts without one. The stroke width from an
        // outline pass stays set but has no effect once the style is FILL.
        textPaint.setShadowLayer(0, 0, 0, Color.TRANSPARENT);
        canvas.restoreToCount(saveCount);
    }

}
