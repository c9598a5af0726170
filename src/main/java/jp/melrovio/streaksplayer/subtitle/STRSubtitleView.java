/*
 * Subtitle view that keeps all of CueView's cue drawing and adds a stored view type. Changing the
 * type asks the view to redraw through refresh.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.content.Context;
import android.util.AttributeSet;

import jp.melrovio.streaksplayer.subtitle.inner.CueView;

/**
 * プレイヤーの字幕を表示するビューです.
 * 表示の種類 (0: 文字, 1: 画像) は {@link #setViewType(int)} で変えます.
 */
public class STRSubtitleView extends CueView {
    public static final int VIEW_TYPE_TEXT = 0;
    public static final int VIEW_TYPE_IMAGE = 1;

    private int viewType = VIEW_TYPE_TEXT;

    public STRSubtitleView(Context context) {
        this(context, null);
    }

    public STRSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores any int without checking it against the two constants, then calls refresh so the view
     * is invalidated.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
        refresh();
    }

    public int getViewType() {
        return viewType;
    }
}
