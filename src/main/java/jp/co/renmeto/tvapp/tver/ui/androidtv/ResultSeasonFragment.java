/*
 * Shows the episodes of one season as a grid of four columns, selecting the episode passed as the
 * focus id. onCreateView reads the arguments, builds the adapter with a click listener per bound
 * card, and starts loadData. The load callback parses the reply with Gson, numbers each episode by
 * position and row, and fills the adapter. reloadDataResume repeats the same request. The focus
 * and edge methods read binding.verticalGridView directly, so they need the view to exist.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.EpisodeCommonResult;
import jp.co.renmeto.tvapp.databinding.FragmentResultSeasonBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * The episodes of one season on the series page, as a grid of cards; a card opens its episode.
 */
public class ResultSeasonFragment extends Fragment {
    private static final String ARG_SEASON_ID = "season_id";
    private static final String ARG_FOCUS_ID = "focus_id";
    /**
     * Used for the grid's column count, each episode's rowPosition and the left-edge test, so
     * these three always agree.
     */
    private static final int NUM_COLUMNS = 4;

    private FragmentResultSeasonBinding binding;
    private ArrayObjectAdapter adapter;
    private String mSeasonId;
    private String mFocusId;

    public static ResultSeasonFragment newInstance(String seasonId, String focusEpisodeId) {
        Bundle args = new Bundle();
        args.putString(ARG_SEASON_ID, seasonId);
        args.putString(ARG_FOCUS_ID, focusEpisodeId);
        ResultSeasonFragment fragment = new ResultSeasonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentResultSeasonBinding.inflate(inflater, container, false);
        // Arguments come only from newInstance; a fragment made another way has none and fails
        // here.
        mSeasonId = getArguments().getString(ARG_SEASON_ID);
        mFocusId = getArguments().getString(ARG_FOCUS_ID);
        adapter = new ArrayObjectAdapter(new CardPresenter(0));
        ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter(adapter);
        // Listeners are set on each bind because view holders are reused, so each click has to
        // refer to the item currently bound.
        bridgeAdapter.setAdapterListener(new ItemBridgeAdapter.AdapterListener() {
            @Override
            public void onBind(ItemBridgeAdapter.ViewHolder viewHolder) {
                ContentListObject item = (ContentListObject) viewHolder.getItem();
                viewHolder.itemView.setOnClickListener(v ->
                        CatchupHelper.moveToSpecialOrDetails(getActivity(), "", item, "", item.position));
            }
        });
        FocusHighlightHelper.setupBrowseItemFocusHighlight(bridgeAdapter, FocusHighlight.ZOOM_FACTOR_SMALL, false);
        binding.verticalGridView.setNumColumns(NUM_COLUMNS);
        binding.verticalGridView.setAdapter(bridgeAdapter);
        // Stays hidden until a load returns no episodes or fails.
        binding.tvNoResult.setVisibility(View.GONE);
        loadData();
        return binding.getRoot();
    }

    private void loadData() {
        TVerApp.callSeasonEpisodes(mSeasonId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // The reply can arrive at any later time; with no binding, nothing is touched.
                if (binding == null) {
                    return;
                }
                EpisodeCommonResult result = new Gson().fromJson(response.getResult(), EpisodeCommonResult.class);
                List<ContentListObject> list = result.getContents();
                // Cleared before the empty check, so a reload that returns no episodes removes the
                // old cards and shows the no-result text.
                adapter.clear();
                if (list == null || list.isEmpty()) {
                    binding.tvNoResult.setVisibility(View.VISIBLE);
                    return;
                }
                binding.tvNoResult.setVisibility(View.GONE);
                int focus = 0;
                // Episode 5 gets position 5 and rowPosition 1 (5 / 4). When several ids match, the
                // last one wins. With no match, or a null focus id, focus stays 0 and the first
                // card is selected.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).position = i;
                    list.get(i).rowPosition = i / NUM_COLUMNS;
                    if (list.get(i).getContent().getId().equals(mFocusId)) {
                        focus = i;
                    }
                }
                // One change for the whole list: a reload swaps every card without item animations.
                adapter.setItems(list, null);
                // Selects the focus episode; for example, index 6 lies in row 1, column 2.
                binding.verticalGridView.setSelectedPosition(focus);
            }

            @Override
            public void onFailure(TVerAppError error) {
                // The adapter is left as it was, so after a failed reload any earlier cards remain
                // alongside the no-result text.
                DebugLog.d("callSeasonEpisodes", error.getMessage());
                if (binding != null) {
                    binding.tvNoResult.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Back from the player: loads the episodes again so their resume marks are current. */
    public void reloadDataResume() {
        // The selection goes back to the focus episode from the arguments, not to the card last
        // selected.
        loadData();
    }

    public void requestCurrentFocus() {
        // Uses binding without a null check, so it must only be called while the view exists.
        binding.verticalGridView.requestFocus();
    }

    public boolean isSelectingLeftEdge() {
        // Position 8 gives 8 % 4 = 0, the left edge; position 9 does not.
        return binding.verticalGridView.getSelectedPosition() % NUM_COLUMNS == 0;
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        // Only logs the type and the selected position; the focus is left unchanged.
        DebugLog.d("ResultSeasonFragment", "setSelectingFocusItem " + clickFocusType + " at " + binding.verticalGridView.getSelectedPosition());
    }
}
