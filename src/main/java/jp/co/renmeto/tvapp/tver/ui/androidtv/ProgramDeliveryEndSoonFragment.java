/*
 * Shows the episodes whose delivery ends soonest in a grid placed below the programme menu.
 * onViewCreated wires the other two menu buttons to MainTabActivity and starts the episode
 * request. ContentGridHelper.showGrid builds the grid from the delivered contents, and the grid it
 * returns is kept in mGridView. Callers report the selected card and its edge state through the
 * public setters, then ask the isSelecting… methods where the focus sits. binding and mGridView
 * are both cleared in onDestroyView, so every query checks them for null first.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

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
import jp.co.renmeto.tvapp.databinding.FragmentProgramDeliveryEndSoonBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.renmeto.appsdk.TVerApp;

/**
 * Programme list: the episodes whose delivery ends soonest.
 */
public class ProgramDeliveryEndSoonFragment extends Fragment {
    private FragmentProgramDeliveryEndSoonBinding binding;
    private VerticalGridView mGridView;
    /**
     * Position last reported through setVideoCardSelected; -1 until a card is reported. It is
     * handed to ContentGridHelper for both the bottom-edge test and the refocus.
     */
    private int mSelectedPosition = -1;
    /**
     * Only read while the grid holds the focus; otherwise isSelectingLeftEdge() looks at the menu
     * instead.
     */
    private boolean isSelectingLeftEdge = true;
    private boolean isSelectingRightEdge = false;

    public static ProgramDeliveryEndSoonFragment newInstance() {
        return new ProgramDeliveryEndSoonFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProgramDeliveryEndSoonBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewTopMenu.btnDayWeek.setOnClickListener(v -> ((MainTabActivity) getActivity()).changeFragmentClick(binding.viewTopMenu.btnDayWeek));
        binding.viewTopMenu.btnProgramNew.setOnClickListener(v -> ((MainTabActivity) getActivity()).changeFragmentClick(binding.viewTopMenu.btnProgramNew));
        // Marks this page's own menu button as the current one; it gets no click listener because
        // this page is already showing.
        binding.viewTopMenu.btnDeliverySoon.setSelected(true);
        binding.loadingView.show();
        // The grid exists only once the contents arrive. Until then mGridView is null, and the
        // edge queries and requestCurrentFocus fall back to the menu.
        TVerApp.callEnderEpisode(ContentGridHelper.onContents(this, contents -> mGridView = ContentGridHelper.showGrid(this,
                binding.rlGridView, 2, contents, binding.viewTopMenu.btnDeliverySoon.getText().toString())));
        logTagScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone after this point, so the edge queries treat a null binding or grid as
        // having no view to check.
        binding = null;
        mGridView = null;
    }

    public void logTagScreenView() {
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/program/ender").setAction("screen_view"));
    }

    public void setVideoCardSelected(int position) {
        mSelectedPosition = position;
    }

    public void setIsSelectingLeftEdge(boolean isSelectingLeftEdge) {
        this.isSelectingLeftEdge = isSelectingLeftEdge;
    }

    public void setIsSelectingRightEdge(boolean isSelectingRightEdge) {
        this.isSelectingRightEdge = isSelectingRightEdge;
    }

    /** Only the grid counts: the programme menu above it is left to normal focus moves. */
    public boolean isSelectingLeftEdge() {
        // Inside the grid the stored flag decides. Outside it, the left edge is the leftmost menu
        // button (day of week), or any state with no view at all.
        return mGridView != null && mGridView.hasFocus() ? isSelectingLeftEdge : binding == null || binding.viewTopMenu.btnDayWeek.hasFocus();
    }

    public boolean isSelectingRightEdge() {
        // Only a card can be on the right edge; no menu button ever counts.
        return mGridView != null && mGridView.hasFocus() && isSelectingRightEdge;
    }

    public boolean isSelectingTopEdge() {
        // True whenever any view inside the top menu holds the focus.
        return binding != null && binding.viewTopMenu.getRoot().hasFocus();
    }

    public boolean isSelectingBottomEdge() {
        return ContentGridHelper.isInLastRow(mGridView, mSelectedPosition);
    }

    public void requestCurrentFocus() {
        // If ContentGridHelper.focusGrid reports false (for example, no grid yet), this page's own
        // menu button takes the focus.
        if (!ContentGridHelper.focusGrid(mGridView, mSelectedPosition) && binding != null) {
            binding.viewTopMenu.btnDeliverySoon.requestFocus();
        }
    }
}
