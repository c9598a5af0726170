/*
 * Leanback vertical grid presenter that turns off the shadow and, once each grid view holder is
 * set up, sets both the vertical and horizontal gaps between grid cells to zero.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

public class CustomVerticalGridPresenter extends VerticalGridPresenter {
    public CustomVerticalGridPresenter(int numberOfColumns, boolean isOrderedOnLayout) {
        super(numberOfColumns, isOrderedOnLayout);
        setShadowEnabled(false);
    }

    @Override
    protected void initializeGridViewHolder(ViewHolder vh) {
        super.initializeGridViewHolder(vh);
        VerticalGridView gridView = vh.getGridView();
        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);
    }
}
