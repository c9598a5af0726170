/*
 * Fills one home tab with horizontal rows of cards and picks the server call from the arguments
 * given to newInstance. Every reply is parsed with Gson into a HomeResult whose components become
 * the rows in mComponents, which RowsAdapter reads by position. The ranking tab first loads the
 * list of rankings, then one detail per ranking, and shows rows only when all have answered. Card
 * selection reports row and column through OnVideoCardSelected, and the edge queries combine these
 * with the grid's focus and selected row so the host can decide where focus goes next. On back,
 * the two isScrollToTop methods scroll the rows to the top first.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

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

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.ranking.RankingResult;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.FragmentHomeTabBinding;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalContentsWithHeaderBinding;
import jp.co.renmeto.tvapp.tver.bean.ContentsResult;
import jp.co.renmeto.tvapp.tver.bean.HomeResult;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.ViewHolderOfHorizontalContentsWithHeader;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * One home tab (a genre, the ranking, ending soon, ...) as rows of cards. contentType 3 is the
 * ranking tab and 4 "ending soon"; other values list the genre contentKind by series. With a
 * ranking id the tab shows that one ranking (contentType 12: an episode ranking).
 */
public class HomeTabFragment extends Fragment implements IVideoCardSelectedListener {
    private static final String ARG_CONTENT_TYPE = "content_type";
    private static final String ARG_CONTENT_KIND = "content_kind";
    private static final String ARG_FROM = "from";
    private static final String ARG_TITLE = "title";
    private static final String ARG_RANKING_ID = "ranking_id";
    static final int TYPE_RANKING = 3;
    static final int TYPE_SOON = 4;
    static final int TYPE_EPISODE_RANKING = 12;

    private FragmentHomeTabBinding binding;
    private final List<HomeResult.Component> mComponents = new ArrayList<>();
    /**
     * Row and card of the last selected card, as reported by OnVideoCardSelected; the right-edge
     * query reads them.
     */
    private int mCurrentRow = 0;
    private int mFocusPosition = 0;
    /**
     * Starts true, so a tab that has reported no selection yet counts as being at its left edge.
     */
    private boolean isSelectingLeftEdge = true;
    private ClickFocusType mClickFocusType;

    /**
     * The arguments survive re-creation in the Bundle; a null rankingId selects the tab-wide
     * requests in onViewCreated, and any other value the single-ranking request.
     */
    public static HomeTabFragment newInstance(int contentType, String contentKind, String from, String title, String rankingId) {
        Bundle args = new Bundle();
        args.putInt(ARG_CONTENT_TYPE, contentType);
        args.putString(ARG_CONTENT_KIND, contentKind);
        args.putString(ARG_FROM, from);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_RANKING_ID, rankingId);
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeTabBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read without a null check, so the fragment has to come from
        // newInstance.
        int contentType = getArguments().getInt(ARG_CONTENT_TYPE);
        String contentKind = getArguments().getString(ARG_CONTENT_KIND);
        String rankingId = getArguments().getString(ARG_RANKING_ID);
        binding.tvTitle.setText(getArguments().getString(ARG_TITLE));
        binding.tvNoResult.setVisibility(View.GONE);
        binding.verticalGridView.setAdapter(new RowsAdapter());
        binding.loadingView.show();
        if (rankingId != null) {
            TVerAppCallback<TVerAppResponse, TVerAppError> callback = ContentGridHelper.onLoad(this, json -> {
                RankingResult result = new Gson().fromJson(json, RankingResult.class);
                HomeResult homeResult = new HomeResult();
                homeResult.components = new ArrayList<>();
                // A ranking with no contents yields no component, and showRows then shows the
                // no-result text.
                if (result != null && result.contents != null && result.contents.getContents() != null) {
                    HomeResult.Component component = homeResult.new Component();
                    // The row label is the ranking's own title and its id becomes the componentID,
                    // the same shape loadRankings builds for each ranking of the ranking tab.
                    component.label = result.contents.getContent().getTitle();
                    component.type = "rankingDetail";
                    component.componentID = rankingId;
                    component.contents = new ArrayList<>(result.contents.getContents());
                    homeResult.components.add(component);
                }
                showRows(homeResult);
            });
            // Only contentType 12 uses the episode ranking call; every other type with a ranking
            // id uses the general ranking detail.
            if (contentType == TYPE_EPISODE_RANKING) {
                TVerApp.callEpisodeRankingDetail(rankingId, callback);
            } else {
                TVerApp.callRankingDetail(rankingId, callback);
            }
        } else {
            TVerAppCallback<TVerAppResponse, TVerAppError> callback = ContentGridHelper.onLoad(this,
                    json -> showRows(new Gson().fromJson(json, HomeResult.class)));
            // The ranking tab uses its own callback, which loads the list of rankings first and
            // hands it to loadRankings; a missing list becomes empty.
            if (contentType == TYPE_RANKING) {
                TVerApp.callRanking(ContentGridHelper.onLoad(this, json -> {
                    ContentsResult result = new Gson().fromJson(json, ContentsResult.class);
                    loadRankings(result != null && result.contents != null ? result.contents : new ArrayList<>());
                }));
            } else if (contentType == TYPE_SOON) {
                TVerApp.callEnder(callback);
            } else {
                // Every other type lists the episodes of the tag in contentKind, grouped by
                // series.
                TVerApp.callEpisodeByTagGroupBySeries(contentKind, callback);
            }
        }
        logTagScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The edge queries, requestCurrentFocus and scrollToTop check binding, so once the view is
        // gone they neither touch views nor report focus in the grid.
        binding = null;
    }

    /**
     * One row per ranking, in the order of the list, shown once every ranking's detail is in.
     */
    private void loadRankings(List<ContentListObject> rankings) {
        HomeResult homeResult = new HomeResult();
        homeResult.components = new ArrayList<>();
        // A one-element array gives the lambdas a counter they can change; it starts at the number
        // of detail calls.
        int[] pending = {rankings.size()};
        // With no rankings no call is made, so the empty tab is shown right away.
        if (rankings.isEmpty()) {
            showRows(homeResult);
        }
        for (ContentListObject ranking : rankings) {
            HomeResult.Component component = homeResult.new Component();
            component.label = ranking.getContent().getTitle();
            component.type = "rankingDetail";
            component.componentID = ranking.getContent().getId();
            component.contents = new ArrayList<>();
            // Each component is added before its request goes out, so the rows keep the order of
            // the list whatever order the replies come in: replies for rankings 2, 3 and 1 fill
            // their own components, and the third reply shows rows 1, 2, 3.
            homeResult.components.add(component);
            TVerApp.callRankingDetail(ranking.getContent().getId(), ContentGridHelper.onLoad(this, json -> {
                RankingResult result = new Gson().fromJson(json, RankingResult.class);
                // A detail with no contents leaves its row empty but still counts down.
                if (result != null && result.contents != null && result.contents.getContents() != null) {
                    component.contents.addAll(result.contents.getContents());
                }
                // Rows appear only after the last reply; no partial set is ever shown.
                if (--pending[0] == 0) {
                    showRows(homeResult);
                }
            }));
        }
    }

    private void showRows(HomeResult homeResult) {
        // Replaces the rows rather than appending, so a second load does not duplicate them; a
        // null result or null components show the no-result text.
        mComponents.clear();
        if (homeResult != null && homeResult.components != null) {
            mComponents.addAll(homeResult.getComponentsWithoutBillboard(true));
        }
        binding.tvNoResult.setVisibility(mComponents.isEmpty() ? View.VISIBLE : View.GONE);
        binding.verticalGridView.getAdapter().notifyDataSetChanged();
        // The grid takes focus only when ContentGridHelper allows it for this fragment.
        if (ContentGridHelper.mayTakeFocus(this)) {
            binding.verticalGridView.requestFocus();
        }
    }

    public void logTagScreenView() {
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/" + getArguments().getString(ARG_CONTENT_KIND)).setAction("screen_view"));
    }

    @Override
    public void OnVideoCardSelected(int rowPosition, int itemPosition) {
        mCurrentRow = rowPosition;
        mFocusPosition = itemPosition;
        // Card 0 of any row is the left edge.
        isSelectingLeftEdge = itemPosition == 0;
    }

    public void setIsSelectingLeftEdge(boolean isSelectingLeftEdge) {
        this.isSelectingLeftEdge = isSelectingLeftEdge;
    }

    public boolean isSelectingLeftEdge() {
        // With no view, or with focus outside the grid, the tab reports itself at the left edge.
        return binding == null || !binding.verticalGridView.hasFocus() || isSelectingLeftEdge;
    }

    /** The focused card is the last of its row (a "show all" item counts as the last). */
    public boolean isSelectingRightEdge() {
        // The row index is checked against mComponents because the rows can be replaced after the
        // last selection.
        if (binding == null || !binding.verticalGridView.hasFocus() || mCurrentRow >= mComponents.size()) {
            return false;
        }
        int size = mComponents.get(mCurrentRow).contents.size();
        // A row of 5 cards is at the right edge from position 4 on; positions past the last
        // content, such as a show-all card, count too, and an empty row (size - 1 = -1) is always
        // at the edge.
        return mFocusPosition >= size - 1;
    }

    public boolean isSelectingTopEdge() {
        return binding != null && binding.verticalGridView.hasFocus() && binding.verticalGridView.getSelectedPosition() == 0;
    }

    public boolean isSelectingBottomEdge() {
        return binding != null && binding.verticalGridView.hasFocus()
                && binding.verticalGridView.getSelectedPosition() == mComponents.size() - 1;
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        mClickFocusType = clickFocusType;
    }

    public void requestCurrentFocus() {
        if (binding != null) {
            binding.verticalGridView.requestFocus();
        }
    }

    /** On the ranking tabs, back first scrolls the rows to the top; true when it did. */
    public boolean isScrollToTopRanking() {
        // The ranking tab and any single-ranking tab count as ranking here.
        int contentType = getArguments().getInt(ARG_CONTENT_TYPE);
        boolean isRanking = contentType == TYPE_RANKING || getArguments().getString(ARG_RANKING_ID) != null;
        // scrollToTop runs only when isRanking holds, since && stops before it otherwise;
        // isScrollToTopSort is the mirror image, so on any tab only one of the two can scroll.
        return isRanking && scrollToTop();
    }

    /** On the other tabs, back first scrolls the rows to the top; true when it did. */
    public boolean isScrollToTopSort() {
        int contentType = getArguments().getInt(ARG_CONTENT_TYPE);
        boolean isRanking = contentType == TYPE_RANKING || getArguments().getString(ARG_RANKING_ID) != null;
        return !isRanking && scrollToTop();
    }

    private boolean scrollToTop() {
        // A grid already on row 0, or with nothing selected, is left alone, and false lets the
        // caller handle back itself.
        if (binding == null || binding.verticalGridView.getSelectedPosition() <= 0) {
            return false;
        }
        // Selects row 0 and refocuses the grid so that focus follows the scroll.
        binding.verticalGridView.setSelectedPosition(0);
        binding.verticalGridView.requestFocus();
        return true;
    }

    /**
     * Exposes mComponents one row per component; each row holder gets the activity and this
     * fragment, and binding passes the row's position with its component.
     */
    private class RowsAdapter extends RecyclerView.Adapter<ViewHolderOfHorizontalContentsWithHeader> {
        @NonNull
        @Override
        public ViewHolderOfHorizontalContentsWithHeader onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolderOfHorizontalContentsWithHeader(
                    ViewholderOfHorizontalContentsWithHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                    getActivity(), HomeTabFragment.this, 6, "HomeTabFragment", HomeTabFragment.this);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderOfHorizontalContentsWithHeader holder, int position) {
            holder.onBindItemViewHolder(position, mComponents.get(position));
        }

        @Override
        public int getItemCount() {
            return mComponents.size();
        }
    }
}
