/*
 * Static helpers for the list screens. They decide whether a freshly loaded screen may take the
 * focus, and wrap the SDK's load answer so the loading view is hidden, the JSON is handed on, or
 * an error dialog is shown. They build the card grid from a contents list, and answer focus
 * questions about that grid. onContents parses the answer into contents, showGrid or
 * showGridInPlaceOf turns them into a VerticalGridView, and focusGrid and isInLastRow work on that
 * view.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.bean.ContentsResult;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.CustomVerticalPresenter;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * The card grid of the list screens (section, area, new arrivals, ending soon, line-up, ranking):
 * five columns of CardPresenter cards; a chosen card opens its details page.
 */
public final class ContentGridHelper {
    /**
     * Only static methods; no instances.
     */
    private ContentGridHelper() {
    }

    /**
     * Whether a screen that has loaded may take the focus: not while it is in the side menu (the
     * screen was opened from the menu), only when it is in the content frame or nowhere.
     */
    public static boolean mayTakeFocus(Fragment fragment) {
        // A fragment that is not attached or has no view never takes the focus.
        if (fragment.getActivity() == null || fragment.getView() == null) {
            return false;
        }
        View focus = fragment.getActivity().getCurrentFocus();
        // The parent of the fragment's root view; the cast assumes that parent is a View.
        View frame = (View) fragment.getView().getParent();
        // Walks up from the focused view through View parents, stopping at the first parent that
        // is not a View.
        for (View v = focus; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == frame) {
                return true;
            }
        }
        // Reached when the focus is outside the frame: true only if nothing has the focus at all.
        return focus == null;
    }

    /** Focuses the grid, on position when one was chosen; false when there is no grid or it takes no focus. */
    public static boolean focusGrid(VerticalGridView grid, int position) {
        if (grid == null) {
            return false;
        }
        // A negative position keeps the grid's current selection.
        if (position >= 0) {
            grid.setSelectedPosition(position);
        }
        return grid.requestFocus();
    }

    /** The grid has the focus and position is in its last row. */
    public static boolean isInLastRow(VerticalGridView grid, int position) {
        // Compares row indexes. With NUM_COLUMNS of 5 and 12 items, the last row is 11 / 5 = 2, so
        // position 10 is in it and position 9, in row 1, is not.
        return grid != null && grid.hasFocus()
                && position / CardPresenter.NUM_COLUMNS == (grid.getAdapter().getItemCount() - 1) / CardPresenter.NUM_COLUMNS;
    }

    /**
     * The load callback of a list screen: hides the screen's loading view and, while the screen's
     * view lives, hands on the answer's JSON; a failure shows the error dialog.
     */
    public static TVerAppCallback<TVerAppResponse, TVerAppError> onLoad(Fragment fragment, Consumer<String> onResult) {
        return new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // Once the view is gone, the answer is dropped and the loading view is left alone.
                if (fragment.getView() == null) {
                    return;
                }
                ((LoadingView) fragment.getView().findViewById(R.id.loadingView)).hide();
                onResult.accept(response.getResult());
            }

            @Override
            public void onFailure(TVerAppError error) {
                // On failure the loading view is hidden when the view still exists. The error
                // dialog needs the activity, which is cast to MainTabActivity.
                if (fragment.getView() != null) {
                    ((LoadingView) fragment.getView().findViewById(R.id.loadingView)).hide();
                }
                if (fragment.getActivity() != null) {
                    ((MainTabActivity) fragment.getActivity()).showDialogErrorFragment(error.getCode(), error.getMessage());
                }
            }
        };
    }

    /** As onLoad, handing on the contents of the answer when it has them. */
    public static TVerAppCallback<TVerAppResponse, TVerAppError> onContents(Fragment fragment, Consumer<List<ContentListObject>> onContents) {
        return onLoad(fragment, json -> {
            // A null parse result or missing contents means the consumer is never called, though
            // the loading view is already hidden.
            ContentsResult result = new Gson().fromJson(json, ContentsResult.class);
            if (result != null && result.contents != null) {
                onContents.accept(result.contents);
            }
        });
    }

    /**
     * Shows the grid in place of the layout's empty grid view (in a new frame in its parent) and
     * returns the grid view.
     */
    public static VerticalGridView showGridInPlaceOf(View emptyGrid, Fragment fragment, int cardType,
                                                     List<ContentListObject> contents, String title) {
        // The empty grid is hidden, not removed. The new frame is added as the parent's last child
        // and fills the parent.
        emptyGrid.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) emptyGrid.getParent();
        FrameLayout holder = new FrameLayout(parent.getContext());
        parent.addView(holder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return showGrid(fragment, holder, cardType, contents, title);
    }

    /**
     * Replaces the content of container with a grid of the contents and returns the grid view.
     */
    public static VerticalGridView showGrid(Fragment fragment, ViewGroup container, int cardType,
                                            List<ContentListObject> contents, String title) {
        CustomVerticalPresenter presenter = new CustomVerticalPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false,
                fragment, CardPresenter.NUM_COLUMNS, contents.size());
        presenter.setNumberOfColumns(CardPresenter.NUM_COLUMNS);
        // Only ContentListObject items open anything, and only while the fragment has an activity;
        // title is passed as two separate arguments.
        presenter.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) -> {
            if (item instanceof ContentListObject && fragment.getActivity() != null) {
                ContentListObject content = (ContentListObject) item;
                CatchupHelper.moveToSpecialOrDetails(fragment.getActivity(), title, content, title, content.getPosItem());
            }
        });
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new CardPresenter(cardType));
        for (int i = 0; i < contents.size(); i++) {
            ContentListObject content = contents.get(i);
            // Writes grid coordinates into the caller's objects. With NUM_COLUMNS of 5, item 7
            // gets rowPosition 1, position 2 and posItem 7.
            content.rowPosition = i / CardPresenter.NUM_COLUMNS;
            content.position = i % CardPresenter.NUM_COLUMNS;
            content.setPosItem(i);
            adapter.add(content);
        }
        // Clearing the container first means a repeated call replaces the grid instead of stacking
        // a second one.
        container.removeAllViews();
        // The presenter is used on its own, outside any row: its view holder is created in
        // container and bound to the adapter.
        VerticalGridPresenter.ViewHolder holder = presenter.onCreateViewHolder(container);
        container.addView(holder.view);
        presenter.onBindViewHolder(holder, adapter);
        // An empty grid takes no focus: nothing in it would show the focus.
        holder.getGridView().setFocusable(!contents.isEmpty());
        return holder.getGridView();
    }
}
