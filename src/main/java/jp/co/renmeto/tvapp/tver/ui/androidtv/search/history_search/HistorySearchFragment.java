/*
 * Shows a vertical list that holds either the current profile's saved search history or keyword
 * suggestions from the suggest service. The list `data` holds the entries and `mViewTypes` holds
 * one view type per shown row. The adapter counts rows from `mViewTypes` but binds from `data`, so
 * the two lists are always changed together. History is read from preferences in `onCreate` and
 * `getHistorySearchData`. `getSuggestData` clears the rows and sends a request; the reply reaches
 * `onRequestFinish`, is ranked and capped in `insetSearchListData`, and is shown through
 * `setViewSection`. Row clicks and confirmed deletions go to a registered listener, and focus
 * helpers let the host move focus into and out of the list.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataKeywordSearchRequest;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataKeywordSearchResponse;
import jp.co.calsazo.tver.basis.data.api.v4.suggest.SuggestDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.HistorySearch;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentHistorySearchBinding;
import jp.co.renmeto.tvapp.databinding.ItemHistorySearchBinding;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class HistorySearchFragment extends Fragment implements DataManagerListener {
    public static final int NUMBER_ITEM = 10;

    /**
     * Upper bound on the suggestion rows kept after ranking in insetSearchListData.
     */
    private static final int MAX_SUGGEST_ITEM = 100;
    /**
     * View types kept in mViewTypes: history rows show the delete icon, suggestion rows hide it.
     */
    private static final int VIEWTYPE_HISTORY = 1;
    private static final int VIEWTYPE_SUGGEST = 2;
    /**
     * Entries behind the rows, by adapter position; replaced or refilled whenever the list
     * switches between history and suggestions.
     */
    private List<HistorySearch> data = new ArrayList<>();
    /**
     * Null until onViewCreated, so the adapter reports zero rows before the view exists.
     */
    private List<Integer> mViewTypes = null;
    private FragmentHistorySearchBinding binding;
    /**
     * Keyword of the latest suggestion request; the reply is matched and sorted against it.
     */
    private String mKeyword = "";
    private SuggestDataManager mSuggestDataManager;
    private ListGridViewAdapter mListGridViewAdapter = null;
    private OnItemHistorySearchClickListener mListener;
    /**
     * True while the list shows history; it picks the shadow threshold and the focus check in
     * isFocus.
     */
    private boolean isHistory = false;
    private String uuid;
    /**
     * Last row body or delete icon that gained focus, so requestCurrentFocus can return focus to
     * it.
     */
    private View focusedView;

    public HistorySearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSuggestDataManager = new SuggestDataManager(getContext());
        // Registering here routes suggestion replies to onRequestFinish.
        mSuggestDataManager.addDataManagerListener(this);
        uuid = TVerTV.getCurrentProfile().getId();
        // History is stored per profile, keyed by the current profile id.
        data = convertPrefHistorySearch(TverPreference.getListHistorySearch(uuid), TverPreference.getListSearchHaveSeriesId(uuid));
        setIsHistory(true);
        if (data.size() > 0) {
            // The view event is sent only for a non-empty history, and its label carries the
            // count, e.g. "/history/3".
            TVerTag.sendEventLog(new EventLogParams().setAction("view")
                    .setCategory("app")
                    .setLabel("/history/" + data.size()));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHistorySearchBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rows appear only once this list exists; setViewSection then fills it from the history
        // loaded in onCreate.
        mViewTypes = new ArrayList<>();
        mListGridViewAdapter = new ListGridViewAdapter();
        binding.verticalGridView.setAdapter(mListGridViewAdapter);
        setViewSection();
    }

    /**
     * Rebuilds the rows: every old row is removed, one row per entry is inserted, then the shadow
     * is reset with isChecked false.
     */
    private void setViewSection() {
        notifyItemRangeRemoved();
        binViewVideo(data);
        showShadowView(false);

    }

    /**
     * Empties mViewTypes one element at a time and counts them, then sends one range-removed
     * notice from position 0 for that count; does nothing when null or empty.
     */
    private void notifyItemRangeRemoved() {
        if (mViewTypes != null && mViewTypes.size() > 0) {
            int size = 0;
            while (mViewTypes.size() > 0) {
                mViewTypes.remove(0);
                size++;
            }
            mListGridViewAdapter.notifyItemRangeRemoved(0, size);
        }
    }

    private void binViewVideo(List<HistorySearch> history) {
        if (history != null && history.size() > 0) {
            // Every row takes the type of the first entry, since history lists are built only of
            // history entries and suggestion lists only of suggestions. E.g. three history entries
            // add VIEWTYPE_HISTORY three times and notify three insertions at 0.
            int type = history.get(0).isHistory() ? VIEWTYPE_HISTORY : VIEWTYPE_SUGGEST;
            int size = history.size();
            while (size > 0) {
                mViewTypes.add(type);
                size--;
            }
            mListGridViewAdapter.notifyItemRangeInserted(0, history.size());
        } else {
            mListGridViewAdapter.notifyItemInserted(0);
        }
    }

    /**
     * Label is "/history/" plus the given name, with the action naming the deletion step.
     */
    public void sendEventLogDeleteHistory(String s, String action) {
        TVerTag.sendEventLog(new EventLogParams().setAction(action)
                .setCategory("app")
                .setLabel("/history/" + s));
    }

    public void getSuggestData(@NonNull String keyword, @NonNull String event) {
        if (data.size() > 0) {
            // Old rows are cleared at once, so nothing stale shows while the request runs.
            data.clear();
        }
        notifyItemRangeRemoved();

        mSuggestDataManager.cancelRequests();
        // Set before the request is sent, so the reply is ranked against this keyword.
        mKeyword = keyword;
        mSuggestDataManager.request(new SuggestDataKeywordSearchRequest(keyword), event);
    }

    public void getHistorySearchData() {
        // Read afresh here, so a profile switch since onCreate is picked up.
        String uuid = TVerTV.getCurrentProfile().getId();
        data.clear();
        // A suggestion request still running for a keyword since deleted is dropped, so its late
        // reply cannot replace the history.
        mSuggestDataManager.cancelRequests();
        data = convertPrefHistorySearch(TverPreference.getListHistorySearch(uuid), TverPreference.getListSearchHaveSeriesId(uuid));
        setIsHistory(true);
        setViewSection();
        if (data.size() > 0) {
            TVerTag.sendEventLog(new EventLogParams().setAction("view")
                    .setCategory("app")
                    .setLabel("/history/" + data.size()));
        }
    }

    public void setOnItemClickListener(OnItemHistorySearchClickListener listener) {
        mListener = listener;
    }

    /**
     * Suggestions whose I1 contains the keyword come first, ordered by how early the keyword
     * appears. The rest follow, ordered by O1. Each positional index i is stored as the item
     * position.
     */
    private void insetSearchListData(List<Suggest> suggests) {
        data.clear();
        List<Suggest> titleLst = new ArrayList<>();
        List<Suggest> otherLst = new ArrayList<>();
        for (Suggest suggest : suggests) {
            // I1 may hold several names joined by '|'; the part kept is the one where the keyword
            // starts earliest. E.g. keyword "ab", I1 "xab|ab": "xab" is taken first (index 1),
            // then "ab" (index 0) replaces it. On equal indexes the earlier part stays, as the
            // test is strict.
            if (suggest.getI1().contains(mKeyword)) {
                String[] titleSplit = suggest.getI1().split("\\|");
                String title = "";
                for (String split : titleSplit) {
                    if (split.contains(mKeyword) && (title.equals("") || title.indexOf(mKeyword) > split.indexOf(mKeyword))) {
                        title = split;
                    }
                }
                suggest.setI1(title);
                titleLst.add(suggest);
            } else {
                otherLst.add(suggest);
            }
        }

        // Collections.sort is stable, so titles with equal keyword positions keep the reply's
        // order.
        Collections.sort(titleLst, (o1, o2) -> {
            int v1 = o1.getI1().indexOf(mKeyword);
            int v2 = o2.getI1().indexOf(mKeyword);
            return v1 - v2;
        });
        // Non-matching suggestions are ordered by ascending O1.
        Collections.sort(otherLst, (o1, o2) -> o1.getO1() - o2.getO1());

        List<Suggest> totalLst = new ArrayList<>();
        totalLst.addAll(titleLst);
        totalLst.addAll(otherLst);
        // Matches come before the rest, then the total is cut to MAX_SUGGEST_ITEM; e.g. 130
        // suggestions keep the first 100.
        totalLst = totalLst.subList(0, Math.min(totalLst.size(), MAX_SUGGEST_ITEM));

        Suggest ele;
        for (int i = 0; i < totalLst.size(); i++) {
            ele = totalLst.get(i);
            data.add(new HistorySearch(ele.getName(), false, i, ele.getT(), ele.getId(), ele.getP()));
        }
        // Set before setViewSection so the shadow uses the suggestion threshold of 12.
        setIsHistory(false);
        setViewSection();
    }

    public boolean getDataSize() {
        Log.w("Data Size", "size :" + mListGridViewAdapter.getItemCount());
        // True when either the entries or the adapter hold rows.
        return (data.size() > 0 || (mListGridViewAdapter != null && mListGridViewAdapter.getItemCount() > 0));
    }

    public void setFirstFocus() {
        // Focuses the row body of the first child view; a child without that view raises
        // NullPointerException, which is logged.
        if (binding.verticalGridView != null && binding.verticalGridView.getVisibility() == View.VISIBLE && binding.verticalGridView.getChildCount() > 0) {
            {
                try {
                    binding.verticalGridView.getChildAt(0).findViewById(R.id.rlItemHistory).requestFocus();
                } catch (NullPointerException e) {
                    DebugLog.d("History setFirstFocus", e.toString());
                }
            }
        }
    }

    public void requestCurrentFocus() {
        if (focusedView != null) {
            focusedView.requestFocus();
        }
    }

    public boolean isFocus() {
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            return false;
        }
        // True when the grid holds focus and the focused view is an ImageView (the delete icon) in
        // history mode or a LinearLayout in suggestion mode.
        return (binding.verticalGridView.hasFocus() && ((view instanceof ImageView && isHistory) || (view instanceof LinearLayout && !isHistory)));
    }

    public boolean isSelectingRightEdge() {
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            return false;
        }
        // True when the grid holds focus and a RelativeLayout is focused.
        return binding.verticalGridView.hasFocus() && (view instanceof RelativeLayout);
    }

    public boolean isFinalFocus() {
        // True when the grid holds focus and its selected position is the last entry.
        if (binding.verticalGridView.hasFocus() && binding.verticalGridView.getSelectedPosition() == data.size() - 1) {
            return true;
        }
        return false;
    }

    public void setIsHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public void showShadowView(boolean isChecked) {
        // The shadow can show only for more than 5 history entries or more than 12 suggestions,
        // and isChecked true hides it anyway. E.g. 6 history entries with isChecked false make it
        // visible; 5 always hide it.
        if ((isHistory && data.size() > 5) ||
                (!isHistory && data.size() > 12)) {
            if (isChecked) {
                binding.shadowView.setVisibility(View.GONE);
            } else {
                binding.shadowView.setVisibility(View.VISIBLE);
            }
        } else {
            binding.shadowView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRequestFinish(@NonNull DataRequest datarequest, @NonNull DataResponse dataresponse) {
        if (dataresponse instanceof SuggestDataKeywordSearchResponse) {
            SuggestDataKeywordSearchResponse response = (SuggestDataKeywordSearchResponse) dataresponse;

            if (datarequest instanceof SuggestDataKeywordSearchRequest) {
                // Label is "/suggest/" plus keyword and count, e.g. "/suggest/abc/7".
                String label = "/suggest/" +
                        ((SuggestDataKeywordSearchRequest) datarequest).getKeyword() + "/" + response.getSuggests().size();
                TVerTag.sendEventLog(new EventLogParams().setAction("view")
                        .setCategory("app")
                        .setLabel(label));
            }
            insetSearchListData(response.getSuggests());
        }
    }

    /**
     * Errors leave the list as getSuggestData left it, with no rows.
     */
    @Override
    public void onRequestError(@NonNull DataRequest datarequest) {
    }

    @Override
    public void onRequestErrorAndSessionExpire(@NonNull DataRequest datarequest) {
    }

    /**
     * One entry is added per stored name, plus one per matching series record. A name that matches
     * two records therefore yields two entries. Indexes run from 0 without gaps in output order,
     * and they are stored as the item positions.
     */
    public List<HistorySearch> convertPrefHistorySearch(List<String> prefHistory, List<HistorySearch> searchHaveSeriesId) {
        List<HistorySearch> data = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < prefHistory.size(); i++) {
            String name = prefHistory.get(i);
            boolean isNew = false;
            // Names match records by exact equality; each match adds its own entry with that
            // record's title, id and thumbnail flag.
            for (HistorySearch history : searchHaveSeriesId) {
                if (history.getName().equals(name)) {
                    String id = history.getId();
                    String title = history.getT();
                    String existsThumbnail = history.existsThumbnail;
                    data.add(new HistorySearch(name, true, index, title, id, existsThumbnail));
                    isNew = true;
                    index++;
                }
            }
            if (!isNew) {
                // A name with no record gets an empty title and id and a null thumbnail flag. E.g.
                // names ["a","b"] with two records for "a" give a(0), a(1), b(2).
                data.add(new HistorySearch(name, true, index, "", "", null));
                index++;
            }
        }
        return data;
    }

    public interface OnItemHistorySearchClickListener {
        /**
         * onItemDelete receives the name after the row is removed here; onItemClick receives the
         * bound entry.
         */
        void onItemDelete(String s);

        void onItemClick(HistorySearch history);
    }

    /**
     * mType is fixed when the holder is created; RecyclerView reuses a holder only for rows of the
     * same view type.
     */
    class ContentHolder extends RecyclerView.ViewHolder {
        private ItemHistorySearchBinding contentBinding;

        private int mType;

        public ContentHolder(ItemHistorySearchBinding itemHistorySearchBinding, int viewType) {
            super(itemHistorySearchBinding.getRoot());
            this.contentBinding = itemHistorySearchBinding;
            this.mType = viewType;
        }

        public void onBindItemViewHolder(HistorySearch model, final int position) {

            contentBinding.tvItemHistory.setText(model.getName());
            // The adapter position is written back into the model on each bind.
            model.setPosition(position);
            if (mType == VIEWTYPE_HISTORY) {
                contentBinding.imgIconSearch.setVisibility(View.VISIBLE);
                contentBinding.imgIconSearch.setImageResource(R.drawable.ic_delete_history);
            } else {
                contentBinding.imgIconSearch.setVisibility(View.GONE);
            }
            // The talent badge shows only when T equals "talent".
            if (model.getT() != null && model.getT().equals("talent")) {
                contentBinding.icTalent.setVisibility(View.VISIBLE);
            } else {
                contentBinding.icTalent.setVisibility(View.GONE);
            }

            // Focus swaps the icon drawable and records the icon for requestCurrentFocus. After
            // 250 ms, if the last row has a view holder, the shadow is hidden; otherwise the
            // shadow is shown per the size thresholds.
            contentBinding.imgIconSearch.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    contentBinding.imgIconSearch.setImageResource(R.drawable.ic_delete_history_focus);
                    focusedView = contentBinding.imgIconSearch;
                    contentBinding.imgIconSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.verticalGridView.findViewHolderForAdapterPosition(data.size() - 1) != null) {
                                showShadowView(true);
                            } else {
                                showShadowView(false);
                            }
                        }
                    }, 250);

                } else {
                    contentBinding.imgIconSearch.setImageResource(R.drawable.ic_delete_history);
                }
                contentBinding.imgIconSearch.setSelected(hasFocus);
            });

            // Same shadow check as the icon, for the row body.
            contentBinding.rlItemHistory.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    focusedView = contentBinding.rlItemHistory;
                    contentBinding.rlItemHistory.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (binding.verticalGridView.findViewHolderForAdapterPosition(data.size() - 1) != null) {
                                showShadowView(true);
                            } else {
                                showShadowView(false);
                            }
                        }
                    }, 250);
                }
                contentBinding.rlItemHistory.setSelected(hasFocus);
            });

            // Reports the bound entry to the listener, if one is set.
            contentBinding.rlItemHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null)
                        mListener.onItemClick(model);
                }
            });
            contentBinding.imgIconSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time. Deletion matches on the model
                    // object itself, not on this argument.
                    dialogConfirmDeleteHistory(model, position);
                    sendEventLogDeleteHistory(model.getName(), "history/clear");
                }
            });
        }

        private void dialogConfirmDeleteHistory(HistorySearch model, final int position) {
            // Builds a full-screen confirm dialog on the icon's context.
            Dialog dialog = new Dialog(contentBinding.imgIconSearch.getContext());
            View v = getLayoutInflater().inflate(R.layout.layout_dialog_confirm, null);
            dialog.setContentView(v);
            TextView tvTitleDialog = v.findViewById(R.id.tvTitle);
            TextView tvDescriptionDialog = v.findViewById(R.id.tvConfirm);
            Button btnOK = v.findViewById(R.id.btnOK);
            Button btnCancel = v.findViewById(R.id.btnCancel);
            tvTitleDialog.setText(model.getName() + " " + getResources().getString(R.string.txt_confirm_delete_history));
            // The title stays transparent until the layout pass has counted its lines. If the
            // title wraps past 16 lines, it is cut to 15 and the question is repeated in the
            // description, and only then shown.
            tvTitleDialog.setAlpha(0f);
            tvTitleDialog.post(() -> {
                if (tvTitleDialog.getLineCount() > 16) {
                    tvTitleDialog.setLines(15);
                    tvDescriptionDialog.setText(getResources().getString(R.string.txt_confirm_delete_history));
                    tvDescriptionDialog.setVisibility(View.VISIBLE);
                }
                tvTitleDialog.setAlpha(1.0f);
            });
            btnOK.setText(R.string.txt_delete);
            btnCancel.setText(R.string.cancel);
            btnOK.setOnClickListener(view -> {
                if (mListener != null) {
                    // Found by identity, so only this row goes even if other rows share its name;
                    // the same index leaves mViewTypes and data so the two lists stay aligned.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) == model){
                            mViewTypes.remove(i);
                            data.remove(i);
                            mListGridViewAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    mListener.onItemDelete(model.getName());
                    // At 5 or fewer entries the history no longer qualifies for the shadow.
                    if (data.size()<=5){
                        binding.shadowView.setVisibility(View.GONE);
                    }
                    sendEventLogDeleteHistory(model.getName(), "history/clear/enter");
                }
                // Without a listener, OK only closes the dialog and nothing is removed.
                dialog.dismiss();
            });
            btnCancel.setOnClickListener(view -> {
                sendEventLogDeleteHistory(model.getName(), "history/clear/cancel");
                dialog.dismiss();
            });
            // The window covers the whole screen with a semi-transparent background color.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawableResource(R.color.color_black_30);
            dialog.show();
        }
    }

    private class ListGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public ListGridViewAdapter() {

        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemHistorySearchBinding mBinding = ItemHistorySearchBinding.inflate(inflater, parent, false);
            // The view type from getItemViewType becomes the holder's mType.
            return new ContentHolder(mBinding, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ContentHolder) holder).onBindItemViewHolder(data.get(position), position);
        }

        @Override
        public int getItemViewType(int position) {
            return mViewTypes.get(position);
        }

        @Override
        public int getItemCount() {
            // Row count comes from mViewTypes, not data; zero before onViewCreated.
            return mViewTypes != null ? mViewTypes.size() : 0;
        }

    }
}
