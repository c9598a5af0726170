/*
 * Loads the three favourite lists in parallel and shows each in its own RecyclerView section
 * through one EditMylistAdapter per list. Deleting fires one unregister call per checked item and
 * loads everything again once all those calls have answered. One pending counter tracks the
 * outstanding calls, so a load or a delete ends when it reaches zero. The public focus methods let
 * the host screen ask whether the focus is on a list item, a button or an edge, and move the focus
 * between them.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.mylist.EditMyListResult;
import jp.co.calsazo.tver.basis.model.mylist.EditMylistObject;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.EditMyListFragmentBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.adapter.EditMylistAdapter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Edit of the favourites: the profile's favourite series (1), talents (2) and specials (3) as
 * check lists; delete unregisters the checked ones on the server, clear unchecks all.
 */
public class EditMyListFragment extends AbsBaseFragment implements EditMylistAdapter.IEditMylistItemFocusListener {

    private EditMyListFragmentBinding binding;
    /**
     * Index 0 is series, 1 talents, 2 specials. Each entry is null until the first show and
     * replaced on every reload.
     */
    private final EditMylistAdapter[] adapters = new EditMylistAdapter[3];
    /**
     * The last item reported by an adapter's focus listener; show clears it.
     */
    private View lastItemFocused;
    /**
     * Counts answers still outstanding from the current load or delete; the call that brings it to
     * zero moves on.
     */
    private int pending;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditMyListFragmentBinding.inflate(inflater, container, false);
        for (RecyclerView rc : lists()) {
            rc.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        binding.btnDelete.setOnClickListener(v -> deleteChecked());
        // Clearing only unchecks items locally; nothing is sent to the server.
        binding.btnClear.setOnClickListener(v -> {
            for (EditMylistAdapter adapter : adapters) {
                if (adapter == null) continue;
                for (EditMylistObject item : adapter.getInterests()) item.setChecked(false);
                adapter.notifyDataSetChanged();
            }
        });
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_MY_LIST_EDIT).setAction("screen_view"));
        loadData();
    }

    private RecyclerView[] lists() {
        return new RecyclerView[]{binding.rcProgramContent, binding.rcTalentContent, binding.rcSpecialContent};
    }

    /** Loads the three favourite lists, and shows them when all have answered. */
    private void loadData() {
        binding.loadingView.show();
        // Fresh buckets on every load. A failed list leaves its bucket empty, so that section is
        // hidden.
        final List<List<EditMylistObject>> loaded = new ArrayList<>();
        for (int i = 0; i < 3; i++) loaded.add(new ArrayList<>());
        // Set before any call is made, so answers arriving while the loop still runs are counted
        // against all three.
        pending = 3;
        for (int i = 0; i < 3; i++) {
            final int type = i;
            TVerAppCallback<TVerAppResponse, TVerAppError> callback = new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                @Override
                public void onSuccess(TVerAppResponse response) {
                    EditMyListResult result = new Gson().fromJson(response.getResult(), EditMyListResult.class);
                    if (result != null && result.getContents() != null) loaded.get(type).addAll(result.getContents());
                    // The third answer to arrive, in whatever order, shows all three lists.
                    if (--pending == 0) show(loaded);
                }

                @Override
                public void onFailure(TVerAppError error) {
                    if (--pending == 0) show(loaded);
                }
            };
            if (type == 0) TVerApp.callFavoriteSeries(callback);
            else if (type == 1) TVerApp.callFavoriteTalent(callback);
            else TVerApp.callFavoriteSpecial(callback);
        }
    }

    private void show(List<List<EditMylistObject>> loaded) {
        // Does nothing without a binding.
        if (binding == null) return;
        binding.loadingView.hide();
        View[] sections = {binding.llProgramContent, binding.llTalentContent, binding.llSpecialContent};
        for (int i = 0; i < 3; i++) {
            // Each adapter gets the type number i + 1, so 1, 2 or 3. Every adapter is told whether
            // the series and talent lists have items.
            adapters[i] = new EditMylistAdapter(getContext(), i + 1, loaded.get(i), false);
            adapters[i].setHasProgram(!loaded.get(0).isEmpty());
            adapters[i].setHasTalent(!loaded.get(1).isEmpty());
            adapters[i].setiFocusListener(this);
            lists()[i].setAdapter(adapters[i]);
            sections[i].setVisibility(loaded.get(i).isEmpty() ? View.GONE : View.VISIBLE);
        }
        // With all three lists empty, the no-result text replaces the buttons.
        boolean empty = loaded.get(0).isEmpty() && loaded.get(1).isEmpty() && loaded.get(2).isEmpty();
        binding.tvNoResult.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.lnButton.setVisibility(empty ? View.GONE : View.VISIBLE);
        lastItemFocused = null;
        // The edit screen lies over the list it edits: once loaded it takes the focus.
        binding.getRoot().post(this::setCurrentFocus);
    }

    /** Unregisters every checked item, then loads the lists again. */
    private void deleteChecked() {
        // All calls are collected before any runs, so pending holds the full count. For example,
        // two checked series and one checked special give pending 3, and the reload follows the
        // third answer.
        List<Runnable> calls = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            if (adapters[i] == null) continue;
            for (EditMylistObject item : adapters[i].getInterests()) {
                if (!item.isChecked()) continue;
                final int type = i;
                final String id = item.getContent().getId();
                calls.add(() -> {
                    TVerAppCallback<TVerAppResponse, TVerAppError> callback = new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                        @Override
                        public void onSuccess(TVerAppResponse response) {
                            // A failed unregister still counts down, so the reload happens even
                            // when some deletes fail.
                            if (--pending == 0) loadData();
                        }

                        @Override
                        public void onFailure(TVerAppError error) {
                            if (--pending == 0) loadData();
                        }
                    };
                    if (type == 0) TVerApp.callFavoriteSeriesUnregister(id, callback);
                    else if (type == 1) TVerApp.callFavoriteTalentUnregister(id, callback);
                    else TVerApp.callFavoriteSpecialUnregister(id, callback);
                });
                // One event log per checked item, sent when the item is collected, before its call
                // has answered.
                TVerTag.sendEventLog(new EventLogParams().setAction("fav/remove").setCategory("app")
                        .setLabel(ConstTverTag.TAG_SCREEN_MY_LIST_EDIT + "/" + id));
            }
        }
        // With nothing checked, no call is made and no loading view is shown.
        if (calls.isEmpty()) return;
        binding.loadingView.show();
        pending = calls.size();
        for (Runnable call : calls) call.run();
    }

    @Override
    public void onItemMyListFocus(int mType, int position, View view) {
        lastItemFocused = view;
    }

    private View focused() {
        return getActivity() == null ? null : getActivity().getCurrentFocus();
    }

    /**
     * True only for a view whose direct parent is one of the three lists.
     */
    private boolean isInList(View v) {
        for (RecyclerView rc : lists()) {
            if (v != null && v.getParent() == rc) return true;
        }
        return false;
    }

    public boolean isActionRightFocused() {
        View v = focused();
        // The delete and clear buttons make up the right-hand action column.
        return v == binding.btnDelete || v == binding.btnClear;
    }

    /** A list item has the focus, so RIGHT goes over to the action buttons. */
    public boolean isActionRightFocusedOneItem() {
        return isInList(focused());
    }

    public void setFocusActionRight() {
        binding.btnDelete.requestFocus();
    }

    public void setCurrentFocus() {
        // Returns to the last focused item while it is still attached to the window.
        if (lastItemFocused != null && lastItemFocused.isAttachedToWindow()) {
            lastItemFocused.requestFocus();
            return;
        }
        for (RecyclerView rc : lists()) {
            // Otherwise the first attached child of the first non-empty list whose parent section
            // is visible takes the focus; if there is none, back takes it in the empty state, and
            // delete otherwise.
            if (rc.getChildCount() > 0 && ((View) rc.getParent()).getVisibility() == View.VISIBLE) {
                rc.getChildAt(0).requestFocus();
                return;
            }
        }
        (binding.tvNoResult.getVisibility() == View.VISIBLE ? binding.btnBack : binding.btnDelete).requestFocus();
    }

    public boolean isSelectingLeftEdge() {
        View v = focused();
        // Any list item, the back button, or the empty state counts as the left edge.
        return isInList(v) || v == binding.btnBack || binding.tvNoResult.getVisibility() == View.VISIBLE;
    }

    public boolean isSelectingTopEdge() {
        View v = focused();
        // Back and delete are top-edge views. Otherwise only the first attached child of the
        // topmost visible non-empty list is the top edge.
        if (v == binding.btnBack || v == binding.btnDelete) return true;
        for (RecyclerView rc : lists()) {
            if (rc.getChildCount() > 0 && ((View) rc.getParent()).getVisibility() == View.VISIBLE) {
                return v != null && v == rc.getChildAt(0);
            }
        }
        return false;
    }

    public boolean isSelectingBottomEdge() {
        View v = focused();
        if (v == binding.btnClear) return true;
        RecyclerView[] rcs = lists();
        // Searches from the last list upward: the last attached child of the lowest visible
        // non-empty list is the bottom edge.
        for (int i = rcs.length - 1; i >= 0; i--) {
            if (rcs[i].getChildCount() > 0 && ((View) rcs[i].getParent()).getVisibility() == View.VISIBLE) {
                return v != null && v == rcs[i].getChildAt(rcs[i].getChildCount() - 1);
            }
        }
        return false;
    }
}
