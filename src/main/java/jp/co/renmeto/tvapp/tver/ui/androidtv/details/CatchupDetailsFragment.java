/*
 * Loads an episode in stages and shows it in a vertical grid: a header, then one row per season,
 * then a talents row. The episode call (live or VOD, chosen by the type argument) fills
 * episodeResult, which makes the header appear. That call then starts three more requests: the
 * content data, which supplies description, video and auto-play, and the season and talent
 * requests. Each of these rebuilds the grid when it answers. Play buttons lead to the VOD player
 * or, for a live episode, to the live player. The edge and focus fields are kept here and read
 * back through getters by code that moves D-pad focus.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.FocusFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.EpisodeCommonResult;
import jp.co.calsazo.tver.basis.model.episode.EpisodeResult;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.calsazo.tver.basis.model.live.LiveVideo;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.databinding.CatchupDetailHeaderBinding;
import jp.co.renmeto.tvapp.databinding.CatchupDetailTalentBinding;
import jp.co.renmeto.tvapp.databinding.FragmentCatchupDetailsBinding;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalSeasonContentsBinding;
import jp.co.renmeto.tvapp.listener.JsonCallback;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ContentGridHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.PersonPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.CustomListRowDetailPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.ViewHolderOfHorizontalSeasonContents;
import jp.co.renmeto.tvapp.tver.ui.videoplay.VideoInstance;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.LiveInstance;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * Episode (or live episode) page: a header with the episode's data and play buttons, then one row
 * per season of its series and a row of its talents. Play starts the video from the beginning or
 * from the resume position; an episode this device may not play says so instead.
 */
public class CatchupDetailsFragment extends AbsBaseFragment {
    /**
     * Bundle keys; arguments() writes them and onCreateView reads them back.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_ID = "id";
    private static final String ARG_CATEGORY = "category";
    private static final String ARG_AUTO_PLAY = "auto_play";
    private static final String ARG_WATCH_NEXT = "watch_next";
    private static final String ARG_PLAY_HEAD = "play_head";

    /**
     * View types of DetailAdapter; the header is always at position 0.
     */
    private static final int ROW_HEADER = 0;
    private static final int ROW_SEASON = 1;
    private static final int ROW_TALENT = 2;

    private FragmentCatchupDetailsBinding binding;
    /**
     * Reads the fragment's lists and episodeResult directly, so every change to them must be
     * followed by a notify call.
     */
    private final DetailAdapter adapter = new DetailAdapter();
    private String mType;
    private String mId;
    /**
     * Set from the arguments and cleared by the first play it triggers, so auto-play happens at
     * most once per view.
     */
    private boolean mAutoPlay;
    /**
     * Requested start position in seconds; 0 or less falls back to the resume point.
     */
    private int mPlayHeadTime;

    /**
     * Null until the episode call answers; while it is null the grid has no rows and play() does
     * nothing.
     */
    private EpisodeResult episodeResult;
    /**
     * Null until the content data answers; play() and the live buttons need it.
     */
    private EpisodeContent episodeContent;
    private final List<ContentListObject> seasons = new ArrayList<>();
    private final List<ContentListObject> talents = new ArrayList<>();

    private boolean isProgressShowing;
    private final DetailsPages.Toggle laterToggle = new DetailsPages.Toggle();
    private boolean isShowDescriptionFull;
    /**
     * Focus starts in the header, which counts as both the left and the top edge.
     */
    private boolean isSelectingLeftEdge = true;
    private boolean isSelectingRightEdge;
    private boolean isSelectingTopEdge = true;
    private boolean isSelectingBottomEdge;
    /**
     * View to give focus back to after the description overlay closes or the page reloads; it may
     * be detached by then.
     */
    private View mCurrentFocus;

    public static CatchupDetailsFragment newInstance(String type, String id, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        return newInstance(type, id, "", autoPlay, isWatchNext, playHeadTime);
    }

    public static CatchupDetailsFragment newInstance(String type, String id, String category, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        Bundle args = arguments(type, id, autoPlay, isWatchNext, playHeadTime);
        args.putString(ARG_CATEGORY, category);
        CatchupDetailsFragment fragment = new CatchupDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** The arguments the episode and series pages share. */
    static Bundle arguments(String type, String id, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_ID, id);
        args.putBoolean(ARG_AUTO_PLAY, autoPlay);
        args.putBoolean(ARG_WATCH_NEXT, isWatchNext);
        args.putInt(ARG_PLAY_HEAD, playHeadTime);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments are read each time the view is created, so a recreated view starts from
        // the same episode and auto-play setting.
        binding = FragmentCatchupDetailsBinding.inflate(inflater, container, false);
        mType = getArguments().getString(ARG_TYPE);
        mId = getArguments().getString(ARG_ID);
        mAutoPlay = getArguments().getBoolean(ARG_AUTO_PLAY);
        mPlayHeadTime = getArguments().getInt(ARG_PLAY_HEAD);
        // The adapter is attached before any data arrives and reports no rows until episodeResult
        // is set.
        binding.verticalGridView.setAdapter(adapter);
        binding.rlDescription.setVisibility(View.GONE);
        loadEpisode();
        logTagScreenView();
        return binding.getRoot();
    }

    private void loadEpisode() {
        // The progress view stays shown until the content data answers or a call fails, not just
        // until the episode call answers.
        showProgress();
        TVerAppCallback<TVerAppResponse, TVerAppError> callback = new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                // The answer may arrive after onDestroyView, and with no view there is nothing to
                // update.
                if (binding == null) {
                    return;
                }
                episodeResult = new Gson().fromJson(response.getResult(), EpisodeResult.class);
                Content content = episodeResult.getEpisode().getContent();
                // Sets the content's device-limit flag before any row reads isDeviceLimit().
                content.setDeviceLimit(false, Utils.isAmazonfireTV(getContext()));
                // episodeResult is now set, so the grid goes from no rows to the header.
                adapter.notifyDataSetChanged();
                // Takes focus only when ContentGridHelper allows it for this fragment.
                if (ContentGridHelper.mayTakeFocus(CatchupDetailsFragment.this)) {
                    requestCurrentFocus();
                }
                // Content data, seasons and talents are requested together and may answer in any
                // order.
                loadEpisodeContent(content);
                loadSeasons(content.getSeriesID());
                loadTalents();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d("CatchupDetailsFragment", error.getMessage());
                hideProgress();
                DetailsPages.showError(CatchupDetailsFragment.this, error.getCode(), error.getMessage());
            }
        };
        // The type argument picks the live or the VOD endpoint; one callback handles both.
        if (Utils.isLive(mType)) {
            TVerApp.callLiveEpisode(mId, callback);
        } else {
            TVerApp.callEpisode(mId, callback);
        }
    }

    /** The description and the video the player needs come from the episode's content data. */
    private void loadEpisodeContent(Content content) {
        // Needs the version from the episode answer, so this can only run after loadEpisode
        // succeeds.
        String url = Utils.isLive(mType) ? TVerApp.getLiveEpisodeContentDataURL(mId, content.getVersion())
                : TVerApp.getEpisodeContentDataURL(mId, content.getVersion());
        Utils.getJson(url, new JsonCallback() {
            @Override
            public void success(String result) {
                episodeContent = new Gson().fromJson(result, EpisodeContent.class);
                // Called before the view check, since hideProgress itself copes with a destroyed
                // view.
                hideProgress();
                if (binding == null) {
                    return;
                }
                binding.tvMovieDescriptionFull.setText(episodeContent.getDescription());
                // Rebinds only the header, which now gets the description and, for a live episode,
                // its live buttons.
                adapter.notifyItemChanged(0);
                if (mAutoPlay) {
                    // Cleared before playing, so a reload after returning from the player does not
                    // start the video again.
                    mAutoPlay = false;
                    // An explicit play head wins, otherwise the resume point: with play head 0 and
                    // a stored resume of 120, playback starts at 120.
                    play(mPlayHeadTime > 0 ? mPlayHeadTime : resumePosition());
                }
            }

            @Override
            public void error(String errorMsg) {
                DebugLog.d("CatchupDetailsFragment", errorMsg);
                // episodeContent stays null here, so the header shows no description and play()
                // returns without starting.
                hideProgress();
            }
        });
    }

    private void loadSeasons(String seriesID) {
        // An episode without a series gets no season rows.
        if (seriesID == null) {
            return;
        }
        TVerApp.callSeriesSeasons(seriesID, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                EpisodeCommonResult result = new Gson().fromJson(response.getResult(), EpisodeCommonResult.class);
                if (result.getContents() == null) {
                    return;
                }
                // Season rows are rebuilt from scratch: the old seasons are dropped now, and each
                // season comes back only once its episodes arrive.
                seasons.clear();
                adapter.notifyDataSetChanged();
                for (int i = 0; i < result.getContents().size(); i++) {
                    ContentListObject season = result.getContents().get(i);
                    // Records the season's place in the series so the sort after each answer can
                    // restore it.
                    season.setPosItem(i);
                    loadSeasonEpisodes(season);
                }
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d("callSeriesSeasons", error.getMessage());
            }
        });
    }

    private void loadSeasonEpisodes(ContentListObject season) {
        TVerApp.callSeasonEpisodes(season.getContent().getId(), new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                EpisodeCommonResult result = new Gson().fromJson(response.getResult(), EpisodeCommonResult.class);
                // A season with no episodes gets no row; that leaves a gap in the positions but
                // not in the order.
                if (result.getContents() == null || result.getContents().isEmpty()) {
                    return;
                }
                season.setContents(result.getContents());
                seasons.add(season);
                // The answers may arrive in any order; the rows keep the series' season order.
                seasons.sort((a, b) -> Integer.compare(a.getPosItem(), b.getPosItem()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d("callSeasonEpisodes", error.getMessage());
            }
        });
    }

    private void loadTalents() {
        TVerApp.callEpisodeTalent(mId, new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse response) {
                EpisodeCommonResult result = new Gson().fromJson(response.getResult(), EpisodeCommonResult.class);
                // Replaced wholesale, so an empty answer removes the talents row.
                talents.clear();
                if (result.getContents() != null) {
                    talents.addAll(result.getContents());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(TVerAppError error) {
                DebugLog.d("callEpisodeTalent", error.getMessage());
            }
        });
    }

    /** The last viewed position in seconds, 0 when there is none or the episode was completed. */
    private int resumePosition() {
        if (episodeResult == null || episodeResult.getResume() == null || episodeResult.getResume().getCompleted()) {
            return 0;
        }
        return episodeResult.getResume().getLastViewedDuration();
    }

    /** Starts the video at the position (seconds); an episode this device may not play says so. */
    private void play(int position) {
        // Both answers must be in; until then a press does nothing.
        if (episodeResult == null || episodeContent == null) {
            return;
        }
        if (episodeResult.getEpisode().getContent().isDeviceLimit()) {
            // Shown through DetailsPages with code 0 in place of a server error code.
            DetailsPages.showError(this, 0, getString(R.string.details_device_limit));
            return;
        }
        if (Utils.isLive(mType) && episodeContent.getLiveVideo() != null) {
            // A live episode has no VOD video: from the beginning is its DVR, when it has one.
            playLive(!hasDvr(episodeResult.getEpisode().getContent()));
            return;
        }
        TVerApplication.needReloadLater = true;
        // A position of 0, as from the play-from-the-beginning button, is passed on as -1f.
        VideoInstance.startVideo(getActivity(), episodeContent, null, position > 0 ? position : -1f);
    }

    /** A live episode plays in the live player: live (on air now) or from the start of the programme (DVR). */
    private void playLive(boolean isLive) {
        // Relies on both answers being loaded: play() checks them, and the live buttons only show
        // once episodeContent has a live video.
        Content content = episodeResult.getEpisode().getContent();
        // The DVR channel is null when the content data has no DVR video; the start time is the
        // content's value multiplied by 1000.
        LiveInstance.startLive(getActivity(), channel(episodeContent.getLiveVideo()), channel(episodeContent.getDvrVideo()),
                episodeContent.getMrss(), isLive, TVerTV.isLoggedIn(), hasDvr(content),
                content.getStartAt() * 1000, episodeContent.getTitle());
    }

    private static boolean hasDvr(Content content) {
        return content.getDvr() != null && content.getDvr().isDVR();
    }

    private Channel channel(LiveVideo video) {
        // The media ID goes into both the first and the last argument of Channel.
        return video == null ? null : new Channel(video.getMediaID(), episodeContent.getBroadcastProviderLabel(),
                video.getApiKey(), video.getProjectID(), video.getMediaID());
    }

    /** Back from the player, the page offers the resume point the server now has. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the player reloads, and only while the view exists, so the header
        // picks up the new resume point.
        if (requestCode == VideoInstance.CODE_PLAY && binding != null) {
            loadEpisode();
        }
    }

    /** Reloads the page after a live broadcast ended. */
    public void reloadLiveEpisode() {
        // Nulling episodeResult drops the grid to no rows at once, so old play buttons go away and
        // play() ignores presses until the reload answers.
        episodeResult = null;
        episodeContent = null;
        seasons.clear();
        talents.clear();
        adapter.notifyDataSetChanged();
        loadEpisode();
    }

    public void logTagScreenView() {
        // Type t and id 42 log the path "/t/42".
        DetailsPages.logScreenView(this, "/" + mType + "/" + mId);
    }

    private void showProgress() {
        isProgressShowing = true;
        // Touches the view, so it must only run between onCreateView and onDestroyView.
        binding.loadingView.show();
    }

    private void hideProgress() {
        isProgressShowing = false;
        // Also called from network callbacks that can arrive after onDestroyView.
        if (binding != null) {
            binding.loadingView.hide();
        }
    }

    public boolean isProgressShowing() {
        return isProgressShowing;
    }

    public boolean isShowDescriptionFull() {
        return isShowDescriptionFull;
    }

    /** Shows the whole description over the page, or closes it and returns focus to the page. */
    public void setShowDescriptionFull(boolean showDescriptionFull) {
        isShowDescriptionFull = showDescriptionFull;
        binding.rlDescription.setVisibility(showDescriptionFull ? View.VISIBLE : View.GONE);
        if (!showDescriptionFull) {
            requestCurrentFocus();
        }
    }

    public void setCurrentFocus(View view) {
        mCurrentFocus = view;
    }

    public void requestCurrentFocus() {
        // A remembered view that has been recycled or removed since is no longer attached, so
        // focus goes to the grid instead.
        if (mCurrentFocus != null && mCurrentFocus.isAttachedToWindow()) {
            mCurrentFocus.requestFocus();
        } else {
            binding.verticalGridView.requestFocus();
        }
    }

    /** Focus went back to the header at the top of the page. */
    public void setIsSelectingTOP() {
        isSelectingTopEdge = true;
        isSelectingBottomEdge = false;
        isSelectingLeftEdge = true;
        // Scrolls the grid back to the header before focusing it.
        binding.verticalGridView.setSelectedPosition(0);
        binding.verticalGridView.requestFocus();
    }

    /** Keeps the edge flags in step with the row that has focus after a D-pad move. */
    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        // The row is an adapter position: 0 is the header and the last is the talents row when
        // there are talents. For example, one season plus talents gives rows 0, 1 and 2, and only
        // row 2 is the bottom edge.
        int row = binding.verticalGridView.getSelectedPosition();
        // In the header UP goes from button to button; only its first button is the top edge.
        View header = binding.verticalGridView.getLayoutManager().findViewByPosition(0);
        View focus = header == null ? null : header.findFocus();
        // If focus is on the header's second button with the first one above it, FocusFinder finds
        // a view upward, so the page is not yet at its top edge.
        isSelectingTopEdge = row <= 0 && (focus == null || FocusFinder.getInstance().findNextFocus((ViewGroup) header, focus, View.FOCUS_UP) == null);
        // The header (row 0) stacks its own buttons, so a page of the header alone has no bottom edge there.
        isSelectingBottomEdge = row > 0 && row == adapter.getItemCount() - 1;
        // Only the header resets left and right; in other rows those flags come only from the
        // setters below.
        if (row <= 0) {
            isSelectingLeftEdge = true;
            isSelectingRightEdge = false;
        }
    }

    public void setIsSelectingLeftEdge(boolean selectingLeftEdge) {
        isSelectingLeftEdge = selectingLeftEdge;
    }

    public void setIsSelectingRightEdge(boolean selectingRightEdge) {
        isSelectingRightEdge = selectingRightEdge;
    }

    public boolean isSelectingLeftEdge() {
        return isSelectingLeftEdge;
    }

    public boolean isSelectingRightEdge() {
        return isSelectingRightEdge;
    }

    public boolean isSelectingTopEdge() {
        return isSelectingTopEdge;
    }

    public boolean isSelectingBottomEdge() {
        return isSelectingBottomEdge;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so that late callbacks find null and stop before touching views.
        binding = null;
    }

    /** Header first, then a row per season, then the talents when there are any. */
    private final class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return ROW_HEADER;
            }
            // Positions 1 to seasons.size() are seasons and the rest is talents: with 2 seasons,
            // positions 1 and 2 are seasons and 3 is the talents row.
            return position <= seasons.size() ? ROW_SEASON : ROW_TALENT;
        }

        @Override
        public int getItemCount() {
            if (episodeResult == null) {
                return 0;
            }
            // The talents row exists only when there is at least one talent; 2 seasons and 5
            // talents give 4 rows.
            return 1 + seasons.size() + (talents.isEmpty() ? 0 : 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == ROW_HEADER) {
                CatchupDetailHeaderBinding header = CatchupDetailHeaderBinding.inflate(inflater, parent, false);
                return new BindingHolder(header.getRoot(), header);
            } else if (viewType == ROW_SEASON) {
                // The holder's callback records whatever view the activity has focused as the one
                // to return to.
                return new ViewHolderOfHorizontalSeasonContents(ViewholderOfHorizontalSeasonContentsBinding.inflate(inflater, parent, false),
                        getActivity(), (flag, position) -> mCurrentFocus = getActivity().getCurrentFocus(), mType);
            }
            CatchupDetailTalentBinding talent = CatchupDetailTalentBinding.inflate(inflater, parent, false);
            return new BindingHolder(talent.getRoot(), talent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Season rows are offset by one because the header takes position 0.
            if (holder instanceof ViewHolderOfHorizontalSeasonContents) {
                ((ViewHolderOfHorizontalSeasonContents) holder).onBindItemViewHolder(CatchupDetailsFragment.this, seasons.get(position - 1), position);
            } else if (((BindingHolder) holder).binding instanceof CatchupDetailHeaderBinding) {
                // Header and talents both use BindingHolder and are told apart by the binding they
                // hold.
                bindHeader((CatchupDetailHeaderBinding) ((BindingHolder) holder).binding);
            } else {
                bindTalents((CatchupDetailTalentBinding) ((BindingHolder) holder).binding);
            }
        }
    }

    private void bindHeader(CatchupDetailHeaderBinding header) {
        // Runs on every rebind of row 0, so each call sets visibility and listeners again from the
        // current state.
        Content content = episodeResult.getEpisode().getContent();
        // A missing series title shows as empty text.
        header.tvMovieName.setText(content.getSeriesTitle() != null ? content.getSeriesTitle() : "");
        header.tvMovieEpisodeNumber.setText(content.getTitle());
        header.tvMovieOnAirDate.setText(content.getBroadcastDateLabel());
        // Empty until the content data arrives and notifyItemChanged(0) rebinds the header.
        header.tvMovieDescription.setText(episodeContent != null ? episodeContent.getDescription() : "");
        // A device-limited episode shows why it cannot be played where the play buttons were.
        boolean limited = content.isDeviceLimit();
        header.overlayText.setText(limited ? getString(R.string.details_device_limit) : "");
        header.llOverlay.setVisibility(limited ? View.VISIBLE : View.GONE);
        header.overlayText.setVisibility(limited ? View.VISIBLE : View.GONE);
        int resume = resumePosition();
        // The continue button appears only when the resume point is above zero.
        header.ctContinued.setVisibility(resume > 0 ? View.VISIBLE : View.GONE);
        header.btnPlayFromContinued.setVisibility(resume > 0 ? View.VISIBLE : View.GONE);
        header.btnPlayFromContinued.setOnClickListener(v -> {
            // Each button records itself before acting, so focus can return to it afterwards.
            mCurrentFocus = v;
            play(resumePosition());
        });
        header.btnPlayFromTheBeginning.setOnClickListener(v -> {
            mCurrentFocus = v;
            play(0);
        });
        // The live buttons need the content data's live video, so they only show once that data is
        // in.
        boolean live = Utils.isLive(mType) && episodeContent != null && episodeContent.getLiveVideo() != null;
        // Watch live also needs the programme to be on air at the current time; from-the-beginning
        // needs a DVR.
        header.btnWatchLive.setVisibility(live && content.isContentsLive(TVerTV.getCurrentTime()) ? View.VISIBLE : View.GONE);
        header.btnWatchLiveFromTheBeginning.setVisibility(live && hasDvr(content) ? View.VISIBLE : View.GONE);
        header.btnWatchLive.setOnClickListener(v -> {
            mCurrentFocus = v;
            playLive(true);
        });
        header.btnWatchLiveFromTheBeginning.setOnClickListener(v -> {
            mCurrentFocus = v;
            playLive(false);
        });
        header.btnShowMore.setOnClickListener(v -> {
            mCurrentFocus = v;
            setShowDescriptionFull(true);
            // Focus moves into the full description shown over the page.
            binding.tvMovieDescriptionFull.requestFocus();
        });
        // Rebinds after the season answers keep this label in step with whether any season row
        // exists.
        header.tvHasSeason.setVisibility(seasons.isEmpty() ? View.GONE : View.VISIBLE);
        header.btnWatchLater.setVisibility(Utils.isLive(mType) ? View.GONE : View.VISIBLE);
        showLater(header.btnWatchLater);
        header.btnWatchLater.setOnClickListener(v -> {
            mCurrentFocus = v;
            toggleLater((TextView) v);
        });
    }

    /** Adds the episode to the watch-later list or takes it off. */
    private void toggleLater(TextView button) {
        // laterToggle is given the current state and both calls. Only on success does it flip the
        // local flag, set needReloadLater and relabel the button; a failure leaves everything as
        // it was.
        laterToggle.toggle(episodeResult.getIsLater(), mId, TVerApp::callLaterRegister, TVerApp::callLaterUnregister, "LaterEpisode", () -> {
            episodeResult.setIsLater(!episodeResult.getIsLater());
            TVerApplication.needReloadLater = true;
            showLater(button);
        }, error -> { });
    }

    private void showLater(TextView button) {
        button.setText(episodeResult.getIsLater() ? R.string.details_favorite_registered : R.string.btn_my_list_see_later);
        // The selected state follows the flag, so the button's look tracks registration as well as
        // its text.
        button.setSelected(episodeResult.getIsLater());
    }

    private void bindTalents(CatchupDetailTalentBinding talentBinding) {
        talentBinding.tvTalentTitle.setText(R.string.details_talents);
        // Each bind builds the row anew, so the old views are removed first.
        talentBinding.flContainer.removeAllViews();
        for (int i = 0; i < talents.size(); i++) {
            // Each talent gets its column and the adapter position of the talents row: with 2
            // seasons that row is 3.
            talents.get(i).position = i;
            talents.get(i).rowPosition = seasons.size() + 1;
        }
        // The click handler records the card for refocus, then opens the talent's page when the
        // host is MainTabActivity.
        CustomListRowDetailPresenter rowPresenter = new CustomListRowDetailPresenter(this, talents.size(), 1, false,
                (itemViewHolder, item, rowViewHolder, row) -> {
                    mCurrentFocus = itemViewHolder.view;
                    ContentListObject talent = (ContentListObject) item;
                    if (getActivity() instanceof jp.co.renmeto.tvapp.tver.ui.MainTabActivity) {
                        ((jp.co.renmeto.tvapp.tver.ui.MainTabActivity) getActivity()).addPersonDetailFragment(talent.getContent().getId(), 0, true, null);
                    }
                });
        // The Leanback row is created and bound by hand inside the container rather than through
        // an adapter of rows.
        Presenter.ViewHolder holder = rowPresenter.onCreateViewHolder(talentBinding.flContainer);
        talentBinding.flContainer.addView(holder.view);
        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(new PersonPresenter());
        rowAdapter.addAll(0, talents);
        rowPresenter.onBindViewHolder(holder, new ListRow(rowAdapter));
    }

    private static final class BindingHolder extends RecyclerView.ViewHolder {
        /**
         * Untyped so that one holder class can serve both the header and the talents bindings.
         */
        final Object binding;

        BindingHolder(View itemView, Object binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
