/*
 * Each bind sets the click listener and a selection wrapper. The wrapper first forwards to the
 * given selectedListener. It then reports the card's row and column position to the fragment, but
 * only when the activity is still alive, the card is a VideoCardSearchView and the fragment
 * implements IVideoCardSelectedListener. initializeRowViewHolder sets the grid's view cache to
 * numColumns and sets its spacing.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;

/**
 * One row of search cards (at most numColumns). Clicks and selections go to the given listeners;
 * a selected card is also reported to the fragment when it listens for card selection, so the
 * fragment knows the focused card when LEFT is pressed at the row's left edge.
 */
public class CustomListRowPresenterWithLeftEdgeCheck extends ListRowPresenter {
    private final OnItemViewClickedListener mOnItemViewClickedListener;
    private final OnItemViewSelectedListener mOnItemViewSelectedListener;
    private final Activity mActivity;
    private final Fragment mFragment;
    /**
     * Used only as the item view cache size, so up to a full row of card views is kept for reuse.
     */
    private final int mNumColumns;

    public CustomListRowPresenterWithLeftEdgeCheck(int focusZoomFactor, boolean useFocusDimmer,
                                                   OnItemViewClickedListener clickedListener,
                                                   OnItemViewSelectedListener selectedListener,
                                                   Activity activity, Fragment fragment, int numColumns) {
        super(focusZoomFactor, useFocusDimmer);
        mOnItemViewClickedListener = clickedListener;
        mOnItemViewSelectedListener = selectedListener;
        mActivity = activity;
        mFragment = fragment;
        mNumColumns = numColumns;
        setShadowEnabled(false);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        holder.setOnItemViewClickedListener(mOnItemViewClickedListener);
        // A new wrapper is created on each bind, replacing the one set on that holder before.
        holder.setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
            @Override
            public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object card, RowPresenter.ViewHolder rowViewHolder, Row row) {
                // selectedListener may be null; then only the fragment is told.
                if (mOnItemViewSelectedListener != null) {
                    mOnItemViewSelectedListener.onItemSelected(itemViewHolder, card, rowViewHolder, row);
                }
                // A null activity, or one that is finishing, stops the report, as does a card of
                // another view type or a fragment that does not listen for card selection.
                if (mActivity != null && !mActivity.isFinishing() && itemViewHolder != null
                        && itemViewHolder.view instanceof VideoCardSearchView
                        && mFragment instanceof IVideoCardSelectedListener) {
                    // Row and column are read from the card view itself, which holds them.
                    VideoCardSearchView view = (VideoCardSearchView) itemViewHolder.view;
                    ((IVideoCardSelectedListener) mFragment).OnVideoCardSelected(view.getRowPosition(), view.getPosition());
                }
            }
        });
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        HorizontalGridView gv = ((ListRowPresenter.ViewHolder) holder).getGridView();
        // The cache size follows the column count rather than the number of items actually bound.
        gv.setItemViewCacheSize(mNumColumns);
        gv.setHorizontalSpacing(10);
    }
}
