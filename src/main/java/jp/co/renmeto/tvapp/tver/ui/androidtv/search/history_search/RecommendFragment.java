/*
 * Fetches recommended content with TVerApp.callRecommendMyPage, parses the JSON result with Gson
 * into a ContentListObject, copies its contents into mCatchups and shows them in a vertical
 * RecyclerView grid. Each adapter row holds up to NUM_COLUMNS cards drawn by a leanback ListRow
 * presenter. mViewTypes has one entry per row and sets the item count, while mCatchups is the
 * shared data the rows are sliced from. Clicking a card sends an event log and opens a series or
 * catchup detail screen through MainTabActivity. The fragment also tracks the focused card so
 * focus can be restored, and it can align the selected column of the other visible rows.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentRecommendSearchBinding;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalContentsSearchBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardSearchPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomListRowPresenterWithLeftEdgeCheck;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.ICatchupDetailListener;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Passed to the row presenter as RecommendFragment.this, so that presenter can report card
 * selection back through OnVideoCardSelected.
 */
public class RecommendFragment extends Fragment implements IVideoCardSelectedListener {
    public static final String TAG = "ResultSearchFragment";
    private FragmentRecommendSearchBinding binding;
    private String mFocusId = "";
    /**
     * Cards per row: it sets both the number of rows created in binViewVideo and the slice of
     * mCatchups bound into each row.
     */
    protected static final int NUM_COLUMNS = 5;
    private ContentListObject mRecommendResult;
    /**
     * A new adapter is assigned on every row bind, so this field only ever refers to the cards of
     * the most recently bound row.
     */
    private ArrayObjectAdapter mObjectAdapter;
    private View focusedView;
    private ICatchupDetailListener mICatchupDetailListener;

    /**
     * One entry per displayed row, all VIEWTYPE_CONTENT. It stays null until onViewCreated runs,
     * and getItemCount reports 0 while it is null.
     */
    private List<Integer> mViewTypes = null;
    private List<ContentListObject> mCatchups = new ArrayList<>();
    /**
     * A one-shot flag: binViewVideo reads it once after inserting rows, then clears it.
     */
    private boolean isFirstFocus = false;

    private ListGridViewAdapter mListGridViewAdapter = null;
    private Handler mHandler = null;
    private Runnable mRunnable = null;
    /**
     * The value -1 means no column has been recorded, and syncColumnPosition returns at once in
     * that case.
     */
    private int mColumnPosition = -1;
    private int mRowPosition = -1;
    private static final int VIEWTYPE_CONTENT = 1;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRecommendSearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new list is created for each new view, so rows tracked for an earlier view are dropped
        // before the adapter is attached.
        mViewTypes = new ArrayList<>();
        mListGridViewAdapter = new ListGridViewAdapter();
        binding.verticalGridView.setAdapter(mListGridViewAdapter);

        // The fetch is asynchronous; rows appear only when the callback reaches refreshData.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void loadData() {
        //CALL RECOMMENDATIONS
        TVerApp.callRecommendMyPage(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            String TAG = "callRecommendMyPage";

            @Override
            public void onSuccess(TVerAppResponse response) {
                // A null response or result leaves mRecommendResult unchanged, but refreshData
                // still runs, so it either redraws the earlier result or just hides the spinner.
                if(response != null && response.getResult() != null) {
                    DebugLog.w(TAG, "onSuccess: "+response.getResult());
                    mRecommendResult = new Gson().fromJson(response.getResult(), ContentListObject.class);
                }
                refreshData();
            }

            @Override
            public void onFailure(TVerAppError tVerAppError) {
                // The spinner is hidden even when there is no activity to show the error. The
                // dialog also needs a non-null error, and the cast assumes the host is
                // MainTabActivity.
                setLoadingProgress(View.GONE);
                if(getActivity() != null && tVerAppError != null) {
                    DebugLog.d(TAG, tVerAppError.getMessage());
                    ((MainTabActivity) getActivity()).showDialogErrorFragment(tVerAppError.getCode(), tVerAppError.getMessage());
                }
            }
        });
    }

    /**
     * Rebuilds mCatchups from the last parsed result. Rows are rebuilt only when there is at least
     * one content item; otherwise only the loading view is hidden.
     */
    public void refreshData() {
        mCatchups.clear();

        if (mRecommendResult != null) {
            if (mRecommendResult.getContents() != null && mRecommendResult.getContents().size() > 0) {
                mCatchups.addAll(mRecommendResult.getContents());
                setViewSection();
            } else {
                setLoadingProgress(View.GONE);
            }
        } else {
            setLoadingProgress(View.GONE);
        }
    }

    public void setOnClickListener(ICatchupDetailListener callback) {
        mICatchupDetailListener = callback;
    }

    /**
     * The listener is notified before navigation, so it must be set through setOnClickListener
     * first. The type "series" opens the series detail screen, and any other type opens the
     * catchup detail screen.
     */
    private void toCatchupDetails(String id, String type) {
        mICatchupDetailListener.OnClickCatchupDetail();
        if (type.equals("series")) {
            executeUiTask(new Runnable() {
                @Override
                public void run() {
                    ((MainTabActivity) getActivity()).addSeriesDetailFragment(type, id, false, false, 0);
                }
            });
        } else {
            executeUiTask(new Runnable() {
                @Override
                public void run() {
                    ((MainTabActivity) getActivity()).addCatchupDetailFragment(type, id, "", false, false, 0);
                }
            });
        }
    }
    /**
     * Any value other than View.VISIBLE hides the loading view.
     */
    private void setLoadingProgress(int visivle) {
        if (binding.loadingView != null) {
            if (visivle == View.VISIBLE) {
                binding.loadingView.show();
            } else {
                binding.loadingView.hide();
            }
        }
    }

    /**
     * True only while the grid holds focus and its selected row is the first one, adapter position
     * 0.
     */
    public boolean isSelectingTopEdge() {
        return binding.verticalGridView.hasFocus() && binding.verticalGridView.getSelectedPosition() == 0;
    }

    /**
     * Runs the task right away on the calling thread, without posting it.
     */
    private void executeUiTask(@NonNull final Runnable runnable) {
        runnable.run();
    }

    /**
     * As a side effect, it stores the focused card in focusedView when that card is in column 0,
     * so requestCurrentFocus can return to it later.
     */
    public boolean isSelectingLeftEdge() {
        if(isAdded() && getActivity() != null){
            View mFocused = getActivity().getCurrentFocus();
            if (mFocused instanceof VideoCardSearchView) {
                if (((VideoCardSearchView) mFocused).getPosition() == 0) {
                    focusedView = mFocused;
                    return true;
                }
            } else return false;
        }
        return false;
    }

    public boolean checkRecommendFocused() {
        return binding.verticalGridView.hasFocus();
    }

    /**
     * Clearing isItemClick here is what lets the next card click through the guard in
     * ItemViewClickedListener.
     */
    public void requestCurrentFocus() {
        isItemClick = false;
        if (focusedView != null) {
            focusedView.requestFocus();
        }
    }

    /**
     * Counts the items in the parsed result, not in mCatchups, and returns 0 when either the
     * result or its contents is null.
     */
    public int getDataSize() {
        if (mRecommendResult != null) {
            if (mRecommendResult.getContents() == null) {
                return 0;
            }
            return mRecommendResult.getContents().size();
        }
        return 0;
    }

    public void setIsFirstFocus(boolean isFirstFocus) {
        this.isFirstFocus = isFirstFocus;
    }

    /**
     * The focus request is posted to run after the current message. It does nothing when the grid
     * is hidden or has no attached children.
     */
    public void setFirstFocus() {
        if (binding.verticalGridView != null && binding.verticalGridView.getVisibility() == View.VISIBLE) {
            if (binding.verticalGridView.getChildCount() > 0) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        binding.verticalGridView.getChildAt(0).requestFocus();
                    }
                });
            }
        }
    }
    /**
     * The old rows are removed and notified first, so the insert in binViewVideo starts from an
     * empty adapter and the notified ranges match mViewTypes.
     */
    private void setViewSection() {
        notifyItemRangeRemoved();
        setLoadingProgress(View.GONE);
        binViewVideo(mCatchups);
    }

    /**
     * Tags each item with its overall index, which is later used in the click log label. It then
     * adds one row per started group of NUM_COLUMNS items: for 12 items, size goes 12, 7, 2, -3,
     * which gives 3 rows.
     */
    private void binViewVideo(List<ContentListObject> list) {
        int i = 0, pos = 0;
        if (list != null && list.size() > 0) {
            for (i = 0; i < list.size(); ++i) {
                list.get(i).setPosItem(i);
            }
            int size = list.size();
            pos = 0;
            while (size > 0) {
                mViewTypes.add(VIEWTYPE_CONTENT);
                size -= NUM_COLUMNS;
                pos++;
            }
            mListGridViewAdapter.notifyItemRangeInserted(0, pos);
        } else mListGridViewAdapter.notifyItemInserted(0);
        // Focus is requested only after the rows are inserted, so the grid has something to focus.
        if (isFirstFocus) {
            isFirstFocus = false;
            binding.verticalGridView.requestFocus();
        }
    }

    /**
     * Empties mViewTypes while counting the removed entries, then notifies a single removal range
     * that starts at 0 and has that count.
     */
    private void notifyItemRangeRemoved() {
        if (mViewTypes != null && mViewTypes.size() > 0) {
            int pos = 0;
            while (mViewTypes.size() > 0) {
                mViewTypes.remove(0);
                pos++;
            }
            mListGridViewAdapter.notifyItemRangeRemoved(0, pos);
        }
    }

    /*
        * one row of video cards per view type entry
        * */
    private class ListGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Only VIEWTYPE_CONTENT gets a holder; it is the only type ever added to mViewTypes.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case VIEWTYPE_CONTENT:
                    return new ContentHolder(ViewholderOfHorizontalContentsSearchBinding.inflate(inflater, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int viewType = getItemViewType(position);
            DebugLog.d("onBindViewHolder", "position=" + position + "/" + getItemCount() + ", viewType=" + viewType);
            switch (viewType) {
                case VIEWTYPE_CONTENT:
                    // Exceptions while binding are logged and swallowed, so a failing row stays as
                    // it is without stopping the list.
                    try {
                        ((ContentHolder) holder).onBindItemViewHolder(mViewTypes, mCatchups, position);
                    } catch (Exception e) {
                        DebugLog.d(TAG,"onBindViewHolder "+e.getMessage());
                    }
                    break;
            }
        }
        @Override
        public int getItemViewType(int position){
            return mViewTypes.get(position);
        }
        @Override
        public int getItemCount() {
            return mViewTypes != null ? mViewTypes.size() : 0;
        }
    }

    /**
     * Holds one grid row whose FrameLayout is refilled with a new leanback row view on every bind.
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        private ViewholderOfHorizontalContentsSearchBinding bindingContent;

        public ContentHolder(ViewholderOfHorizontalContentsSearchBinding bindingContent) {
            super(bindingContent.getRoot());
            this.bindingContent = bindingContent;
        }


        /**
         * Each bind clears flContainer and builds a new presenter, row view and
         * ArrayObjectAdapter, so recycled holders keep no cards from their earlier position. The
         * row view is set to a fixed height of 130 dp.
         */
        public void onBindItemViewHolder(List<Integer> viewTypes, List<ContentListObject> items, int position) {
            int rowPos = getRowPosition(viewTypes, position);
            bindingContent.flContainer.removeAllViews();

            CustomListRowPresenterWithLeftEdgeCheck mListRowPresenter = new CustomListRowPresenterWithLeftEdgeCheck(1, false, new ItemViewClickedListener(), new OnItemViewSelectedListener() {
                @Override
                public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

                }
            }, getActivity(), RecommendFragment.this, NUM_COLUMNS);

            final int HEIGHT = (int) Utils.dpToPx(bindingContent.flContainer.getContext(), 130);
            Presenter.ViewHolder rowViewHolder = mListRowPresenter.onCreateViewHolder(bindingContent.flContainer);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, HEIGHT);

            if (rowViewHolder.view != null)
                rowViewHolder.view.setLayoutParams(params);

            bindingContent.flContainer.addView(rowViewHolder.view);
            mObjectAdapter = new ArrayObjectAdapter(new CardSearchPresenter(15, binding.verticalGridView));
            // The slice for row rowPos is clamped to the list end. For example, with 12 items, row
            // 2 gives startPos 10 and endPos 15, which is clamped to 12, so the row binds items 10
            // and 11.
            int startPos = rowPos * NUM_COLUMNS;
            int endPos = startPos + NUM_COLUMNS;
            if (items.size() < endPos) {
                endPos = items.size();
            }
            for (int i = startPos; i < endPos; i++) {
                // Writes the column within the row and the row index onto the shared item objects
                // in mCatchups.
                items.get(i).position = i - startPos;
                items.get(i).rowPosition = rowPos;
                mObjectAdapter.add(items.get(i));
            }
            mListRowPresenter.onBindViewHolder(rowViewHolder, new ListRow(mObjectAdapter));
        }

        /**
         * Counts the VIEWTYPE_CONTENT entries directly before position, stopping at any other
         * type. Since every entry is VIEWTYPE_CONTENT, position 2 checks indices 1 and 0 and
         * returns 2.
         */
        private int getRowPosition(List<Integer> viewTypes, int position) {
            int rowPos = 0;
            for (int i = position; i > 0; --i) {
                if (VIEWTYPE_CONTENT == viewTypes.get(i - 1)) {
                    rowPos++;
                } else {
                    break;
                }
            }
            return rowPos;
        }
    }

    /**
     * The isItemClick guard ignores further clicks until requestCurrentFocus clears it, or until a
     * clicked item has no content id.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof ContentListObject) {
                if (!isItemClick) {
                    isItemClick = true;
                    focusedView = itemViewHolder.view;
                    ContentListObject catchup = (ContentListObject) item;
                    // The label joins the item's overall index from binViewVideo, its type and its
                    // content id.
                    TVerTag.sendEventLog(new EventLogParams()
                            .setAction("click")
                            .setCategory("app")
                            .setLabel("/0/popular/popular/" + catchup.getPosItem() + "/" + catchup.getType() + "/" + catchup.getContent().getId()));
                    if (catchup.getContent().getId() != null) {
                        mFocusId = catchup.getContent().getId();
                        toCatchupDetails(mFocusId, catchup.getType());
                    } else {
                        isItemClick = false;
                    }
                }
            }
        }
    }
    /**
     * Shared by the click listener and requestCurrentFocus; true while a click's navigation is
     * pending.
     */
    private boolean isItemClick = false;

    @Override
    public void OnVideoCardSelected(int rowPos, int position) {
        if(getActivity() != null){
            focusedView = getActivity().getCurrentFocus();
        }
        DebugLog.d("OnVideoCardSelected", "Pos: " + position);
    }

    /**
     * The clickFocusType argument is only logged. If the focused view is a card, its row and
     * column are recorded, any pending sync is cancelled and a new one is posted, so at most one
     * sync is queued from here.
     */
    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        DebugLog.d("setSelectingFocusItem", clickFocusType.toString());
        if(getActivity() != null){
            View mCurrentFocusView =  getActivity().getCurrentFocus();
            DebugLog.d("setSelectingFocusItem", "currentFocusView=" + mCurrentFocusView);
            if (mCurrentFocusView instanceof VideoCardSearchView) {
                mRowPosition = ((VideoCardSearchView) mCurrentFocusView).getRowPosition();
                mColumnPosition = ((VideoCardSearchView) mCurrentFocusView).getPosition();
                if (mHandler != null && mRunnable != null) {
                    mHandler.removeCallbacks(mRunnable);
                }
                mHandler = new Handler();
                mRunnable = this::syncColumnPosition;
                mHandler.post(mRunnable);
            }
        }
    }

    /**
     * Aligns the selected column of each other row that has an attached view holder with the
     * recorded column. Rows that are off screen return null and are skipped. The focused row
     * itself is left alone.
     */
    private void syncColumnPosition() {
        if (-1 == mColumnPosition) {
            return;
        }

        for (int rowPos = 0; rowPos < mViewTypes.size(); rowPos++) {
            if (mRowPosition != rowPos) {
                RecyclerView.ViewHolder viewHolder = binding.verticalGridView.findViewHolderForAdapterPosition(rowPos);
                if (viewHolder != null) {
                    FrameLayout flContainer = viewHolder.itemView.findViewById(R.id.flContainer);
                    try {
                        // Reaches the HorizontalGridView by child indexes in the presenter's row
                        // layout: the row view, then its second child, then that child's first
                        // child. Any cast or null failure is logged and that row is skipped.
                        ViewGroup viewGroup = (ViewGroup) flContainer.getChildAt(0);
                        ViewGroup viewGroup1 = (ViewGroup) viewGroup.getChildAt(1);
                        HorizontalGridView VIDEO_LIST_CARD_GRID_VIEW = (HorizontalGridView) viewGroup1.getChildAt(0);
                        // The column is clamped to the attached children: a recorded column of 4
                        // in a row with 2 cards selects position 1.
                        if (VIDEO_LIST_CARD_GRID_VIEW.getChildCount() > mColumnPosition) {
                            DebugLog.d("syncColumnPosition", "" + rowPos + ":" + mColumnPosition);
                            VIDEO_LIST_CARD_GRID_VIEW.setSelectedPosition(mColumnPosition);
                        } else {
                            DebugLog.d("syncColumnPosition", "" + rowPos + ":" + (VIDEO_LIST_CARD_GRID_VIEW.getChildCount() - 1));
                            VIDEO_LIST_CARD_GRID_VIEW.setSelectedPosition(VIDEO_LIST_CARD_GRID_VIEW.getChildCount() - 1);
                        }
                    }catch (Exception e){
                        DebugLog.d(TAG, "syncColumnPosition "+e.getMessage());
                    }
                }
            }
        }
    }
}
