/*
 * Shows the profile's watch-later episodes as a checkable list and keeps them in the list field,
 * which the adapter, the buttons and the focus queries all share. Loading goes through callMyLater
 * into show, which swaps the data, forgets the remembered row and switches between the empty text
 * and the buttons. Delete sends one unregister call per checked episode and reloads only after
 * every call has answered. The public focus methods report which edge or button holds focus and
 * put focus back on the last focused row, so the host can move focus between this screen and its
 * neighbours.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.mylist.FavoriteTalentResult;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.EditMyListLaterFragmentBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.adapter.EditMylistLaterAdapter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.ConstTverTag;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Edit of the watch-later list: the profile's watch-later episodes as a check list; delete
 * unregisters the checked ones on the server, clear unchecks all.
 */
public class EditMyListLaterFragment extends AbsBaseFragment implements EditMylistLaterAdapter.IEditMylistItemFocusListener {

    private EditMyListLaterFragmentBinding binding;
    private EditMylistLaterAdapter adapter;
    private List<ContentListObject> list = new ArrayList<>();
    /**
     * The row view last reported by the adapter's focus callback; cleared on each load because the
     * old rows are rebound.
     */
    private View lastItemFocused;
    /**
     * Count of unregister calls still unanswered; each reply lowers it and the one that brings it
     * to zero reloads.
     */
    private int pending;

    /**
     * Builds the list, hands the adapter the same list object and wires the buttons; clear only
     * unchecks in memory and sends nothing to the server.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = EditMyListLaterFragmentBinding.inflate(inflater, container, false);
        binding.rcLateContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EditMylistLaterAdapter(getContext(), list, this);
        binding.rcLateContent.setAdapter(adapter);
        binding.btnDelete.setOnClickListener(v -> deleteChecked());
        binding.btnClear.setOnClickListener(v -> {
            for (ContentListObject item : list) item.setChecked(false);
            adapter.setListData(list, false);
        });
        binding.btnBack.setOnClickListener(v -> requireActivity().onBackPressed());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TVerTag.sendViewLog(new EventLogParams().setScreenName(ConstTverTag.TAG_SCREEN_MY_LIST_EDIT_LATE).setAction("screen_view"));
        loadData();
    }

    private void loadData() {
        binding.loadingView.show();
        TVerApp.callMyLater(null, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // A missing result or a null contents field both end as an empty list, so show
                // always gets a non-null list.
                FavoriteTalentResult result = new Gson().fromJson(response.getResult(), FavoriteTalentResult.class);
                show(result == null || result.getContents() == null ? new ArrayList<>() : result.getContents());
            }

            @Override
            public void onFailure(TVerAppError error) {
                // A failed request shows the same empty state as an empty list: the no-result text
                // and no buttons.
                show(new ArrayList<>());
            }
        });
    }

    private void show(List<ContentListObject> loaded) {
        // A reply that arrives after the view is gone does nothing.
        if (binding == null) return;
        binding.loadingView.hide();
        list = loaded;
        lastItemFocused = null;
        adapter.setListData(list, true);
        // An empty list shows only the no-result text; the delete and clear buttons come back with
        // the first non-empty load.
        binding.tvNoResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        binding.lnButton.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        // The edit screen lies over the list it edits: once loaded it takes the focus.
        binding.getRoot().post(this::setCurrentFocus);
    }

    /** Unregisters every checked episode, then loads the list again. */
    private void deleteChecked() {
        // Boolean.TRUE.equals treats a null check state as unchecked; the ids keep list order.
        List<String> ids = new ArrayList<>();
        for (ContentListObject item : list) {
            if (Boolean.TRUE.equals(item.isChecked())) ids.add(item.getContent().getId());
        }
        // With nothing checked the button does nothing and no loading view appears.
        if (ids.isEmpty()) return;
        binding.loadingView.show();
        // Set before any call goes out; with three checked episodes the third reply, success or
        // failure, brings pending from 1 to 0 and reloads once.
        pending = ids.size();
        for (String id : ids) {
            TVerTag.sendEventLog(new EventLogParams().setAction("later/remove").setCategory("app")
                    .setLabel(ConstTverTag.TAG_SCREEN_MY_LIST_EDIT_LATE + "/" + id));
            TVerApp.callLaterUnregister(id, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                @Override
                public void onSuccess(TVerAppResponse response) {
                    if (--pending == 0) loadData();
                }

                @Override
                public void onFailure(TVerAppError error) {
                    // A failed unregister still counts down, so the reload, and with it the hiding
                    // of the loading view, happens even when some calls fail.
                    if (--pending == 0) loadData();
                }
            });
        }
    }

    @Override
    public void onItemMyListFocus(int position, View view) {
        lastItemFocused = view;
    }

    /**
     * Null when the fragment has no activity, and null matches none of the button or row
     * comparisons below.
     */
    private View focused() {
        return getActivity() == null ? null : getActivity().getCurrentFocus();
    }

    public boolean isActionRightFocused() {
        View v = focused();
        return v == binding.btnDelete || v == binding.btnClear;
    }

    /**
     * Focus fallbacks in order: the remembered row if still attached, else the first laid-out row,
     * else back on an empty list and delete otherwise.
     */
    public void setListFocused() {
        if (lastItemFocused != null && lastItemFocused.isAttachedToWindow()) {
            lastItemFocused.requestFocus();
        } else if (binding.rcLateContent.getChildCount() > 0) {
            binding.rcLateContent.getChildAt(0).requestFocus();
        } else {
            (list.isEmpty() ? binding.btnBack : binding.btnDelete).requestFocus();
        }
    }

    public void setCurrentFocus() {
        setListFocused();
    }

    public boolean isSelectingLeftEdge() {
        View v = focused();
        // Any row counts as the left edge, as do the back button and an empty list, whatever holds
        // focus.
        return (v != null && v.getParent() == binding.rcLateContent) || v == binding.btnBack || list.isEmpty();
    }

    public boolean isSelectingBottomEdge() {
        View v = focused();
        int n = binding.rcLateContent.getChildCount();
        // A row is the bottom edge only when it is both the last laid-out child and the last data
        // item: with 10 items the child at adapter position 9 qualifies, while a last child at
        // position 6 with later rows not laid out does not.
        return v == binding.btnClear || (v != null && n > 0 && v == binding.rcLateContent.getChildAt(n - 1)
                && binding.rcLateContent.getChildAdapterPosition(v) == list.size() - 1);
    }
}
