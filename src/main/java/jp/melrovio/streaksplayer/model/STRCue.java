/*
 * Immutable description of one subtitle cue, either text or bitmap, together with its layout
 * values; only bitmap can be reassigned after construction. Builder starts every numeric field at
 * DIMEN_UNSET or TYPE_UNSET, so a renderer can tell an unset value from zero. buildUpon copies
 * every field back into a Builder, from which a changed cue can be derived.
 */
package jp.melrovio.streaksplayer.model;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;

/**
 * 字幕の 1 キュー (文字または画像) と、その表示位置です.
 * <p>
 * line/position/size は画面に対する割合、値が {@link #DIMEN_UNSET} なら未指定です.
 * lineType 0 は割合、1 は行番号. anchor 0 は始め、1 は中央、2 は終わりです.
 * </p>
 */
public class STRCue {
    /**
     * The most negative finite float, used as a sentinel so that 0 and negative fractions remain
     * valid values.
     */
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    /**
     * Sentinel for the integer type and anchor fields; any real value differs from
     * Integer.MIN_VALUE.
     */
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    /** 画像キューの画像 (読み込み前や解放後は null). */
    public Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    public final float bitmapHeight;
    /**
     * True only when setWindowColor was called. Otherwise windowColor holds the default
     * Color.BLACK, and this flag tells that default apart from an explicit black.
     */
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;

    private STRCue(Builder b) {
        text = b.text;
        textAlignment = b.textAlignment;
        bitmap = b.bitmap;
        line = b.line;
        lineType = b.lineType;
        lineAnchor = b.lineAnchor;
        position = b.position;
        positionAnchor = b.positionAnchor;
        size = b.size;
        bitmapHeight = b.bitmapHeight;
        windowColorSet = b.windowColorSet;
        windowColor = b.windowColor;
        verticalType = b.verticalType;
    }

    /**
     * Returns a Builder holding the same values, including the same Bitmap object. Calling setters
     * on it and then build gives a new cue, while this cue stays as it is apart from the shared
     * bitmap.
     */
    public Builder buildUpon() {
        Builder b = new Builder();
        b.text = text;
        b.textAlignment = textAlignment;
        b.bitmap = bitmap;
        b.line = line;
        b.lineType = lineType;
        b.lineAnchor = lineAnchor;
        b.position = position;
        b.positionAnchor = positionAnchor;
        b.size = size;
        b.bitmapHeight = bitmapHeight;
        b.windowColorSet = windowColorSet;
        b.windowColor = windowColor;
        b.verticalType = verticalType;
        return b;
    }

    public static class Builder {
        private CharSequence text;
        private Layout.Alignment textAlignment;
        private Bitmap bitmap;
        private float line = DIMEN_UNSET;
        private int lineType = TYPE_UNSET;
        private int lineAnchor = TYPE_UNSET;
        private float position = DIMEN_UNSET;
        private int positionAnchor = TYPE_UNSET;
        private float size = DIMEN_UNSET;
        private float bitmapHeight = DIMEN_UNSET;
        private boolean windowColorSet;
        private int windowColor = Color.BLACK;
        private int verticalType = TYPE_UNSET;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setTextAlignment(Layout.Alignment textAlignment) {
            this.textAlignment = textAlignment;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setLine(float line, int lineType) {
            this.line = line;
            this.lineType = lineType;
            return this;
        }

        public Builder setLineAnchor(int lineAnchor) {
            this.lineAnchor = lineAnchor;
            return this;
        }

        public Builder setPosition(float position) {
            this.position = position;
            return this;
        }

        public Builder setPositionAnchor(int positionAnchor) {
            this.positionAnchor = positionAnchor;
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }

        public Builder setBitmapHeight(float bitmapHeight) {
            this.bitmapHeight = bitmapHeight;
            return this;
        }

        /**
         * Also marks windowColorSet, which the default values never do.
         */
        public Builder setWindowColor(int windowColor) {
            this.windowColor = windowColor;
            this.windowColorSet = true;
            return this;
        }

        public Builder setVerticalType(int verticalType) {
            this.verticalType = verticalType;
            return this;
        }

        public STRCue build() {
            return new STRCue(this);
        }
    }
}
