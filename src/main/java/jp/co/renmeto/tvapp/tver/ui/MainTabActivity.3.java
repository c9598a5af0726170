package jp.co.renmeto.tvapp.tver.ui;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.EditMyListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.EditMyListLaterFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.MyListWatchLateFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramDeliveryEndSoonFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramLineUpFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramNewArrivalOrderFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ResultSeasonFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerConfirmFinishAppFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerMyListRootFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.area.AreaListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.PersonDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.SeriesDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.live.LiveContentStatusFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.live.LiveRootFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.CustomSearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.RecommendFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.result_search.ResultSearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.section.SectionListFragment;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;

/**
 * Hosts the TV main screen: a side menu of category buttons plus one content frame (frameId). The
 * field fragment always tracks what was last put in that frame, and focus and edge checks are
 * routed to it.
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {

    private Fragment fragment = null;
    public int frameId = 0;

    private ActivityMainTvBinding binding;
    private ClickMenuType mClickMenuType;

    private boolean isMenuSetting;
    private boolean isFromRankingAtHome;
    private String searchServiceCondition = "search_service_condition";
    private String searchGenreCondition = "search_genre_condition";
    private String searchDateCondition = "search_date_condition";
    private boolean mIsClickItem;
    private List<HomeTabFragment> mFragmentCache;
    private List<AppCompatButton> buttonList;

    private int homeItemPostion = 0;
    private boolean isShortcut;

    public boolean isFragmentCurrentVisible(Fragment fragmentCurrent) {
        if (fragment == null) {
            return false;
        }
        return fragment.getClass().isInstance(fragmentCurrent);
    }

    private FragmentManager fm;

    private void setDataForHomeCategory(List<Tab> tabList) {
        binding.layoutMenu.lnItem.removeAllViews();
        binding.layoutMenu.lnItem.invalidate();
        buttonList.clear();
        homeItemPostion = 0;
        for (int i = 0; i < tabList.size(); i++) {
            AppCompatButton btn = initCategoryButton(i);
            // Line breaks are stripped so a multi-line tab title fits on one menu row. The href,
            // not the title, picks the content kind.
            String categoryTitle = tabList.get(i).getTitle().replaceAll("\n", "");
            btn.setText(categoryTitle);
            String categoryKey = tabList.get(i).getHref();
            // The "speciallive" href is stored as "special_live" in menuTag, so the click tag and
            // any fragment made from it get the rewritten key. The click switch still reads the
            // raw href, so its "speciallive" case matches.
            if (categoryKey.equals("speciallive")) {
                // Removing the transformation method and resetting the typeface makes this one
                // button show its title exactly as given, not transformed like the styled buttons.
                btn.setTransformationMethod(null);
                btn.setTypeface(Typeface.DEFAULT);
                categoryKey = "special_live";
            }
            btn.setText(categoryTitle);
            // Pointing the last button's down-focus at its own id keeps D-pad DOWN from leaving
            // the menu past the end.
            if (i == tabList.size() - 1) {
                btn.setNextFocusDownId(btn.getId());
            }
            // Copied into an effectively final local so the listeners can capture this button's
            // index.
            int finalI = i;

            // Captured per button. With the rewrite above it differs from the raw href only for
            // "speciallive".
            String menuTag = categoryKey;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one category button is selected at a time: all are cleared, then the
                    // clicked one is set.
                    for (AppCompatButton button : buttonList) {
                        button.setSelected(false);
                    }
                    homeItemPostion = finalI;
                    buttonList.get(homeItemPostion).setSelected(true);
                    String tabTitle = tabList.get(homeItemPostion).getTitle();
                    // The numbers passed to getFragmentHomeTab are content types. Plain genre tabs
                    // use 0, "ranking" uses 3 and "soon" uses 4.
                    switch (tabList.get(homeItemPostion).getHref()) {
                        case "anime":
                        case "drama":
                        case "variety":
                        case "documentary":
                        case "other":
                        case "sport":
                        case "special":
                            buttonItemHomeClick();
                            fragment = getFragmentHomeTab(menuTag, 0, tabTitle);
                            break;
                        case "ranking":
                            buttonItemHomeClick();
                            fragment = getFragmentHomeTab(menuTag, 3, tabTitle);
                            break;
                        case "soon":
                            buttonItemHomeClick();
                            fragment = getFragmentHomeTab(menuTag, 4, tabTitle);
                            break;
                        case "speciallive":
                            buttonItemHomeClick();
                            fragment = LiveRootFragment.newInstance();
                            break;
                        case "/":
                            buttonItemHomeClick();
                            fragment = getFragmentTop(tabTitle);
                            break;
                        // For an href not listed above, the title is looked up in
                        // TVerApplication.sTabs and the last match's href is taken. If nothing
                        // matches or the href is empty, fragment keeps its previous value and that
                        // fragment is replaced into the frame again.
                        default:
                            String contentKind = "";
                            for (Tab tvintabs : TVerApplication.sTabs) {
                                if (tabTitle.equals(tvintabs.getTitle())) {
                                    contentKind = tvintabs.getHref();
                                }
                            }
                            if (contentKind != null && !contentKind.isEmpty()) {
                                // The cache is created lazily. It grows on every click of such a
                                // tab, so the same tab clicked twice adds two entries.
                                if (mFragmentCache == null) {
                                    mFragmentCache = new ArrayList<>();
                                }
                                if (getString(R.string.tab_subtitle).equals(tabTitle)) {
                                    buttonItemHomeClick();
                                    fragment = HomeTabFragment.newInstance(0, menuTag, "top", tabTitle, null);
                                    mFragmentCache.add((HomeTabFragment) fragment);
                                } else {
                                    buttonItemHomeClick();
                                    fragment = HomeTabFragment.newInstance(0, menuTag, "top", tabTitle, null);
                                    mFragmentCache.add((HomeTabFragment) fragment);
                                }
                            }
                            break;
                    }
                    isMenuSetting = false;
                    mIsClickItem = true;
                    mClickMenuType = ClickMenuType.TYPE_HOME;

                    // The click is logged with menuTag, so "speciallive" is logged as
                    // "special_live".
                    logTverTagClickEvent(menuTag);
                    if (fragment != null) {
                        FragmentUtils.replaceFragment(fm, fragment, frameId);
                    }
                }
            });
            btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus only moves the remembered position. Selection and content
                    // change only on click.
                    if (hasFocus) {
                        resetButton();
                        homeItemPostion = finalI;
                    }
                }
            });
        }
    }

    private AppCompatButton initCategoryButton(int intoPos) {
        // getDimension returns pixels as a float, so it is truncated to an int height.
        int height = (int) getResources().getDimension(R.dimen.home_menu_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
        );
        // Margins and padding here are raw pixels, not dp.
        params.setMargins(0, 10, 0, 0);
        AppCompatButton btn = new AppCompatButton(
                this,
                null,
                android.R.attr.borderlessButtonStyle
        );
        btn.setBackground(getResources().getDrawable(R.drawable.background_menu_item_tv_selector));
        btn.setTextColor(getResources().getColorStateList(R.color.text_color_menu_item_tv_selector));
        btn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        btn.setPadding(20, 0, 0, 0);
        btn.setLayoutParams(params);
        btn.setTextSize(13);
        // The view id is the list index (0, 1, 2…). setNextFocusDownId on the last button relies
        // on this, and those ids can clash with other small view ids in the layout.
        btn.setId(intoPos);
        // Must stay in step with the view order. buttonList.get(i) is assumed to be the button at
        // index i, which setDataForHomeCategory secures by clearing both first.
        buttonList.add(btn);
        binding.layoutMenu.lnItem.addView(btn, intoPos);
        // The container id is overwritten each time, so after the loop it equals the last index.
        binding.layoutMenu.lnItem.setId(intoPos);
        return btn;
    }

    /**
     * Tells whether the shown content has focus on its left-most item. Only the listed fragment
     * types are asked directly. Any other type falls through to the cached home tabs, and the
     * result is false when none is visible.
     */
    private boolean isSelectingLeftEdge() {
        if(fragment != null){
            DebugLog.d("isSelectingLeftEdge", "fragment=" + fragment.toString());
        }
        if (fragment instanceof TVerMyListRootFragment) {
            return ((TVerMyListRootFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof LiveRootFragment) {
            return ((LiveRootFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof LiveContentStatusFragment) {
            return ((LiveContentStatusFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof EditMyListFragment) {
            return ((EditMyListFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof EditMyListLaterFragment) {
            return ((EditMyListLaterFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof TopFragment) {
            return ((TopFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof HomeTabFragment) {
            return ((HomeTabFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof ProgramNewArrivalOrderFragment) {
            return ((ProgramNewArrivalOrderFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof ProgramLineUpFragment) {
            return ((ProgramLineUpFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof ProgramDeliveryEndSoonFragment) {
            return ((ProgramDeliveryEndSoonFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof AreaListFragment) {
            return ((AreaListFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof SectionListFragment) {
            return ((SectionListFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof CatchupDetailsFragment) {
            return ((CatchupDetailsFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof PersonDetailsFragment) {
            return ((PersonDetailsFragment) fragment).isSelectingLeftEdge();
        } else if (fragment instanceof SeriesDetailsFragment) {
            return ((SeriesDetailsFragment) fragment).isSelectingLeftEdge();
        }

        // Otherwise ask the first visible cached home tab
        if (mFragmentCache == null) return false;
        HomeTabFragment fragmentVisible = null;
        // The loop variable hides the field fragment. Only the cached HomeTabFragment is tested
        // here.
        for (HomeTabFragment fragment : mFragmentCache) {
            if (fragment.isVisible()) {
                fragmentVisible = fragment;
                break;
            }
        }
        if (fragmentVisible == null) {
            return false;
        }
        return fragmentVisible.isSelectingLeftEdge();
    }

    /**
     * Passes the focus move to the fragment currently shown.
     */
    private void setEventSelectingFocusItem(ClickFocusType f) {
        // The order of the checks matters only where types could overlap. A fragment type not
        // listed here gets no focus event.
        if (fragment != null && fragment instanceof TopFragment) {
            ((TopFragment) fragment).setSelectingFocusItemTOP(f);
        } else if (fragment != null && fragment instanceof HomeTabFragment) {
            ((HomeTabFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment != null && fragment instanceof TVerMyListRootFragment) {
            ((TVerMyListRootFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment != null && fragment instanceof LiveRootFragment) {
            ((LiveRootFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment != null && fragment instanceof LiveContentStatusFragment) {
            ((LiveContentStatusFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment instanceof AreaListFragment) {
            ((AreaListFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment instanceof SectionListFragment) {
            ((SectionListFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment instanceof CatchupDetailsFragment) {
            ((CatchupDetailsFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment instanceof PersonDetailsFragment) {
            ((PersonDetailsFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment != null && fragment instanceof ProgramNewArrivalOrderFragment) {
            ((ProgramNewArrivalOrderFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment != null && fragment instanceof MyListWatchLateFragment) {
            ((MyListWatchLateFragment) fragment).setSelectingFocusItem(f);
        } else if (fragment != null && fragment instanceof SeriesDetailsFragment) {
            // For series details, the newest child (the end of the list) of type
            // ResultSeasonFragment gets the event. The list is searched from the end, so older
            // children are skipped.
            List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof ResultSeasonFragment) {
                    ((ResultSeasonFragment) fragment).setSelectingFocusItem(f);
                    break;
                }
            }
        } else if (fragment != null && fragment instanceof CustomSearchFragment && ((CustomSearchFragment) fragment).checkIsResultSearchFocus()) {
            // Search is handled only while its result area has focus. The newest
            // ResultSearchFragment or RecommendFragment child gets the event, and a
            // RecommendFragment nested inside the result takes priority over the result itself.
            List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof ResultSearchFragment) {
                    List<Fragment> mList = fragment.getChildFragmentManager().getFragments();
                    // With no nested children, the result fragment handles the event itself. If
                    // the nested children hold no RecommendFragment, nothing gets it.
                    if (mList.size() > 0) {
                        for (int j = mList.size() - 1; j >= 0; j--) {
                            Fragment mFral = mList.get(j);
                            if (mFral instanceof RecommendFragment) {
                                ((RecommendFragment) mFral).setSelectingFocusItem(f);
                                break;
                            }
                        }
                    } else {
                        ((ResultSearchFragment) fragment).setSelectingFocusItem(f);
                    }
                    break;
                } else if (fragment instanceof RecommendFragment) {
                    ((RecommendFragment) fragment).setSelectingFocusItem(f);
                    break;
                }
            }
        }
    }

    private Fragment getFragmentMyListRoot() {
        return TVerMyListRootFragment.newInstance();
    }

    /**
     * This path adds to the back stack, unlike the menu paths, which replace the fragment and so
     * allow Back to return.
     */
    public void changeMyListRoot() {
        fragment = getFragmentMyListRoot();
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    /**
     * This commits its own replace at once. When used from buttonMyListExpClick, the fragment is
     * then replaced into the frame a second time.
     */
    private Fragment getFragmentMyListLate() {
        Fragment fragment = MyListWatchLateFragment.newInstance();
        FragmentTransaction tran = fm.beginTransaction();
        tran.replace(frameId, fragment);
        tran.commit();
        return fragment;
    }


    private Fragment getTopFragment() {
        Fragment fragment = TopFragment.newInstance();
        FragmentTransaction tran = fm.beginTransaction();
        tran.replace(frameId, fragment);
        tran.commit();
        return fragment;
    }

    /**
     * Unlike the other Top builders, this one only creates the fragment and sets its analytics
     * label, and the caller commits it.
     */
    private Fragment getFragmentTop(String categoryTitle) {
        Fragment fragment = TopFragment.newInstance();
        ((TopFragment) fragment).setLabelForGa(categoryTitle);
        return fragment;
    }

    private Fragment getFragmentTop() {
        Fragment fragment = TopFragment.newInstance();
        FragmentTransaction tran = fm.beginTransaction();
        tran.replace(frameId, fragment);
        tran.commit();
        return fragment;
    }

    /**
     * Entering a home tab through the menu clears the shortcut and ranking-origin flags.
     */
    private Fragment getFragmentHomeTab(String contentKind, int contentType, String categoryTitle) {
        isShortcut = false;
        isFromRankingAtHome = false;
        return HomeTabFragment.newInstance(contentType, contentKind, "top", categoryTitle, null);
    }

    private Fragment getFragmentNewArrivalOrder() {
        return ProgramNewArrivalOrderFragment.newInstance(searchServiceCondition, searchGenreCondition, searchDateCondition, "program");
    }

    private Fragment getFragmentConfirmFinishApp() {
        return new TVerConfirmFinishAppFragment();
    }

    private void buttonSearchExpClick() {
        buttonSearchClick("", "");
    }

    private void buttonSearchClick(String search, String categoryAreaDetail) {
        isMenuSetting = false;
        mIsClickItem = false;
        resetSelected();
        binding.layoutMenu.btnSearchExp.setSelected(true);
        resetImageButton();
        binding.layoutMenu.btnSearch.setImageResource(R.drawable.ic_search_tv);
        checkResizeContent();
        showShortMenuAnimation();
        mClickMenuType = ClickMenuType.TYPE_SEARCH;
        fragment = new CustomSearchFragment();
        // The keyword wins over the station. Only one argument is set, and with both empty the
        // search opens with no arguments.
        if (!StringUtils.isNullOrEmpty(search)) {
            Bundle args = new Bundle();
            args.putString("KEY_KEYWORD", search);
            fragment.setArguments(args);
        } else if (!StringUtils.isNullOrEmpty(categoryAreaDetail)) {
            Bundle args = new Bundle();
            args.putString("KEY_STATION", categoryAreaDetail);
            fragment.setArguments(args);
        }
        if (fragment != null) {
            FragmentUtils.replaceFragment(fm, fragment, frameId);
        }
    }

    private void buttonMyListExpClick() {
        buttonMyListExpClick(true, false);
    }

    private void buttonMyListExpClick(boolean isWatchListClick, boolean isRefreshData) {
        isShortcut = false;
        isMenuSetting = false;
        mIsClickItem = false;
        resetSelected();
        binding.layoutMenu.btnMyListExp.setSelected(true);
        resetImageButton();
        binding.layoutMenu.btnMyList.setImageResource(R.drawable.ic_my_list_tv);
        fragment = isWatchListClick ? getFragmentMyListRoot() : getFragmentMyListLate();
        checkResizeContent();
        viewBadgeMyList(false);
        // The menu collapse animation is skipped on a data refresh, so a refresh does not move the
        // menu.
        if (!isRefreshData) {
            showShortMenuAnimation();
        }
        mClickMenuType = ClickMenuType.TYPE_MYLIST;
        if (fragment != null) {
            FragmentUtils.replaceFragment(fm, fragment, frameId);
        }
    }
}
