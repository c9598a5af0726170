/*
 * Talent detail page. onCreateView inflates the layout and starts loadData with the creator id and
 * start index from the arguments. The talent answer fills the name, picture, favourite state and
 * description, then loadSeries builds a four-column leanback grid of the talent's series. The
 * is_creator_id and href arguments are stored but never read. The host reads the edge queries and
 * calls setSelectingFocusItem, requestCurrentFocus and the left/right edge setters to move focus
 * between this page and the rest of the screen. binding is null after onDestroyView, and every
 * network callback checks it first.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.details;

import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.EpisodeCommonResult;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.ActivityPersonDetailsBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ContentGridHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.CustomVerticalPresenter;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Talent page: picture, name and profile, the favourite button, and a grid of the talent's series.
 */
public class PersonDetailsFragment extends AbsBaseFragment {
    private static final String ARG_CREATOR_ID = "creator_id";
    private static final String ARG_INDEX_START_PAGE = "index_start_page";
    private static final String ARG_IS_CREATOR_ID = "is_creator_id";
    private static final String ARG_HREF = "href";
    /**
     * Grid width; it also sets row numbers, the first-row test for UP and the last-row test for
     * the bottom edge.
     */
    private static final int NUM_COLUMNS = 4;

    private ActivityPersonDetailsBinding binding;
    private VerticalGridPresenter.ViewHolder gridHolder;
    private String mCreatorId;
    /**
     * Index of the grid item to select once the series arrive; 0 or out-of-range values leave the
     * default selection.
     */
    private int mIndexStartPage;
    /**
     * Number of series in the grid; 0 until loadSeries succeeds, and also 0 when the answer has no
     * contents.
     */
    private int mSize;

    private boolean isFavorite;
    private final DetailsPages.Toggle favoriteToggle = new DetailsPages.Toggle();
    private boolean isShowDescriptionFull;
    /**
     * Starts true so that a grid that has not yet reported its column counts as being on the left
     * edge.
     */
    private boolean isSelectingLeftEdge = true;
    private boolean isSelectingRightEdge;

    /**
     * Arguments go into the Bundle so they survive recreation; onCreateView reads back only the
     * creator id and start index.
     */
    public static PersonDetailsFragment newInstance(String creatorId, int indexStartPage, boolean isCreatorId, String href) {
        Bundle args = new Bundle();
        args.putString(ARG_CREATOR_ID, creatorId);
        args.putInt(ARG_INDEX_START_PAGE, indexStartPage);
        args.putBoolean(ARG_IS_CREATOR_ID, isCreatorId);
        args.putString(ARG_HREF, href);
        PersonDetailsFragment fragment = new PersonDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityPersonDetailsBinding.inflate(inflater, container, false);
        // Both description views start hidden; only setShowDescriptionFull shows them.
        binding.rlDescription.setVisibility(View.GONE);
        binding.tvDescriptionFull.setVisibility(View.GONE);
        binding.tvPersonKana.setVisibility(View.GONE);
        binding.btnUnRegister.setOnClickListener(v -> toggleFavorite());
        binding.btnShowMore.setOnClickListener(v -> setShowDescriptionFull(true));
        // The keys move the focus within this page, not onto the pages it was added over (they stay focusable).
        binding.getRoot().setOnFocusSearchListener((focused, direction) -> {
            View next = FocusFinder.getInstance().findNextFocus(binding.getRoot(), focused, direction);
            return next != null ? next : focused;
        });
        // getArguments() is non-null here because instances are expected to come from newInstance.
        loadData(getArguments().getString(ARG_CREATOR_ID), getArguments().getInt(ARG_INDEX_START_PAGE));
        return binding.getRoot();
    }

    /** Shows the talent (again, when this page is already on top). */
    public void loadData(String creatorId, int indexStartPage) {
        // The fields are replaced before the request, so the screen-view log and later calls
        // (loadSeries, toggleFavorite) use the new talent even if this reload fails.
        mCreatorId = creatorId;
        mIndexStartPage = indexStartPage;
        logTagScreenView();
        TVerApp.callTalent(creatorId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                if (binding == null) {
                    return;
                }
                ContentListObject talent = new Gson().fromJson(response.getResult(), ContentListObject.class);
                binding.tvPersonName.setText(talent.getContent().getName());
                // getFavorite returns a Boolean; null counts as not favourite, and the check
                // avoids an unboxing NullPointerException.
                isFavorite = talent.getFavorite() != null && talent.getFavorite();
                showFavorite();
                // The favourite button takes focus only when ContentGridHelper.mayTakeFocus allows
                // it for this fragment.
                if (ContentGridHelper.mayTakeFocus(PersonDetailsFragment.this)) {
                    binding.btnUnRegister.requestFocus();
                }
                // The talent's own thumbnail, keyed by id and content version, is used when one
                // exists; otherwise the generic default thumbnail is used, both at MEDIUM size.
                String image = talent.getContent().getExistsThumbnail()
                        ? TVerApp.getTalentThumbnailURL(creatorId, talent.getContent().getVersion(), TVerApp.ThumbnailSize.MEDIUM)
                        : TVerApp.getTalentDefaultThumbnailURL(TVerApp.ThumbnailSize.MEDIUM);
                ImageLoader.LoadImage(getContext(), image, binding.imgAvatar, true);
                // The description goes into both the short and the full text view, so the expanded
                // panel shows the same text.
                DetailsPages.loadDescription(PersonDetailsFragment.this, TVerApp.getTalentContentDataURL(mCreatorId, talent.getContent().getVersion()),
                        "PersonDetailsFragment", description -> {
                            binding.tvDescription.setText(description);
                            binding.tvDescriptionFull.setText(description);
                        });
                // The series are fetched only after the talent succeeds, so a failed talent call
                // leaves the grid empty.
                loadSeries();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DetailsPages.showError(PersonDetailsFragment.this, error.getCode(), error.getMessage());
            }
        });
    }

    private void loadSeries() {
        TVerApp.callTalentSeries(mCreatorId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                if (binding == null) {
                    return;
                }
                EpisodeCommonResult result = new Gson().fromJson(response.getResult(), EpisodeCommonResult.class);
                List<ContentListObject> list = result.getContents();
                // A missing contents list is treated as empty, which gives mSize 0 and an empty
                // grid.
                showSeries(list == null ? new java.util.ArrayList<>() : list);
            }

            @Override
            public void onFailure(TVerAppError error) {
                // Failure is only logged; no dialog is shown.
                DebugLog.d("callTalentSeries", error.getMessage());
            }
        });
    }

    private void showSeries(List<ContentListObject> list) {
        mSize = list.size();
        // Each item records its index and row for later clicks and focus handling. For example,
        // with four columns, item 9 gets position 9 and rowPosition 2.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).position = i;
            list.get(i).rowPosition = i / NUM_COLUMNS;
        }
        CustomVerticalPresenter presenter = new CustomVerticalPresenter(FocusHighlight.ZOOM_FACTOR_SMALL, false, this, NUM_COLUMNS, mSize);
        presenter.setNumberOfColumns(NUM_COLUMNS);
        presenter.setOnItemViewClickedListener((itemViewHolder, item, rowViewHolder, row) ->
                CatchupHelper.moveToSpecialOrDetails(getActivity(), "", (ContentListObject) item, "", ((ContentListObject) item).position));
        // A reload replaces the previous grid instead of stacking a second one inside the
        // container.
        binding.flContainer.removeAllViews();
        gridHolder = presenter.onCreateViewHolder(binding.flContainer);
        binding.flContainer.addView(gridHolder.view);
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(new CardPresenter(0));
        adapter.addAll(0, list);
        presenter.onBindViewHolder(gridHolder, adapter);
        // The start index is applied only when it is inside 1..mSize-1. For example, with 10
        // series, 12 is ignored and 5 selects the sixth card.
        if (mIndexStartPage > 0 && mIndexStartPage < mSize) {
            gridHolder.getGridView().setSelectedPosition(mIndexStartPage);
        }
    }

    /** Adds the talent to the favourites or takes it off; a full list shows the maximum dialog. */
    private void toggleFavorite() {
        // isFavorite is the current state, so Toggle unregisters when it is true; the talent id is
        // the target.
        favoriteToggle.toggle(isFavorite, mCreatorId, TVerApp::callFavoriteTalentRegister, TVerApp::callFavoriteTalentUnregister, "FavoriteTalent", () -> {
            // Flipped only after the server accepts the change, so the button never shows a state
            // the server rejected.
            isFavorite = !isFavorite;
            // The answer may come after the view is gone; the state and the event log are still
            // updated.
            if (binding != null) {
                showFavorite();
            }
            TVerTag.sendEventLog(new EventLogParams()
                    .setAction(isFavorite ? "fav/add" : "fav/remove")
                    .setCategory("app")
                    .setLabel("/talent/" + mCreatorId));
        }, error -> {
            // Only the list-full code from the content API opens the dialog; other failures are
            // only logged, by Toggle.
            if (error.getCode() == SeriesDetailsFragment.ERROR_FAVORITE_MAX && getActivity() != null) {
                Utils.showAlertRegisterFavorite(getActivity(), "PERSON_DETAILS");
            }
        });
    }

    private void showFavorite() {
        // The label and the selected state both follow isFavorite; callers must make sure binding
        // is non-null.
        binding.btnUnRegister.setText(isFavorite ? getString(R.string.details_favorite_registered) : getString(R.string.btn_mylist_favorite));
        binding.btnUnRegister.setSelected(isFavorite);
    }

    public void logTagScreenView() {
        DetailsPages.logScreenView(this, "/talent/" + mCreatorId);
    }

    public boolean isShowDescriptionFull() {
        return isShowDescriptionFull;
    }

    /**
     * Hiding the full text returns focus to the "show more" button, which opened it. Showing it
     * moves no focus here.
     */
    public void setShowDescriptionFull(boolean showDescriptionFull) {
        isShowDescriptionFull = showDescriptionFull;
        binding.rlDescription.setVisibility(showDescriptionFull ? View.VISIBLE : View.GONE);
        binding.tvDescriptionFull.setVisibility(showDescriptionFull ? View.VISIBLE : View.GONE);
        if (!showDescriptionFull) {
            binding.btnShowMore.requestFocus();
        }
    }

    /**
     * The grid is focused only when it exists and holds items; otherwise the favourite button is.
     */
    public void requestCurrentFocus() {
        if (gridHolder != null && mSize > 0) {
            gridHolder.getGridView().requestFocus();
        } else {
            binding.btnUnRegister.requestFocus();
        }
    }

    /** UP from the grid's first row goes on to the favourite button heading the page (the grid holds the focus at its front). */
    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        // A selected position below NUM_COLUMNS is in the first row. For example, positions 0 to 3
        // send UP to the button, while 4 stays in the grid.
        if (clickFocusType == ClickFocusType.TYPE_UP && gridHasFocus() && selectedPosition() < NUM_COLUMNS) {
            binding.btnUnRegister.requestFocus();
        }
    }

    private int selectedPosition() {
        // Returns -1 without a grid; callers check gridHasFocus first.
        return gridHolder == null ? -1 : gridHolder.getGridView().getSelectedPosition();
    }

    private boolean gridHasFocus() {
        return gridHolder != null && gridHolder.getGridView().hasFocus();
    }

    public void setIsSelectingLeftEdge(boolean selectingLeftEdge) {
        isSelectingLeftEdge = selectingLeftEdge;
    }

    public void setIsSelectingRightEdge(boolean selectingRightEdge) {
        isSelectingRightEdge = selectingRightEdge;
    }

    /** The buttons are on the left of the page; in the grid, its first column is the edge. */
    public boolean isSelectingLeftEdge() {
        // Off the grid the focus is on the left-hand buttons, so it always counts as the left
        // edge. In the grid, the host-set flag decides.
        return !gridHasFocus() || isSelectingLeftEdge;
    }

    public boolean isSelectingRightEdge() {
        // Only the grid has a right edge; the buttons never report one.
        return gridHasFocus() && isSelectingRightEdge;
    }

    public boolean isSelectingTopEdge() {
        return binding.btnUnRegister.hasFocus();
    }

    public boolean isSelectingBottomEdge() {
        // The focus is in the last row when the selected item's row equals the last item's row.
        // For example, with 10 series the last row is 9/4 = 2, so positions 8 and 9 qualify.
        return gridHasFocus() && selectedPosition() / NUM_COLUMNS == (mSize - 1) / NUM_COLUMNS;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding is what the network callbacks test before touching views.
        binding = null;
    }
}
