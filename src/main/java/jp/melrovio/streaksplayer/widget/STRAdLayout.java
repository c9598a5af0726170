/*
 * A FrameLayout that fulfils b by returning itself from getAdViewGroup, so whatever is placed
 * through that method lands directly in this layout.
 */
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.b;

/** 広告の表示先となるレイアウトです. */
public class STRAdLayout extends FrameLayout implements b {
    public STRAdLayout(Context context) {
        this(context, null);
    }

    public STRAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ViewGroup getAdViewGroup() {
        return this;
    }
}
