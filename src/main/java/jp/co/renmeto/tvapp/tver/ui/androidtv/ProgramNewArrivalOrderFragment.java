/*
 * Shows the newest episodes in a grid, under a programme menu that this fragment inflates itself
 * and inserts above binding.verticalGridView. ContentGridHelper.showGridInPlaceOf builds the grid
 * from the delivered contents; the grid it returns, kept in mGridView, is what the edge queries
 * and requestCurrentFocus read. Unlike the other two programme lists, edge state is worked out
 * from the grid's selected position and CardPresenter.NUM_COLUMNS instead of being set from
 * outside. The screen name of the log comes from the "from" argument, so instances must be made
 * through newInstance.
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
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.FragmentNewArrivalOrderBinding;
import jp.co.renmeto.tvapp.databinding.MenuProgramBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;

/**
 * Programme list: the newest episodes first. The search conditions name the stored filter keys
 * of the programme list; "from" names the screen that opened it.
 */
public class ProgramNewArrivalOrderFragment extends Fragment {
    /**
     * Bundle key of the opening screen's name; read in logTagScreenView.
     */
    private static final String ARG_FROM = "from";

    private FragmentNewArrivalOrderBinding binding;
    private MenuProgramBinding menu;
    private VerticalGridView mGridView;
    private ClickFocusType mClickFocusType;

    public static ProgramNewArrivalOrderFragment newInstance(String searchServiceCondition, String searchGenreCondition,
                                                             String searchDateCondition, String from) {
        Bundle args = new Bundle();
        args.putString(ARG_FROM, from);
        ProgramNewArrivalOrderFragment fragment = new ProgramNewArrivalOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewArrivalOrderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The programme menu (by day, ending soon, new) heads the list, as on the other two programme lists.
        ViewGroup column = (ViewGroup) binding.verticalGridView.getParent();
        menu = MenuProgramBinding.inflate(getLayoutInflater(), column, false);
        column.addView(menu.getRoot(), 0);
        menu.btnDayWeek.setOnClickListener(v -> ((MainTabActivity) getActivity()).changeFragmentClick(menu.btnDayWeek));
        menu.btnDeliverySoon.setOnClickListener(v -> ((MainTabActivity) getActivity()).changeFragmentClick(menu.btnDeliverySoon));
        // Marks this page's button as the current one; it has no click listener.
        menu.btnProgramNew.setSelected(true);
        binding.loadingView.show();
        // Until the reply arrives, mGridView is null and the queries fall back to menu.
        TVerApp.callNewerEpisode(ContentGridHelper.onContents(this, contents -> mGridView = ContentGridHelper.showGridInPlaceOf(
                binding.verticalGridView, this, 6, contents, getString(R.string.menu_program_new))));
        logTagScreenView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        menu = null;
        mGridView = null;
    }

    public void logTagScreenView() {
        // For a "from" of "home" the screen name is "/home/newer". This relies on arguments set by
        // newInstance.
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/" + getArguments().getString(ARG_FROM) + "/newer").setAction("screen_view"));
    }

    public void setSelectingFocusItem(ClickFocusType clickFocusType) {
        mClickFocusType = clickFocusType;
    }

    public boolean isSelectingLeftEdge() {
        // In the grid, a position is on the left edge when it is a multiple of NUM_COLUMNS (0,
        // NUM_COLUMNS, 2×NUM_COLUMNS…). Outside it, the day-of-week button is the left edge, as is
        // the state after the menu is gone.
        return mGridView != null && mGridView.hasFocus() ? mGridView.getSelectedPosition() % CardPresenter.NUM_COLUMNS == 0
                : menu == null || menu.btnDayWeek.hasFocus();
    }

    public boolean isSelectingTopEdge() {
        return menu != null && menu.getRoot().hasFocus();
    }

    public boolean isSelectingBottomEdge() {
        // Compares the selected card's row index with the last row's index, (count − 1) /
        // NUM_COLUMNS. For example, if rows held 4 cards, 10 cards put positions 8 and 9 in the
        // last row (9 / 4 = 2).
        return mGridView != null && mGridView.hasFocus()
                && mGridView.getSelectedPosition() / CardPresenter.NUM_COLUMNS == (mGridView.getAdapter().getItemCount() - 1) / CardPresenter.NUM_COLUMNS;
    }

    public void requestCurrentFocus() {
        // The grid keeps its own selected position, so no remembered card is needed here.
        if (mGridView != null) {
            mGridView.requestFocus();
        } else if (menu != null) {
            menu.btnProgramNew.requestFocus();
        }
    }
}
