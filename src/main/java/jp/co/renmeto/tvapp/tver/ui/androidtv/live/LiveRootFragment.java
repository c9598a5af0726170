/*
 * Builds the special-live page: one timeline request is split by broadcast time into up to three
 * rows, live, catch-up (DVR) and scheduled, and empty rows are left out. rowTypes and rows are
 * filled together, so one index names the same row in both. LiveRowAdapter binds each row by
 * drawing its cards through a leanback ListRowPresenter. The static helpers filterByType,
 * bindCards, focusedFirstCard, onFocusMoved and newItemClickedListener are shared with
 * LiveContentStatusFragment. focusedView records the card that requestCurrentFocus returns to.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentLiveRootBinding;
import jp.co.renmeto.tvapp.databinding.ItemViewLiveBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * 特別編成ライブの一覧。配信中・見逃し(DVR)・配信予定の行ごとに番組カードを表示する
 */
public class LiveRootFragment extends Fragment {
    public static final String TAG = "LiveRootFragment";

    /**
     * State keys: they choose the test in filterByType and the title in getTitleRes, and are
     * written into each matching item.
     */
    public static final String TYPE_LIVE = "live";
    public static final String TYPE_DVR = "dvr";
    public static final String TYPE_SCHEDULE = "schedule";

    /** カードの種類 (VideoCardView のライブ用) */
    static final int CARD_TYPE_LIVE = 10;

    /**
     * Null between onDestroyView and the next onCreateView; callbacks that can arrive late check
     * it first.
     */
    private FragmentLiveRootBinding binding;
    /**
     * Parallel to rows: the state of each row shown.
     */
    private final List<String> rowTypes = new ArrayList<>();
    private final List<List<ContentListObject>> rows = new ArrayList<>();
    private final LiveRowAdapter adapter = new LiveRowAdapter();
    /**
     * Card to give focus back to; stays null until a left-edge check or a key move records one.
     */
    private View focusedView;

    public static LiveRootFragment newInstance() {
        return new LiveRootFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveRootBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.verticalGridView.setAdapter(adapter);
        // The screen-view log is sent on every view creation, before the data loads.
        setTVerTagScreenView();
        loadData();
    }

    public void setTVerTagScreenView() {
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName(ConstTverTag.TAG_SCREEN_SPECIAL_LIVE)
                .setAction("screen_view"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void loadData() {
        setLoadingProgress(View.VISIBLE);
        TVerApp.callSpecialLiveTimeline(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // A null response or result leaves contents null, which setData turns into no
                // rows.
                ContentListObject result = null;
                if (response != null && response.getResult() != null) {
                    result = new Gson().fromJson(response.getResult(), ContentListObject.class);
                }
                final List<ContentListObject> contents = result != null ? result.getContents() : null;
                runOnUi(() -> setData(contents));
            }

            @Override
            public void onFailure(TVerAppError tVerAppError) {
                runOnUi(() -> {
                    // The spinner is hidden first; the error dialog is shown only when the host is
                    // MainTabActivity and an error object was given.
                    setLoadingProgress(View.GONE);
                    if (getActivity() instanceof MainTabActivity && tVerAppError != null) {
                        DebugLog.d(TAG, tVerAppError.getMessage());
                        ((MainTabActivity) getActivity()).showDialogErrorFragment(tVerAppError.getCode(), tVerAppError.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 配信中・見逃し・配信予定に分けて行にする。空の行は表示しない
     */
    void setData(List<ContentListObject> contents) {
        if (binding == null) return;
        setLoadingProgress(View.GONE);
        rowTypes.clear();
        rows.clear();
        // This order fixes the order of the rows on screen.
        String[] types = {TYPE_LIVE, TYPE_DVR, TYPE_SCHEDULE};
        for (String type : types) {
            List<ContentListObject> list = filterByType(contents, type, TVerTV.getCurrentTime());
            // For example, with nothing on air the live row is skipped, and if the DVR list has
            // items it becomes row 0.
            if (!list.isEmpty()) {
                rowTypes.add(type);
                rows.add(list);
            }
        }
        // The whole grid is rebound, since rows may have appeared or vanished.
        adapter.notifyDataSetChanged();
    }

    /**
     * 番組の放送時間から状態を判定して、指定の状態の番組だけを返す
     */
    static List<ContentListObject> filterByType(List<ContentListObject> contents, String type, long now) {
        List<ContentListObject> list = new ArrayList<>();
        // Null input gives an empty list, not null, so callers can check isEmpty.
        if (contents == null) return list;
        for (ContentListObject item : contents) {
            Content content = item.getContent();
            // Items without content never match any state.
            if (content == null) continue;
            boolean match;
            switch (type) {
                case TYPE_LIVE:
                    match = content.isContentsLive(now);
                    break;
                case TYPE_DVR:
                    match = content.isContentsDVR(now);
                    break;
                // Any type other than live or dvr, including schedule, is treated as scheduled.
                default:
                    match = content.isContentsPlan(now);
                    break;
            }
            if (match) {
                // The matched item is changed in place, not copied, so the shared object carries
                // the last type it was matched to.
                item.setComponentTypeLive(type);
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Title string for a row; like filterByType, unknown types fall back to scheduled.
     */
    static int getTitleRes(String type) {
        switch (type) {
            case TYPE_LIVE:
                return R.string.live_row_title;
            case TYPE_DVR:
                return R.string.live_type_lived;
            default:
                return R.string.live_type_plan;
        }
    }

    /**
     * Top edge means the first row with focus on its tvStatus view rather than on a card.
     */
    public boolean isSelectingTopEdge() {
        return binding != null && binding.verticalGridView.hasFocus() && binding.verticalGridView.getSelectedPosition() == 0
                && binding.verticalGridView.findFocus().getId() == R.id.tvStatus;
    }

    /**
     * Bottom edge means the last row with focus anywhere but on tvStatus.
     */
    public boolean isSelectingBottomEdge() {
        return binding != null && binding.verticalGridView.hasFocus()
                && binding.verticalGridView.getSelectedPosition() == adapter.getItemCount() - 1
                && binding.verticalGridView.findFocus().getId() != R.id.tvStatus;
    }

    public boolean isSelectingLeftEdge() {
        View focused = isAdded() ? focusedFirstCard(getActivity()) : null;
        if (focused != null) {
            focusedView = focused;
        }
        return focused != null;
    }

    /** The focused view when it is the first card of its row, else null. */
    static View focusedFirstCard(Activity activity) {
        View focused = activity != null ? activity.getCurrentFocus() : null;
        // A card sits in its row's shadow container, which is the row's item.
        View item = focused != null && !(focused.getParent() instanceof RecyclerView) && focused.getParent() instanceof View
                ? (View) focused.getParent() : focused;
        // The result is the focused view only when its row item is child position 0 of a
        // RecyclerView. Focus on the second card gives position 1 and so null. With no activity or
        // no focus the result is null too.
        return item != null && item.getParent() instanceof RecyclerView
                && ((RecyclerView) item.getParent()).getChildAdapterPosition(item) == 0 ? focused : null;
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        DebugLog.d(TAG, "setSelectingFocusItem " + clickFocusType);
        if (binding != null) {
            onFocusMoved(binding.getRoot(), focused -> focusedView = focused);
        }
    }

    /**
     * MainTabActivity tells of a key before the key moves the focus: hands on the view of page that
     * the focus lands on, the one to go back to, if the focus stays in page.
     */
    static void onFocusMoved(View page, Consumer<View> onFocused) {
        // Posting lets the pending key event finish moving focus before findFocus runs; nothing is
        // reported if focus left the page.
        page.post(() -> {
            View focused = page.findFocus();
            if (focused != null) {
                onFocused.accept(focused);
            }
        });
    }

    public void requestCurrentFocus() {
        // Falls back to the grid, which picks its own child, when no card was recorded.
        if (focusedView != null) {
            focusedView.requestFocus();
        } else if (binding != null) {
            binding.verticalGridView.requestFocus();
        }
    }

    private void setLoadingProgress(int visible) {
        if (binding == null) return;
        if (visible == View.VISIBLE) {
            binding.loadingView.show();
        } else {
            binding.loadingView.hide();
        }
    }

    /**
     * Results from the SDK callbacks are dropped once the fragment has no activity.
     */
    private void runOnUi(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * カードを選んだら番組の詳細(ライブ)へ
     */
    static OnItemViewClickedListener newItemClickedListener(Fragment fragment) {
        return (itemViewHolder, item, rowViewHolder, row) -> {
            // Clicks are ignored for other item types and once the fragment has no activity.
            if (item instanceof ContentListObject && fragment.getActivity() != null) {
                CatchupHelper.moveToSpecialOrSeriesDetails(fragment.getActivity(), (ContentListObject) item, false);
            }
        };
    }

    /**
     * 1行分のカードを leanback の行として flContainer に表示する
     */
    static void bindCards(ItemViewLiveBinding rowBinding, List<ContentListObject> items, int rowPos, OnItemViewClickedListener listener) {
        // Row holders are recycled, so the previous row's presenter view is removed before a new
        // one is added.
        rowBinding.flContainer.removeAllViews();
        // A fresh presenter and view holder are made on every bind, with shadows turned off.
        ListRowPresenter presenter = new ListRowPresenter();
        presenter.setShadowEnabled(false);
        Presenter.ViewHolder rowViewHolder = presenter.onCreateViewHolder(rowBinding.flContainer);
        presenter.getRowViewHolder(rowViewHolder).setOnItemViewClickedListener(listener);
        rowBinding.flContainer.addView(rowViewHolder.view);
        ArrayObjectAdapter cards = new ArrayObjectAdapter(new CardPresenter(CARD_TYPE_LIVE));
        // Each item gets its index within the row and the row's index, e.g. the third card of row
        // 1 gets position 2 and rowPosition 1. These fields are overwritten whenever the item is
        // bound again.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).position = i;
            items.get(i).rowPosition = rowPos;
            cards.add(items.get(i));
        }
        // Binding the ListRow fills the presenter's horizontal list with one card per item.
        presenter.onBindViewHolder(rowViewHolder, new ListRow(cards));
    }

    private class LiveRowAdapter extends RecyclerView.Adapter<LiveRowHolder> {
        @NonNull
        @Override
        public LiveRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LiveRowHolder(ItemViewLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LiveRowHolder holder, int position) {
            String type = rowTypes.get(position);
            List<ContentListObject> list = rows.get(position);
            // getTitleRes gives the row heading; the same text is handed on as the status page's
            // title.
            holder.binding.tvTitleType.setText(getTitleRes(type));
            // tvStatus opens the full list for this row's state, passing the already filtered
            // list, its title, its type and true.
            holder.binding.tvStatus.setOnClickListener(v ->
                    CatchupHelper.addLiveStatusFragment(getActivity(), list, getString(getTitleRes(type)), type, true));
            bindCards(holder.binding, list, position, newItemClickedListener(LiveRootFragment.this));
        }

        @Override
        public int getItemCount() {
            // rowTypes and rows always grow and clear together, so either size works.
            return rowTypes.size();
        }
    }

    private static class LiveRowHolder extends RecyclerView.ViewHolder {
        final ItemViewLiveBinding binding;

        LiveRowHolder(ItemViewLiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
