package jp.co.renmeto.tvapp.tver.ui;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import java.util.List;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.SchemeManager;
import jp.co.renmeto.tvapp.tver.ui.androidtv.EditMyListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.EditMyListLaterFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.MyListWatchLateFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramDeliveryEndSoonFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramLineUpFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ProgramNewArrivalOrderFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ResultSeasonFragment;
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
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;

/**
 * Hosts the TV app's tabbed content in one fragment container; back-key handling decides what the
 * fragment manager pops and which remaining fragment gets screen-view logging and focus.
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {

    private ActivityMainTvBinding binding;
    private FragmentManager fm;
    /**
     * Tracks the fragment this activity treats as current; back handling branches on it and
     * reassigns it after each pop, so it must be kept in step with what is on screen.
     */
    private Fragment fragment = null;

    public int frameId = 0;
    private ClickMenuType mClickMenuType;
    /**
     * While set, back from my-list, watch-later or home-tab returns to the screen the shortcut
     * came from instead of the normal category path; cleared when that return lands on a details
     * screen.
     */
    private boolean isShortcut;
    private boolean isFromRankingAtHome;

    @Override
    public void onBackPressed() {
        // The back press is logged before any branching, so it is recorded even when a branch only
        // collapses a description or scrolls to top.
        TVerTag.sendEventLog(new EventLogParams().setAction("controller/back").setCategory("app"));
        if (binding.layoutMenu.rlMenu.isShown()) { //MOVE FOCUS CATEGORY
            DebugLog.d("onBackPressed", "A");
            // Search keeps its own back stack order (search, results, details), so it is handled
            // separately from the other categories.
            if (mClickMenuType != ClickMenuType.TYPE_SEARCH) {
                if (fragment instanceof EditMyListFragment) {
                    DebugLog.d("onBackPressed", "A2");
                    // The edit screen is popped, then the my-list root found among the remaining
                    // fragments is reloaded so edits show and its tab regains focus.
                    fm.popBackStack();
                    List<Fragment> fragmentList = fm.getFragments();
                    // With a single fragment left nothing is refreshed, which also avoids touching
                    // a list that may hold only the container root.
                    if (fragmentList.size() > 1) {
                        for (int i = 0; i < fragmentList.size(); i++) {
                            if (fragmentList.get(i) instanceof TVerMyListRootFragment) {
                                fragment = (TVerMyListRootFragment) fragmentList.get(i);
                                ((TVerMyListRootFragment) fragment).logTagScreenView();
                                ((TVerMyListRootFragment) fragment).reloadDataAndFocusTab();
                                break;
                            }
                        }
                    }

                } else if (fragment instanceof EditMyListLaterFragment) {
                    DebugLog.d("onBackPressed", "A2");
                    fragment = getFragmentMyListLate();
                    // Unlike the edit-my-list branch, this one does not pop; it replaces the
                    // container with a fresh watch-later fragment.
                    FragmentUtils.replaceFragment(fm, fragment, frameId);
                } else if (isShortcut && (fragment instanceof TVerMyListRootFragment || fragment instanceof MyListWatchLateFragment
                        || fragment instanceof HomeTabFragment)) {
                    // A first back press only scrolls the list to top; the screen is left only by
                    // a press made while already at the top.
                    if (fragment instanceof HomeTabFragment && ((HomeTabFragment) fragment).isScrollToTopRanking()) {
                        return;
                    }
                    if (fragment instanceof TVerMyListRootFragment && ((TVerMyListRootFragment) fragment).isScrollToTopMyList(this)) {
                        return;
                    }
                    DebugLog.d("onBackPressed", "isShortcut");
                    // The list is read before popBackStack, and the pop runs asynchronously, so
                    // index size()-2 here is the fragment under the one being removed. Example:
                    // [Top, MyList] gives Top.
                    List<Fragment> fragmentList = fm.getFragments();
                    fm.popBackStack();
                    DebugLog.d("onBackPressed", "isShortcut: " + fragmentList.size());
                    if (fragmentList.size() > 1) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        DebugLog.d("onBackPressed", "isShortcut: " + fragmentReplace);
                        if (fragmentReplace instanceof TopFragment) {
                            if (fragment instanceof TVerMyListRootFragment || fragment instanceof MyListWatchLateFragment) {
                                // Top is explicitly shown again only for the my-list screens,
                                // which suggests they were added over a hidden Top rather than on
                                // top of a visible one.
                                FragmentUtils.showFragment(fm, fragmentReplace);
                            }
                            fragment = (TopFragment) fragmentReplace;
                            ((TopFragment) fragment).logTagScreenView();
                            ((TopFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof CatchupDetailsFragment) {
                            // Returning to a details screen ends shortcut mode, so the next back
                            // follows the normal details path.
                            isShortcut = false;
                            fragment = (CatchupDetailsFragment) fragmentReplace;
                            ((CatchupDetailsFragment) fragment).logTagScreenView();
                            ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof PersonDetailsFragment) {
                            isShortcut = false;
                            fragment = (PersonDetailsFragment) fragmentReplace;
                            ((PersonDetailsFragment) fragment).logTagScreenView();
                            ((PersonDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof MyListWatchLateFragment) {
                            fragment = getFragmentTop();
                            FragmentUtils.replaceFragment(fm, fragment, frameId);
                        }
                    } else if (fragmentList.size() > 0) {
                        Fragment fragmentReplace = fragmentList.get(0);
                        if (fragmentReplace instanceof MyListWatchLateFragment) {
                            fragment = getTopFragment();
                            FragmentUtils.replaceFragment(fm, fragment, frameId);
                        }
                    }
                } else {
                    DebugLog.d("onBackPressed", "A3");
                    int idx;
                    List<Fragment> fragmentList = fm.getFragments();
                    // Assumes at least one fragment exists; an empty list would throw here.
                    Fragment fragmentLast = fragmentList.get(fragmentList.size() - 1);
                    // Glide attaches a headless request-manager fragment that can sit at the end
                    // of the list; it is popped so the real screen is examined.
                    if (fragmentLast instanceof SupportRequestManagerFragment) {
                        fm.popBackStack();
                        // The list is re-read after the pop. Because the pop is asynchronous, the
                        // list may still be unchanged.
                        fragmentList = fm.getFragments();
                        fragmentLast = fragmentList.get(fragmentList.size() - 1);
                    }
                    // walk back over Glide's fragments and my-list roots, stopping at the first other fragment
                    for (idx = fragmentList.size() - 1; idx >= 0; idx--) {
                        if (fragmentList.get(idx) instanceof SupportRequestManagerFragment) {
                            continue;
                        }
                        if (fragmentList.get(idx) instanceof TVerMyListRootFragment) {
                            fragment = (TVerMyListRootFragment) fragmentList.get(idx);
                            if (((TVerMyListRootFragment) fragment).isScrollToTopMyList(this)) {
                                return;
                            }
                            continue;
                        }
                        break;
                    }
                    // Details screens close their expanded description first; only a second back
                    // press pops them.
                    if (fragmentLast instanceof CatchupDetailsFragment || fragmentLast instanceof SeriesDetailsFragment) {
                        //fragment back to details fragment
                        DebugLog.d("onBackPressed", "A3a");

                        Fragment beforeFragment = null;
                        fragment = fragmentLast;
                        if (fragment instanceof CatchupDetailsFragment && ((CatchupDetailsFragment) fragment).isShowDescriptionFull()) {
                            ((CatchupDetailsFragment) fragment).setShowDescriptionFull(false);
                            return;
                        }
                        if (fragment instanceof SeriesDetailsFragment && ((SeriesDetailsFragment) fragment).isShowDescriptionFull()) {
                            ((SeriesDetailsFragment) fragment).setShowDescriptionFull(false);
                            return;
                        }

                        fm.popBackStack();

                        if (fragment != null) {
                            DebugLog.d("onBackPressed", "before=" + fragment);
                        }

                        // The size comes from the fresh list but the element from the older list
                        // taken before the pop. Example: old [Top, Glide, Catchup], still size 3
                        // after the asynchronous pop, so index 1 is Glide and the skip below picks
                        // index 0, Top.
                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            beforeFragment = fragmentList.get(fragmentList1.size() - 2);
                            fragment = beforeFragment;

                            // The margin is set for the fragment found before the Glide skip, so
                            // it can apply to the request-manager fragment rather than the screen
                            // behind it.
                            FragmentUtils.setMarginFrameView(fragment, binding.content);
                            if (beforeFragment instanceof SupportRequestManagerFragment && fragmentList1.size() > 2) {    //skip Glide's request manager fragment
                                beforeFragment = fragmentList.get(fragmentList1.size() - 3);
                            }
                            if (beforeFragment instanceof CatchupDetailsFragment) {
                                fragment = (CatchupDetailsFragment) beforeFragment;
                                ((CatchupDetailsFragment) fragment).logTagScreenView();
                                ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof ProgramDeliveryEndSoonFragment) {
                                fragment = (ProgramDeliveryEndSoonFragment) beforeFragment;
                                ((ProgramDeliveryEndSoonFragment) fragment).logTagScreenView();
                                ((ProgramDeliveryEndSoonFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof ProgramNewArrivalOrderFragment) {
                                fragment = (ProgramNewArrivalOrderFragment) beforeFragment;
                                ((ProgramNewArrivalOrderFragment) fragment).logTagScreenView();
                                ((ProgramNewArrivalOrderFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof ProgramLineUpFragment) {
                                fragment = (ProgramLineUpFragment) beforeFragment;
                                ((ProgramLineUpFragment) fragment).logTagScreenView();
                                ((ProgramLineUpFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof PersonDetailsFragment) {
                                fragment = (PersonDetailsFragment) beforeFragment;
                                ((PersonDetailsFragment) fragment).logTagScreenView();
                                ((PersonDetailsFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof TopFragment) {
                                fragment = (TopFragment) beforeFragment;
                                ((TopFragment) fragment).logTagScreenView();
                                // Only when a pager page was selected is the pager redrawn;
                                // otherwise Top keeps its own focus.
                                if (((TopFragment) fragment).isSelectedViewPager()) {
                                    ((TopFragment) fragment).setViewPagerDisplay();
                                }
                            } else if (beforeFragment instanceof AreaListFragment) {
                                fragment = (AreaListFragment) beforeFragment;
                                ((AreaListFragment) fragment).logTagScreenView();
                                ((AreaListFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof SectionListFragment) {
                                fragment = (SectionListFragment) beforeFragment;
                                ((SectionListFragment) fragment).logTagScreenView();
                                ((SectionListFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof HomeTabFragment) {
                                fragment = (HomeTabFragment) beforeFragment;
                                ((HomeTabFragment) fragment).logTagScreenView();
                                ((HomeTabFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof TVerMyListRootFragment) {
                                fragment = (TVerMyListRootFragment) beforeFragment;
                                ((TVerMyListRootFragment) fragment).logTagScreenView();
                                ((TVerMyListRootFragment) fragment).reloadMyListData(true);
                            } else if (beforeFragment instanceof LiveContentStatusFragment) {
                                fragment = (LiveContentStatusFragment) beforeFragment;
                                ((LiveContentStatusFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof LiveRootFragment) {
                                fragment = (LiveRootFragment) beforeFragment;
                                ((LiveRootFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof MyListWatchLateFragment) {
                                fragment = (MyListWatchLateFragment) beforeFragment;
                                ((MyListWatchLateFragment) fragment).logTagScreenView();
                                // Watch-later is reloaded only when another screen has flagged its
                                // data stale; otherwise only focus is restored.
                                if (TVerApplication.needReloadLater) {
                                    ((MyListWatchLateFragment) fragment).loadData();
                                } else {
                                    ((MyListWatchLateFragment) fragment).requestCurrentFocus();
                                }
                            } else if (beforeFragment instanceof SeriesDetailsFragment) {
                                fragment = (SeriesDetailsFragment) beforeFragment;
                                ((SeriesDetailsFragment) fragment).logTagScreenView();
                                // Series details hold their season list in a child manager; the
                                // last season fragment there takes focus and refreshes on return.
                                List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                                for (int i = fragments.size() - 1; i >= 0; i--) {
                                    if (fragments.get(i) instanceof ResultSeasonFragment) {
                                        ResultSeasonFragment resultSeasonFragment = (ResultSeasonFragment) fragments.get(i);
                                        resultSeasonFragment.requestCurrentFocus();
                                        resultSeasonFragment.reloadDataResume();
                                        break;
                                    }
                                }
                            }
                        }
                        if (fragment != null) {
                            DebugLog.d("onBackPressed", "after=" + fragment);
                        }
                        return;
                    } else if (fragmentLast instanceof PersonDetailsFragment) {
                        DebugLog.d("onBackPressed", "A3b");
                        fragment = fragmentLast;
                        if (((PersonDetailsFragment) fragment).isShowDescriptionFull()) {
                            ((PersonDetailsFragment) fragment).setShowDescriptionFull(false);
                            return;
                        }

                        fm.popBackStack();
                        List<Fragment> fragmentList1 = fm.getFragments();
                        DebugLog.d("onBackPressed", "A3b1=" + fragmentList1.size());
                        if (fragmentList1.size() > 1) {
                            // This branch reads the element from the list taken after the pop,
                            // unlike the catch-up and series branch.
                            Fragment beforeFragment = fragmentList1.get(fragmentList1.size() - 2);
                            DebugLog.d("onBackPressed", "A3b2=" + beforeFragment.toString());
                            if (beforeFragment instanceof CatchupDetailsFragment) {
                                DebugLog.d("onBackPressed", "A3b3");
                                fragment = (CatchupDetailsFragment) beforeFragment;
                                ((CatchupDetailsFragment) fragment).logTagScreenView();
                                ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof SeriesDetailsFragment) {
                                fragment = (SeriesDetailsFragment) beforeFragment;
                                ((SeriesDetailsFragment) fragment).logTagScreenView();
                                List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                                for (int i = fragments.size() - 1; i >= 0; i--) {
                                    if (fragments.get(i) instanceof ResultSeasonFragment) {
                                        ((ResultSeasonFragment) fragments.get(i)).requestCurrentFocus();
                                        break;
                                    }
                                }
                                FragmentUtils.setMarginFrameView(fragment, binding.content);
                            } else {
                                // Any other screen underneath falls back to the first my-list
                                // root, if one is present, which is reloaded so list changes show.
                                for (idx = 0; idx < fragmentList1.size(); idx++) {
                                    if (fragmentList1.get(idx) instanceof TVerMyListRootFragment) {
                                        fragment = (TVerMyListRootFragment) fragmentList1.get(idx);
                                        ((TVerMyListRootFragment) fragment).logTagScreenView();
                                        ((TVerMyListRootFragment) fragment).reloadMyListData(true);
                                        break;
                                    }
                                }
                            }
                        }
                        return;
                    } else if (fragmentLast instanceof AreaListFragment) {
                        DebugLog.d("onBackPressed", "A3c");

                        fragment = fragmentLast;
                        if (((AreaListFragment) fragment).isShowDescriptionFull()) {
                            ((AreaListFragment) fragment).setShowDescriptionFull(false);
                            return;
                        }

                        fm.popBackStack();
                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            // Reads the element from the list taken before the pop with the later
                            // list's size, the same pattern as the details branch.
                            Fragment beforeFragment = fragmentList.get(fragmentList1.size() - 2);
                            if (beforeFragment instanceof HomeTabFragment) {
                                fragment = (HomeTabFragment) beforeFragment;
                                ((HomeTabFragment) fragment).logTagScreenView();
                                ((HomeTabFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof AreaListFragment) {
                                fragment = (AreaListFragment) beforeFragment;
                                ((AreaListFragment) fragment).logTagScreenView();
                                ((AreaListFragment) fragment).requestCurrentFocus();
                            } else if (beforeFragment instanceof TVerMyListRootFragment) {
                                fragment = (TVerMyListRootFragment) beforeFragment;
                                ((TVerMyListRootFragment) fragment).logTagScreenView();
                                ((TVerMyListRootFragment) fragment).reloadMyListData(true);
                            } else {
                                // The loop never breaks, so the last Top or catch-up found walking
                                // down, the lowest in the stack, ends up as the current fragment.
                                for (idx = fragmentList1.size() - 1; idx >= 0; idx--) {
                                    if (fragmentList1.get(idx) instanceof SupportRequestManagerFragment) {
                                        continue;
                                    }
                                    if (fragmentList1.get(idx) instanceof TopFragment) {
                                        fragment = (TopFragment) fragmentList1.get(idx);
                                        ((TopFragment) fragment).logTagScreenView();
                                        if (((TopFragment) fragment).isSelectedViewPager()) {
                                            ((TopFragment) fragment).setViewPagerDisplay();
                                        }
                                        continue;
                                    }
                                    if (fragmentList1.get(idx) instanceof CatchupDetailsFragment) {
                                        fragment = (CatchupDetailsFragment) fragmentList1.get(idx);
                                        ((CatchupDetailsFragment) fragment).logTagScreenView();
                                        ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                                        continue;
                                    }
                                }
                            }
                        }
                        return;
                    } else if (fragmentLast instanceof SectionListFragment) {
                        DebugLog.d("onBackPressed", "A3d");
                        fm.popBackStack();
                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            // Walks the whole list without breaking; every Top found is logged and
                            // its pager refreshed.
                            for (idx = fragmentList1.size() - 1; idx >= 0; idx--) {
                                if (fragmentList1.get(idx) instanceof SupportRequestManagerFragment) {
                                    continue;
                                }
                                if (fragmentList1.get(idx) instanceof TopFragment) {
                                    fragment = (TopFragment) fragmentList1.get(idx);
                                    ((TopFragment) fragment).logTagScreenView();
                                    if (((TopFragment) fragment).isSelectedViewPager()) {
                                        ((TopFragment) fragment).setViewPagerDisplay();
                                    }
                                }
                            }
                        }
                        return;
                    } else if (fragmentLast instanceof HomeTabFragment) {
                        // Home first scrolls ranking, then sort, to top; only a press made at the
                        // top of both leaves the screen.
                        if (((HomeTabFragment) fragmentLast).isScrollToTopRanking()) {
                            return;
                        }
                        if (((HomeTabFragment) fragmentLast).isScrollToTopSort()) {
                            return;
                        }
                        // Home opened from ranking is popped back to the first Top or home tab
                        // found from the bottom of the stack; otherwise control falls through to
                        // backFromCategory.
                        if (isFromRankingAtHome) {
                            fm.popBackStack();
                            List<Fragment> frm = fm.getFragments();
                            if (frm.size() > 1) {
                                for (int i = 0; i < frm.size(); i++) {
                                    Fragment f = frm.get(i);
                                    if (f instanceof TopFragment) {
                                        fragment = (TopFragment) frm.get(i);
                                        ((TopFragment) fragment).logTagScreenView();
                                        break;
                                    } else if (f instanceof HomeTabFragment) {
                                        fragment = (HomeTabFragment) frm.get(i);
                                        ((HomeTabFragment) fragment).logTagScreenView();
                                        break;
                                    }
                                }
                            }
                            return;
                        }
                    } else if (fragmentLast instanceof TVerMyListRootFragment) {
                        fm.popBackStack();
                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            for (idx = 0; idx < fragmentList1.size(); idx++) {
                                if (fragmentList1.get(idx) instanceof TopFragment) {
                                    fragment = fragmentList1.get(idx);
                                    ((TopFragment) fragment).logTagScreenView();
                                    // Returns only when a Top is found; otherwise control falls
                                    // through to backFromCategory.
                                    return;
                                }
                            }
                        }
                    } else if (fragmentLast instanceof LiveContentStatusFragment) {
                        fm.popBackStack();
                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            for (idx = fragmentList1.size() - 1; idx >= 0; idx--) {
                                if (fragmentList1.get(idx) instanceof SupportRequestManagerFragment) {
                                    continue;
                                }
                                if (fragmentList1.get(idx) instanceof LiveRootFragment) {
                                    fragment = (LiveRootFragment) fragmentList1.get(idx);
                                    ((LiveRootFragment) fragment).setTVerTagScreenView();
                                    ((LiveRootFragment) fragment).requestCurrentFocus();
                                    break;
                                }
                                if (fragmentList1.get(idx) instanceof TopFragment) {
                                    fragment = (TopFragment) fragmentList1.get(idx);
                                    ((TopFragment) fragment).logTagScreenView();
                                    ((TopFragment) fragment).requestCurrentFocus();
                                    break;
                                }
                            }
                        }
                        return;
                    } else if (fragmentLast instanceof LiveRootFragment && fm.getFragments().size() > 1) {
                        fm.popBackStack();
                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            for (idx = fragmentList1.size() - 1; idx >= 0; idx--) {
                                if (fragmentList1.get(idx) instanceof SupportRequestManagerFragment) {
                                    continue;
                                }
                                if (fragmentList1.get(idx) instanceof CatchupDetailsFragment) {
                                    fragment = (CatchupDetailsFragment) fragmentList1.get(idx);
                                    ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                                    break;
                                }
                                if (fragmentList1.get(idx) instanceof TopFragment) {
                                    fragment = (TopFragment) fragmentList1.get(idx);
                                    ((TopFragment) fragment).logTagScreenView();
                                    ((TopFragment) fragment).requestCurrentFocus();
                                    break;
                                }
                            }
                        }
                        return;
                    }
                    // Reached when no branch above consumed the press.
                    backFromCategory();
                }
            } else { //SEARCH
                DebugLog.d("onBackPressed", "A1");
                // Taken before any pop, so in the branches below, size()-2 is the screen beneath
                // the current one.
                List<Fragment> fragmentList = fm.getFragments();

                if (fragment instanceof CatchupDetailsFragment) {
                    if (((CatchupDetailsFragment) fragment).isShowDescriptionFull()) {
                        ((CatchupDetailsFragment) fragment).setShowDescriptionFull(false);
                        return;
                    }
                    fm.popBackStack();
                    // More than two fragments means the screen beneath is a details or search
                    // screen; exactly two means it can only be the search root.
                    if (fragmentList.size() > 2) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        if (fragmentReplace instanceof CatchupDetailsFragment) {
                            fragment = (CatchupDetailsFragment) fragmentReplace;
                            ((CatchupDetailsFragment) fragment).logTagScreenView();
                            ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof PersonDetailsFragment) {
                            fragment = (PersonDetailsFragment) fragmentReplace;
                            ((PersonDetailsFragment) fragment).logTagScreenView();
                            ((PersonDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof CustomSearchFragment) {
                            fragment = (CustomSearchFragment) fragmentReplace;
                            ((CustomSearchFragment) fragment).logTagScreenView();
                            // Results regain focus only if the search was left by clicking a video
                            // item.
                            if (((CustomSearchFragment) fragment).checkIsItemVideoClick()) {
                                ((CustomSearchFragment) fragment).setFocusResultSearch();
                            }
                        } else if (fragmentReplace instanceof SeriesDetailsFragment) {
                            fragment = (SeriesDetailsFragment) fragmentReplace;
                            ((SeriesDetailsFragment) fragment).logTagScreenView();
                            FragmentUtils.setMarginFrameView(fragment, binding.content);
                            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                if (fragments.get(i) instanceof ResultSeasonFragment) {
                                    ResultSeasonFragment resultSeasonFragment = (ResultSeasonFragment) fragments.get(i);
                                    resultSeasonFragment.requestCurrentFocus();
                                    break;
                                }
                            }
                        }
                    } else if (fragmentList.size() > 1) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        if (fragmentReplace instanceof CustomSearchFragment) {
                            fragment = (CustomSearchFragment) fragmentReplace;
                            ((CustomSearchFragment) fragment).logTagScreenView();
                            if (((CustomSearchFragment) fragment).checkIsItemVideoClick()) {
                                ((CustomSearchFragment) fragment).setFocusResultSearch();
                            }
                        }
                    }
                    return;
                } else if (fragment instanceof SeriesDetailsFragment) {
                    if (((SeriesDetailsFragment) fragment).isShowDescriptionFull()) {
                        ((SeriesDetailsFragment) fragment).setShowDescriptionFull(false);
                        return;
                    }
                    fm.popBackStack();
                    if (fragmentList.size() > 2) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        fragment = fragmentReplace;
                        // The margin is set for the screen beneath whatever its type, before the
                        // type-specific focus.
                        FragmentUtils.setMarginFrameView(fragmentReplace, binding.content);
                        if (fragmentReplace instanceof CatchupDetailsFragment) {
                            fragment = (CatchupDetailsFragment) fragmentReplace;
                            ((CatchupDetailsFragment) fragment).logTagScreenView();
                            ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof HomeTabFragment) {
                            fragment = (HomeTabFragment) fragmentReplace;
                            ((HomeTabFragment) fragment).logTagScreenView();
                            ((HomeTabFragment) fragment).requestCurrentFocus();
                        }
                    } else if (fragmentList.size() > 1) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        if (fragmentReplace instanceof CustomSearchFragment) {
                            fragment = (CustomSearchFragment) fragmentReplace;
                            // Focus returns to whichever child, results or recommendations, was
                            // added last to the search fragment.
                            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                            ((CustomSearchFragment) fragment).logTagScreenView();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                if (fragments.get(i) instanceof ResultSearchFragment) {
                                    ((CustomSearchFragment) fragment).setFocusResultSearch();
                                    break;
                                } else if (fragments.get(i) instanceof RecommendFragment) {
                                    ((CustomSearchFragment) fragment).requestCurrentFocus();
                                    break;
                                }
                            }
                        }
                    }
                    return;
                } else if (fragment instanceof PersonDetailsFragment) {
                    if (((PersonDetailsFragment) fragment).isShowDescriptionFull()) {
                        ((PersonDetailsFragment) fragment).setShowDescriptionFull(false);
                        return;
                    }
                    fm.popBackStack();
                    if (fragmentList.size() > 2) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        if (fragmentReplace instanceof CatchupDetailsFragment) {
                            fragment = (CatchupDetailsFragment) fragmentReplace;
                            ((CatchupDetailsFragment) fragment).logTagScreenView();
                            ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof SeriesDetailsFragment) {
                            fragment = fragmentReplace;
                            ((SeriesDetailsFragment) fragment).logTagScreenView();
                            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
                            for (int i = fragments.size() - 1; i >= 0; i--) {
                                if (fragments.get(i) instanceof ResultSeasonFragment) {
                                    ResultSeasonFragment resultSeasonFragment = (ResultSeasonFragment) fragments.get(i);
                                    resultSeasonFragment.requestCurrentFocus();
                                    break;
                                }
                            }
                        }
                    } else {
                        // Assumes at least two fragments; with one, index -1 throws. The null
                        // check does not guard the index.
                        Fragment f = fragmentList.get(fragmentList.size() - 2);
                        if (f != null && f instanceof CustomSearchFragment) {
                            fragment = (CustomSearchFragment) f;
                            ((CustomSearchFragment) fragment).logTagScreenView();
                            ((CustomSearchFragment) fragment).requestCurrentFocus();
                        }
                    }
                    return;
                } else if (isShortcut && fragment instanceof TVerMyListRootFragment) {
                    if (fragment instanceof TVerMyListRootFragment && ((TVerMyListRootFragment) fragment).isScrollToTopMyList(this)) {
                        return;
                    }

                    DebugLog.d("onBackPressed", "isShortcut");
                    List<Fragment> fragmentList1 = fm.getFragments();
                    fm.popBackStack();
                    DebugLog.d("onBackPressed", "isShortcut: " + fragmentList1.size());
                    if (fragmentList1.size() > 1) {
                        Fragment fragmentReplace = fragmentList1.get(fragmentList1.size() - 2);
                        DebugLog.d("onBackPressed", "isShortcut: " + fragmentReplace);
                        if (fragmentReplace instanceof CatchupDetailsFragment) {
                            isShortcut = false;
                            fragment = (CatchupDetailsFragment) fragmentReplace;
                            ((CatchupDetailsFragment) fragment).logTagScreenView();
                            ((CatchupDetailsFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof PersonDetailsFragment) {
                            isShortcut = false;
                            fragment = (PersonDetailsFragment) fragmentReplace;
                            ((PersonDetailsFragment) fragment).logTagScreenView();
                            ((PersonDetailsFragment) fragment).requestCurrentFocus();
                        }
                    }
                    return;
                } else if (fragment instanceof CustomSearchFragment) {
                    // With keyword or channel results open, back clears them and returns to the
                    // keyboard rather than leaving search.
                    if (((CustomSearchFragment) fragment).checkIsKeywordSearch() || ((CustomSearchFragment) fragment).checkIsChanelSearch()) {
                        ((CustomSearchFragment) fragment).removeResultSearch();
                        ((CustomSearchFragment) fragment).setKeyboardFocus();
                        return;
                    } else if (((CustomSearchFragment) fragment).checkIsFocusRecommend()) {
                        ((CustomSearchFragment) fragment).setKeyboardFocus();
                        return;
                    }
                } else if (isShortcut && fragment instanceof HomeTabFragment) {
                    DebugLog.d("onBackPressed", "isShortcut");
                    List<Fragment> fragmentList1 = fm.getFragments();
                    fm.popBackStack();
                    DebugLog.d("onBackPressed", "isShortcut: " + fragmentList1.size());
                    if (fragmentList1.size() > 1) {
                        Fragment fragmentReplace = fragmentList1.get(fragmentList1.size() - 2);
                        DebugLog.d("onBackPressed", "isShortcut: " + fragmentReplace);
                        if (fragmentReplace instanceof CustomSearchFragment) {
                            isShortcut = false;
                            fragment = (CustomSearchFragment) fragmentReplace;
                            ((CustomSearchFragment) fragment).logTagScreenView();
                            ((CustomSearchFragment) fragment).requestCurrentFocus();
                        }
                    }
                    return;
                }
                // Reached when no search branch returned, including a search screen with no
                // results or recommendation focus.
                backFromCategory();
            }

        } else if (binding.layoutMenu.rlMenuSetting.isShown()) { //MOVE FOCUS SETTING FRAGMENT
            // Captured before the pop so size()-2 is the screen under the setting screen.
            List<Fragment> fragmentList = fm.getFragments();
            fm.popBackStack();
            DebugLog.d("onBackPressed", "isBanner: " + fragmentList.size());
            if (fragmentList.size() > 1) {

                Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                DebugLog.d("onBackPressed", "isBanner: " + fragmentReplace);
                if (fragmentReplace instanceof TopFragment) {
                    // settingBackToHome runs only when that screen is Top; for other types only
                    // the pop occurs.
                    settingBackToHome();
                    fragment = (TopFragment) fragmentReplace;
                    ((TopFragment) fragment).logTagScreenView();
                    ((TopFragment) fragment).requestCurrentFocus();
                }

            } else {
                DebugLog.d("onBackPressed", "B");
                // With nothing beneath, back leaves the setting screen through the setting menu.
                backFromSetting();
            }

        } else if (!binding.layoutMenu.rlMenuSetting.isShown() && !binding.layoutMenu.rlMenu.isShown() && !binding.layoutMenu.lnFullMenu.isShown()) {
            DebugLog.d("onBackPressed", "C");
            Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
            collapContentView();
            setSeletedMenuSetting();
        }

        else { // MOVE FOCUS CONTENT
            DebugLog.d("onBackPressed", "D");
            // フォーカスがcontentViewにある場合
            Utils.playSoundEffect(this);
            // A channel click in search is reset so the next back from search behaves normally,
            // then the home menu opens.
            if (mClickMenuType == ClickMenuType.TYPE_SEARCH && fragment instanceof CustomSearchFragment) {
                if (((CustomSearchFragment) fragment).checkIsItemChanelClick()) {
                    ((CustomSearchFragment) fragment).setIsItemChanelClick(false);
                    buttonHomeExpClick();
                    return;
                }
            }
            //show popup close application
            if (fragment instanceof TopFragment) {
                // The scheme lock is cleared before the close prompt on the top screen.
                SchemeManager.SCHEME_LOCK = "";
                showPopupConfirmClose();
            } else {
                buttonHomeExpClick();
            }
        }

    }
}
