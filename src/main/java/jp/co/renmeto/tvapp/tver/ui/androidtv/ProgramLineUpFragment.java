/*
 * Shows the episodes for one day of the week in a grid under the programme menu and a row of day
 * buttons. onViewCreated binds each day button to loadDay with its tag and opens today's day. Each
 * loadDay call records the tag, sets the title, requests that tag's episodes and logs a screen
 * view. ContentGridHelper.showGrid builds the grid, which is kept in mGridView. Edge queries and
 * requestCurrentFocus work as on the other programme lists, but they also take the day-button row
 * (lnDay) into account.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.widget.Button;

import java.util.Calendar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;

import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.FragmentProgramLineUpBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.renmeto.appsdk.TVerApp;

/**
 * Programme list by day of the week: one button per day (and "other") lists the episodes of
 * that day's tag; today's day is shown first.
 */
public class ProgramLineUpFragment extends Fragment {
    private FragmentProgramLineUpBinding binding;
    private VerticalGridView mGridView;
    private int mSelectedPosition = -1;
    private boolean isSelectingLeftEdge = true;
    private boolean isSelectingRightEdge = false;

    /**
     * The index order matches both the days button array and Calendar.DAY_OF_WEEK minus one.
     * Indexes 0 to 6 run Sunday to Saturday; "other" at index 7 can only be reached by its button.
     */
    private static final String[] DAY_TAGS = {"sun", "mon", "tue", "wed", "thu", "fri", "sat", "other"};
    /**
     * Tag of the last requested day; logTagScreenView puts it into the screen name.
     */
    private String mDayTag;

    public static ProgramLineUpFragment newInstance() {
        return new ProgramLineUpFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProgramLineUpBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.viewTopMenu.btnProgramNew.setOnClickListener(v -> ((MainTabActivity) getActivity()).changeFragmentClick(binding.viewTopMenu.btnProgramNew));
        binding.viewTopMenu.btnDeliverySoon.setOnClickListener(v -> ((MainTabActivity) getActivity()).changeFragmentClick(binding.viewTopMenu.btnDeliverySoon));
        binding.viewTopMenu.btnDayWeek.setSelected(true);
        // Calendar's days run from Sunday (1) to Saturday (7).
        Button[] days = {binding.viewTopMenu.btnDay, binding.viewTopMenu.btnMoon, binding.viewTopMenu.btnFire,
                binding.viewTopMenu.btnWater, binding.viewTopMenu.btnWood, binding.viewTopMenu.btnGold,
                binding.viewTopMenu.btnSoil, binding.viewTopMenu.btnOther};
        // Each iteration captures its own final tag and button, so every button loads its own day.
        for (int i = 0; i < days.length; i++) {
            final String tag = DAY_TAGS[i];
            final Button button = days[i];
            button.setOnClickListener(v -> loadDay(tag, button));
        }
        // Calendar gives 1 for Sunday through 7 for Saturday. Wednesday (4) becomes index 3,
        // giving "wed" and btnWater. The result is always 0 to 6, so "other" is never opened
        // first.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        loadDay(DAY_TAGS[today], days[today]);
    }

    private void loadDay(String tag, Button button) {
        // Set before logTagScreenView below, so the log names the day just requested.
        mDayTag = tag;
        binding.btnTitle.setText(button.getText());
        binding.loadingView.show();
        // Every click sends a new request, and each reply rebuilds the grid through showGrid with
        // the pressed button's text.
        TVerApp.callTagEpisode(tag, ContentGridHelper.onContents(this, contents -> {
            mGridView = ContentGridHelper.showGrid(this, binding.rlGridView, 6, contents, button.getText().toString());
            // With no cards there is nothing in the grid to focus, so the day's button keeps the
            // focus, but only when ContentGridHelper.mayTakeFocus allows it.
            if (contents.isEmpty() && ContentGridHelper.mayTakeFocus(this)) {
                button.requestFocus();
            }
        }));
        // Logged on every day change, including the first load at opening, for example
        // "/program/lineup/wed".
        logTagScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        mGridView = null;
    }

    public void logTagScreenView() {
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/program/lineup/" + mDayTag).setAction("screen_view"));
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
        // Outside the grid, the first child of the day row also counts as the left edge, as does
        // the day-of-week menu button.
        return mGridView != null && mGridView.hasFocus() ? isSelectingLeftEdge : binding == null || binding.viewTopMenu.btnDayWeek.hasFocus() || binding.viewTopMenu.lnDay.getChildAt(0).hasFocus();
    }

    public boolean isSelectingRightEdge() {
        return mGridView != null && mGridView.hasFocus() && isSelectingRightEdge;
    }

    public boolean isSelectingTopEdge() {
        // Focus inside lnDay is not the top edge, even though lnDay lies within the top menu's
        // root.
        return binding != null && binding.viewTopMenu.getRoot().hasFocus() && !binding.viewTopMenu.lnDay.hasFocus();
    }

    public boolean isSelectingBottomEdge() {
        return ContentGridHelper.isInLastRow(mGridView, mSelectedPosition);
    }

    public void requestCurrentFocus() {
        if (!ContentGridHelper.focusGrid(mGridView, mSelectedPosition) && binding != null) {
            // Falls back to this page's menu button when the grid can't take the focus.
            binding.viewTopMenu.btnDayWeek.requestFocus();
        }
    }
}
