/*
 * Static helpers that run FragmentManager transactions (replace, add, show, hide, back stack) on a
 * container id, and read the manager's fragment list to find the top fragments. A static
 * FrameLayout, set through setFrameView, is shared by the methods that change content. After
 * replaceFragment or addFragmentToBackStack, a posted task gives that frame a left margin chosen
 * by the new fragment's type. setFrameView must therefore run before those calls set a margin, or
 * the margin step fails on a null view. The top-fragment lookups cast to AbsBaseFragment, so the
 * fragments in the manager are expected to extend it.
 */
package jp.co.renmeto.tvapp.tver.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import jp.co.renmeto.tvapp.base.AbsBaseFragment;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerConfirmFinishAppFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerNoticeFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerPrivacySettingFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverContactUsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverExternalTransmissionRulesFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverLicenceFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverPrivacyGuideFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverPrivacyPolicyFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverProfileManagementFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverTermsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.PersonDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.SeriesDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.TVerAccountManagerFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.logout.LogoutFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.TVerPlayerSettingFragment;
import jp.co.renmeto.tvapp.util.Utils;

public class FragmentUtils {

    /**
     * Held statically and replaced on each setFrameView call.
     */
    private static FrameLayout mFrameView;

    public static void setFrameView(FrameLayout frameView) {
        mFrameView = frameView;
    }

    /**
     * Swaps the container's content without a back-stack entry. commitAllowingStateLoss lets this
     * run after the activity has saved its state, at the risk that the change is lost on restore.
     * The margin is updated only for fragments that isSetMarginFrameView does not exclude.
     */
    public static void replaceFragment(FragmentManager fragmentManager,
                                       Fragment fragment,
                                       @IdRes int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment);
        transaction.commitAllowingStateLoss();
        if (isSetMarginFrameView(fragment)) {
            setMarginFrameView(fragment, mFrameView);
        }
    }

    /**
     * Hides the current fragment and adds the new one in a single transaction, tagged with its
     * simple class name.
     */
    private static void addFragment(FragmentManager fragmentManager, Fragment hideFragment,
                                    Fragment addFragment, @IdRes int frameId) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (hideFragment != null) {
            fragmentTransaction.hide(hideFragment);
        }
        fragmentTransaction.add(frameId, addFragment, addFragment.getClass().getSimpleName());
        fragmentTransaction.commit();
    }

    /**
     * Unlike replaceFragment, this records a back-stack entry, so Back restores the previous
     * fragment. It uses commit, which throws if state is already saved, and it leaves the frame
     * margin unchanged.
     */
    public static void replaceAndAddFragmentToBackStack(FragmentManager fragmentManager,
                                               Fragment fragment,
                                               @IdRes int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * First trims through clearBackstack, then adds on top of the existing fragments, which stay
     * in the container, and records the entry for Back. The margin is set for every fragment here,
     * including those that isSetMarginFrameView excludes.
     */
    public static void addFragmentToBackStack(FragmentManager fragmentManager,
                                              Fragment fragment,
                                              @IdRes int frameId) {
        clearBackstack(fragmentManager);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(null);
        transaction.commit();
        setMarginFrameView(fragment, mFrameView);
    }

    /**
     * Deferred with post, so the layout change runs on a later pass of the UI thread rather than
     * during the call. The parameter shadows the static field of the same name.
     */
    public static void setMarginFrameView(Fragment fragment, FrameLayout mFrameView) {
        mFrameView.post(new Runnable() {
            @Override
            public void run() {
                // A fresh RelativeLayout params object replaces the old one, so any earlier rules
                // or margins on the frame are dropped.
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Sets the left margin only: the dpToPx result for 65f for SeriesDetailsFragment,
                // or for 84f for any other fragment, truncated to int.
                contentParams.setMargins(fragment instanceof SeriesDetailsFragment ?
                        (int) Utils.dpToPx(TVerApplication.getContext(), 65f) :
                        (int) Utils.dpToPx(TVerApplication.getContext(), 84f),
                        0, 0, 0);
                mFrameView.setLayoutParams(contentParams);
            }
        });
    }

    /**
     * False for the thirteen listed screens and, through instanceof, their subclasses, which keep
     * the frame's current layout; true for any other fragment.
     */
    public static boolean isSetMarginFrameView(Fragment fragment) {
        return !(fragment instanceof TverProfileManagementFragment ||
                fragment instanceof TVerPrivacySettingFragment ||
                fragment instanceof TVerNoticeFragment ||
                fragment instanceof TVerAccountManagerFragment ||
                fragment instanceof TverTermsFragment ||
                fragment instanceof TverPrivacyPolicyFragment ||
                fragment instanceof TverPrivacyGuideFragment ||
                fragment instanceof TverExternalTransmissionRulesFragment ||
                fragment instanceof TverLicenceFragment ||
                fragment instanceof TverContactUsFragment ||
                fragment instanceof LogoutFragment ||
                fragment instanceof TVerConfirmFinishAppFragment ||
                fragment instanceof TVerPlayerSettingFragment);
    }

    /**
     * Reuses an already added fragment by hiding the current one and showing it; otherwise adds it
     * through addFragment. curShowFragment may be null, in which case nothing is hidden.
     */
    public static void showFragment(FragmentManager fragmentManager,
                                    Fragment curShowFragment, Fragment nextShowFragment,
                                    @IdRes int frameId) {
        checkNotNull(fragmentManager);
        checkNotNull(nextShowFragment);
        if (nextShowFragment.isAdded()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (curShowFragment != null) {
                transaction.hide(curShowFragment);
            }
            transaction.show(nextShowFragment);
            transaction.commit();
        } else {
            addFragment(fragmentManager, curShowFragment, nextShowFragment, frameId);
        }
    }

    /**
     * Only toggles visibility; the fragment stays added.
     */
    public static void hideFragment(FragmentManager fragmentManager, Fragment curShowFragment) {
        checkNotNull(fragmentManager);
        checkNotNull(curShowFragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(curShowFragment);
        fragmentTransaction.commit();
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment curShowFragment) {
        checkNotNull(fragmentManager);
        checkNotNull(curShowFragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(curShowFragment);
        fragmentTransaction.commit();
    }

    /**
     * Throws a message-less NullPointerException for null and otherwise returns the value, so it
     * can be used inline.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Returns the last non-null entry of getFragments, or null if there is none. A fragment there
     * that is not an AbsBaseFragment throws ClassCastException.
     */
    public static AbsBaseFragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList == null) {
            return null;
        }

        int size = fragmentList.size();
        for (int i = size - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                return (AbsBaseFragment) fragment;
            }
        }

        return null;
    }

    /**
     * Acts only when the manager holds more than ten fragments and one of them is a
     * CatchupDetailsFragment or PersonDetailsFragment. Finding one triggers exactly one
     * synchronous pop of the topmost back-stack entry, then the method returns. With ten or fewer
     * fragments nothing happens.
     */
    public static void clearBackstack(FragmentManager fragmentManager){
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if(fragmentList.size() > 10) {
            for (int i = 0; i < fragmentList.size(); i++) {
                if (fragmentList.get(i) instanceof CatchupDetailsFragment ||
                        fragmentList.get(i) instanceof PersonDetailsFragment) {
                    fragmentManager.popBackStackImmediate();
                    return;
                }
            }
        }
    }

    /**
     * Walks from the end counting non-null entries: for [A, null, B, C] it returns B. Returns null
     * if there are fewer than two non-null entries.
     */
    public static AbsBaseFragment getSecondTopFragment(FragmentManager fm) {
        List<Fragment> fragmentList = fm.getFragments();
        if (fragmentList == null) {
            return null;
        }

        int size = fragmentList.size();
        int count = 0;
        for (int i = size - 1; i >= 0; i--) {
            Fragment fragment = fragmentList.get(i);
            if (fragment != null) {
                if (++count == 2) {
                    return (AbsBaseFragment) fragment;
                }
            }
        }

        return null;
    }

    /**
     * Counts the non-null fragments of the whole manager, not only those of absBaseFragment: for
     * [A, null, B] the result is 2. Returns 0 when absBaseFragment is not added, or when the list
     * has at most one entry, even if that entry is non-null.
     */
    public static int getChildFragmentCount(FragmentManager fragmentManager, AbsBaseFragment absBaseFragment) {
        if (!absBaseFragment.isAdded()) {
            return 0;
        }
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList == null || fragmentList.size() <= 1) {
            return 0;
        }

        int count = 0;
        for (Fragment fragment : fragmentList) {
            if (fragment == null) {
                continue;
            }
            count++;
        }
        return count;
    }
}
