/*
 * Shows the watch-later page as an outer grid of two rows held in rows: the header buttons, then
 * either the card grid or the no-result view. loadData requests the list with callMyLater, and
 * show builds a fresh card adapter, numbers every card by index, column and row, and puts the
 * matching view in the second row, keeping the header in place after the first load. Header clicks
 * go to MainTabActivity. lastFocused remembers the focused view so requestCurrentFocus can return
 * to it when the host hands focus back.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.mylist.FavoriteTalentResult;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentMyListWatchedBinding;
import jp.co.renmeto.tvapp.databinding.MylistHeaderLayoutBinding;
import jp.co.renmeto.tvapp.databinding.MylistNoResultBinding;
import jp.co.renmeto.tvapp.databinding.MylistSeriesContentLayoutBinding;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.Const;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * My list, watch-later page: the header (favourites / watch later / edit watch later) and the grid
 * of the episodes the profile put aside, each with how far it was played.
 */
public class MyListWatchLateFragment extends AbsBaseFragment {

    private FragmentMyListWatchedBinding binding;
    private MylistHeaderLayoutBinding header;
    private MylistSeriesContentLayoutBinding content;
    private MylistNoResultBinding noResult;
    /**
     * Lives as long as the fragment, not the view, which is why onCreateView clears it.
     */
    private final ArrayObjectAdapter rows = new ArrayObjectAdapter(new TVerMyListRootFragment.RowPresenter());
    private ArrayObjectAdapter cards;
    /**
     * The last focused header button, or whatever was focused when setSelectingFocusItem ran.
     */
    private View lastFocused;

    public static MyListWatchLateFragment newInstance() {
        return new MyListWatchLateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyListWatchedBinding.inflate(inflater, container, false);
        // The three row views are inflated against the outer grid without being attached; they
        // become rows only when show adds them.
        header = MylistHeaderLayoutBinding.inflate(inflater, binding.verticalGridView, false);
        content = MylistSeriesContentLayoutBinding.inflate(inflater, binding.verticalGridView, false);
        noResult = MylistNoResultBinding.inflate(inflater, binding.verticalGridView, false);
        content.verticalGridView.setLayoutManager(new GridLayoutManager(getContext(), CardPresenter.NUM_COLUMNS));
        // The grid shows the whole list at once, so the load-more button stays hidden.
        content.btnLoadMoreSeries.setVisibility(View.GONE);
        // Emptied so that the first show after a new view adds the header and body built from the
        // new bindings instead of replacing row 1 of old ones.
        rows.clear();
        binding.verticalGridView.setAdapter(new ItemBridgeAdapter(rows));
        header.btnEditMylist.setText(R.string.txt_edit_late);
        // Marks the watch-later button as the current page in the shared header.
        header.btnWatchLate.setSelected(true);
        View.OnClickListener toActivity = v -> {
            // Outside MainTabActivity the header buttons do nothing.
            if (getActivity() instanceof MainTabActivity) {
                ((MainTabActivity) getActivity()).changeFragmentClick((AppCompatButton) v);
            }
        };
        for (AppCompatButton b : new AppCompatButton[]{header.btnMyList, header.btnWatchLate, header.btnEditMylist}) {
            b.setOnClickListener(toActivity);
            b.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) lastFocused = v;
            });
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logTagScreenView();
        loadData();
    }

    /**
     * Loads the watch-later list of the current profile.
     */
    public void loadData() {
        if (binding == null) return;
        binding.loadingView.show();
        // The flag is cleared as the request starts, so a flag set while the request runs stays
        // set.
        TVerApplication.needReloadLater = false;
        TVerApp.callMyLater(null, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // Replies that arrive after the view is gone are dropped.
                if (binding == null) return;
                binding.loadingView.hide();
                FavoriteTalentResult result = new Gson().fromJson(response.getResult(), FavoriteTalentResult.class);
                // A missing result or contents list shows the empty state, just as a failure does.
                show(result == null || result.getContents() == null ? new ArrayList<>() : result.getContents());
            }

            @Override
            public void onFailure(TVerAppError error) {
                if (binding == null) return;
                binding.loadingView.hide();
                show(new ArrayList<>());
            }
        });
    }

    private void show(List<ContentListObject> list) {
        // Each card gets its index, its column and its grid row: with NUM_COLUMNS at 4, for
        // example, index 9 gets column 1 and row 2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPosItem(i);
            list.get(i).position = i % CardPresenter.NUM_COLUMNS;
            list.get(i).rowPosition = i / CardPresenter.NUM_COLUMNS;
        }
        // A new card adapter per load replaces the previous cards rather than merging with them.
        cards = new ArrayObjectAdapter(new CardPresenter(Const.TYPE_MY_LIST, "later", "close_at", null));
        cards.addAll(0, list);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(cards) {
            @Override
            protected void onBind(ViewHolder viewHolder) {
                ContentListObject item = (ContentListObject) viewHolder.getItem();
                // The click reads the item bound to this holder, so it opens that episode's
                // details by its type and id.
                viewHolder.itemView.setOnClickListener(v -> CatchupHelper.toCatchupDetails(getActivity(), item.getType(), item.getContent().getId()));
            }
        };
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, FocusHighlight.ZOOM_FACTOR_SMALL, false);
        content.verticalGridView.setAdapter(adapter);
        // rows is empty only on the first show after the view was built; later loads swap only row
        // 1 and leave the header and its focus alone.
        if (rows.size() == 0) {
            rows.add(header);
            rows.add(list.isEmpty() ? noResult : content);
            // Opened from its header button, the page keeps the focus there (the first row's
            // first button took it as the rows were attached).
            binding.getRoot().post(() -> header.btnWatchLate.requestFocus());
        } else {
            rows.replace(1, list.isEmpty() ? noResult : content);
        }
    }

    public void logTagScreenView() {
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_MY_LIST_WATCHED_LATE).setAction("screen_view"));
    }

    private View focused() {
        return getActivity() == null ? null : getActivity().getCurrentFocus();
    }

    public boolean isSelectingLeftEdge() {
        View v = focused();
        // The first header button is the left edge, as is any view whose String tag contains
        // TAG_LEFT_EDGE.
        return v == header.btnMyList || (v != null && v.getTag() instanceof String && ((String) v.getTag()).contains("TAG_LEFT_EDGE"));
    }

    public boolean isSelectingTopEdge() {
        View v = focused();
        // Only the three header buttons form the top edge.
        return v == header.btnMyList || v == header.btnWatchLate || v == header.btnEditMylist;
    }

    public void setSelectingFocusItem(ClickFocusType f) {
        // Stores the view focused at that moment for requestCurrentFocus; with nothing focused the
        // previous view stays.
        View v = focused();
        if (v != null) lastFocused = v;
    }

    public void requestCurrentFocus() {
        // A remembered view that is no longer attached, for example after row 1 was replaced,
        // falls back to the watch-later button.
        if (lastFocused != null && lastFocused.isAttachedToWindow()) {
            lastFocused.requestFocus();
        } else {
            header.btnWatchLate.requestFocus();
        }
    }
}
