/*
 * Passes zoom and dimmer settings to ListRowPresenter, and the constructor turns off shadows and
 * the header presenter. initializeRowViewHolder sets the grid's spacing and padding once for each
 * new row view. onBindRowViewHolder re-attaches the click listener on every bind, so reused row
 * holders keep it.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.RowPresenter;

/**
 * List row presenter of one home row: no header, no shadow, the row's click listener on every
 * bound row. The card type and component type are those of the row's CardPresenter.
 */
public class CustomHomeListRowPresenter extends ListRowPresenter {
    private final OnItemViewClickedListener mOnItemViewClickedListener;

    public CustomHomeListRowPresenter(int type, int focusZoomFactor, boolean useFocusDimmer,
                                      OnItemViewClickedListener listener, String componentType) {
        super(focusZoomFactor, useFocusDimmer);
        mOnItemViewClickedListener = listener;
        setShadowEnabled(false);
        // With no header presenter, rows get no title view.
        setHeaderPresenter(null);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        holder.setOnItemViewClickedListener(mOnItemViewClickedListener);
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        HorizontalGridView gv = ((ListRowPresenter.ViewHolder) holder).getGridView();
        gv.setHasFixedSize(true);
        gv.setHorizontalSpacing(10);
        // Spacing and padding are set in pixels, not dp, so their visual size depends on screen
        // density.
        gv.setPadding(16, 16, 16, 16);
    }
}
