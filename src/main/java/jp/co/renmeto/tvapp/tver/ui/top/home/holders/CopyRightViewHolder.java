package jp.co.renmeto.tvapp.tver.ui.top.home.holders;

import android.content.Context;
import android.view.View;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsViewHolder;
import jp.co.renmeto.tvapp.tver.ui.top.home.TypeHodersManager;

public class CopyRightViewHolder extends AbsViewHolder {
    public final View view;
    /**
     * Defaults to -1 when the single-argument constructor is used.
     */
    private int type = -1;

    public CopyRightViewHolder(final View v) {
        this(v, -1);
    }

    public CopyRightViewHolder(final View v, final int type) {
        super(v,null);
        this.view = v;
        this.type = type;
    }

    @Override
    public void bindData(final Object o) {
        super.bindData(o);
    }

    @Override
    public int getProgressStatus() {
        // Always reports progress status 0.
        return 0;
    }

    public static String getCopyrightContent(final Object o) {
        String el = "";
        DebugLog.d("bindData", el);
        return el;
    }

    public static String getWarningContent(Context context, int type) {
        String contentWarning = "";

        // For example, type 102 selects the lineup text, while 7 falls through and returns an
        // empty string.
        if (type == TypeHodersManager.TYPE_SEARCH) {
            contentWarning = context.getResources().getString(R.string.search_copyright);
        } else if (type == TypeHodersManager.TYPE_SEARCH_LINEUP) {
            contentWarning =  context.getResources().getString(R.string.search_lineup_copyright);
        }
        DebugLog.d("bindData", contentWarning);
        return contentWarning;
    }
}
