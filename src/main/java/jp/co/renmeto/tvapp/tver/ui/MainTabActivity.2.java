package jp.co.renmeto.tvapp.tver.ui;

import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.List;

import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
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
import jp.co.renmeto.tvapp.tver.ui.androidtv.logout.LogoutFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.CustomSearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.section.SectionListFragment;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;

/**
 * Android TV main screen that owns the side menu and routes D-pad keys to the fragment in the
 * field fragment; each branch either consumes a key (returns true) or lets it reach the focused
 * view.
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {
    private static final String TAG;
    private ActivityMainTvBinding binding;
    private Fragment fragment = null;
    private FragmentManager fm;
    private boolean isFirstInit = true;
    private KeyEvent mBeforeEvent;
    private boolean isStartMain=false;

    private List<AppCompatButton> buttonList;
    private int homeItemPostion = 0;
    private boolean isMenuSetting;
    private ClickMenuType mClickMenuType;
    double mLastClickTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeat guard: a second event with the same key code and action within 300 ms of the last
        // one is consumed, so a held or bouncing key cannot run a navigation step twice. Example:
        // a DOWN at 1000 ms and another at 1250 ms gives 250 < 300, so the second is dropped; one
        // at 1300 ms passes. mBeforeEvent is not updated here, so the window is measured from the
        // last event that got through.
        if(mBeforeEvent != null && mBeforeEvent.getKeyCode() == event.getKeyCode() && mBeforeEvent.getAction() == event.getAction()
                && 300 > (event.getEventTime() - mBeforeEvent.getEventTime())){      //　イベント消化が完了するまで300msec待つ
            DebugLog.d("dispatchKeyEvent", "cancel");
            return true;
        }

        // The very first event after creation is swallowed without being recorded, and
        // mBeforeEvent stays null. The next event then falls through here because isFirstInit is
        // already false.
        if(mBeforeEvent == null && isFirstInit){
            isFirstInit = false;
            return true;
        }
        // Recorded before the isStartMain check, so events that arrive before the main screen
        // starts still count for the 300 ms guard.
        mBeforeEvent = event;
        // All keys are consumed until isStartMain is set, so nothing reaches the views before the
        // main content is ready.
        if (!isStartMain){
            return true;
        }
        View foucedView= this.getCurrentFocus();
        DebugLog.d(TAG, "dispatchKeyEvent: "+foucedView);

        // While one of these fragments shows its progress indicator, every key is consumed so
        // focus cannot move under a loading screen.
        if(fragment instanceof TVerMyListRootFragment){
            if (((TVerMyListRootFragment)fragment).isProgressShowing()) {
                return true;
            }
        }

        if(fragment instanceof CatchupDetailsFragment){
            if (((CatchupDetailsFragment)fragment).isProgressShowing())
                return true;
        }

        if(fragment instanceof SeriesDetailsFragment){
            if (((SeriesDetailsFragment)fragment).isProgressShowing())
                return true;
        }

        // LEFT while the short menu (rlMenu) is shown moves focus from the content edge back into
        // the menu. LEFT while no menu is shown opens the setting menu.
        if(event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()){
            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_DPAD_LEFT");

            if (binding.layoutMenu.rlMenu.isShown()) {//show left menu
                DebugLog.d("dispatchKeyEvent", "rlMenu.isShown");
                // While the full description of an area is open, LEFT does nothing.
                if(fragment instanceof AreaListFragment && ((AreaListFragment) fragment).isShowDescriptionFull()){
                    return  true;
                }

                if (fragment instanceof CustomSearchFragment){
                    DebugLog.d("dispatchKeyEvent for CustomSearchFragment", "LEFT start");
                    // In search, leaving the results or the channel or genre column goes straight
                    // back to the menu, whatever inner position is focused.
                    if(((CustomSearchFragment) fragment).isResultSearch()
                            ||((CustomSearchFragment) fragment).isLeftChanel()
                            ||((CustomSearchFragment) fragment).isLeftGenre()
                    ) {
                        DebugLog.d("dispatchKeyEvent for CustomSearchFragment", "A1");
                        backFromCategory();
                        return true;
                    }
                    if (((CustomSearchFragment) fragment).isSelectingLeftEdge()) {
                        backFromCategory();
                        return true;
                    }else {
                        if(((CustomSearchFragment) fragment).isFocusHistory()){
                            //Focued history search
                            DebugLog.d("dispatchKeyEvent for CustomSearchFragment", "B1");
                            backFromCategory();
                            return true;
                        }
                        // LEFT from the first keyboard key goes to the search history. If the
                        // history is empty it goes to the menu instead, so focus never lands on an
                        // empty list.
                        if (((CustomSearchFragment) fragment).isFocusButtonFirst()){
                            // Focued first character in keyboard
                            DebugLog.d("KEYCODE_DPAD_LEFT", "foucedView: "+foucedView.getId());
                            boolean isNoData = ((CustomSearchFragment) fragment).noDataHistory();
                            if (isNoData) {
                                backFromCategory();
                            } else {
                                ((CustomSearchFragment) fragment).setFocusSearchHistory();
                            }
                            return true;
                        }

                        // The top fragment of the activity's FragmentManager is taken as current.
                        // An empty list here would throw on the index -1.
                        List<Fragment> fragments = fm.getFragments();
                        Fragment currentFragment = fragments.get(fragments.size() - 1);
                        // This calls the activity's own isSelectingLeftEdge(), not the search
                        // fragment's.
                        if ((currentFragment instanceof CatchupDetailsFragment)&&isSelectingLeftEdge()){
                            Utils.playSoundEffect(this);
                            backFromCategory();
                            return true;
                        }

                        DebugLog.d("dispatchKeyEvent for CustomSearchFragment", "C1");
                    }
                } else if (this.fragment instanceof EditMyListFragment) {
                    DebugLog.d("dispatchKeyEvent", "EditMyListFragment");
                    // In the edit lists, LEFT from the action column on the right first returns
                    // focus to the list, and only LEFT from the list's left edge reaches the menu.
                    if(((EditMyListFragment)this.fragment).isActionRightFocused()){
                        ((EditMyListFragment) fragment).setCurrentFocus();
                        return true;
                    }
                    if (((EditMyListFragment)this.fragment).isSelectingLeftEdge()) {
                        Utils.playSoundEffect(this);
                        backFromCategory();
                        return true;
                    }
                } else if (this.fragment instanceof EditMyListLaterFragment) {
                    DebugLog.d("dispatchKeyEvent", "EditMyListLaterFragment");
                    if(((EditMyListLaterFragment)this.fragment).isActionRightFocused()){
                        ((EditMyListLaterFragment) fragment).setListFocused();
                        return true;
                    }
                    if (((EditMyListLaterFragment)this.fragment).isSelectingLeftEdge()) {
                        Utils.playSoundEffect(this);
                        backFromCategory();
                        return true;
                    }

                } else if (this.fragment instanceof TopFragment){//from Top fragment
                    DebugLog.d("dispatchKeyEvent", "TopFragment");
                    // In Top, LEFT inside the carousel pages the view pager, and the key then
                    // continues to the focus update below instead of leaving the content.
                    if(((TopFragment)this.fragment).isCarouselFocus()){
                        ((TopFragment) fragment).actionViewPagerLeft();
                    }else {
                        if (((TopFragment)this.fragment).isSelectingLeftEdge()|| ((TopFragment)this.fragment).isLeftCarouselFocus()){
                            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_DPAD_LEFT 1 "+isFirstInit);
                            Utils.playSoundEffect(this);
                            backFromCategory();
                            return true;
                        }
                    }
                }else {//other fragment
                    // For the remaining fragments the activity-level edge test comes first. The
                    // fragment-specific edge tests below only run when it says focus is not at the
                    // edge.
                    if (isSelectingLeftEdge()) {//at left edge
                        DebugLog.d("dispatchKeyEvent", "isSelectingLeftEdge");
                        DebugLog.d("dispatchKeyEvent", ""+fragment);
                        Utils.playSoundEffect(this);
                        backFromCategory();
                        return true;
                    } else {
                        if (this.fragment instanceof TVerMyListRootFragment) {
                            if (((TVerMyListRootFragment) fragment).isSelectingLeftEdge()){
                                DebugLog.d("dispatchKeyEvent", "TVerMyListRootFragment");
                                backFromCategory();
                                return true;
                            }
                        }
                        if (this.fragment instanceof MyListWatchLateFragment) {
                            if (((MyListWatchLateFragment) fragment).isSelectingLeftEdge()){
                                DebugLog.d("dispatchKeyEvent", "TVerMyListRootFragment");
                                backFromCategory();
                                return true;
                            }
                        }
                        if(fragment instanceof SeriesDetailsFragment){
                            FragmentManager fm = fragment.getChildFragmentManager();
                            List<Fragment> fragments = fm.getFragments();
                            // Searched from the top of the child stack down, and only the newest
                            // ResultSeasonFragment is checked. The loop stops at it whether or not
                            // it is at its edge.
                            for(int i = fragments.size() - 1; i >= 0; i--) {
                                Fragment currentFragment = fragments.get(i);
                                if(currentFragment instanceof ResultSeasonFragment) {
                                    if (((ResultSeasonFragment)currentFragment).isSelectingLeftEdge()){
                                        ((SeriesDetailsFragment)fragment).focusMenuLeft();
                                        return true;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                }
                // Reached whenever LEFT was not consumed above, so the current fragment can record
                // the move before the view system handles the key.
                setEventSelectingFocusItem(ClickFocusType.TYPE_LEFT);
            } else {
                if (binding.layoutMenu.rlMenuSetting.isShown()) {
                    DebugLog.d("dispatchKeyEvent", "rlMenuSetting.isShown");
                    // In the setting menu, LEFT from the setting items closes it. Otherwise focus
                    // is pulled back to the selected setting and the key is consumed.
                    if (isFocusSettingMenu()) {
                        backFromSetting();
                        return true;
                    }else {
                        setSeletedMenuSetting();
                        return  true;
                    }
                } else {
                    if (!binding.layoutMenu.rlMenuSetting.isShown() && !binding.layoutMenu.rlMenu.isShown() && !binding.layoutMenu.lnFullMenu.isShown()) {
                        DebugLog.d("dispatchKeyEvent", "no menu");

                        // With no menu visible, LEFT on the quit dialog's Cancel button moves to
                        // Quit instead of opening the settings. On the logout button the key goes
                        // to the normal dispatch.
                        if(fragment instanceof TVerConfirmFinishAppFragment
                                && ((TVerConfirmFinishAppFragment)fragment).binding.btnCancel.isFocused()){
                            ((TVerConfirmFinishAppFragment)fragment).binding.btnQuit.requestFocus();
                        }else {
                            if(fragment instanceof LogoutFragment
                                    && ((LogoutFragment)fragment).binding.btnLogout.isFocused()){
                                return superDispatchKeyEvent(event);
                            }
                            // The time stamp starts the 1000 ms window that the RIGHT branch
                            // checks before it closes the setting menu. A RIGHT press right after
                            // opening it therefore cannot close it at once.
                            mLastClickTime = SystemClock.elapsedRealtime();
                            Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
                            collapContentView();
                            setSeletedMenuSetting();
                        }
                        return  true;
                    }
                    // From the first key of the search keyboard, LEFT reopens the short menu with
                    // the search button focused.
                    if (mClickMenuType == ClickMenuType.TYPE_SEARCH) {
                        if (fragment instanceof CustomSearchFragment) {
                            if(((CustomSearchFragment)fragment).isFocusButtonFirst()) {
                                DebugLog.d("dispatchKeyEvent", "CustomSearchFragment");
                                Utils.playSoundEffect(this);
                                setBflMenuVisibility(View.VISIBLE);
                                binding.layoutMenu.btnSearchExp.requestFocus();
                                initButtonSearch();
                                return true;
                            }
                        }
                    }
                    // While the full menu is open, LEFT only reaches the views from Settings or
                    // Login; on any other item the key is consumed.
                    if (binding.layoutMenu.lnFullMenu.isShown()) {
                        if (binding.layoutMenu.btnSettings.isFocused()){
                            return super.dispatchKeyEvent(event);

                        }
                        if (binding.layoutMenu.btnLogin.isFocused()){
                            return super.dispatchKeyEvent(event);
                        }
                        return true;
                    }
                }
            }
            return super.dispatchKeyEvent(event);
        }else if(event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_RIGHT == event.getKeyCode()) {
            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_DPAD_RIGHT");

            // With the short menu shown, RIGHT at a fragment's right edge is consumed so focus
            // does not wrap or leave the content.
            if (binding.layoutMenu.rlMenu.isShown()) {

                if(fragment instanceof CatchupDetailsFragment){
                    if(((CatchupDetailsFragment)fragment).isSelectingRightEdge())
                        return  true;
                }
                if (fragment instanceof PersonDetailsFragment) {
                    if (((PersonDetailsFragment)fragment).isSelectingRightEdge())
                        return  true;
                }
                if (fragment instanceof AreaListFragment) {
                    if (((AreaListFragment)fragment).isSelectingRightEdge())
                        return  true;
                }
                if (fragment instanceof HomeTabFragment) {
                    if (((HomeTabFragment)fragment).isSelectingRightEdge())
                        return  true;
                }

                if (fragment instanceof ProgramLineUpFragment){
                    if (((ProgramLineUpFragment)fragment).isSelectingRightEdge())
                        return  true;
                }
                if (fragment instanceof ProgramDeliveryEndSoonFragment){
                    if (((ProgramDeliveryEndSoonFragment)fragment).isSelectingRightEdge())
                        return  true;
                }
                if(fragment instanceof CustomSearchFragment){
                    if (((CustomSearchFragment)fragment).isSelectingRightEdge())
                        return  true;
                }
                if(fragment instanceof SeriesDetailsFragment){
                    if (((SeriesDetailsFragment)fragment).isSelectingRightEdge()) {
                        // At the right edge of the series details, focus goes to the newest season
                        // list if one exists. The key is consumed either way.
                        FragmentManager fm = fragment.getChildFragmentManager();
                        List<Fragment> fragments = fm.getFragments();
                        for(int i = fragments.size() - 1; i >= 0; i--) {
                            Fragment currentFragment = fragments.get(i);
                            if(currentFragment instanceof ResultSeasonFragment) {
                                ((ResultSeasonFragment)currentFragment).requestCurrentFocus();
                                break;
                            }
                        }
                        return  true;
                    }
                }

                setEventSelectingFocusItem(ClickFocusType.TYPE_RIGHT);
            }

            // RIGHT in the full menu closes it back to the short menu and hands focus to the
            // current fragment. Login and avatar keep normal dispatch.
            if(binding.layoutMenu.lnFullMenu.getVisibility() == View.VISIBLE){
                if (binding.layoutMenu.btnLogin.isFocused()) {
                    return super.dispatchKeyEvent(event);
                }
                if (binding.layoutMenu.btnAvatar.isFocused()) {
                    return super.dispatchKeyEvent(event);
                }

                // With settings selected, RIGHT opens the setting panel instead, but only when
                // isMenuSetting is set.
                if (mClickMenuType == ClickMenuType.TYPE_SETTING || binding.layoutMenu.btnSettings.isFocused()) {
                    if (isMenuSetting) {
                        binding.layoutMenu.rlMenuSetting.setVisibility(View.VISIBLE);
                        setSeletedMenuSetting();
                        hideFullMenu();
                        return true;
                    }
                }
                // The short menu is started before focus is requested, so the fragment gets focus
                // while the full menu is going away.
                showShortMenuAnimation();

                // selected item from left menu
                if (fragment instanceof TopFragment) {
                    return ((TopFragment)fragment).requestCurrentFocus();
                } else if (fragment != null && fragment instanceof CustomSearchFragment) {
                    ((CustomSearchFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof TVerMyListRootFragment) {
                    ((TVerMyListRootFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof MyListWatchLateFragment) {
                    ((MyListWatchLateFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof ProgramDeliveryEndSoonFragment){
                    ((ProgramDeliveryEndSoonFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof ProgramLineUpFragment){
                    ((ProgramLineUpFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof ProgramNewArrivalOrderFragment){
                    ((ProgramNewArrivalOrderFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof CatchupDetailsFragment) {
                    ((CatchupDetailsFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof PersonDetailsFragment){
                    ((PersonDetailsFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof AreaListFragment){
                    ((AreaListFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof SectionListFragment){
                    ((SectionListFragment)fragment).requestCurrentFocus();
                    return true;
                } else if (fragment instanceof EditMyListFragment){
                    ((EditMyListFragment)fragment).setCurrentFocus();
                    return  true;
                } else if (fragment instanceof EditMyListLaterFragment){
                    ((EditMyListLaterFragment)fragment).setCurrentFocus();
                    return  true;
                } else if (fragment instanceof CustomSearchFragment){
                    List<Fragment> fragments = fm.getFragments();
                    Fragment currentFragment = fragments.get(fragments.size() - 1);
                    if (currentFragment instanceof CatchupDetailsFragment){
                        ((CatchupDetailsFragment)currentFragment).setIsSelectingTOP();
                    }else {
                        setEventSelectingFocusItem(ClickFocusType.TYPE_RIGHT);
                    }
                }else if (fragment instanceof HomeTabFragment) {
                    ((HomeTabFragment)fragment).requestCurrentFocus();
                    return true;
                }else if (fragment instanceof SeriesDetailsFragment) {
                    ((SeriesDetailsFragment)fragment).requestCurrentFocus();
                    return true;
                }else if (fragment instanceof LiveContentStatusFragment) {
                    ((LiveContentStatusFragment)fragment).requestCurrentFocus();
                    return true;
                }
                else{
                    setEventSelectingFocusItem(ClickFocusType.TYPE_RIGHT);
                }
                // Fragments without their own focus restore get the generic focus update, and then
                // the key goes to normal dispatch.
                return super.dispatchKeyEvent(event);
            } else {
                if (binding.layoutMenu.rlMenuSetting.isShown()) {
                    if(isFocusSettingMenu()) {
                        // Closing the setting menu is ignored within 1000 ms of its last open or
                        // close, so one press cannot toggle it twice during the animation.
                        // Example: opened at 5000 ms, RIGHT at 5600 ms is consumed, and RIGHT at
                        // 6100 ms closes it.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return true;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The scale is computed before the menu is hidden and the content widened,
                        // since fullContentView comes after it.
                        caculateViewSettingScale();
                        Utils.hideSettingMenu(this, binding.layoutMenu.rlMenuSetting);
                        fullContentView();
                        return true;
                    }
                }
            }

            // viewpager event
            if(fragment instanceof TopFragment) {
                // In Top, RIGHT is handled only inside the view pager. Anywhere else it returns
                // false, so the activity does not run the normal dispatch and the key may go on to
                // other handlers.
                if(((TopFragment)fragment).binding.viewPager.hasFocus()){//action with viewpager only
                    ((TopFragment)fragment).actionViewPagerRight();
                    return  true;
                }
                return  false;
            }
            if (fragment instanceof TVerMyListRootFragment){
                if(((TVerMyListRootFragment)fragment).isSelectingRightEdge())
                    return  true;
                // In My List, RIGHT goes to normal dispatch unless the watched button is selected,
                // and then focus jumps to the edit-my-list control.
                if (!((TVerMyListRootFragment)fragment).isBtnWatchedSelected()){
                    return super.dispatchKeyEvent(event);
                }
                ((TVerMyListRootFragment)fragment).setFocusEditMyList();
                return  false;
            } else if (fragment instanceof EditMyListFragment){
                DebugLog.d("dispatchKeyEvent", "EditMyListFragment");
                if (((EditMyListFragment)fragment).isActionRightFocusedOneItem()) {
                    ((EditMyListFragment)fragment).setFocusActionRight();
                    return true;
                }
                return false;
            }
            return false;
        }else if (event.getAction() == KeyEvent.ACTION_DOWN  &&  KeyEvent.KEYCODE_DPAD_UP == event.getKeyCode()){
            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_DPAD_UP");

            if (binding.layoutMenu.rlMenu.isShown()) {
                if (fragment instanceof AreaListFragment) {
                    if (((AreaListFragment)fragment).isShowDescriptionFull()){
                        return super.dispatchKeyEvent(event);
                    }
                }
                // The view pager is shown again before the focus update so it can receive focus
                // when moving up from the content.
                if (fragment instanceof TopFragment){
                    ((TopFragment)fragment).setViewPagerDisplay();
                }
                // The focus update runs before the top-edge checks, so the fragment records UP
                // even when the key is then consumed at the edge.
                this.setEventSelectingFocusItem(ClickFocusType.TYPE_UP);

                if (fragment instanceof TopFragment) {
                    if (((TopFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof AreaListFragment){
                    if (((AreaListFragment)fragment).checkFocusTop())
                        return true;
                }
                if (fragment instanceof HomeTabFragment) {
                    if (((HomeTabFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof TVerMyListRootFragment){
                    if(((TVerMyListRootFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof LiveRootFragment){
                    if(((LiveRootFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof LiveContentStatusFragment){
                    if(((LiveContentStatusFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof MyListWatchLateFragment){
                    if(((MyListWatchLateFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof CatchupDetailsFragment){
                    if (((CatchupDetailsFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof PersonDetailsFragment) {
                    if (((PersonDetailsFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof ProgramNewArrivalOrderFragment) {
                    if (((ProgramNewArrivalOrderFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof ProgramDeliveryEndSoonFragment) {
                    if (((ProgramDeliveryEndSoonFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof ProgramLineUpFragment) {
                    if (((ProgramLineUpFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof EditMyListFragment) {
                    if (((EditMyListFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof SeriesDetailsFragment) {
                    if (((SeriesDetailsFragment)fragment).isSelectingTopEdge())
                        return  true;
                }
                if (fragment instanceof CustomSearchFragment) {
                    if (((CustomSearchFragment)fragment).isSelectingTopEdge())
                        return  true;
                }

            }
            return super.dispatchKeyEvent(event);
        }else if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_DOWN == event.getKeyCode()){
            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_DPAD_DOWN");

            if (binding.layoutMenu.rlMenu.isShown()) {
                setEventSelectingFocusItem(ClickFocusType.TYPE_DOWN);

                if (mClickMenuType == ClickMenuType.TYPE_SEARCH && fragment instanceof CustomSearchFragment) {
                    if (((CustomSearchFragment)fragment).isSelectingBottomHistory())
                    {
                        ((CustomSearchFragment) fragment).setFocusRecommend();
                        return true;
                    }
                    if (((CustomSearchFragment)fragment).isSelectingBottomKeyboard()){
                        ((CustomSearchFragment) fragment).setFocusRecommend();
                        return true;
                    }
                } else {
                    // Outside search, DOWN on the last menu button is consumed so focus cannot
                    // leave the bottom of the menu. This relies on homeItemPostion matching the
                    // focused button's index.
                    if (buttonList.size() > 0 && homeItemPostion == (buttonList.size() - 1) && buttonList.get(homeItemPostion).isFocused()){
                        return true;
                    }
                }

                if (fragment instanceof TopFragment) {
                    if (((TopFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof TVerMyListRootFragment){
                    if(((TVerMyListRootFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof CatchupDetailsFragment){
                    if (((CatchupDetailsFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof HomeTabFragment) {
                    if (((HomeTabFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof PersonDetailsFragment) {
                    if (((PersonDetailsFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof AreaListFragment) {
                    if (((AreaListFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof ProgramDeliveryEndSoonFragment) {
                    if (((ProgramDeliveryEndSoonFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof ProgramLineUpFragment) {
                    if (((ProgramLineUpFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof ProgramNewArrivalOrderFragment) {
                    if (((ProgramNewArrivalOrderFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof EditMyListFragment) {
                    if (((EditMyListFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof EditMyListLaterFragment) {
                    if (((EditMyListLaterFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof SeriesDetailsFragment) {
                    if (((SeriesDetailsFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
                if (fragment instanceof LiveRootFragment) {
                    if (((LiveRootFragment)fragment).isSelectingBottomEdge())
                        return  true;
                }
            }
            return super.dispatchKeyEvent(event);
        }else if (event.getAction() == KeyEvent.ACTION_DOWN && (KeyEvent.KEYCODE_ENTER == event.getKeyCode() || KeyEvent.KEYCODE_DPAD_CENTER == event.getKeyCode())){
            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_ENTER");
            // ENTER or CENTER while a full description is open only closes it, and the press does
            // not reach the focused item.
            if(fragment instanceof CatchupDetailsFragment) {
                if(((CatchupDetailsFragment)fragment).isShowDescriptionFull()){
                    ((CatchupDetailsFragment)fragment).setShowDescriptionFull(false);
                    return true;
                }
            }
            if(fragment instanceof AreaListFragment) {
                if(((AreaListFragment)fragment).isShowDescriptionFull()){
                    ((AreaListFragment)fragment).setShowDescriptionFull(false);
                    return true;
                }
            }
            if(fragment instanceof PersonDetailsFragment) {
                if(((PersonDetailsFragment)fragment).isShowDescriptionFull()){
                    ((PersonDetailsFragment)fragment).setShowDescriptionFull(false);
                    return true;
                }
            }
            if(fragment instanceof SeriesDetailsFragment) {
                if(((SeriesDetailsFragment)fragment).isShowDescriptionFull()){
                    ((SeriesDetailsFragment)fragment).setShowDescriptionFull(false);
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && (KeyEvent.KEYCODE_MENU == event.getKeyCode())) {
            Log.d("dispatchKeyEvent", "keyevent= KEYCODE_MENU");
            // On devices where isAladdinDevice() is true, the MENU key is consumed. On other
            // devices it goes to normal dispatch.
            if(ApplicationInfo.isAladdinDevice()) {
                return true;
            }

        }
        return super.dispatchKeyEvent(event);
    }
}
