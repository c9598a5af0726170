/*
 * onViewCreated reads the mode from the arguments, shows the loading view and calls one of three
 * TVerApp endpoints. Each callback, wrapped by ContentGridHelper, ends in showContents, which
 * builds the grid into rlGridView and may move focus to it. The host screen drives D-pad
 * navigation through the public edge queries. These combine the grid's focus state with
 * mSelectedPosition, fed in by setVideoCardSelected, and mSize, set by showContents.
 * setShowDescriptionFull toggles the full-description panel opened from the special main header,
 * and hands focus back to the grid when closing. onDestroyView drops binding and mGridView;
 * showContents and the binding-based queries check for null and return early.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.area;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import com.google.gson.Gson;

import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.Content;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.AreaListFragmentBinding;
import jp.co.renmeto.tvapp.tver.bean.SpecialContentsResult;
import jp.co.renmeto.tvapp.tver.ui.androidtv.CardPresenter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ContentGridHelper;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;

/**
 * The special ("area") list. Opened with a special main id it shows the special main above the
 * specials under it; with a special's id, that special's episodes; with neither, every special.
 */
public class AreaListFragment extends Fragment {
    private static final String ARG_IS_CHANGE_TEXT = "is_change_text";
    private static final String ARG_TEXT_CLICK = "text_click";
    private static final String ARG_TYPE = "type";
    private static final String ARG_CATEGORY = "category";
    private static final String ARG_PAGE = "page";

    private AreaListFragmentBinding binding;
    private VerticalGridView mGridView;
    /**
     * -1 means no card has been selected yet. In Java, -1 % n is -1, so the right-edge test then
     * passes only when mSize is 0. The first-row test in checkFocusTop (-1 < NUM_COLUMNS) passes.
     */
    private int mSelectedPosition = -1;
    /**
     * Number of contents in the last grid shown, used to treat the last card as a right edge even
     * when its row is not full.
     */
    private int mSize = 0;
    /**
     * Starts true and changes only through setIsSelectingLeftEdge, which the host calls.
     */
    private boolean isSelectingLeftEdge = true;
    private ClickFocusType mClickFocusType;

    /** Every special; textClick is the screen's title. */
    public static AreaListFragment newInstance(boolean isChangeText, String textClick) {
        // Null ids and page 0 send onViewCreated to the all-specials branch.
        return newInstance(null, null, isChangeText, textClick, null, null, 0, null);
    }

    /**
     * Callers pass the content type ("special" or "specialMain") as textClick, the special's id
     * as type and the special main's id as category, with its version as page.
     */
    public static AreaListFragment newInstance(String areaAbbr, String hrefSeries, boolean isChangeText, String textClick,
                                               String type, String category, int page, String title) {
        // Only isChangeText, textClick, type, category and page are written to the arguments; the
        // other parameters are not stored.
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_CHANGE_TEXT, isChangeText);
        args.putString(ARG_TEXT_CLICK, textClick);
        args.putString(ARG_TYPE, type);
        args.putString(ARG_CATEGORY, category);
        args.putInt(ARG_PAGE, page);
        AreaListFragment fragment = new AreaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AreaListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String textClick = getArguments().getString(ARG_TEXT_CLICK);
        // Example: textClick "specialMain", type "s1" and an empty category give specialMainId
        // "s1". textClick "special" with category "m1" gives specialMainId "m1", but the first
        // branch below still wins whenever type is set.
        String specialId = getArguments().getString(ARG_TYPE);
        // A special main item opens with its own id and no main id above it.
        String specialMainId = "specialMain".equals(textClick) && (getArguments().getString(ARG_CATEGORY) == null
                || getArguments().getString(ARG_CATEGORY).isEmpty()) ? specialId : getArguments().getString(ARG_CATEGORY);
        // The header and description panel start hidden. showSpecialMain shows the header only
        // when the response contains a special main with content.
        binding.focusViewCustom.setVisibility(View.GONE);
        binding.rlDescription.setVisibility(View.GONE);
        binding.loadingView.show();
        // Branch order matters: a "special" item with an id gets its own episodes even when a main
        // id was also passed.
        if ("special".equals(textClick) && specialId != null && !specialId.isEmpty()) {
            TVerApp.callSpecialContentsDetail(specialId, null, ContentGridHelper.onContents(this, contents -> showContents(contents, textClick)));
        } else if (specialMainId != null && !specialMainId.isEmpty()) {
            // The response is parsed here as one object, because it carries both the special main
            // and the specials under it.
            TVerApp.callSpecialContents(specialMainId, ContentGridHelper.onLoad(this, json -> {
                SpecialContentsResult result = new Gson().fromJson(json, SpecialContentsResult.class);
                if (result == null) {
                    return;
                }
                if (result.specialMain != null && result.specialMain.content != null) {
                    showSpecialMain(result.specialMain);
                }
                // The grid title is the special main's title, or empty when the response has none.
                // A null specialContents list makes showContents return without drawing a grid.
                showContents(result.specialContents, result.specialMain != null && result.specialMain.content != null ? result.specialMain.content.getTitle() : "");
            }));
        } else {
            TVerApp.callSpecial(ContentGridHelper.onContents(this, contents -> showContents(contents, textClick)));
        }
        // Logged once each time the view is created, not on every resume.
        logTagScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a response arriving after the view is gone finds binding null and stops
        // in showContents.
        binding = null;
        mGridView = null;
    }

    private void showSpecialMain(SpecialContentsResult.SpecialMain specialMain) {
        Content content = specialMain.content;
        // The thumbnail URL is built from the content's id and version. The same image is passed
        // for both image slots of the header.
        String image = TVerApp.getSpecialMainThumbnailURL(content.getId(), content.getVersion(), TVerApp.ThumbnailSize.LARGE);
        binding.focusViewCustom.setVisibility(View.VISIBLE);
        binding.focusViewCustom.setDataNoAnimate(content.getTitle(), content.label != null ? content.label : "", image, image,
                specialMain, title -> setShowDescriptionFull(true));
        binding.tvMovieDescriptionFull.setText(content.label);
    }

    private void showContents(List<ContentListObject> contents, String title) {
        if (binding == null || contents == null) {
            return;
        }
        mSize = contents.size();
        // Each response replaces mGridView, so the edge and focus queries always act on the newest
        // grid.
        mGridView = ContentGridHelper.showGrid(this, binding.rlGridView, 6, contents, title);
        if (ContentGridHelper.mayTakeFocus(this)) {
            mGridView.requestFocus();
        }
    }

    public void logTagScreenView() {
        String id = getArguments().getString(ARG_CATEGORY);
        // An empty or missing category logs "/specials", and category "m1" logs "/specials/m1". A
        // special opened only by its own id therefore logs as the list root.
        TVerTag.sendViewLog(new EventLogParams().setScreenName(id == null || id.isEmpty() ? "/specials" : "/specials/" + id).setAction("screen_view"));
    }

    public boolean isShowDescriptionFull() {
        // False once the view is destroyed, so the host never sees a stale open panel.
        return binding != null && binding.rlDescription.getVisibility() == View.VISIBLE;
    }

    public void setShowDescriptionFull(boolean isShow) {
        if (binding == null) {
            return;
        }
        binding.rlDescription.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) {
            binding.rlDescription.requestFocus();
        } else {
            // Closing the panel sends focus back to the last selected grid card.
            requestCurrentFocus();
        }
    }

    public void setVideoCardSelected(int position) {
        mSelectedPosition = position;
    }

    public void setIsSelectingLeftEdge(boolean isSelectingLeftEdge, boolean isFromHeader) {
        this.isSelectingLeftEdge = isSelectingLeftEdge;
    }

    public boolean isSelectingLeftEdge() {
        // True whenever the grid is missing or not focused. A LEFT press from the header or from
        // anywhere outside the grid is therefore treated as a left edge.
        return mGridView == null || !mGridView.hasFocus() || isSelectingLeftEdge;
    }

    public boolean isSelectingRightEdge() {
        // A card is a right edge at the end of a row or as the very last card. For 4 columns and 6
        // cards, positions 3 and 5 qualify.
        return mGridView != null && mGridView.hasFocus()
                && (mSelectedPosition % CardPresenter.NUM_COLUMNS == CardPresenter.NUM_COLUMNS - 1 || mSelectedPosition == mSize - 1);
    }

    /** UP at the top of the page: in the special main header, or in the grid's first row with no header. */
    public boolean checkFocusTop() {
        if (binding == null) {
            return false;
        }
        // While the header is shown, it is the top of the page, so the grid's first row does not
        // count as the top.
        if (binding.focusViewCustom.getVisibility() == View.VISIBLE) {
            return binding.focusViewCustom.hasFocus();
        }
        return mGridView != null && mGridView.hasFocus() && mSelectedPosition < CardPresenter.NUM_COLUMNS;
    }

    public boolean isSelectingBottomEdge() {
        // The last-row test is left to ContentGridHelper, using the current grid and the selected
        // position.
        return ContentGridHelper.isInLastRow(mGridView, mSelectedPosition);
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        mClickFocusType = clickFocusType;
    }

    public void requestCurrentFocus() {
        // Restores focus to the last selected card through the helper. A null grid, after
        // onDestroyView or before any load, is passed through unchanged.
        ContentGridHelper.focusGrid(mGridView, mSelectedPosition);
    }
}
