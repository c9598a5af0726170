/*
 * initializeRowViewHolder stores the newest row's grid in mGridView and listens for child
 * selection. On each selection it updates mSelectedPos and, for a CatchupDetailsFragment host, the
 * host's left and right edge flags. getViewList and getSelectedPos give that state to the host.
 * One instance serves every row it builds, so with several rows the fields reflect the most
 * recently initialized grid and the latest selection in any of them.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;

/**
 * List row presenter of a details page's horizontal rows (season episodes, talents). It keeps the
 * row's grid and selected column, and tells a hosting CatchupDetailsFragment whether the selected
 * card is at the row's left or right edge.
 */
public class CustomListRowDetailPresenter extends ListRowPresenter {
    private final Fragment mFragment;
    /**
     * Item count fixed at construction. The right-edge test uses mSize - 1, so it does not follow
     * later changes to the adapter. With size 8, position 7 is the right edge.
     */
    private final int mSize;
    private final OnItemViewClickedListener mOnItemViewClickedListener;
    private HorizontalGridView mGridView;
    /**
     * Stays 0 until the first selection.
     */
    private int mSelectedPos = 0;

    public CustomListRowDetailPresenter(Fragment fragment, int size, int focusZoomFactor, boolean useFocusDimmer, OnItemViewClickedListener listener) {
        super(focusZoomFactor, useFocusDimmer);
        mFragment = fragment;
        mSize = size;
        mOnItemViewClickedListener = listener;
        setShadowEnabled(false);
    }

    @Override
    protected void onBindRowViewHolder(RowPresenter.ViewHolder holder, Object item) {
        super.onBindRowViewHolder(holder, item);
        holder.setOnItemViewClickedListener(mOnItemViewClickedListener);
    }

    @Override
    protected void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        mGridView = ((ListRowPresenter.ViewHolder) holder).getGridView();
        mGridView.setHorizontalSpacing(10);
        mGridView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                mSelectedPos = position;
                // Hosts of any other type only get mSelectedPos updated.
                if (mFragment instanceof CatchupDetailsFragment) {
                    ((CatchupDetailsFragment) mFragment).setIsSelectingLeftEdge(position == 0);
                    ((CatchupDetailsFragment) mFragment).setIsSelectingRightEdge(position == mSize - 1);
                }
            }
        });
    }

    public HorizontalGridView getViewList() {
        return mGridView;
    }

    public int getSelectedPos() {
        return mSelectedPos;
    }
}
