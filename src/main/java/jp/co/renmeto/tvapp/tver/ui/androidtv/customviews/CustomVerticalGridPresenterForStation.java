/*
 * Grid presenter for a channel list that works like the zero-spacing, shadowless grid, but also
 * adds a selection listener to each grid view it sets up. On every selection change the listener
 * tells the owning fragment, when that fragment is a ChannelFragment, whether the selected cell
 * counts as the left edge. The fragment passed to the constructor is the only shared state.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.customviews;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.ChannelFragment;

public class CustomVerticalGridPresenterForStation extends VerticalGridPresenter {
    /**
     * Fragment given at construction. Only a ChannelFragment gets the left-edge flag; any other
     * type, or null, fails the instanceof check and is ignored.
     */
    private Fragment mFragment;

    public CustomVerticalGridPresenterForStation(int numberOfColumns, boolean isOrderedOnLayout, Fragment fragment) {
        super(numberOfColumns, isOrderedOnLayout);
        setShadowEnabled(false);
        mFragment = fragment;
    }

    @Override
    protected void initializeGridViewHolder(VerticalGridPresenter.ViewHolder vh) {
        super.initializeGridViewHolder(vh);
        VerticalGridView gridView = vh.getGridView();
        gridView.setVerticalSpacing(0);
        gridView.setHorizontalSpacing(0);

        // A new listener is added each time a grid view holder is set up. For example, position 10
        // gives 10 % 5 == 0, which is true, while position 7 gives false.
        gridView.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                DebugLog.d("TAG", "onChildViewHolderSelected: " + position + "-" + subposition);
                // The first item of each row of five counts as the left edge
                if (mFragment instanceof ChannelFragment)
                    ((ChannelFragment) mFragment).setIsSelectingLeftEdge(position == 0 || position % 5 == 0);
            }
        });
    }
}
