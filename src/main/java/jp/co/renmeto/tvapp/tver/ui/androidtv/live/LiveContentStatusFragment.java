/*
 * Shows every programme of one broadcast state as a grid of five-card rows, reusing
 * LiveRootFragment's filtering, card binding, click and focus helpers. newInstance keeps the list
 * and focus flag only in fields and puts just title and type in the arguments. A recreated
 * fragment therefore has no list, and loadData fetches the timeline again and filters it by the
 * saved type. setData cuts the list into rows that RowAdapter binds. focusedView records the card
 * to return to; isSelectingLeftEdge and setSelectingFocusItem set it, and requestCurrentFocus uses
 * it.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.databinding.FragmentLiveRootBinding;
import jp.co.renmeto.tvapp.databinding.ItemViewLiveBinding;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * 配信中・見逃し・配信予定のうち1つの状態の番組をすべて表示する。一覧が渡されないとき(ディープリンク)は読み込む
 */
public class LiveContentStatusFragment extends Fragment {
    public static final String TAG = "LiveContentStatusFragment";
    /**
     * Cards per row; setData cuts the list into slices of this size.
     */
    private static final int NUM_COLUMNS = 5;

    private FragmentLiveRootBinding binding;
    private List<ContentListObject> items;
    private String title;
    private String type;
    /**
     * One-shot request to move focus into the grid once the first data is shown; setData clears
     * it.
     */
    private boolean isOnFocus;
    private final List<List<ContentListObject>> rows = new ArrayList<>();
    private final RowAdapter adapter = new RowAdapter();
    private View focusedView;

    public static LiveContentStatusFragment newInstance(List<ContentListObject> list, String title, String type, boolean isOnFocus) {
        LiveContentStatusFragment fragment = new LiveContentStatusFragment();
        fragment.items = list;
        fragment.title = title;
        fragment.type = type;
        fragment.isOnFocus = isOnFocus;
        // The list itself is not saved in the arguments, only the strings needed to rebuild it.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLiveRootBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("title");
            type = getArguments().getString("type");
        }
        binding.verticalGridView.setAdapter(adapter);
        if (items != null) {
            setData(items);
        } else {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadData() {
        binding.loadingView.show();
        TVerApp.callSpecialLiveTimeline(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                ContentListObject result = null;
                if (response != null && response.getResult() != null) {
                    result = new Gson().fromJson(response.getResult(), ContentListObject.class);
                }
                // Keeps only the programmes in this fragment's state, judged at the current time;
                // a missing result gives an empty list.
                List<ContentListObject> list = LiveRootFragment.filterByType(
                        result != null ? result.getContents() : null, type, TVerTV.getCurrentTime());
                // UI work is posted to the activity's thread and skipped if the fragment is no
                // longer attached.
                if (getActivity() != null) getActivity().runOnUiThread(() -> setData(list));
            }

            @Override
            public void onFailure(TVerAppError tVerAppError) {
                DebugLog.d(TAG, tVerAppError != null ? tVerAppError.getMessage() : "error");
                // A failed load shows an empty grid and only logs the error.
                if (getActivity() != null) getActivity().runOnUiThread(() -> setData(new ArrayList<>()));
            }
        });
    }

    /**
     * NUM_COLUMNS 枚ずつの行に分けて表示する。先頭の行だけ状態名を表示する
     */
    private void setData(List<ContentListObject> list) {
        // The view may be gone by the time a load finishes.
        if (binding == null) return;
        binding.loadingView.hide();
        items = list;
        rows.clear();
        // For 12 items the rows are [0,5), [5,10) and [10,12); Math.min stops the last slice at
        // the list's end. An empty list gives no rows.
        for (int i = 0; i < list.size(); i += NUM_COLUMNS) {
            rows.add(list.subList(i, Math.min(list.size(), i + NUM_COLUMNS)));
        }
        adapter.notifyDataSetChanged();
        if (isOnFocus) {
            isOnFocus = false;
            binding.verticalGridView.requestFocus();
        }
    }

    public void requestCurrentFocus() {
        if (focusedView != null) {
            focusedView.requestFocus();
        } else if (binding != null) {
            binding.verticalGridView.requestFocus();
        }
    }

    /**
     * True only while the grid holds focus and its selected row is the first one.
     */
    public boolean isSelectingTopEdge() {
        return binding != null && binding.verticalGridView.hasFocus() && binding.verticalGridView.getSelectedPosition() == 0;
    }

    /**
     * Records the focused view when it is the first card of a row, so requestCurrentFocus can come
     * back to it.
     */
    public boolean isSelectingLeftEdge() {
        View focused = isAdded() ? LiveRootFragment.focusedFirstCard(getActivity()) : null;
        if (focused != null) {
            focusedView = focused;
        }
        return focused != null;
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        DebugLog.d(TAG, "setSelectingFocusItem " + clickFocusType);
        if (binding != null) {
            // The view that holds focus once the pending key has moved it is remembered.
            LiveRootFragment.onFocusMoved(binding.getRoot(), focused -> focusedView = focused);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ItemViewLiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            // Only the first row carries the state's title; the other rows collapse the title
            // view.
            holder.binding.tvTitleType.setText(position == 0 ? title : "");
            holder.binding.tvTitleType.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            // The tvStatus view, which is clickable in LiveRootFragment's rows, is hidden here.
            holder.binding.tvStatus.setVisibility(View.GONE);
            // The row is copied into a new list before binding; bindCards numbers the cards within
            // the row and stores this row index in each item.
            LiveRootFragment.bindCards(holder.binding, new ArrayList<>(rows.get(position)), position,
                    LiveRootFragment.newItemClickedListener(LiveContentStatusFragment.this));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final ItemViewLiveBinding binding;

        RowHolder(ItemViewLiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
