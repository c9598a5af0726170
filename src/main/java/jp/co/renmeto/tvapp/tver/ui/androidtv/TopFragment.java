/*
 * Builds the home screen from one asynchronous home call. onViewCreated shows the loading view and
 * calls home, and updateBillBoard (directly or through callUrlGetAds) later reads homeResult,
 * which is package-visible and must be set before that call. updateBillBoard fills the carousel
 * from the billboard component and rebuilds two parallel lists, mViewTypes and mComponents, which
 * the inner RowsAdapter reads by position. A global focus listener records the last focused view
 * inside this page, and the setters and edge queries let the host track and steer D-pad focus
 * across the carousel and the rows.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.databinding.FragmentEmergencyBinding;
import jp.co.renmeto.tvapp.databinding.FragmentShortcutBinding;
import jp.co.renmeto.tvapp.databinding.TopFragmentBinding;
import jp.co.renmeto.tvapp.databinding.ViewholderOfHorizontalContentsWithHeaderBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.bean.HomeResult;
import jp.co.renmeto.tvapp.tver.ui.androidtv.adapter.CarouselPagerAdapter;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.IPlayAdsListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IVideoCardSelectedListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.ViewHolderOfEmergency;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.ViewHolderOfHorizontalContentsWithHeader;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.ViewHolderOfShortcut;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.renmeto.appsdk.TVerApp;

/**
 * The home top page: the billboard carousel above rows of an emergency notice (when the home
 * response has a popup), the shortcut buttons and the home components.
 */
public class TopFragment extends Fragment implements IVideoCardSelectedListener, IPlayAdsListener {
    /**
     * Row kinds stored in mViewTypes; the same values serve as the RecyclerView view types.
     */
    private static final int VIEWTYPE_EMERGENCY = 0;
    private static final int VIEWTYPE_SHORTCUT = 1;
    private static final int VIEWTYPE_CONTENTS = 2;

    public TopFragmentBinding binding;
    HomeResult homeResult;
    /**
     * Parallel to mComponents: entry i is the kind of row i, and the emergency and shortcut rows
     * hold null in mComponents.
     */
    private final List<Integer> mViewTypes = new ArrayList<>();
    private final List<HomeResult.Component> mComponents = new ArrayList<>();
    private CarouselPagerAdapter mCarouselAdapter;
    /**
     * Billboard contents shown as carousel pages; never null, and empty when the home response has
     * none.
     */
    private ArrayList<ContentListObject> mBillboard = new ArrayList<>();
    /** The view in this page that had focus last; focus returns to it. */
    private View mFocusedView;
    /**
     * Row and item of the last selected video card, set through OnVideoCardSelected; both are -1
     * until a card is selected.
     */
    private int mCurrentRow = -1;
    private int mFocusPosition = -1;
    /**
     * Position of the focused shortcut, read by isSelectingLeftEdge while mComponentType is
     * "shortcut".
     */
    private int mShortcutPosition = -1;
    private String mComponentType = "";
    /**
     * When true, a focused shortcut row is not judged by its position: isSelectingLeftEdge falls
     * through and reports the left edge.
     */
    private boolean isTopEmergency = false;
    /**
     * Inverse of the side menu's visibility, passed on to the carousel adapter.
     */
    private boolean isShowMenu = true;
    private String mLabelForGa = "";
    private ClickFocusType mClickFocusType;
    /**
     * Records a new focus only when it lies inside this fragment's view, so focus in the side menu
     * or in a dialog doesn't overwrite the remembered view.
     */
    private final ViewTreeObserver.OnGlobalFocusChangeListener mFocusListener = (oldFocus, newFocus) -> {
        if (binding != null && newFocus != null && isInside(binding.getRoot(), newFocus)) {
            mFocusedView = newFocus;
        }
    };

    public static TopFragment newInstance() {
        return new TopFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = TopFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The carousel takes focus as a whole: LEFT/RIGHT page it (through MainTabActivity),
        // CENTER opens the page shown.
        binding.viewPager.setFocusable(true);
        binding.viewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Returning true for LEFT and RIGHT consumes them at the pager, so its own key handling
        // neither pages nor moves focus; other keys pass through.
        binding.viewPager.setOnKeyListener((v, keyCode, event) ->
                keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
        binding.viewPager.setOnClickListener(v -> {
            int index = binding.viewPager.getCurrentItem();
            // The bound check covers a click before the billboard arrives or after it has shrunk.
            if (index < mBillboard.size() && mBillboard.get(index) != null) {
                CatchupHelper.moveToSpecialOrSeriesDetails(getActivity(), mBillboard.get(index), true);
            }
        });
        binding.verticalGridView.setAdapter(new RowsAdapter());
        // Registered on this view's tree; onDestroyView removes it so that it doesn't outlive the
        // binding.
        view.getViewTreeObserver().addOnGlobalFocusChangeListener(mFocusListener);
        setLoadingProgress(View.VISIBLE);
        // The loading view stays until updateBillBoard hides it.
        TVerApp.callHome(new TopFragmentHomeCallback(this));
    }

    @Override
    public void onDestroyView() {
        // Removed before binding is cleared, since the listener and the queries below read
        // binding.
        binding.getRoot().getViewTreeObserver().removeOnGlobalFocusChangeListener(mFocusListener);
        super.onDestroyView();
        binding = null;
    }

    /**
     * No ad server is asked here: the billboard is shown without ad pages.
     */
    void callUrlGetAds() {
        updateBillBoard();
    }

    /**
     * Shows the billboard of homeResult in the carousel and the other components as rows.
     */
    void updateBillBoard() {
        // The home response may arrive after the view is gone or the fragment is detached; in that
        // case nothing is drawn.
        if (binding == null || !isAdded()) {
            return;
        }
        setLoadingProgress(View.GONE);
        // homeResult must be set before this call, because it is read without a null check.
        HomeResult.Component billboard = homeResult.getBillboard();
        mBillboard = billboard != null && billboard.contents != null ? billboard.contents : new ArrayList<>();
        // A carousel is built only for a non-empty billboard; otherwise the pager and the dots are
        // hidden.
        if (mBillboard.size() > 0) {
            mCarouselAdapter = new CarouselPagerAdapter(getContext(), getChildFragmentManager(), mBillboard, isShowMenu, this);
            binding.viewPager.setAdapter(mCarouselAdapter);
            // The adapter also listens to page changes of the pager it feeds.
            binding.viewPager.addOnPageChangeListener(mCarouselAdapter);
            binding.tabDots.setupWithViewPager(binding.viewPager, true);
            // The dots only show the page: focus goes from the carousel straight to the rows.
            binding.tabDots.setFocusable(false);
            for (int i = 0; i < binding.tabDots.getTabCount(); i++) {
                binding.tabDots.getTabAt(i).view.setFocusable(false);
            }
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.tabDots.setVisibility(View.VISIBLE);
        } else {
            binding.viewPager.setVisibility(View.GONE);
            binding.tabDots.setVisibility(View.GONE);
        }

        // Both lists are rebuilt together, so index i means the same row in each. Example: with a
        // popup and three other components, the lists hold EMERGENCY, SHORTCUT and CONTENTS three
        // times, five rows in all.
        mViewTypes.clear();
        mComponents.clear();
        if (homeResult.popup != null) {
            mViewTypes.add(VIEWTYPE_EMERGENCY);
            mComponents.add(null);
        }
        mViewTypes.add(VIEWTYPE_SHORTCUT);
        mComponents.add(null);
        for (HomeResult.Component component : homeResult.getComponentsWithoutBillboard(true)) {
            mViewTypes.add(VIEWTYPE_CONTENTS);
            mComponents.add(component);
        }
        // The whole row list is redrawn because any row may have changed.
        binding.verticalGridView.getAdapter().notifyDataSetChanged();
        // The carousel takes focus only when it has pages and ContentGridHelper.mayTakeFocus
        // agrees.
        if (mBillboard.size() > 0 && ContentGridHelper.mayTakeFocus(this)) {
            binding.viewPager.requestFocus();
        }
    }

    /**
     * Only VISIBLE shows the loading view; any other value hides it.
     */
    public void setLoadingProgress(int visibility) {
        if (binding == null) {
            return;
        }
        if (visibility == View.VISIBLE) {
            binding.loadingView.show();
        } else {
            binding.loadingView.hide();
        }
    }

    public void setLabelForGa(String label) {
        mLabelForGa = label;
    }

    /**
     * Reports the home screen under the path "/" to both Firebase Analytics and the tag SDK.
     */
    public void logTagScreenView() {
        FirebaseAnalyticsEvent.getInstance().analyticsView(getActivity(), "/", getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/").setAction("screen_view"));
    }

    public void setComponentType(String componentType) {
        mComponentType = componentType;
    }

    public void setCurrentRow(int row) {
        mCurrentRow = row;
    }

    public void setFocusedViewCatchup(View view) {
        mFocusedView = view;
    }

    /**
     * Marks the shortcut row as the focused component and stores the button position for the
     * left-edge check.
     */
    public void setFocusedViewShortcut(int position) {
        mComponentType = "shortcut";
        mShortcutPosition = position;
    }

    public void setTopEmegency(boolean isTopEmergency) {
        this.isTopEmergency = isTopEmergency;
    }

    /**
     * Shows the emergency notice in full.
     */
    public void showWebViewEmergency(View view) {
        // Does nothing without a popup; otherwise the clicked view is remembered so that
        // requestCurrentFocus can return to it once the dialog closes.
        if (getActivity() == null || homeResult == null || homeResult.popup == null) {
            return;
        }
        mFocusedView = view;
        new AlertDialog.Builder(getActivity())
                .setTitle(homeResult.popup.title)
                .setMessage(homeResult.popup.description)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void OnVideoCardSelected(int rowPosition, int itemPosition) {
        // Called by the card rows as a card gains selection; isSelectingLeftEdge uses the item
        // position.
        mCurrentRow = rowPosition;
        mFocusPosition = itemPosition;
    }

    public void setSelectingFocusItemTOP(ClickFocusType clickFocusType) {
        mClickFocusType = clickFocusType;
    }

    public void actionViewPagerLeft() {
        // Stops at the first page: from index 0 nothing changes.
        int index = binding.viewPager.getCurrentItem();
        if (index > 0) {
            binding.viewPager.setCurrentItem(index - 1, true);
        }
    }

    public void actionViewPagerRight() {
        int index = binding.viewPager.getCurrentItem();
        // Example: with 3 pages, index 1 moves to 2 and index 2 stays; without an adapter nothing
        // moves.
        if (mCarouselAdapter != null && index < mCarouselAdapter.getCount() - 1) {
            binding.viewPager.setCurrentItem(index + 1, true);
        }
    }

    /** The carousel has focus and can page to the left. */
    public boolean isCarouselFocus() {
        return binding != null && binding.viewPager.hasFocus() && binding.viewPager.getCurrentItem() > 0;
    }

    /** The carousel has focus on its first page. */
    public boolean isLeftCarouselFocus() {
        return binding != null && binding.viewPager.hasFocus() && binding.viewPager.getCurrentItem() == 0;
    }

    public boolean isSelectedViewPager() {
        // True when the last recorded focus lies in the pager, even if focus is elsewhere now.
        return binding != null && mFocusedView != null && isInside(binding.viewPager, mFocusedView);
    }

    public void setViewPagerDisplay() {
        // Shows the carousel again only when there are pages to show.
        if (binding != null && mBillboard.size() > 0) {
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.tabDots.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The focused row item is the first of its row: a card at position 0, the first shortcut, or
     * a one-item row (banner, emergency notice).
     */
    public boolean isSelectingLeftEdge() {
        if (binding == null || getActivity() == null || !binding.verticalGridView.hasFocus()) {
            return false;
        }
        // The focused view decides which stored position applies; mFocusPosition and
        // mShortcutPosition are only as current as the last calls that set them.
        View focused = getActivity().getCurrentFocus();
        if (focused instanceof VideoCardView) {
            return mFocusPosition == 0;
        }
        if ("shortcut".equals(mComponentType) && !isTopEmergency) {
            return mShortcutPosition == 0;
        }
        return true;
    }

    public boolean isSelectingTopEdge() {
        if (binding == null) {
            return false;
        }
        // With a carousel, the top edge is the carousel itself; without one, it is row 0 of the
        // grid.
        return binding.viewPager.hasFocus()
                || (mBillboard.isEmpty() && binding.verticalGridView.hasFocus() && binding.verticalGridView.getSelectedPosition() == 0);
    }

    public boolean isSelectingBottomEdge() {
        // Example: five rows put the bottom edge at position 4.
        return binding != null && binding.verticalGridView.hasFocus()
                && binding.verticalGridView.getSelectedPosition() == mViewTypes.size() - 1;
    }

    public boolean requestCurrentFocus() {
        if (binding == null) {
            return false;
        }
        // Fallback order: the remembered view if it is still attached, then the carousel if it is
        // visible with pages, then the grid. The result tells whether focus was taken.
        if (mFocusedView != null && mFocusedView.isAttachedToWindow()) {
            return mFocusedView.requestFocus();
        }
        if (binding.viewPager.getVisibility() == View.VISIBLE && mBillboard.size() > 0) {
            return binding.viewPager.requestFocus();
        }
        return binding.verticalGridView.requestFocus();
    }

    /**
     * The "learn more" label of the carousel pages shows while the side menu is closed.
     */
    public void notifyChangeMenuVisibility(int visibility) {
        // Example: a VISIBLE menu gives false, while GONE or INVISIBLE gives true.
        isShowMenu = visibility != View.VISIBLE;
        if (mCarouselAdapter != null) {
            mCarouselAdapter.setIsShowMenuAll(isShowMenu);
        }
    }

    @Override
    public void onStartPlayAds() {
    }

    @Override
    public void onStopPlayAds() {
    }

    /**
     * Walks up the parents of view until it meets parent or runs out of View ancestors; a view
     * counts as inside itself.
     */
    private static boolean isInside(View parent, View view) {
        if (view == parent) {
            return true;
        }
        ViewParent p = view.getParent();
        while (p instanceof View) {
            if (p == parent) {
                return true;
            }
            p = p.getParent();
        }
        return false;
    }

    /**
     * Draws the rows described by mViewTypes and mComponents; the view type, the holder kind and
     * the row data all come from the same index.
     */
    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEWTYPE_EMERGENCY) {
                // The emergency holder gets homeResult.popup, which is non-null whenever this row
                // exists.
                return new ViewHolderOfEmergency(FragmentEmergencyBinding.inflate(inflater, parent, false), TopFragment.this, homeResult.popup);
            } else if (viewType == VIEWTYPE_SHORTCUT) {
                return new ViewHolderOfShortcut(FragmentShortcutBinding.inflate(inflater, parent, false), TopFragment.this);
            }
            return new ViewHolderOfHorizontalContentsWithHeader(ViewholderOfHorizontalContentsWithHeaderBinding.inflate(inflater, parent, false),
                    getActivity(), TopFragment.this, 6, "TopFragment", TopFragment.this);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Holders are told apart by class, matching the view type chosen in
            // onCreateViewHolder. Example for content rows: with an emergency row, the first
            // CONTENTS entry sits at position 2, so position 2 binds row 0 and position 4 binds
            // row 2; without one, position 1 binds row 0.
            if (holder instanceof ViewHolderOfEmergency) {
                ((ViewHolderOfEmergency) holder).onBindItemViewHolder();
            } else if (holder instanceof ViewHolderOfShortcut) {
                ((ViewHolderOfShortcut) holder).onBindItemViewHolder();
            } else {
                // Rows are numbered as getComponentsWithoutBillboard numbered their contents.
                int row = position - mViewTypes.indexOf(VIEWTYPE_CONTENTS);
                ((ViewHolderOfHorizontalContentsWithHeader) holder).onBindItemViewHolder(row, mComponents.get(position));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mViewTypes.get(position);
        }

        @Override
        public int getItemCount() {
            return mViewTypes.size();
        }
    }
}
