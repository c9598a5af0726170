/*
 * Overlay that inflates its loading layout into itself at construction and switches between
 * visible and GONE.
 */
package jp.co.zenneno.videoplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import jp.co.zenneno.videoplayerlib.R;

/**
 *  BrightcoveVideoView上にオーバーラップで表示されるローディング表示用View
 */
public class LoadingView extends LinearLayout {
    public LoadingView(final Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        int layoutId = R.layout.bc_loading_view;
        LayoutInflater.from(context)
                .inflate(layoutId, this);

    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE takes the view out of layout, so it uses no space while hidden.
        this.setVisibility(View.GONE);
    }

}
