/*
 * Shows search results as a vertical grid of rows, each row holding up to NUM_COLUMNS cards, for
 * either a keyword search or a channel (tag) search. actionSearch and actionCatchupChanel clear
 * the old rows, set the header text and call the TVerApp search API. The callback parses the JSON
 * with Gson into episodeCommonResult, and refreshData then either fills mCatchups and adds one
 * mViewTypes entry per row, or shows a RecommendFragment with a no-result label.
 * ListGridViewAdapter takes its row count and types from mViewTypes, and each ContentHolder binds
 * its row by slicing mCatchups by row index into a leanback ListRow. Focus is restored through
 * focusedView, mFocusId and a Handler-posted column sync.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.result_search;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.EpisodeCommonResult;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentResultSearchBinding;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalContentsSearchBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardSearchPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomListRowPresenterWithLeftEdgeCheck;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.ICatchupDetailListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.RecommendFragment;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;
import jp.renmeto.appsdk.data.TVerAppSearchOptions;

/**
 * 表示キーワードの検索、カテゴリー
 *
 * @see ICatchupDetailListener
 */
public class ResultSearchFragment extends Fragment implements ICatchupDetailListener {
    public static final String TAG = "ResultSearchFragment";
    /**
     * Cards per row; used both to slice mCatchups into rows and to map a content index back to its
     * row.
     */
    protected static final int NUM_COLUMNS = 5;
    /**
     * The only view type ever added to mViewTypes.
     */
    private static final int VIEWTYPE_CONTENT = 1;

    /**
     * Id of the last clicked content, reset to "" on each new search; setRecentFocus uses it to
     * find the row to refocus.
     */
    private String mFocusId = "";
    private FragmentResultSearchBinding binding;
    /**
     * One entry per grid row; null until onViewCreated creates it.
     */
    private List<Integer> mViewTypes = null;
    /**
     * Replaced every time a row is bound, so it holds only the adapter of the most recently bound
     * row.
     */
    private ArrayObjectAdapter mObjectAdapter;
    /**
     * Flat result list shared with the adapter; rows index into it in blocks of NUM_COLUMNS.
     */
    private List<ContentListObject> mCatchups = new ArrayList<>();
    private boolean mIsChanel = false;
    private boolean isKeywordSearch = false;
    /**
     * Blocks repeated clicks while a detail screen opens; set on click and cleared by
     * requestCurrentFocus, or right away when the clicked content has no id.
     */
    private boolean isItemClick = false;
    private EpisodeCommonResult episodeCommonResult;
    private ICatchupDetailListener mICatchupDetailListener;
    private ListGridViewAdapter mListGridViewAdapter = null;

    /**
     * Pending column-sync task, kept so a newer focus change can cancel it before it runs.
     */
    private Handler mHandler = null;
    private Runnable mRunnable = null;
    /**
     * Column and row of the last focused card; -1 means nothing is recorded yet, and
     * syncColumnPosition then does nothing.
     */
    private int mColumnPosition = -1;
    private int mRowPosition = -1;
    private RecommendFragment recommendFragment;
    /**
     * Card view to give focus back to, recorded on click or when the left edge is reached.
     */
    private View focusedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResultSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The row list and adapter exist only from here on, so the search methods, which touch
        // both, must run after the view is created.
        mViewTypes = new ArrayList<>();
        mListGridViewAdapter = new ListGridViewAdapter();
        binding.verticalGridView.setAdapter(mListGridViewAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void actionSearch(String keyword, ICatchupDetailListener catchupDetailListener) {
        // Logs a screen view under the path "/search/" followed by the raw keyword.
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/search/" + keyword)
                .setAction("screen_view"));

        // Old rows are removed from the adapter before the state is reset, so the grid never shows
        // rows from the previous result set.
        notifyItemRangeRemoved();
        mFocusId = "";
        isKeywordSearch = true;
        mIsChanel = false;
        mICatchupDetailListener = catchupDetailListener;

        // The full text is set first so the TextView can lay it out; the posted task then runs
        // once the line count is known.
        binding.tvKeywordSearch.setText(keyword + "の検索結果");
        binding.tvKeywordSearch.post(() -> {
            if (binding.tvKeywordSearch.getLineCount() > 1) {
                int end = binding.tvKeywordSearch.getLayout().getLineEnd(0);
                String text = keyword.substring(0, end - 6) + "... " + "の検索結果";
                setTextResultSearch(text);
            } else {
                setTextResultSearch(keyword + "の検索結果");
            }
        });

        // Stays visible until setViewSection or showRecommendFragment hides it.
        setLoadingProgress(View.VISIBLE);

        TVerAppSearchOptions searchOptions = new TVerAppSearchOptions();
        searchOptions.setLimit(100);
        // The result arrives asynchronously; on success the JSON is parsed and the rows are
        // rebuilt, and on failure the recommendations are shown.
        TVerApp.callKeywordSearch(keyword, searchOptions, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse data) {
                DebugLog.d("callKeywordSearch", data.getResult());
                episodeCommonResult = new Gson().fromJson(data.getResult(), EpisodeCommonResult.class);
                refreshData();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d("callKeywordSearch", error.getMessage());
                showRecommendFragment();
            }
        });
    }

    public boolean checkIsKeywordSearch() {
        return isKeywordSearch;
    }

    public boolean checkIsChanelSearch() {
        return mIsChanel;
    }

    /**
     * True when the grid or any of its descendants holds focus.
     */
    public boolean checkResultFocused() {
        return binding.verticalGridView.hasFocus();
    }

    public void actionCatchupChanel(String channel, String channelName, ICatchupDetailListener catchupDetailListener) {
        notifyItemRangeRemoved();
        mIsChanel = true;
        mFocusId = "";
        // Must be cleared before setTextResultSearch so that the suffix is appended to the channel
        // name.
        isKeywordSearch = false;
        mICatchupDetailListener = catchupDetailListener;
        setTextResultSearch(channelName);
        getDataFromChannel(channel);
    }

    /**
     * In keyword mode the caller's text already ends with the suffix; otherwise " の検索結果" is
     * appended. The last five characters, which are exactly that suffix, are drawn in gray_80.
     */
    public void setTextResultSearch(String data) {
        String resultDefault;
        if (isKeywordSearch) {
            resultDefault = String.format("%s", data);
        } else {
            resultDefault = String.format("%s %s", data, "の検索結果");
        }

        Spannable spannable = new SpannableString(resultDefault);
        spannable.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.gray_80)),
                resultDefault.length() - 5, resultDefault.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        binding.tvKeywordSearch.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    /**
     * The channel id is sent as the tag for callTagSearch; up to 200 results are requested,
     * against 100 for a keyword search.
     */
    public void getDataFromChannel(String categoryId) {
        setLoadingProgress(View.VISIBLE);

        TVerAppSearchOptions searchOptions = new TVerAppSearchOptions();
        searchOptions.setLimit(200);
        TVerApp.callTagSearch(categoryId, searchOptions, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            private String TAG = "callTagSearch";

            @Override
            public void onSuccess(TVerAppResponse data) {
                DebugLog.d(TAG, data.getResult());
                episodeCommonResult = new Gson().fromJson(data.getResult(), EpisodeCommonResult.class);
                refreshData();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d(TAG, error.getMessage());
                showRecommendFragment();
            }
        });
    }

    public void refreshData() {
        // Cleared first so a new result never appends to the old one.
        mCatchups.clear();
        if (episodeCommonResult != null) {
            if (episodeCommonResult.getContents().size() > 0) {
                binding.tvNoResult.setVisibility(View.GONE);
                // Drops any recommendation fragment left over from an earlier empty or failed
                // search before the real results are shown.
                for (Fragment fragment : getChildFragmentManager().getFragments()) {
                    if (fragment instanceof RecommendFragment) {
                        getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
                recommendFragment = null;
                mCatchups.addAll(episodeCommonResult.getContents());
                setViewSection();
            } else {
                showRecommendFragment();
            }
        } else {
            showRecommendFragment();
        }
    }

    /**
     * Used both for an empty result and for a failed request. Each call adds a new
     * RecommendFragment to fr_recommend with this fragment as its click listener.
     */
    private void showRecommendFragment() {
        setLoadingProgress(View.GONE);

        binding.tvNoResult.setVisibility(View.VISIBLE);

        recommendFragment = new RecommendFragment();
        recommendFragment.setOnClickListener(this);

        Utils.addFragment(getChildFragmentManager(), R.id.fr_recommend, recommendFragment);
        recommendFragment.setIsFirstFocus(true);
    }

    /**
     * The listener is notified before MainTabActivity opens the detail screen, which assumes the
     * host activity is a MainTabActivity.
     */
    private void toCatchupDetails(String infoId, final String type) {
        mICatchupDetailListener.OnClickCatchupDetail();
        executeUiTask(new Runnable() {
            public void run() {
                ((MainTabActivity) getActivity()).addCatchupDetailFragment(type, infoId, "", false, false, 0);
            }
        });
    }

    /**
     * Clicks coming from RecommendFragment land here and do nothing in this class.
     */
    @Override
    public void OnClickCatchupDetail() {
    }

    /**
     * Only View.VISIBLE shows the spinner; any other value hides it.
     */
    private void setLoadingProgress(int visibility) {
        if (binding.loadingView != null) {
            if (visibility == View.VISIBLE) {
                binding.loadingView.show();
            } else {
                binding.loadingView.hide();
            }
        }
    }

    /**
     * Runs the task at once on the calling thread.
     */
    private void executeUiTask(Runnable task) {
        task.run();
    }

    /**
     * フォーカス中のカードが行の左端かどうかを返し、左端ならそのViewを記録する
     */
    public boolean isSelectingLeftEdge() {
        if (!isAdded() || getActivity() == null) {
            return false;
        }

        View currentFocusView = getActivity().getCurrentFocus();
        if (currentFocusView instanceof VideoCardSearchView) {
            VideoCardSearchView videoCardSearchView = (VideoCardSearchView) currentFocusView;
            // Position 0 is the first column of a row, so the card is at the left edge.
            if (videoCardSearchView.getPosition() == 0) {
                focusedView = currentFocusView;
                return true;
            }
        }
        return false;
    }

    public void requestCurrentFocus() {
        // Allows a new click once focus comes back, e.g. after the detail screen closes.
        isItemClick = false;
        // When recommendations are visible they take focus ahead of the saved card.
        if (recommendFragment != null && recommendFragment.isVisible()) {
            recommendFragment.requestCurrentFocus();
        } else if (focusedView != null) {
            focusedView.requestFocus();
        }

    }

    /**
     * Number of contents in the last result; 0 when there is no result or its list is null.
     */
    public int getDataSize() {
        if (episodeCommonResult != null) {
            if (episodeCommonResult.getContents() == null) {
                return 0;
            }
            return episodeCommonResult.getContents().size();
        }
        return 0;
    }

    public void setFirstFocus() {
        if (binding.verticalGridView.getVisibility() == View.VISIBLE && binding.verticalGridView.getChildCount() > 0) {
            // Posted so that the request runs after any pending layout; child 0 is the first
            // visible row.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    binding.verticalGridView.getChildAt(0).requestFocus();
                }
            });
        }
    }

    /**
     * Finds the row of the last clicked content and focuses it: index 12 gives row 12 / 5 = 2. If
     * mFocusId is empty or not found, row 0 is used.
     */
    public void setRecentFocus() {
        if (binding.verticalGridView.getVisibility() == View.VISIBLE && binding.verticalGridView.getChildCount() > 0) {
            int index = 0;
            if (null != episodeCommonResult.getContents() && episodeCommonResult.getContents().size() > 0) {
                if (mFocusId != null && !mFocusId.equals("")) {
                    for (int i = 0; i < episodeCommonResult.getContents().size(); i++) {
                        if (mFocusId.equals(episodeCommonResult.getContents().get(i).getContent().getId())) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            RecyclerView.ViewHolder holder = binding.verticalGridView.findViewHolderForAdapterPosition(index / NUM_COLUMNS);
            if (holder != null) {
                holder.itemView.requestFocus();
            } else {
                binding.verticalGridView.getChildAt(0).requestFocus();
            }
        }
    }

    private void setViewSection() {
        setLoadingProgress(View.GONE);
        binViewVideo(mCatchups);
    }

    /**
     * Gives each item its overall index, which the click log reports, then adds one row per
     * NUM_COLUMNS items, rounding up. For 12 items the size goes 12, 7, 2, -3, which makes 3 rows.
     */
    private void binViewVideo(List<ContentListObject> items) {
        if (null != items && items.size() > 0) {
            for (int i = 0; i < items.size(); ++i) {
                items.get(i).setPosItem(i);
            }
            // NUM_COLUMNS件ごとに1行
            int size = items.size();
            int position = 0;
            while (size > 0) {
                mViewTypes.add(VIEWTYPE_CONTENT);
                size -= NUM_COLUMNS;
                position++;
            }
            // Inserts from position 0, so the rows from any earlier search must already have been
            // removed.
            mListGridViewAdapter.notifyItemRangeInserted(0, position);
        } else {
            mListGridViewAdapter.notifyItemInserted(0);
        }
        binding.verticalGridView.requestFocus();
    }

    /**
     * Empties mViewTypes and reports one removal range of the same size; does nothing when there
     * are no rows. mCatchups is left as it is and is cleared later by refreshData.
     */
    private void notifyItemRangeRemoved() {
        int count = 0;
        if (mViewTypes != null && mViewTypes.size() > 0) {
            while (mViewTypes.size() > 0) {
                mViewTypes.remove(0);
                count++;
            }
            mListGridViewAdapter.notifyItemRangeRemoved(0, count);
        }
    }

    /**
     * フォーカス中カードの行・列を記録し、他の行の選択列をそれに揃える
     */
    public void setSelectingFocusItem(final ClickFocusType clickFocusType) {
        DebugLog.d("setSelectingFocusItem", clickFocusType.toString());
        if (getActivity() == null) {
            return;
        }
        View currentFocusView = getActivity().getCurrentFocus();
        DebugLog.d("setSelectingFocusItem", "currentFocusView=" + currentFocusView);
        if (currentFocusView instanceof VideoCardSearchView) {
            VideoCardSearchView videoCardSearchView = (VideoCardSearchView) currentFocusView;
            // Row and column are read from the focused card and kept for syncColumnPosition.
            mRowPosition = videoCardSearchView.getRowPosition();
            mColumnPosition = videoCardSearchView.getPosition();
            // Cancels any sync still pending so that only the latest focus change is applied.
            if (mHandler != null && mRunnable != null) {
                mHandler.removeCallbacks(mRunnable);
            }
            mHandler = new Handler();
            mRunnable = this::syncColumnPosition;
            // Posted so the sync runs after the current focus change has been handled.
            mHandler.post(mRunnable);
        }
    }

    /**
     * Makes every other bound row select the same column as the focused card, so moving up or down
     * keeps the column. Rows whose holder is not laid out are skipped.
     */
    private void syncColumnPosition() {
        if (-1 != mColumnPosition) {
            for (int i = 0; i < mViewTypes.size(); i++) {
                if (mRowPosition != i) {
                    RecyclerView.ViewHolder holder = binding.verticalGridView.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        FrameLayout flContainer = holder.itemView.findViewById(R.id.flContainer);
                        try {
                            // Reaches the row's HorizontalGridView through the row presenter's
                            // view tree (flContainer child 0, then child 1, then child 0); if that
                            // layout differs, the cast or lookup fails and the exception is
                            // logged.
                            HorizontalGridView horizontalGridView = (HorizontalGridView) ((ViewGroup) ((ViewGroup) flContainer.getChildAt(0)).getChildAt(1)).getChildAt(0);
                            if (horizontalGridView.getChildCount() > mColumnPosition) {
                                DebugLog.d("syncColumnPosition", i + ":" + mColumnPosition);
                                horizontalGridView.setSelectedPosition(mColumnPosition);
                            } else {
                                DebugLog.d("syncColumnPosition", i + ":" + (horizontalGridView.getChildCount() - 1));
                                horizontalGridView.setSelectedPosition(horizontalGridView.getChildCount() - 1);
                            }
                        } catch (Exception ex) {
                            DebugLog.d(ResultSearchFragment.TAG, "syncColumnPosition " + ex.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the detail screen for a clicked content card; other item types, and clicks while
     * isItemClick is set, are ignored.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {

            if (item instanceof ContentListObject && !isItemClick) {
                isItemClick = true;
                focusedView = itemViewHolder.view;
                final ContentListObject contentListObject = (ContentListObject) item;
                // The label has the form "/0/search/<overall index>/<type>/<id>".
                TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app")
                        .setLabel("/0/search/" + contentListObject.getPosItem() + "/" + contentListObject.getType() + "/" + contentListObject.getContent().getId()));
                if (contentListObject.getContent().getId() != null) {
                    mFocusId = contentListObject.getContent().getId();
                    toCatchupDetails(mFocusId, contentListObject.getType());
                } else {
                    isItemClick = false;
                }
            }
        }
    }

    /**
     * 横一列分のコンテンツを表示するViewHolder
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        private ViewholderOfHorizontalContentsSearchBinding contentBinding;

        public ContentHolder(ViewholderOfHorizontalContentsSearchBinding binding) {
            super(binding.getRoot());
            contentBinding = binding;
        }

        /**
         * Each bind clears flContainer and builds a new row presenter and row view, so a recycled
         * holder never keeps its previous row. The row view is given a fixed height of 158dp,
         * converted to pixels.
         */
        public void onBindItemViewHolder(final List<Integer> viewTypes, final List<ContentListObject> items, int position) {
            final int rowPosition = getRowPosition(viewTypes, position);
            contentBinding.flContainer.removeAllViews();
            CustomListRowPresenterWithLeftEdgeCheck mRowPresenter = new CustomListRowPresenterWithLeftEdgeCheck(
                    1,
                    false,
                    new ItemViewClickedListener(),
                    new OnItemViewSelectedListener() {
                        @Override
                        public void onItemSelected(Presenter.ViewHolder viewHolder, Object o, RowPresenter.ViewHolder rowViewHolder, Row row) {
                        }
                    },
                    getActivity(),
                    ResultSearchFragment.this,
                    NUM_COLUMNS);
            int height_px = (int) Utils.dpToPx(getContext(), 158);
            Presenter.ViewHolder mRowViewHolder = mRowPresenter.onCreateViewHolder(contentBinding.flContainer);
            View view = mRowViewHolder.view;
            FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height_px);
            if (view != null)
                view.setLayoutParams(lps);
            contentBinding.flContainer.addView(mRowViewHolder.view);

            // Each card presenter is given the outer grid.
            mObjectAdapter = new ArrayObjectAdapter(
                    new CardSearchPresenter(0, binding.verticalGridView));

            // Takes this row's slice of the items: row 2 covers indexes 10 to 14, cut to 10 and 11
            // when there are only 12 items. Each item stores its column within the row and its row
            // index.
            int start = rowPosition * NUM_COLUMNS;
            int end = start + NUM_COLUMNS;
            if (items.size() < end) {
                end = items.size();
            }
            for (int index = start; index < end; index++) {
                items.get(index).position = index - start;
                items.get(index).rowPosition = rowPosition;
                mObjectAdapter.add(items.get(index));
            }

            mRowPresenter.onBindViewHolder(mRowViewHolder, new ListRow(mObjectAdapter));
        }

        /**
         * 直前に連続するコンテンツ行の数から、この行の位置を求める
         */
        private int getRowPosition(List<Integer> viewTypes, int position) {
            // Counts the content rows directly before this one; since every entry is
            // VIEWTYPE_CONTENT, the result equals the adapter position, e.g. 3 for position 3.
            int count = 0;
            while (position > 0) {
                position = position - 1;
                if (VIEWTYPE_CONTENT == viewTypes.get(position)) {
                    count++;
                } else {
                    break;
                }
            }
            return count;
        }
    }

    private class ListGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;
            // Only VIEWTYPE_CONTENT creates a holder.
            switch (viewType) {
                case VIEWTYPE_CONTENT: {
                    viewHolder = new ContentHolder(ViewholderOfHorizontalContentsSearchBinding.inflate(
                            inflater, parent, false));
                    break;
                }
                default:
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            DebugLog.d("onBindViewHolder", "position=" + position + "/" + getItemCount() + ", viewType=" + viewType);
            switch (viewType) {
                case VIEWTYPE_CONTENT:
                    // Any exception while binding is logged, and the row is left as it was.
                    try {
                        ((ContentHolder) holder).onBindItemViewHolder(mViewTypes, mCatchups, position);
                    } catch (Exception ex) {
                        DebugLog.d(TAG, "onBindViewHolder " + ex.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Row types come straight from mViewTypes, so it has to stay in step with the notify
            // calls that change it.
            return mViewTypes.get(position);
        }

        @Override
        public int getItemCount() {
            // 0 before onViewCreated, while mViewTypes is still null.
            return (mViewTypes != null) ? mViewTypes.size() : 0;
        }
    }
}
