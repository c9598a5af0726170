/*
 * Loads one section's episode list from the SDK once per view creation and hands the result to
 * ContentGridHelper, which puts the grid in place of verticalGridView. The index argument picks
 * the SDK call, the number passed to the helper and the logged screen name. The focus methods work
 * on the grid returned by the helper. mSelectedPosition and isSelectingLeftEdge are fed by callers
 * through their setters.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.section;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.SectionListFragmentBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ContentGridHelper;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

/**
 * The "show all" list of a home section: index 13 lists the newer episodes, 14 those ending
 * soon, of the section id given.
 */
public class SectionListFragment extends Fragment {
    private static final String ARG_TITLE = "title";
    private static final String ARG_ID = "id";
    private static final String ARG_INDEX = "index";
    private static final String ARG_HAS_DELIVERY = "has_delivery";
    static final int INDEX_NEWER = 13;
    static final int INDEX_ENDER = 14;

    private SectionListFragmentBinding binding;
    private VerticalGridView mGridView;
    private String mTitle;
    /**
     * Stays -1 until a card is reported through setVideoCardSelected.
     */
    private int mSelectedPosition = -1;
    /**
     * Starts true, so before any report the list counts as being at its left edge.
     */
    private boolean isSelectingLeftEdge = true;
    private ClickFocusType mClickFocusType;

    /**
     * The first argument is the section's label, shown as the screen title; the second is the id
     * the list is loaded by ("all" for every section).
     */
    public static SectionListFragment newInstance(String idComment, String typeList, int indexStartPage, String hasDelivery) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, idComment);
        args.putString(ARG_ID, typeList);
        args.putInt(ARG_INDEX, indexStartPage);
        args.putString(ARG_HAS_DELIVERY, hasDelivery);
        SectionListFragment fragment = new SectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SectionListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is not null-checked, so the fragment must be built with newInstance.
        mTitle = getArguments().getString(ARG_TITLE);
        String id = getArguments().getString(ARG_ID);
        int index = getArguments().getInt(ARG_INDEX);
        binding.loadingView.show();
        TVerAppCallback<TVerAppResponse, TVerAppError> callback = ContentGridHelper.onContents(this, contents -> {
            // The ender list passes 2 to the helper and any other index passes 6. The grid takes
            // focus only when the helper allows it for this fragment.
            mGridView = ContentGridHelper.showGridInPlaceOf(binding.verticalGridView, this, index == INDEX_ENDER ? 2 : 6, contents, mTitle);
            if (ContentGridHelper.mayTakeFocus(this)) {
                mGridView.requestFocus();
            }
        });
        // Only 14 selects the ender call; 13 and any other index load the newer list.
        if (index == INDEX_ENDER) {
            TVerApp.callEnderDetail(id, callback);
        } else {
            TVerApp.callNewerDetail(id, callback);
        }
        logTagScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The grid is cleared along with the view, so isSelectingLeftEdge reports true and no old
        // grid is focused.
        mGridView = null;
    }

    public void logTagScreenView() {
        // With index 14 and id "all" this gives "/ender/all". Any other index gives "/newer/"
        // followed by the id.
        String screen = "/" + (getArguments().getInt(ARG_INDEX) == INDEX_ENDER ? "ender" : "newer") + "/" + getArguments().getString(ARG_ID);
        TVerTag.sendViewLog(new EventLogParams().setScreenName(screen).setAction("screen_view"));
    }

    public void setVideoCardSelected(int position) {
        mSelectedPosition = position;
    }

    public void setIsSelectingLeftEdge(boolean isSelectingLeftEdge) {
        this.isSelectingLeftEdge = isSelectingLeftEdge;
    }

    public boolean isSelectingLeftEdge() {
        // Returns true whenever there is no grid or the grid lacks focus; only a focused grid
        // defers to the stored flag.
        return mGridView == null || !mGridView.hasFocus() || isSelectingLeftEdge;
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        mClickFocusType = clickFocusType;
    }

    public void requestCurrentFocus() {
        // Passes mSelectedPosition as it stands, which is -1 if no card has been reported yet.
        ContentGridHelper.focusGrid(mGridView, mSelectedPosition);
    }
}
