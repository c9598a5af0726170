/*
 * Shows a fixed list of Tags, given at construction, in a five-column leanback grid that it builds
 * by hand inside flStation. It also tracks which tag is selected so focus can be restored later.
 * The selection listener keeps mSelectedPosition, which isFinalFocus and setRecentFocus read. The
 * presenter, given this fragment, reports the left-edge state through setIsSelectingLeftEdge.
 * Clicks reach the caller through OnItemChannelClick.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

import java.util.Collections;
import java.util.List;

import jp.co.calsazo.tver.basis.model.channel.Tags;
import jp.co.renmeto.tvapp.databinding.FragmentChannelBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.StationPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomVerticalGridPresenterForStation;

/**
 * The search screen's channel filter: the broadcaster tags of the search filter in a grid of
 * NUM_COLUMNS; choosing one searches that broadcaster's episodes.
 */
public class ChannelFragment extends Fragment {
    private static final int NUM_COLUMNS = 5;

    public interface OnItemChannelClick {
        void onItemClick(String chanelId, String chanelName);
    }

    private final List<Tags> channelTags;
    private FragmentChannelBinding binding;
    private VerticalGridView gridView;
    private OnItemChannelClick mListener;
    private int mSelectedPosition = 0;
    /**
     * This flag only counts while the grid has focus; isSelectingLeftEdge masks it otherwise.
     */
    private boolean isSelectingLeftEdge = false;

    /**
     * The framework uses the no-argument constructor when it re-creates a fragment. That path gets
     * an empty list, so a re-created fragment shows tvNoResult and no channels.
     */
    public ChannelFragment() {
        this(Collections.emptyList());
    }

    public ChannelFragment(List<Tags> channelTags) {
        // The list is kept by reference and read again by the selection listener and isFinalFocus.
        // Its order must therefore match the order given to the adapter.
        this.channelTags = channelTags;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomVerticalGridPresenterForStation presenter = new CustomVerticalGridPresenterForStation(FocusHighlight.ZOOM_FACTOR_NONE, false, this);
        presenter.setNumberOfColumns(NUM_COLUMNS);
        presenter.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof Tags && mListener != null) {
                // Passes on the tag's id and name. Clicks on items that are not Tags, or made
                // before a listener is set, are dropped.
                mListener.onItemClick(((Tags) item).getId(), ((Tags) item).getName());
            }
        });
        presenter.setOnItemViewSelectedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item != null) {
                // indexOf matches by equals. A tag that is not found gives -1, and a tag equal to
                // an earlier one gives that earlier position.
                mSelectedPosition = channelTags.indexOf(item);
            }
        });
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new StationPresenter());
        adapter.addAll(0, channelTags);
        // The presenter is driven by hand: its view holder is created, attached to flStation and
        // then bound to the adapter. Its grid is kept for the focus methods.
        VerticalGridPresenter.ViewHolder vh = presenter.onCreateViewHolder(binding.flStation);
        binding.flStation.addView(vh.view);
        presenter.onBindViewHolder(vh, adapter);
        gridView = vh.getGridView();
        binding.tvNoResult.setVisibility(channelTags.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setOnItemChannelClickListener(OnItemChannelClick listener) {
        mListener = listener;
    }

    /** Whether focus is on a channel of this list. */
    public boolean checkChanelFocused() {
        return gridView != null && gridView.hasFocus();
    }

    /** Whether the focused channel is in the last row. */
    public boolean isFinalFocus() {
        // Compares row numbers using integer division. With 12 tags the last row is 11 / 5 = 2, so
        // position 10 gives row 2 and counts as final, while position 9 gives row 1 and does not.
        return checkChanelFocused() && mSelectedPosition / NUM_COLUMNS == (channelTags.size() - 1) / NUM_COLUMNS;
    }

    /** Puts focus back on the channel last selected (the first one at the start). */
    public void setRecentFocus() {
        // Does nothing before onViewCreated or when there are no tags. Otherwise mSelectedPosition
        // is 0 until a selection arrives.
        if (gridView != null && !channelTags.isEmpty()) {
            gridView.setSelectedPosition(mSelectedPosition);
            gridView.requestFocus();
        }
    }

    public void requestCurrentFocus() {
        setRecentFocus();
    }

    /** Set by the grid presenter: whether the selected channel is the first of its row. */
    public void setIsSelectingLeftEdge(boolean isSelectingLeftEdge) {
        this.isSelectingLeftEdge = isSelectingLeftEdge;
    }

    public boolean isSelectingLeftEdge() {
        return isSelectingLeftEdge && checkChanelFocused();
    }
}
