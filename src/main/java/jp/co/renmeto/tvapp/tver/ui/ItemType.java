/*
 * Constants only: int display-type codes for list items, and string labels for the screen an item
 * is shown from.
 */
package jp.co.renmeto.tvapp.tver.ui;

public final class ItemType {
    /**
     * The codes are not separate bits: TYPE_RANK (0x0003) equals TYPE_RADIUS | TYPE_EDGE, so
     * compare them with == rather than by masking.
     */
    public static final int TYPE_NORMAL = 0x0000;       // 普通の場合（全角に収めるもの）
    public static final int TYPE_RADIUS = 0x0001;       // 角を丸くしたい場合（幅が曖昧なタイトルと番組枠）
    public static final int TYPE_EDGE = 0x0002;         // 端っこで全角に満たず、赤ラインが隠れるもの
    public static final int TYPE_MASK = 0x0004;         // 右下に鍵マークが隠れるもの
    public static final int TYPE_RANK = 0x0003;         // 右上にrankを示すものが隠れるもの
    public static final int TYPE_NO_LIKE = 0x0005;      // 右下にお気に入りハートマークがないもの
    public static final int TYPE_READY = 0x0006;        // 視聴準備中を示すもの
    public static final int TYPE_SUBTITLE = 0x000A;     // サブテキストをもつもの
    public static final String TYPE_FROM_TOP = "top";
    public static final String TYPE_FROM_DETAIL = "detail";
    public static final String TYPE_FROM_MYLIST = "mylist";
    public static final String TYPE_FROM_PROGRAM = "program";
    public static final String TYPE_FROM_QUICK_SEARCH = "quick_search";
}
