/*
 * A ListRowPresenter for home tab rows that turns off row shadows, attaches one click listener to
 * every row on bind and tunes each row's horizontal grid when its holder is created.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.view.View;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.RowPresenter;

public class HomeTabListRowPresenter extends ListRowPresenter {
    private OnItemViewClickedListener mOnItemViewClickedListener;

    public HomeTabListRowPresenter(int focusZoomFactor, boolean useFocusDimmer, OnItemViewClickedListener listener) {
        super(focusZoomFactor, useFocusDimmer);
        mOnItemViewClickedListener = listener;
        setShadowEnabled(false);
    }

    public HomeTabListRowPresenter(int focusZoomFactor, boolean useFocusDimmer, OnItemViewClickedListener listener, OnItemViewSelectedListener selectedListener) {
        super(focusZoomFactor, useFocusDimmer);
        mOnItemViewClickedListener = listener;
        setShadowEnabled(false);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        // Set after super so each bound holder carries this presenter's click listener, replacing
        // whatever it had before.
        super.onBindRowViewHolder(holder, item);
        holder.setOnItemViewClickedListener(mOnItemViewClickedListener);
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        final ListRowPresenter.ViewHolder vh = (ListRowPresenter.ViewHolder) holder;
        HorizontalGridView gv = vh.getGridView();
        gv.setHasFixedSize(true);
        // Keeps up to five off-screen item views ready for reuse; the spacing of 10 and padding of
        // 16 are raw pixels, not density-scaled values.
        gv.setItemViewCacheSize(5);
        gv.setNestedScrollingEnabled(false);
        gv.setDrawingCacheEnabled(true);
        gv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        gv.setHorizontalSpacing(10);
        gv.setPadding(16, 16, 16, 16);

    }

}
