/*
 * Immutable set of caption appearance values: colors as packed color ints, an edge type from the
 * EDGE_TYPE constants, an edge color and a typeface. Every field is final and set once in the
 * constructor, so a single instance such as DEFAULT can be shared by many views; DEFAULT has a
 * null typeface.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.graphics.Color;
import android.graphics.Typeface;

/** 字幕の見た目 (文字色, 背景色, ウィンドウ色, 縁取り, 書体) です. */
public class STRCaptionStyleCompat {
    /**
     * Codes stored in edgeType; the constructor does not check that a value falls in this 0 to 4
     * range.
     */
    public static final int EDGE_TYPE_NONE = 0;
    public static final int EDGE_TYPE_OUTLINE = 1;
    public static final int EDGE_TYPE_DROP_SHADOW = 2;
    public static final int EDGE_TYPE_RAISED = 3;
    public static final int EDGE_TYPE_DEPRESSED = 4;

    /** 白い文字に黒の背景の既定の見た目です. */
    public static final STRCaptionStyleCompat DEFAULT = new STRCaptionStyleCompat(
            Color.WHITE, Color.BLACK, Color.TRANSPARENT, EDGE_TYPE_NONE, Color.WHITE, null);

    public final int foregroundColor;
    public final int backgroundColor;
    public final int windowColor;
    public final int edgeType;
    public final int edgeColor;
    public final Typeface typeface;

    public STRCaptionStyleCompat(int foregroundColor, int backgroundColor, int windowColor, int edgeType,
                                 int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }
}
