/*
 * Series detail page. onCreateView reads the id and content type, then loadData fetches the series
 * for the title, broadcaster, favourite state and count, and description. After that, loadSeasons
 * fills the left-hand season menu. Showing a season replaces the child fragment in fr_content with
 * a ResultSeasonFragment for that season's id. The menu adapter reads the shared seasons list and
 * mSelectedSeason, so those two fields must change before the adapter is notified. The loading
 * view stays up from loadData until the seasons answer or either call fails.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.EpisodeCommonResult;
import jp.co.calsazo.tver.basis.model.episode.Series;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.FragmentSeriesDetailsBinding;
import jp.co.renmeto.tvapp.databinding.ItemMenuLeftSeriesDetailBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ContentGridHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ResultSeasonFragment;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Series page: title, broadcaster, description and the favourite button, a menu of the series'
 * seasons on the left and the chosen season's episodes (ResultSeasonFragment) beside it.
 */
public class SeriesDetailsFragment extends AbsBaseFragment {
    private static final String ARG_ID = "id";
    private static final String ARG_CONTENT_TYPE = "content_type";
    /** The content API's answer to a favourite register when the list is full. */
    static final int ERROR_FAVORITE_MAX = 10401;

    private FragmentSeriesDetailsBinding binding;
    private final SeasonMenuAdapter menuAdapter = new SeasonMenuAdapter();
    private final List<ContentListObject> seasons = new ArrayList<>();
    private String mId;
    private String mContentType;
    /**
     * -1 means no season is shown yet, so the first showSeason(0) is not skipped as a repeat.
     */
    private int mSelectedSeason = -1;

    private boolean isFavorite;
    /**
     * The count shown next to the heart; it is adjusted locally on each toggle rather than
     * refetched.
     */
    private int favoriteCount;
    private final DetailsPages.Toggle favoriteToggle = new DetailsPages.Toggle();
    /**
     * Kept apart from the view so the host can ask about progress even when binding is null.
     */
    private boolean isProgressShowing;
    private boolean isShowDescriptionFull;

    public static SeriesDetailsFragment newInstance(String type, String id, boolean autoPlay, boolean isWatchNext, int playHeadTime, String contentType) {
        // The shared argument Bundle built for the catch-up page is reused here, and onCreateView
        // reads the id from it under ARG_ID.
        Bundle args = CatchupDetailsFragment.arguments(type, id, autoPlay, isWatchNext, playHeadTime);
        args.putString(ARG_CONTENT_TYPE, contentType);
        SeriesDetailsFragment fragment = new SeriesDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSeriesDetailsBinding.inflate(inflater, container, false);
        mId = getArguments().getString(ARG_ID);
        mContentType = getArguments().getString(ARG_CONTENT_TYPE);
        binding.viewSeriesDetail.verticalGridView.setAdapter(menuAdapter);
        binding.rlDescription.setVisibility(View.GONE);
        // The button is made focusable in code so D-pad navigation can reach it.
        binding.viewSeriesDetail.btnAddMyList.setFocusable(true);
        binding.viewSeriesDetail.btnAddMyList.setOnClickListener(v -> toggleFavorite());
        binding.viewSeriesDetail.btnShowMore.setOnClickListener(v -> setShowDescriptionFull(true));
        // Must run after mId is read, because both the request and the screen-view log use it.
        loadData();
        logTagScreenView();
        return binding.getRoot();
    }

    private void loadData() {
        isProgressShowing = true;
        binding.loadingView.show();
        TVerApp.callSeries(mId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                if (binding == null) {
                    return;
                }
                Series series = new Gson().fromJson(response.getResult(), Series.class);
                binding.viewSeriesDetail.tvTitle.setText(series.getContent().getTitle());
                binding.viewSeriesDetail.tvBroadcastProviderName.setText(series.getContent().getBroadcasterName());
                // favoriteCount is a narrowing cast from a long, so counts beyond int range would
                // wrap.
                isFavorite = series.getIsFavorite();
                favoriteCount = (int) series.getFavoriteCount();
                showFavorite();
                DetailsPages.loadDescription(SeriesDetailsFragment.this, TVerApp.getSeriesContentDataURL(mId, series.getContent().getVersion()),
                        "SeriesDetailsFragment", description -> {
                            binding.viewSeriesDetail.tvDescription.setText(description);
                            binding.tvDescriptionFull.setText(description);
                        });
                // Seasons are requested only after the series succeeds; the progress stays shown
                // until they answer.
                loadSeasons();
            }

            @Override
            public void onFailure(TVerAppError error) {
                hideProgress();
                DetailsPages.showError(SeriesDetailsFragment.this, error.getCode(), error.getMessage());
            }
        });
    }

    private void loadSeasons() {
        TVerApp.callSeriesSeasons(mId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // The progress is hidden before the binding check, so isProgressShowing is reset
                // even when the view is gone.
                hideProgress();
                if (binding == null) {
                    return;
                }
                EpisodeCommonResult result = new Gson().fromJson(response.getResult(), EpisodeCommonResult.class);
                // The list is replaced in place because the adapter holds this same list. A null
                // contents list leaves the menu empty.
                seasons.clear();
                if (result.getContents() != null) {
                    seasons.addAll(result.getContents());
                }
                menuAdapter.notifyDataSetChanged();
                if (!seasons.isEmpty()) {
                    // The first season is shown automatically; with no seasons the episode area
                    // stays empty.
                    showSeason(0);
                }
                if (ContentGridHelper.mayTakeFocus(SeriesDetailsFragment.this)) {
                    requestCurrentFocus();
                }
            }

            @Override
            public void onFailure(TVerAppError error) {
                hideProgress();
                DebugLog.d("callSeriesSeasons", error.getMessage());
            }
        });
    }

    /** Shows the season's episodes beside the menu. */
    private void showSeason(int index) {
        // Focus listeners call this for every focus change, so a repeat of the current index must
        // not reload the child fragment.
        if (index == mSelectedSeason) {
            return;
        }
        mSelectedSeason = index;
        // Only rows with a live view holder are updated here; rows bound later get their selected
        // state from onBindViewHolder through mSelectedSeason.
        for (int i = 0; i < seasons.size(); i++) {
            RecyclerView.ViewHolder holder = binding.viewSeriesDetail.verticalGridView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                holder.itemView.setSelected(i == index);
            }
        }
        // commitAllowingStateLoss lets a transaction run from a network or focus callback after
        // the state is saved without throwing, at the cost of losing it on restore.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fr_content, ResultSeasonFragment.newInstance(seasons.get(index).getContent().getId(), mContentType))
                .commitAllowingStateLoss();
    }

    /** Adds the series to the favourites or takes it off; a full list shows the maximum dialog. */
    private void toggleFavorite() {
        // Toggle unregisters when isFavorite is true and registers when it is false; mId is the
        // series id.
        favoriteToggle.toggle(isFavorite, mId, TVerApp::callFavoriteSeriesRegister, TVerApp::callFavoriteSeriesUnregister, "FavoriteSeries", () -> {
            isFavorite = !isFavorite;
            // The count moves with the state and is never below zero. For example, 0 after an
            // unregister stays 0 rather than becoming -1.
            favoriteCount = Math.max(0, favoriteCount + (isFavorite ? 1 : -1));
            showFavorite();
            TVerTag.sendEventLog(new EventLogParams()
                    .setAction(isFavorite ? "fav/add" : "fav/remove")
                    .setCategory("app")
                    .setLabel("/series/" + mId));
        }, error -> {
            // Only the list-full error shows the maximum dialog, with the "CATCHUP_DETAIL"
            // argument; other errors are only logged, by Toggle.
            if (error.getCode() == ERROR_FAVORITE_MAX && getActivity() != null) {
                Utils.showAlertRegisterFavorite(getActivity(), "CATCHUP_DETAIL");
            }
        });
    }

    private void showFavorite() {
        // showFavorite can run from a toggle callback after the view is destroyed, so it checks
        // binding itself.
        if (binding == null) {
            return;
        }
        binding.viewSeriesDetail.titleBtnAddMyList.setText(isFavorite ? getString(R.string.details_favorite_registered) : getString(R.string.btn_mylist_favorite));
        binding.viewSeriesDetail.btnAddMyList.setSelected(isFavorite);
        binding.viewSeriesDetail.icFavorite.setSelected(isFavorite);
        binding.viewSeriesDetail.favoriteCount.setText(String.valueOf(favoriteCount));
    }

    private void hideProgress() {
        isProgressShowing = false;
        if (binding != null) {
            binding.loadingView.hide();
        }
    }

    public void logTagScreenView() {
        DetailsPages.logScreenView(this, "/series/" + mId);
    }

    public boolean isProgressShowing() {
        return isProgressShowing;
    }

    public boolean isShowDescriptionFull() {
        return isShowDescriptionFull;
    }

    /**
     * Hiding the full description returns focus to "show more"; showing it leaves focus where the
     * host puts it.
     */
    public void setShowDescriptionFull(boolean showDescriptionFull) {
        isShowDescriptionFull = showDescriptionFull;
        binding.rlDescription.setVisibility(showDescriptionFull ? View.VISIBLE : View.GONE);
        binding.tvDescriptionFull.setVisibility(showDescriptionFull ? View.VISIBLE : View.GONE);
        if (!showDescriptionFull) {
            binding.viewSeriesDetail.btnShowMore.requestFocus();
        }
    }

    /** Focus goes to the season menu, on the season shown. */
    public void focusMenuLeft() {
        // A mSelectedSeason of -1 (no season shown yet) is clamped to 0, so the first row is
        // selected instead of an invalid position.
        binding.viewSeriesDetail.verticalGridView.setSelectedPosition(Math.max(mSelectedSeason, 0));
        binding.viewSeriesDetail.verticalGridView.requestFocus();
    }

    public void requestCurrentFocus() {
        // The menu is focused when there are seasons; otherwise the favourite button is the only
        // target.
        if (!seasons.isEmpty()) {
            focusMenuLeft();
        } else {
            binding.viewSeriesDetail.btnAddMyList.requestFocus();
        }
    }

    private boolean isOnMenuOrButton() {
        return binding.viewSeriesDetail.verticalGridView.hasFocus() || binding.viewSeriesDetail.btnAddMyList.hasFocus()
                || binding.viewSeriesDetail.btnShowMore.hasFocus();
    }

    /**
     * The menu and the buttons form the left column, so focus on any of them is the left edge;
     * focus inside the episode fragment is not.
     */
    public boolean isSelectingLeftEdge() {
        return isOnMenuOrButton();
    }

    /** On the menu or the buttons, right goes into the season's episodes. */
    public boolean isSelectingRightEdge() {
        return isOnMenuOrButton();
    }

    public boolean isSelectingTopEdge() {
        return binding.viewSeriesDetail.btnAddMyList.hasFocus();
    }

    public boolean isSelectingBottomEdge() {
        // The focus is at the bottom only when the menu has it and its last season is selected; an
        // empty list gives -1, which matches no selection.
        return binding.viewSeriesDetail.verticalGridView.hasFocus()
                && binding.viewSeriesDetail.verticalGridView.getSelectedPosition() == seasons.size() - 1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The season menu: one row per season; focusing or clicking a row shows its episodes. */
    private final class SeasonMenuAdapter extends RecyclerView.Adapter<SeasonMenuAdapter.Holder> {
        /**
         * Holds the row's view binding so bind can reach the title and button without finding
         * views.
         */
        final class Holder extends RecyclerView.ViewHolder {
            final ItemMenuLeftSeriesDetailBinding item;

            Holder(ItemMenuLeftSeriesDetailBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMenuLeftSeriesDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.item.tvCategories.setText(seasons.get(position).getContent().getTitle());
            // The selected state is restored on every bind, so recycled rows show the current
            // season correctly.
            holder.item.btnCategories.setSelected(position == mSelectedSeason);
            holder.item.btnCategories.setFocusable(true);
            // The position is read when the event happens rather than captured at bind, so a
            // recycled holder reports the row it now shows.
            holder.item.btnCategories.setOnClickListener(v -> showSeason(holder.getAdapterPosition()));
            // Moving focus through the menu switches seasons without a click; showSeason ignores a
            // repeat of the same row.
            holder.item.btnCategories.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    showSeason(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return seasons.size();
        }
    }
}
