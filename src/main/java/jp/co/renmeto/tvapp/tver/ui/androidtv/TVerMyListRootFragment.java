/*
 * Builds the favourites page as one outer VerticalGridView whose rows are whole view bindings:
 * header, filter tabs, and either the card grid or the no-result view. RowPresenter moves each
 * binding's root into its row frame. reloadMyListData fetches the favourites into favorites, and
 * showFavorites filters them by favoriteType, numbers the cards, builds a new card adapter and
 * swaps only the third row. A tab click re-filters the stored favourites without a new request.
 * The focus is remembered in lastFocused and restored by requestCurrentFocus; the edge queries
 * compare the activity's current focus with known views.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.app.Activity;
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
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.mylist.FavoriteMyListResult;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentMylistTvBinding;
import jp.co.renmeto.tvapp.databinding.MylistHeaderLayout2Binding;
import jp.co.renmeto.tvapp.databinding.MylistHeaderLayoutBinding;
import jp.co.renmeto.tvapp.databinding.MylistNoResultBinding;
import jp.co.renmeto.tvapp.databinding.MylistSeriesContentLayoutBinding;
import jp.co.renmeto.tvapp.tver.ui.FavoriteType;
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
 * My list, favourites page: the header (favourites / watch later / edit), the filter tabs (all,
 * series, talents, specials) and the grid of the current profile's favourites of the chosen tab.
 */
public class TVerMyListRootFragment extends AbsBaseFragment {

    /**
     * Bundle key of the tab to open, stored as a Serializable FavoriteType.
     */
    private static final String KEY_FAVORITE_TYPE = "KEY_FAVORITE_TYPE";

    private FragmentMylistTvBinding binding;
    private MylistHeaderLayoutBinding header;
    private MylistHeaderLayout2Binding filter;
    private MylistSeriesContentLayoutBinding content;
    private MylistNoResultBinding noResult;
    /**
     * Created with the fragment, so it outlives the view. It is cleared in onCreateView, and the
     * first showFavorites then adds all three rows.
     */
    private final ArrayObjectAdapter rows = new ArrayObjectAdapter(new RowPresenter());
    /**
     * Null until the first showFavorites; isSelectingBottomEdge treats null like an empty list.
     */
    private ArrayObjectAdapter cards;

    private FavoriteType favoriteType = FavoriteType.FAVORITE_TYPE_ALL;
    /**
     * Null before the first reply and after a failed one; showFavorites then shows the no-result
     * row.
     */
    private FavoriteMyListResult favorites;
    /**
     * Last focused header button, tab or card; requestCurrentFocus returns the focus to it.
     */
    private View lastFocused;

    public static TVerMyListRootFragment newInstance() {
        return newInstance(FavoriteType.FAVORITE_TYPE_ALL);
    }

    public static TVerMyListRootFragment newInstance(FavoriteType favoriteType) {
        TVerMyListRootFragment fragment = new TVerMyListRootFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_FAVORITE_TYPE, favoriteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without the argument, the page opens on the "all" tab.
        if (getArguments() != null && getArguments().getSerializable(KEY_FAVORITE_TYPE) != null) {
            favoriteType = (FavoriteType) getArguments().getSerializable(KEY_FAVORITE_TYPE);
        }
        binding = FragmentMylistTvBinding.inflate(inflater, container, false);
        // Inflated against the outer grid for layout parameters but not attached; RowPresenter
        // attaches them when a row binds.
        header = MylistHeaderLayoutBinding.inflate(inflater, binding.verticalGridView, false);
        filter = MylistHeaderLayout2Binding.inflate(inflater, binding.verticalGridView, false);
        content = MylistSeriesContentLayoutBinding.inflate(inflater, binding.verticalGridView, false);
        noResult = MylistNoResultBinding.inflate(inflater, binding.verticalGridView, false);
        // Uses the same column count as the position and rowPosition set in showFavorites.
        content.verticalGridView.setLayoutManager(new GridLayoutManager(getContext(), CardPresenter.NUM_COLUMNS));
        content.btnLoadMoreSeries.setVisibility(View.GONE);
        rows.clear();
        binding.verticalGridView.setAdapter(new ItemBridgeAdapter(rows));
        initButtons();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logTagScreenView();
        reloadMyListData(true);
    }

    private void initButtons() {
        // One listener for all three header buttons; the activity picks the page from the clicked
        // button.
        View.OnClickListener toActivity = v -> {
            if (getActivity() instanceof MainTabActivity) {
                ((MainTabActivity) getActivity()).changeFragmentClick((AppCompatButton) v);
            }
        };
        header.btnMyList.setOnClickListener(toActivity);
        header.btnWatchLate.setOnClickListener(toActivity);
        header.btnEditMylist.setOnClickListener(toActivity);
        header.btnMyList.setSelected(true);
        // The order and hide-watched filters act on episodes; this page lists series, talents and specials.
        filter.filterOrderPopup.setVisibility(View.GONE);
        filter.filterLayout.llFilterOrder.setVisibility(View.GONE);
        filter.filterLayout.llFilterHideWatched.setVisibility(View.GONE);
        filter.filterLayout.btnAllTab.setOnClickListener(v -> selectTab(FavoriteType.FAVORITE_TYPE_ALL));
        filter.filterLayout.btnSeriesTab.setOnClickListener(v -> selectTab(FavoriteType.FAVORITE_TYPE_SERIES));
        filter.filterLayout.btnTalentTab.setOnClickListener(v -> selectTab(FavoriteType.FAVORITE_TYPE_TALENT));
        filter.filterLayout.btnSpecialTab.setOnClickListener(v -> selectTab(FavoriteType.FAVORITE_TYPE_SPECIAL));
        View.OnFocusChangeListener remember = (v, hasFocus) -> {
            if (hasFocus) lastFocused = v;
        };
        // Covers only header and tab buttons; cards are recorded through setSelectingFocusItem.
        for (View v : new View[]{header.btnMyList, header.btnWatchLate, header.btnEditMylist, filter.filterLayout.btnAllTab,
                filter.filterLayout.btnSeriesTab, filter.filterLayout.btnTalentTab, filter.filterLayout.btnSpecialTab}) {
            v.setOnFocusChangeListener(remember);
        }
    }

    private void selectTab(FavoriteType type) {
        // Set before the log and showFavorites, so both use the new tab's name and filter.
        favoriteType = type;
        TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app")
                .setLabel(ConstTverTag.TAG_SCREEN_MY_LIST + "/" + tabName()));
        showFavorites();
    }

    /**
     * Loads the current profile's favourites (series, talents, specials) and shows the chosen tab.
     */
    public void reloadMyListData(boolean isShowLoading) {
        // With no view there is nothing to show into, so no request is sent.
        if (binding == null) return;
        if (isShowLoading) binding.loadingView.show();
        TVerApp.callMyFavorite(null, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                if (binding == null) return;
                binding.loadingView.hide();
                favorites = new Gson().fromJson(response.getResult(), FavoriteMyListResult.class);
                showFavorites();
            }

            @Override
            public void onFailure(TVerAppError error) {
                if (binding == null) return;
                binding.loadingView.hide();
                // Drops earlier results, so a failure shows no-result instead of an old list.
                favorites = null;
                showFavorites();
            }
        });
    }

    public void reloadDataAndFocusTab() {
        reloadMyListData(true);
        // Focuses the tab right away, without waiting for the reply; the tab buttons already exist
        // from onCreateView.
        tabButton().requestFocus();
    }

    private void showFavorites() {
        List<ContentListObject> list = new ArrayList<>();
        if (favorites != null) {
            // The "all" tab concatenates series, then talents, then specials, in that order.
            if (favoriteType == FavoriteType.FAVORITE_TYPE_ALL || favoriteType == FavoriteType.FAVORITE_TYPE_SERIES) addAll(list, favorites.getSeries());
            if (favoriteType == FavoriteType.FAVORITE_TYPE_ALL || favoriteType == FavoriteType.FAVORITE_TYPE_TALENT) addAll(list, favorites.getTalent());
            if (favoriteType == FavoriteType.FAVORITE_TYPE_ALL || favoriteType == FavoriteType.FAVORITE_TYPE_SPECIAL) addAll(list, favorites.getSpecial());
        }
        for (int i = 0; i < list.size(); i++) {
            // A talent has a name and no title; the my-list card (CardPresenter type 17) shows the title.
            if ("talent".equals(list.get(i).getType())) list.get(i).getContent().setTitle(list.get(i).getContent().getName());
            // posItem is the index across the whole filtered list, while position holds only the
            // column. Index NUM_COLUMNS + 1 gets position 1 and rowPosition 1.
            list.get(i).setPosItem(i);
            list.get(i).position = i % CardPresenter.NUM_COLUMNS;
            list.get(i).rowPosition = i / CardPresenter.NUM_COLUMNS;
        }
        // A new adapter on every call, so the tab name given to the presenter always matches the
        // shown tab.
        cards = new ArrayObjectAdapter(new CardPresenter(Const.TYPE_MY_LIST, tabName(), "open_at", null));
        cards.addAll(0, list);
        ItemBridgeAdapter adapter = new ItemBridgeAdapter(cards) {
            @Override
            protected void onBind(ViewHolder viewHolder) {
                ContentListObject item = (ContentListObject) viewHolder.getItem();
                // Set at bind time because the card views are reused for other items.
                viewHolder.itemView.setOnClickListener(v -> openItem(item));
            }
        };
        FocusHighlightHelper.setupBrowseItemFocusHighlight(adapter, FocusHighlight.ZOOM_FACTOR_SMALL, false);
        content.verticalGridView.setAdapter(adapter);
        for (AppCompatButton tab : new AppCompatButton[]{filter.filterLayout.btnAllTab, filter.filterLayout.btnSeriesTab,
                filter.filterLayout.btnTalentTab, filter.filterLayout.btnSpecialTab}) {
            // Exactly one tab, the current one, is marked selected.
            tab.setSelected(tab == tabButton());
        }
        // Header and tabs stay bound (and keep the focus); only the grid row changes.
        if (rows.size() == 0) {
            rows.add(header);
            rows.add(filter);
            rows.add(list.isEmpty() ? noResult : content);
        } else {
            // Index 2 is always the grid or no-result row; the header and tabs at 0 and 1 stay.
            rows.replace(2, list.isEmpty() ? noResult : content);
        }
    }

    private static void addAll(List<ContentListObject> to, List<ContentListObject> from) {
        // A null list from the reply is skipped rather than added.
        if (from != null) to.addAll(from);
    }

    private void openItem(ContentListObject item) {
        // Talents open their person page by id; everything else goes through CatchupHelper with
        // the title and index across the whole list.
        if (item.getType() != null && item.getType().equals("talent")) {
            ((MainTabActivity) getActivity()).addPersonDetailFragment(item.getContent().getId(), 0, true, null);
        } else {
            CatchupHelper.moveToSpecialOrDetails(getActivity(), ConstTverTag.TAG_SCREEN_MY_LIST, item, item.getContent().getTitle(), item.getPosItem());
        }
    }

    private String tabName() {
        switch (favoriteType) {
            case FAVORITE_TYPE_SERIES: return "series";
            case FAVORITE_TYPE_TALENT: return "talent";
            case FAVORITE_TYPE_SPECIAL: return "special";
            default: return "all";
        }
    }

    private AppCompatButton tabButton() {
        switch (favoriteType) {
            case FAVORITE_TYPE_SERIES: return filter.filterLayout.btnSeriesTab;
            case FAVORITE_TYPE_TALENT: return filter.filterLayout.btnTalentTab;
            case FAVORITE_TYPE_SPECIAL: return filter.filterLayout.btnSpecialTab;
            default: return filter.filterLayout.btnAllTab;
        }
    }

    public void logTagScreenView() {
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_MY_LIST).setAction("screen_view"));
    }

    public boolean isProgressShowing() {
        return binding != null && binding.loadingView.getVisibility() == View.VISIBLE;
    }

    private View focused() {
        // With no activity every edge query gets null and returns false.
        return getActivity() == null ? null : getActivity().getCurrentFocus();
    }

    private static boolean hasTag(View v, String tag) {
        // Matches when the tag contains the text anywhere, not only when it is equal.
        return v != null && v.getTag() instanceof String && ((String) v.getTag()).contains(tag);
    }

    public boolean isSelectingLeftEdge() {
        View v = focused();
        // Left edge: the first header button, the "all" tab, or any view whose tag contains
        // TAG_LEFT_EDGE.
        return v == header.btnMyList || v == filter.filterLayout.btnAllTab || hasTag(v, "TAG_LEFT_EDGE");
    }

    public boolean isSelectingRightEdge() {
        return focused() == header.btnEditMylist;
    }

    public boolean isSelectingTopEdge() {
        View v = focused();
        return v == header.btnMyList || v == header.btnWatchLate || v == header.btnEditMylist;
    }

    public boolean isSelectingBottomEdge() {
        View v = focused();
        // With no cards, any button in the tab row is the bottom edge. Otherwise a card is on it
        // when its index is at least the first index of the last row. If rows held 4 cards, 10
        // cards give (9 / 4) × 4 = 8, so cards 8 and 9 qualify.
        if (cards == null || cards.size() == 0) return v instanceof AppCompatButton && v.getParent() == filter.filterLayout.btnAllTab.getParent();
        return v != null && v.getParent() == content.verticalGridView
                && content.verticalGridView.getChildAdapterPosition(v) >= (cards.size() - 1) / CardPresenter.NUM_COLUMNS * CardPresenter.NUM_COLUMNS;
    }

    /** The watch-later button of the header is the selected (focused) one. */
    public boolean isBtnWatchedSelected() {
        return focused() == header.btnWatchLate;
    }

    public void setFocusEditMyList() {
        header.btnEditMylist.requestFocus();
    }

    public void setSelectingFocusItem(ClickFocusType f) {
        View v = focused();
        // Records whatever holds the focus, including a card, before the activity moves it
        // elsewhere.
        if (v != null) lastFocused = v;
    }

    public void requestCurrentFocus() {
        // A remembered card can drop out of the window when the card adapter is swapped; the first
        // header button is then used.
        if (lastFocused != null && lastFocused.isAttachedToWindow()) {
            lastFocused.requestFocus();
        } else {
            header.btnMyList.requestFocus();
        }
    }

    /**
     * Back on a scrolled list first brings the list to its top (true); at the top it returns
     * false and the activity goes back.
     */
    public boolean isScrollToTopMyList(Activity activity) {
        // Row 0 of the outer grid is the header. Any later row counts as scrolled, so the page
        // moves to the top instead of going back.
        if (binding == null || binding.verticalGridView.getSelectedPosition() <= 0) return false;
        binding.verticalGridView.setSelectedPosition(0);
        header.btnMyList.requestFocus();
        return true;
    }

    /** One row of the page: the row object is the binding of the view it shows. */
    static class RowPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            // Each row is an empty frame that the binding's root is put into at bind time.
            android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
            frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            View row = ((androidx.viewbinding.ViewBinding) item).getRoot();
            // A view can have only one parent, and the same binding root may still sit in an
            // earlier frame, so it is detached first.
            if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
            ((ViewGroup) viewHolder.view).addView(row);
        }

        /**
         * Emptying the frame frees the binding's root for its next bind.
         */
        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
            ((ViewGroup) viewHolder.view).removeAllViews();
        }
    }
}
