/*
 * Drives the main Android TV screen, where a side menu switches between a short icon strip
 * (rlMenu), an expanded list (lnFullMenu) and a settings list (rlMenuSetting), beside one content
 * frame. Menu clicks, shortcuts, banners and deep-link intents all build a page, store it in
 * fragment, and then replace or push it in frameId. dispatchKeyEvent and onBackPressed combine
 * fragment's type with which menu form is visible, and then move focus, open a menu, or pop the
 * back stack and re-point fragment. mClickMenuType, mClickSettingMenuType and mLastClickTime are
 * shared by these paths. initView must set fm and frameId before onCreate calls initFocus.
 */
package jp.co.renmeto.tvapp.tver.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.FocusFinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.BaseInputConnection;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import jp.co.calsazo.tver.basis.constant.ApplicationInfo;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.badge.BadgeResult;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.calsazo.tver.basis.model.episode.RecommendedPlayObject;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.receiver.NetWorkChangeBroadcastReceiver;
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
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerConfirmFinishAppFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerMyListRootFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerNoticeFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerPrivacySettingFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TopFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverContactUsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverExternalTransmissionRulesFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverLicenceFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverPrivacyGuideFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverPrivacyPolicyFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverProfileManagementFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverTermsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.area.AreaListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.PersonDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.SeriesDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.error.DialogErrorFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.helper.CatchupHelper;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.live.LiveContentStatusFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.live.LiveRootFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.LoginActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.TVerAccountManagerFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.logout.LogoutFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.CustomSearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.RecommendFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.result_search.ResultSearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.section.SectionListFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.TVerPlayerSettingFragment;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickFocusType;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.co.renmeto.tvapp.util.enumerates.ClickSettingMenuType;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.renmeto.tvapp.widget.CustomDialog;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android TV main screen that owns the side menu and routes D-pad keys to the fragment in the
 * field fragment; each branch either consumes a key (returns true) or lets it reach the focused
 * view.
 *
 * Hosts the TV main screen: a side menu of category buttons plus one content frame (frameId). The
 * field fragment always tracks what was last put in that frame, and focus and edge checks are
 * routed to it.
 *
 * Hosts the TV app's tabbed content in one fragment container; back-key handling decides what the
 * fragment manager pops and which remaining fragment gets screen-view logging and focus.
 *
 * 画面共通メインActivity
 * ・メニュー/サイドメニュー等
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {

    private static final String TAG = MainTabActivity.class.getSimpleName();
    private static final String MENU_TAG_RANKING = "ranking";
    private static final String HOME_TAB_ANIME = "anime";
    private static final String HOME_TAB_SPORT = "sport";
    private static final String HOME_TAB_DRAMA = "drama";
    private static final String HOME_TAB_VARIETY = "variety";
    private static final String HOME_TAB_SPECIAL = "special";
    private static final String HOME_TAB_SOON = "soon";
    private static final String HOME_TAB_RANKING = "ranking";
    private static final String HOME_TAB_SPECIAL_LIVE = "speciallive";
    private static final String HOME_TAB_DOCUMENTARY = "documentary";
    private static final String HOME_TAB_OTHER = "other";
    /**
     * Href that marks the home entry. initHomeTabs treats an entry with this href, or with an
     * empty one, as home: its title labels btnHomeExp and the entry is dropped from the category
     * list.
     */
    private static final String HOME_TAB_HOME = "/";
    private static final String LABEL_RANKING = "ランキング";
    /**
     * The page this activity believes is in frameId. Every navigation method assigns it before
     * committing, and the back handler re-points it at the page left on top after a pop. Key
     * routing and edge checks all branch on its runtime type. It is null until the first
     * navigation in initFocus.
     */
    private Fragment fragment = null;
    /**
     * Support FragmentManager assigned in initView. All commits and back-stack pops go through it,
     * so it must be set before any navigation call.
     */
    private FragmentManager fm;
    /**
     * Container view id for every page. It is 0 until initView sets R.id.content, so a commit
     * attempted before then would target no container.
     */
    public int frameId = 0;
    /**
     * Last id taken from a deep link or banner href, such as the final path segment of an episode
     * link or the second segment of a special link. openSpecial reads it, so callers set it first.
     */
    private String receivedHref = "";
    /**
     * Playback options that checkParams parses from the href query and hands to the detail pages.
     * They keep the values from the last parsed link until the next parse overwrites all three.
     */
    private boolean autoPlay = false;
    private boolean isWatchNext = false;
    private int playHeadTime = 0;
    /**
     * Condition keys passed as they are to ProgramNewArrivalOrderFragment.newInstance whenever the
     * new-arrival page is built.
     */
    private String searchServiceCondition = "search_service_condition";
    private String searchGenreCondition = "search_genre_condition";
    private String searchDateCondition = "search_date_condition";
    /**
     * True until dispatchKeyEvent swallows the first key event that arrives while mBeforeEvent is
     * still null. After that it stays false for the life of the activity.
     */
    private boolean isFirstInit = true;
    /**
     * Index of the category button last focused or clicked, which is also its position in
     * buttonList and itemsHome. backFromCategory and setBflMenuVisibility return focus there, and
     * the DOWN handler uses it to stop at the last button. setDataForHomeCategory resets it to 0.
     */
    private int homeItemPostion = 0;
    /**
     * False for the first 2000 ms after onCreate. While it is false, dispatchKeyEvent consumes
     * every key that gets past the repeat and first-event checks.
     */
    private boolean isStartMain = false;
    /**
     * Home tabs without the home entry, in the order received. It is null until initHomeTabs
     * receives a non-null list, and several public methods index it without a null check.
     */
    private List<Tab> itemsHome;
    /**
     * Set when a favorite or watch-later link is opened. The delayed runnable from initFocus then
     * clears it and skips opening the full menu, so the linked page keeps focus.
     */
    private boolean isFromUrl = false;
    /**
     * Delay in milliseconds before the initial-focus runnable posted by initFocus runs.
     */
    private final int TIME_DELAY_FOCUS = 1000;
    /**
     * Ratio of content width to screen width, measured by caculateViewSettingScale just before the
     * settings list closes. defaultContentView and fullContentView start their x scale from it. It
     * is 0 until first measured, so an earlier animation starts from zero width.
     */
    private float vSettingScale = 0;
    /**
     * Set by buttonSwitch. reloadWhenSwitchAccount, reached from onResume, clears it and returns
     * the screen to home once.
     */
    private boolean isSwitchAccount = false;
    /**
     * True while the page on top was pushed from a shortcut, banner or genre button. onBackPressed
     * then pops that entry instead of opening the full menu. getFragmentHomeTab clears it, so
     * callers set it after building the page.
     */
    private boolean isShortcut = false;
    /**
     * Set when a ranking page is pushed from home or from a banner. BACK on a HomeTabFragment then
     * pops it and re-points fragment at the page below. getFragmentHomeTab clears it.
     */
    private boolean isFromRankingAtHome = false;
    private int requestCode = 0;
    private int resultCode = 0;
    /**
     * Kept as fields so onPause can cancel the runnable posted by initFocus. onPause relies on
     * initFocus having assigned both during onCreate.
     */
    private Handler mFocusHandler;
    private Runnable mFocusRunnable;
    final int THRESHOLD = 300;
    /**
     * Settings entry opened last. setSeletedMenuSetting re-selects and focuses the matching button
     * whenever the settings list is shown again.
     */
    private ClickSettingMenuType mClickSettingMenuType;
    /**
     * Top-level entry opened last: home, search, my list, program list, settings or profile
     * switch. setSeletedMenuFull focuses the matching full-menu button, and checkResizeContent
     * acts only while it is TYPE_SETTING. Search mode changes how LEFT and BACK behave.
     */
    private ClickMenuType mClickMenuType;
    /**
     * True when the current page came from a home category button. backFromCategory then focuses
     * buttonList at homeItemPostion instead of the top-level entry named by mClickMenuType.
     */
    private boolean mIsClickItem;
    /**
     * Last key event that got past the repeat filter and the first-event check. The next event is
     * compared with it for the 300 ms repeat window.
     */
    private KeyEvent mBeforeEvent;
    /**
     * Assigned only on API 24 and above. onDestroy unregisters networkCallback when this is
     * non-null.
     */
    private ConnectivityManager mConnectivityManager;
    private Resources resources;
    /**
     * The five expanded-menu views that setMenus gives icon-highlighting focus listeners.
     * hasFocusInMenu scans only these.
     */
    private List<View> menus;
    /**
     * HomeTabFragments built by the default branch of a category click. The list grows with each
     * such click and is cleared in onDestroy. isSelectingLeftEdge falls back to its first visible
     * entry when fragment is of no known type.
     */
    private List<HomeTabFragment> mFragmentCache;
    /**
     * Category buttons rebuilt by setDataForHomeCategory in tab order. A button's list index
     * equals its view id and its itemsHome position.
     */
    private List<AppCompatButton> buttonList = new ArrayList<>();
    /**
     * True while a settings entry is the current selection. The short-menu methods, and RIGHT from
     * the full menu, then bring back the settings list rather than the icon strip.
     */
    private boolean isMenuSetting = false;
    /**
     * Guards the no-network dialog so that only one is shown until it is confirmed or cancelled.
     */
    private boolean isErrorDialogShowing = false;
    private NetWorkChangeBroadcastReceiver netWorkChangeBroadcastReceiver;
    /**
     * Elapsed-realtime stamp shared by menu transitions. showShortMenu and showShortMenuAnimation
     * ignore calls within 1000 ms of it, hideFullMenu ignores them within 1500 ms unless forced,
     * backFromSetting within 2000 ms, and closing the settings list with RIGHT within 1000 ms.
     * Each accepted transition moves the stamp, so one call can block the next.
     */
    double mLastClickTime = 0.0;

    private ActivityMainTvBinding binding;
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected View setLayout() {
        // setClickHandler hands this activity, as IClickHandlerListener, to the menu layout. Its
        // onClick is where the menu button ids are dispatched.
        binding = ActivityMainTvBinding.inflate(getLayoutInflater());
        binding.layoutMenu.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null rather than savedInstanceState, so no saved state reaches the superclasses
        // and no earlier fragments are restored from it. The screen starts again from the home
        // page.
        super.onCreate(null);
        TVerApplication.initBCVideoPlayer();
        // Resets per-instance state along with the application-wide isPlayEpisode flag. A
        // recreated activity therefore starts with no playback offset, no open-dialog flag and no
        // pending account switch.
        playHeadTime = 0;
        isErrorDialogShowing = false;
        isSwitchAccount = false;
        TVerApplication.isPlayEpisode = false;
        resources = this.getResources();

        // Passing false only fills itemsHome. The category buttons are built later, when initFocus
        // calls buttonHomeExpClick. A null sTabs leaves itemsHome null.
        initHomeTabs(TVerApplication.sTabs, false);

        // check the launch intent after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // getIntent() is read when the runnable runs, 100 ms after onCreate. By then
                // initFocus has already requested the home page, so a deep link replaces it or
                // stacks its page on top.
                checkUrlFromIntent(getIntent());
            }
        }, 100);

        DebugLog.d("badge", "MAinCRE " + isStartMain);

        // Opens the key gate 2000 ms after onCreate. Keys pressed earlier are consumed by
        // dispatchKeyEvent.
        binding.layoutMenu.rlMenu.postDelayed(new Runnable() {
            @Override
            public void run() {
                isStartMain = true;
            }
        }, 2000);

        // The label is formatted from fixed literals, not from the installed version name read on
        // the next line.
        binding.layoutMenu.tvVersionName.setText(getString(R.string.menu_version_name, "3.2.9", "3"));
        String currentVersion = Utils.getVersionName(this);

        // Runs on launches after the first one. When the stored version name differs from the
        // installed one, the video play count is set to 5 and the installed name is stored, so
        // this happens once per version change. On the first launch the flag check skips it and no
        // name is stored.
        if (!TverPreference.getVersionName().equals(currentVersion) && !SettingLocalStorageManager.getInstance(getApplicationContext()).getIsFirstLaunch()) {
            TverPreference.setVideoPlayCount(5);
            TverPreference.saveVersionName(currentVersion);
        }

        // Cleared after the check above, so the first launch itself is excluded from that check
        // and every later launch is included.
        SettingLocalStorageManager.getInstance(getApplicationContext()).saveIsFirstLaunch(false);
        FragmentUtils.setFrameView(binding.content);
        // UP and DOWN stay in the open full menu: the content lies under it.
        binding.bflMenu.setOnFocusSearchListener((focused, direction) -> {
            if (binding.layoutMenu.lnFullMenu.isShown() && (direction == View.FOCUS_UP || direction == View.FOCUS_DOWN)) {
                View next = FocusFinder.getInstance().findNextFocus(binding.layoutMenu.lnFullMenu, focused, direction);
                // When no further item exists in that direction, the currently focused item is
                // returned. UP on the top entry or DOWN on the bottom entry therefore leaves focus
                // where it is.
                return next != null ? next : focused;
            }
            return null;
        });
        // initFocus uses fm and frameId through buttonHomeExpClick, so initView must have run
        // before this point.
        initFocus();
    }

    /**
     * Sends the last-viewed time for the current user and shows the my-list badge when the parsed
     * BadgeResult reports new items. A null response or a failure leaves the badge as it is.
     * Called from every onResume.
     */
    private void callMyBadge() {
        TVerApp.callMyBadge(TverPreference.getLastViewedTimeWithUserId(), new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse tVerAppResponse) {
                DebugLog.d("badge", "tVerAppResponse " + tVerAppResponse);
                if (tVerAppResponse != null) {
                    Gson gson = new Gson();
                    // A result string that parses to null hides the badge, the same as isNew being
                    // false.
                    BadgeResult result = gson.fromJson(tVerAppResponse.getResult(), BadgeResult.class);
                    viewBadgeMyList(result != null && result.isNew());
                }
            }

            @Override
            public void onFailure(TVerAppError tVerAppError) {
            }
        });
    }

    /**
     * Sets both badge views, the short-strip one and the expanded-menu one, to the same
     * visibility. Showing takes effect at once; hiding is posted 1000 ms later.
     */
    private void viewBadgeMyList(boolean isViewBadge) {
        int visibility = View.GONE;
        if (isViewBadge) {
            visibility = View.VISIBLE;
        }

        if (isViewBadge) {
            binding.layoutMenu.badgeMyListExp.setVisibility(visibility);
            binding.layoutMenu.badgeMyList.setVisibility(visibility);
        } else {
            int finalVisibility = visibility;
            // The hide is posted through a Handler on the application's main looper, so the views
            // are changed on the main thread 1000 ms later.
            new Handler(TVerApplication.context.getMainLooper()).postDelayed(() -> {
                binding.layoutMenu.badgeMyListExp.setVisibility(finalVisibility);
                binding.layoutMenu.badgeMyList.setVisibility(finalVisibility);
            }, 1000);
        }
    }

    /**
     * Refreshes the menu's user display and then, if an account switch is pending, resets to home.
     * onResume calls it after the badge request.
     */
    private void loadUserInfo() {
        loadUser();
        reloadWhenSwitchAccount();
    }

    /**
     * Fills the user name and avatar in the short, expanded and settings menus. It then shows the
     * buttons that depend on login state and rewires explicit D-pad neighbours so that focus moves
     * past the hidden ones.
     */
    public void loadUser() {
        // A logged-in user shows the current profile's user name; otherwise the SDK's profile name
        // is shown. A null name becomes an empty label.
        String userName = TVerTV.isLoggedIn() ? TVerTV.getCurrentProfile().getUserName() : TVerTV.getProfileName();
        String userImage = TVerTV.getProfileImage();
        binding.layoutMenu.tvUserName.setText(userName == null ? "" : userName);
        binding.layoutMenu.tvUserNameSetting.setText(userName == null ? "" : userName);
        ImageLoader.LoadImageFull(this, userImage, binding.layoutMenu.imgAvatar);
        ImageLoader.LoadImageFull(this, userImage, binding.layoutMenu.imgAvatarSetting);
        ImageLoader.LoadImageFull(this, userImage, binding.layoutMenu.imgAvatarN);

        // Logged in: account management and logout are visible, and logout sits between the
        // question and finish entries. The avatar button becomes the neighbour of the settings
        // gear.
        if (TVerTV.isLoggedIn()) {
            binding.layoutMenu.btnAccountManagement.setVisibility(View.VISIBLE);

            binding.layoutMenu.btnLogout.setVisibility(View.VISIBLE);

            binding.layoutMenu.btnSettingQuestion.setNextFocusDownId(R.id.btnLogout);
            binding.layoutMenu.btnFinish.setNextFocusUpId(R.id.btnLogout);

            binding.layoutMenu.btnLogin.setVisibility(View.GONE);
            binding.layoutMenu.tvUserName.setVisibility(View.VISIBLE);
            binding.layoutMenu.btnSearchExp.setNextFocusUpId(R.id.btnSettings);
            binding.layoutMenu.btnSettings.setNextFocusLeftId(R.id.btnAvatar);
            binding.layoutMenu.btnAvatar.setNextFocusRightId(R.id.btnSettings);

            binding.layoutMenu.btnSettingProfileManagement.setNextFocusDownId(R.id.btnAccountManagement);
            binding.layoutMenu.btnSettingNotice.setNextFocusUpId(R.id.btnAccountManagement);
        } else {
            // Logged out: both account buttons are hidden. The question entry links straight to
            // finish, notice links straight to profile management, and the login button takes the
            // avatar's place next to the gear.
            binding.layoutMenu.btnAccountManagement.setVisibility(View.GONE);

            binding.layoutMenu.btnLogout.setVisibility(View.GONE);

            binding.layoutMenu.btnSettingQuestion.setNextFocusDownId(R.id.btnFinish);
            binding.layoutMenu.btnFinish.setNextFocusUpId(R.id.btnSettingQuestion);

            binding.layoutMenu.btnLogin.setVisibility(View.VISIBLE);
            binding.layoutMenu.tvUserName.setVisibility(View.GONE);
            binding.layoutMenu.btnSearchExp.setNextFocusUpId(R.id.btnLogin);
            binding.layoutMenu.btnSettings.setNextFocusLeftId(R.id.btnLogin);
            binding.layoutMenu.btnAvatar.setNextFocusRightId(R.id.btnLogin);

            binding.layoutMenu.btnSettingProfileManagement.setNextFocusDownId(R.id.btnSettingNotice);
            binding.layoutMenu.btnSettingNotice.setNextFocusUpId(R.id.btnSettingProfileManagement);
        }
        // Passes the current profile id to AndroidTVChannelProgramUtils on each call, so this also
        // runs after returning from a profile change.
        AndroidTVChannelProgramUtils.switchWatchNextProgram(getApplicationContext(), TVerTV.getCurrentProfile().getId());
        // Throttled by mLastClickTime, so it is skipped if another menu transition ran within the
        // last 1000 ms. In settings mode it shows the settings list instead.
        showShortMenu();
    }

    /**
     * Resets to home once after an account switch. mClickMenuType is set to TYPE_SETTING first so
     * that checkResizeContent restores the content width and margin, and only then set to
     * TYPE_HOME.
     */
    private void reloadWhenSwitchAccount() {
        if (isSwitchAccount) {
            isSwitchAccount = false;
            mClickMenuType = ClickMenuType.TYPE_SETTING;
            isMenuSetting = false;
            mIsClickItem = false;
            resetSelected();
            binding.layoutMenu.btnHomeExp.setSelected(true);
            resetImageButton();
            binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
            checkResizeContent();
            mClickMenuType = ClickMenuType.TYPE_HOME;
            // Uses the first remaining tab's title for TopFragment.setLabelForGa, so itemsHome
            // must be non-null and non-empty here. The home page replaces whatever the frame held.
            fragment = getFragmentTop(itemsHome.get(0).getTitle());
            FragmentUtils.replaceFragment(fm, fragment, frameId);
        }
    }

    /**
     * Copies items into itemsHome and removes every entry whose href is empty or '/', first
     * writing its title onto btnHomeExp. If two such entries exist, the later title is kept. A
     * null list changes nothing.
     */
    public void initHomeTabs(List<Tab> items, boolean updateCategory) {
        if (items != null) {
            itemsHome = new ArrayList<>();
            itemsHome.addAll(items);

            // Iterates the caller's list while removing from the copy, so the removal cannot
            // disturb the loop.
            for (Tab item : items) {
                if (StringUtils.isNullOrEmpty(item.getHref()) || item.getHref().equals(HOME_TAB_HOME)) {
                    binding.layoutMenu.btnHomeExp.setText(item.getTitle());
                    itemsHome.remove(item);
                }
            }
            // True rebuilds the category buttons at once. False leaves the existing buttons in
            // place until the next buttonHomeExpClick.
            if (updateCategory) {
                setDataForHomeCategory(itemsHome);
            }
        }
    }

    /**
     * Shows home first, which builds the category buttons and commits TopFragment. It then
     * schedules the start-up key event and the full-menu opening for TIME_DELAY_FOCUS ms later.
     */
    private void initFocus() {
        buttonHomeExpClick();
        BaseInputConnection inputConnection = new BaseInputConnection(getWindow().getDecorView(), false);
        // This is a synthetic DPAD_LEFT key-down event with repeat count 0, meta state 4 and flags
        // 64, sent to the decor view. It is queued, so it reaches dispatchKeyEvent after the runnable
        // as the first event, which is swallowed there (isFirstInit; isStartMain is still false);
        // the runnable itself opens the full menu on home, as LEFT from a page's left edge does.
        final KeyEvent keyEventLeft = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0, 4, 0, 0, 64);

        mFocusHandler = new Handler();
        mFocusRunnable = new Runnable() {
            @Override
            public void run() {
                // A favorite or watch-later deep link that arrives in the first second sets
                // isFromUrl. The runnable then consumes the flag and leaves the menus alone.
                if (isFromUrl) {
                    isFromUrl = false;
                } else {
                    inputConnection.sendKeyEvent(keyEventLeft);
                    backFromCategory();
                }
            }
        };
        mFocusHandler.postDelayed(mFocusRunnable, TIME_DELAY_FOCUS);
    }

    /**
     * Assigns the fm and frameId that every navigation method needs, shows the short icon strip
     * with the full menu hidden, and registers the network watcher.
     */
    @Override
    protected void initView() {
        fm = getSupportFragmentManager();

        frameId = R.id.content;

        // setup menu
        setMenus();

        // show menu short default
        binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
        binding.layoutMenu.rlMenu.setVisibility(View.VISIBLE);

        // The watcher registered here is released in onDestroy.
        initNetWorkChangeReceiver();
    }

    /**
     * Gives each expanded-menu entry a listener that highlights its own icon and text when it
     * gains focus. Each highlighter calls resetButton first, which clears the others, so only one
     * entry looks active.
     */
    private void setMenus() {
        menus = new ArrayList<>();
        menus.add(binding.layoutMenu.btnSearchExp);
        menus.add(binding.layoutMenu.btnMyListExp);
        menus.add(binding.layoutMenu.btnHomeExp);
        menus.add(binding.layoutMenu.btnProgramListExp);
        menus.add(binding.layoutMenu.btnLogin);

        for (View vw : menus) {
            vw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean focus) {
                    if (focus) {
                        switch (view.getId()) {
                            case R.id.btnSearchExp:
                                initButtonSearch();
                                break;
                            case R.id.btnMyListExp:
                                initButtonMyList();
                                break;
                            case R.id.btnHomeExp:
                                initButtonHome();
                                break;
                            case R.id.btnProgramListExp:
                                initButtonProgramList();
                                break;
                            // The login entry has no highlight of its own; focusing it just clears
                            // the others.
                            case R.id.btnLogin:
                                resetButton();
                                break;
                        }
                    }
                }
            });
        }

        // The gear is handled separately because it is not in menus. Focusing it only resets the
        // highlights.
        binding.layoutMenu.btnSettings.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    initButtonSetting();
                }
            }
        });
    }

    /**
     * Checks only the five views in menus. Focus on the gear, the avatar or the settings list
     * counts as outside.
     */
    public boolean hasFocusInMenu() {
        for (View v : menus) {
            if (v.hasFocus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * resetButton runs first, so the blue icon and pressed text colour end up on this one entry
     * only.
     */
    private void initButtonSearch() {
        resetButton();
        binding.layoutMenu.btnSearchExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_tv_blue, 0, 0, 0);
        binding.layoutMenu.btnSearchExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_pressed));
    }

    private void initButtonMyList() {
        resetButton();
        // Uses buttonMyLisExp for icon and colour, which is the same view resetButton restores.
        // The focus listener is on btnMyListExp.
        binding.layoutMenu.buttonMyLisExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_my_list_tv_blue, 0, 0, 0);
        binding.layoutMenu.buttonMyLisExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_pressed));
    }

    private void initButtonHome() {
        resetButton();
        binding.layoutMenu.btnHomeExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_home_tv_blue, 0, 0, 0);
        binding.layoutMenu.btnHomeExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_pressed));
    }

    private void initButtonProgramList() {
        resetButton();
        binding.layoutMenu.btnProgramListExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_program_list_tv_blue, 0, 0, 0);
        binding.layoutMenu.btnProgramListExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_pressed));
    }

    /**
     * Only clears the highlights; resetButton also restores the gear icon.
     */
    private void initButtonSetting() {
        resetButton();
    }

    /**
     * Public so that a page can send focus to the finish entry of the settings list.
     */
    public void focusButtonFinishApp() {
        binding.layoutMenu.btnFinish.requestFocus();
    }

    /**
     * Restores every expanded-menu entry to its normal icon and text colour, and the gear to its
     * default image.
     */
    private void resetButton() {
        binding.layoutMenu.btnSearchExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_tv, 0, 0, 0);
        binding.layoutMenu.buttonMyLisExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_my_list_tv, 0, 0, 0);
        binding.layoutMenu.btnHomeExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_tv, 0, 0, 0);
        binding.layoutMenu.btnProgramListExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_program_list_tv, 0, 0, 0);
        binding.layoutMenu.btnSettings.setImageResource(R.drawable.icon_gear);

        binding.layoutMenu.btnSearchExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_normal));
        binding.layoutMenu.buttonMyLisExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_normal));
        binding.layoutMenu.btnHomeExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_normal));
        binding.layoutMenu.btnProgramListExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_normal));
    }

    /**
     * Sets the four short-strip icons to grey. Callers then colour the one that matches the new
     * page.
     */
    private void resetImageButton() {
        binding.layoutMenu.btnSearch.setImageResource(R.drawable.icon_search_tv_gray);
        binding.layoutMenu.btnMyList.setImageResource(R.drawable.icon_my_list_tv_gray);
        binding.layoutMenu.btnHome.setImageResource(R.drawable.icon_home_tv_gray);
        binding.layoutMenu.btnProgramList.setImageResource(R.drawable.icon_program_list_tv_gray);
    }

    /**
     * Clears the selected state of every menu and settings button. Most callers mark one button
     * right after.
     */
    private void resetSelected() {
        binding.layoutMenu.btnLogin.setSelected(false);
        binding.layoutMenu.btnSearch.setSelected(false);
        binding.layoutMenu.btnMyList.setSelected(false);
        binding.layoutMenu.btnHome.setSelected(false);
        binding.layoutMenu.btnProgramList.setSelected(false);

        binding.layoutMenu.btnSearchExp.setSelected(false);
        binding.layoutMenu.btnMyListExp.setSelected(false);
        binding.layoutMenu.btnHomeExp.setSelected(false);
        binding.layoutMenu.btnProgramListExp.setSelected(false);
        binding.layoutMenu.btnSettings.setSelected(false);

        binding.layoutMenu.btnSettingProfileManagement.setSelected(false);
        binding.layoutMenu.btnSettingNotice.setSelected(false);
        binding.layoutMenu.btnSettingPrivacyGuide.setSelected(false);
        binding.layoutMenu.btnSettingExternalTransmissionRules.setSelected(false);
        binding.layoutMenu.btnPrivacySetting.setSelected(false);
        binding.layoutMenu.btnSettingPlayer.setSelected(false);
        binding.layoutMenu.btnAccountManagement.setSelected(false);
        binding.layoutMenu.btnPrivacyPolicy.setSelected(false);
        binding.layoutMenu.btnSettingService.setSelected(false);
        binding.layoutMenu.btnSettingLicense.setSelected(false);
        binding.layoutMenu.btnSettingQuestion.setSelected(false);
        binding.layoutMenu.btnLogout.setSelected(false);
        binding.layoutMenu.btnFinish.setSelected(false);
    }

    /**
     * Filters every key, then routes ACTION_DOWN for LEFT, RIGHT, UP, DOWN, ENTER/CENTER and MENU.
     * All other keys, and every ACTION_UP, go to super after the guards. Returning true consumes
     * the event. Returning false without calling super means the window delivers it to no view.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Repeat filter: the same key code and action within 300 ms of the last kept event is
        // dropped. For example, DOWN at t=1000 is kept, DOWN at 1250 is dropped and DOWN at 1310
        // passes. Dropped events do not update mBeforeEvent, so the window counts from the last
        // kept event. A key-up after a key-down differs in action and passes.
        if(mBeforeEvent != null && mBeforeEvent.getKeyCode() == event.getKeyCode() && mBeforeEvent.getAction() == event.getAction()
                && 300 > (event.getEventTime() - mBeforeEvent.getEventTime())){      //　イベント消化が完了するまで300msec待つ
            DebugLog.d("dispatchKeyEvent", "cancel");
            return true;
        }

        // Returns before mBeforeEvent is set, so the event after the swallowed one passes this
        // check and becomes the first recorded event.
        if(mBeforeEvent == null && isFirstInit){
            isFirstInit = false;
            return true;
        }
        // Recorded before the start-up gate, so keys consumed during the first 2000 ms still feed
        // the repeat filter.
        mBeforeEvent = event;
        if (!isStartMain){
            return true;
        }
        View foucedView= this.getCurrentFocus();
        DebugLog.d(TAG, "dispatchKeyEvent: "+foucedView);

        // While one of these three pages shows its progress indicator, every key is consumed here,
        // BACK included.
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

        // LEFT with the short strip visible asks the page whether focus sits on its left edge. If
        // it does, backFromCategory opens the full menu; otherwise the move is passed to the page
        // and then to super.
        if(event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()){
            DebugLog.d("dispatchKeyEvent", "keyevent= KEYCODE_DPAD_LEFT");

            if (binding.layoutMenu.rlMenu.isShown()) {//show left menu
                DebugLog.d("dispatchKeyEvent", "rlMenu.isShown");
                // While the area list shows its full description, LEFT is consumed and does
                // nothing.
                if(fragment instanceof AreaListFragment && ((AreaListFragment) fragment).isShowDescriptionFull()){
                    return  true;
                }

                if (fragment instanceof CustomSearchFragment){
                    DebugLog.d("dispatchKeyEvent for CustomSearchFragment", "LEFT start");
                    // From the result list or the channel and genre columns, LEFT opens the full
                    // menu directly.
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
                        // On the first keyboard key, LEFT moves to the search history, or opens
                        // the full menu when there is no history.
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

                        // Checks the newest fragment in fm, which can be a detail page stacked on
                        // the search page while fragment still names search. At that page's left
                        // edge, LEFT opens the menu.
                        List<Fragment> fragments = fm.getFragments();
                        Fragment currentFragment = fragments.get(fragments.size() - 1);
                        if ((currentFragment instanceof CatchupDetailsFragment)&&isSelectingLeftEdge()){
                            Utils.playSoundEffect(this);
                            backFromCategory();
                            return true;
                        }

                        // No search branch matched, so the event falls through to
                        // setEventSelectingFocusItem and super.
                        DebugLog.d("dispatchKeyEvent for CustomSearchFragment", "C1");
                    }
                } else if (this.fragment instanceof EditMyListFragment) {
                    DebugLog.d("dispatchKeyEvent", "EditMyListFragment");
                    // When the right-hand action is focused, LEFT returns focus to the list
                    // instead of moving on.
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
                    // Inside the carousel, LEFT pages the view pager without consuming the key, so
                    // it also reaches setEventSelectingFocusItem and super below.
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
                    // All remaining pages use the shared isSelectingLeftEdge check, which also
                    // covers cached home tabs.
                    if (isSelectingLeftEdge()) {//at left edge
                        DebugLog.d("dispatchKeyEvent", "isSelectingLeftEdge");
                        DebugLog.d("dispatchKeyEvent", ""+fragment);
                        Utils.playSoundEffect(this);
                        backFromCategory();
                        return true;
                    } else {
                        // Extra edge checks for the two my-list pages, reached only when the
                        // shared check returned false.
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
                        // On series details, a season list at its left edge sends focus to the
                        // page's own left menu. Only the newest ResultSeasonFragment child is
                        // checked before the loop stops.
                        if(fragment instanceof SeriesDetailsFragment){
                            FragmentManager fm = fragment.getChildFragmentManager();
                            List<Fragment> fragments = fm.getFragments();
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
                // Reached when no branch consumed LEFT: the page is told about the move before
                // super dispatches it.
                setEventSelectingFocusItem(ClickFocusType.TYPE_LEFT);
            } else {
                // With the settings list visible and focus inside it, LEFT opens the full menu
                // through backFromSetting. Otherwise focus jumps back to the current settings
                // entry. Both cases consume the key.
                if (binding.layoutMenu.rlMenuSetting.isShown()) {
                    DebugLog.d("dispatchKeyEvent", "rlMenuSetting.isShown");
                    if (isFocusSettingMenu()) {
                        backFromSetting();
                        return true;
                    }else {
                        setSeletedMenuSetting();
                        return  true;
                    }
                } else {
                    // No menu is visible, which means a settings page fills the screen. LEFT
                    // brings back the settings list and narrows the content, with two exceptions
                    // handled first.
                    if (!binding.layoutMenu.rlMenuSetting.isShown() && !binding.layoutMenu.rlMenu.isShown() && !binding.layoutMenu.lnFullMenu.isShown()) {
                        DebugLog.d("dispatchKeyEvent", "no menu");

                        // On the finish-confirmation page, LEFT from Cancel moves to Quit instead
                        // of showing the list.
                        if(fragment instanceof TVerConfirmFinishAppFragment
                                && ((TVerConfirmFinishAppFragment)fragment).binding.btnCancel.isFocused()){
                            ((TVerConfirmFinishAppFragment)fragment).binding.btnQuit.requestFocus();
                        }else {
                            // When the logout button is focused, LEFT is handed to
                            // superDispatchKeyEvent instead of showing the list.
                            if(fragment instanceof LogoutFragment
                                    && ((LogoutFragment)fragment).binding.btnLogout.isFocused()){
                                return superDispatchKeyEvent(event);
                            }
                            // Stamping the time here stops a RIGHT within the next 1000 ms from
                            // closing the list that was just opened.
                            mLastClickTime = SystemClock.elapsedRealtime();
                            Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
                            collapContentView();
                            setSeletedMenuSetting();
                        }
                        return  true;
                    }
                    // In search mode, LEFT from the first keyboard key slides the side menu back
                    // in and focuses the search entry.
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
                    // With the full menu visible, LEFT is consumed except on the gear and login
                    // buttons, where it goes on to super. loadUser sets the gear's left neighbour.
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
                // Series details at its right edge moves focus into the newest season list
                // instead.
                if(fragment instanceof SeriesDetailsFragment){
                    if (((SeriesDetailsFragment)fragment).isSelectingRightEdge()) {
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

                // No edge matched, so the page is told about the move.
                setEventSelectingFocusItem(ClickFocusType.TYPE_RIGHT);
            }

            // With the full menu open, RIGHT closes it and returns focus to the page. On the login
            // and avatar buttons it goes on to super instead; loadUser sets the avatar's right
            // neighbour.
            if(binding.layoutMenu.lnFullMenu.getVisibility() == View.VISIBLE){
                if (binding.layoutMenu.btnLogin.isFocused()) {
                    return super.dispatchKeyEvent(event);
                }
                if (binding.layoutMenu.btnAvatar.isFocused()) {
                    return super.dispatchKeyEvent(event);
                }

                // In settings mode, RIGHT reopens the settings list and hides the full menu.
                // hideFullMenu skips the hide if a transition ran in the last 1500 ms.
                if (mClickMenuType == ClickMenuType.TYPE_SETTING || binding.layoutMenu.btnSettings.isFocused()) {
                    if (isMenuSetting) {
                        binding.layoutMenu.rlMenuSetting.setVisibility(View.VISIBLE);
                        setSeletedMenuSetting();
                        hideFullMenu();
                        return true;
                    }
                }
                // Slides the full menu out. When the animation ends, the short strip appears, or
                // the settings list in settings mode.
                showShortMenuAnimation();

                // selected item from left menu
                if (fragment instanceof TopFragment) {
                    // Each known page restores focus to its remembered item. For TopFragment, its
                    // own return value decides whether the key is consumed.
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
                // Pages not listed only get the move notice before super dispatches RIGHT.
                return super.dispatchKeyEvent(event);
            } else {
                // With the settings list shown and focused, RIGHT collapses the list and widens
                // the content to full screen. The scale is measured before the list hides, while
                // the content is still narrowed.
                if (binding.layoutMenu.rlMenuSetting.isShown()) {
                    if(isFocusSettingMenu()) {
                        // Blocks RIGHT within 1000 ms of the last menu transition, for example
                        // just after LEFT opened the list.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return true;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        caculateViewSettingScale();
                        Utils.hideSettingMenu(this, binding.layoutMenu.rlMenuSetting);
                        fullContentView();
                        return true;
                    }
                }
            }

            // viewpager event
            if(fragment instanceof TopFragment) {
                if(((TopFragment)fragment).binding.viewPager.hasFocus()){//action with viewpager only
                    ((TopFragment)fragment).actionViewPagerRight();
                    return  true;
                }
                return  false;
            }
            // On the my-list root, RIGHT reaches the views only while the watched button is not
            // selected. When it is selected, focus goes to the edit control and the key stops
            // here.
            if (fragment instanceof TVerMyListRootFragment){
                if(((TVerMyListRootFragment)fragment).isSelectingRightEdge())
                    return  true;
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
                // With the area list's full description open, UP skips the notice and the edge
                // checks and goes to super.
                if (fragment instanceof AreaListFragment) {
                    if (((AreaListFragment)fragment).isShowDescriptionFull()){
                        return super.dispatchKeyEvent(event);
                    }
                }
                // TopFragment's view-pager display is refreshed before the move is handled.
                if (fragment instanceof TopFragment){
                    ((TopFragment)fragment).setViewPagerDisplay();
                }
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

                // In search mode, DOWN from the bottom of the history or the keyboard moves focus
                // to the recommendations.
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
                    // DOWN on the last category button is consumed, which keeps focus in the list.
                    // For example, with four buttons, DOWN while button 3 is focused and
                    // homeItemPostion is 3 stops here.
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
            // MENU is consumed on devices where ApplicationInfo.isAladdinDevice() is true, and
            // passed on elsewhere.
            Log.d("dispatchKeyEvent", "keyevent= KEYCODE_MENU");
            if(ApplicationInfo.isAladdinDevice()) {
                return true;
            }

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Compares classes, not objects. It is true when the argument is an instance of the current
     * page's class or a subclass, and false while fragment is null.
     */
    public boolean isFragmentCurrentVisible(Fragment fragmentCurrent) {
        if (fragment == null) {
            return false;
        }
        return fragment.getClass().isInstance(fragmentCurrent);
    }


    /**
     * Rebuilds the category buttons from tabList. It clears the container, buttonList and
     * homeItemPostion, then creates one button per tab with a click handler that opens the
     * matching page.
     */
    private void setDataForHomeCategory(List<Tab> tabList) {
        binding.layoutMenu.lnItem.removeAllViews();
        binding.layoutMenu.lnItem.invalidate();
        buttonList.clear();
        homeItemPostion = 0;
        for (int i = 0; i < tabList.size(); i++) {
            AppCompatButton btn = initCategoryButton(i);
            // Line breaks in titles are removed so the button shows one line.
            String categoryTitle = tabList.get(i).getTitle().replaceAll("\n", "");
            btn.setText(categoryTitle);
            String categoryKey = tabList.get(i).getHref();
            // Hrefs here come from itemsHome, from which initHomeTabs removed null and empty ones.
            // The live tab keeps its text casing and the default typeface. Its tag becomes
            // 'special_live', while the switch below still matches the raw href.
            if (categoryKey.equals("speciallive")) {
                btn.setTransformationMethod(null);
                btn.setTypeface(Typeface.DEFAULT);
                categoryKey = "special_live";
            }
            btn.setText(categoryTitle);
            // The last button's down neighbour is itself. Together with the DOWN rule in
            // dispatchKeyEvent, this keeps focus in the list.
            if (i == tabList.size() - 1) {
                btn.setNextFocusDownId(btn.getId());
            }
            int finalI = i;

            // menuTag, the possibly renamed key, goes into page arguments and the click log, while
            // the switch uses the raw href. For example, href 'speciallive' opens LiveRootFragment
            // and logs '/sidemenu/special_live'.
            String menuTag = categoryKey;
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the clicked button stays selected, and homeItemPostion records it for
                    // returning focus.
                    for (AppCompatButton button : buttonList) {
                        button.setSelected(false);
                    }
                    homeItemPostion = finalI;
                    buttonList.get(homeItemPostion).setSelected(true);
                    String tabTitle = tabList.get(homeItemPostion).getTitle();
                    // Content type per href: 0 for genre tabs, 3 for ranking and 4 for 'soon'. '/'
                    // opens TopFragment, and any other href goes to the lookup below.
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
                        // For other hrefs, the tab's href is looked up again by title in the
                        // application's sTabs, with the last match winning. When that href is
                        // non-empty, a HomeTabFragment with content type 0 is built and added to
                        // mFragmentCache.
                        default:
                            String contentKind = "";
                            for (Tab tvintabs : TVerApplication.sTabs) {
                                if (tabTitle.equals(tvintabs.getTitle())) {
                                    contentKind = tvintabs.getHref();
                                }
                            }
                            if (contentKind != null && !contentKind.isEmpty()) {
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
                    // Category pages set mIsClickItem, so backFromCategory later focuses this
                    // button rather than the home entry.
                    isMenuSetting = false;
                    mIsClickItem = true;
                    mClickMenuType = ClickMenuType.TYPE_HOME;

                    logTverTagClickEvent(menuTag);
                    // The page replaces the frame's contents instead of going on the back stack.
                    if (fragment != null) {
                        FragmentUtils.replaceFragment(fm, fragment, frameId);
                    }
                }
            });
            // Focusing a category button clears the top-level highlights and records its index,
            // even without a click.
            btn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        resetButton();
                        homeItemPostion = finalI;
                    }
                }
            });
        }
    }

    /**
     * Creates a full-width borderless button with the menu selectors and adds it to lnItem at
     * index intoPos and to buttonList. The margin of 10 and padding of 20 are raw pixels, while
     * setTextSize(13) is in sp.
     */
    private AppCompatButton initCategoryButton(int intoPos) {
        int height = (int) getResources().getDimension(R.dimen.home_menu_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                height
        );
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
        // The view id equals the position (0, 1, 2, ...), which the last button's self-referencing
        // down neighbour relies on.
        btn.setId(intoPos);
        buttonList.add(btn);
        binding.layoutMenu.lnItem.addView(btn, intoPos);
        binding.layoutMenu.lnItem.setId(intoPos);
        return btn;
    }

    /**
     * Asks the current page whether focus is on its left edge. Unknown page types fall back to the
     * cache, and then to false.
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
        // The loop variable shadows the field fragment. The first visible cached tab decides, and
        // detached or hidden tabs report isVisible as false.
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
        // Pages not named here, such as ProgramLineUpFragment or EditMyListFragment, get no
        // notice.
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
            // Series details forward the move to the newest ResultSeasonFragment child, searching
            // from the end of the child list.
            List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof ResultSeasonFragment) {
                    ((ResultSeasonFragment) fragment).setSelectingFocusItem(f);
                    break;
                }
            }
        } else if (fragment != null && fragment instanceof CustomSearchFragment && ((CustomSearchFragment) fragment).checkIsResultSearchFocus()) {
            // Search forwards the move only while its result area has focus. A
            // ResultSearchFragment with children hands it to its newest RecommendFragment child,
            // one without children takes it itself, and a bare RecommendFragment also takes it.
            List<Fragment> fragmentList = fragment.getChildFragmentManager().getFragments();
            for (int i = fragmentList.size() - 1; i >= 0; i--) {
                Fragment fragment = fragmentList.get(i);
                if (fragment instanceof ResultSearchFragment) {
                    List<Fragment> mList = fragment.getChildFragmentManager().getFragments();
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

    /**
     * Only creates the page; callers choose between replacing and pushing onto the back stack.
     */
    private Fragment getFragmentMyListRoot() {
        return TVerMyListRootFragment.newInstance();
    }

    /**
     * Pushes a fresh my-list root onto the back stack above the current page.
     */
    public void changeMyListRoot() {
        fragment = getFragmentMyListRoot();
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    /**
     * Unlike getFragmentMyListRoot, this commits its own replace transaction before returning the
     * new page.
     */
    private Fragment getFragmentMyListLate() {
        Fragment fragment = MyListWatchLateFragment.newInstance();
        FragmentTransaction tran = fm.beginTransaction();
        tran.replace(frameId, fragment);
        tran.commit();
        return fragment;
    }


    /**
     * Same as getFragmentTop(): builds a TopFragment and commits a replace itself.
     */
    private Fragment getTopFragment() {
        Fragment fragment = TopFragment.newInstance();
        FragmentTransaction tran = fm.beginTransaction();
        tran.replace(frameId, fragment);
        tran.commit();
        return fragment;
    }

    /**
     * Only creates the page and hands the category title to setLabelForGa; the caller commits it.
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
     * Clears isShortcut and isFromRankingAtHome as a side effect, so callers that push a shortcut
     * page set those flags after this call.
     */
    private Fragment getFragmentHomeTab(String contentKind, int contentType, String categoryTitle) {
        isShortcut = false;
        isFromRankingAtHome = false;
        return HomeTabFragment.newInstance(contentType, contentKind, "top", categoryTitle, null);
    }

    /**
     * Passes the three condition-key fields and the label 'program'.
     */
    private Fragment getFragmentNewArrivalOrder() {
        return ProgramNewArrivalOrderFragment.newInstance(searchServiceCondition, searchGenreCondition, searchDateCondition, "program");
    }

    private Fragment getFragmentConfirmFinishApp() {
        return new TVerConfirmFinishAppFragment();
    }

    private void buttonSearchExpClick() {
        buttonSearchClick("", "");
    }

    /**
     * Opens search with a replace. A non-empty keyword is passed as KEY_KEYWORD and takes
     * precedence over a station, which is passed as KEY_STATION. With both empty, the page gets no
     * arguments.
     */
    private void buttonSearchClick(String search, String categoryAreaDetail) {
        isMenuSetting = false;
        mIsClickItem = false;
        resetSelected();
        binding.layoutMenu.btnSearchExp.setSelected(true);
        resetImageButton();
        binding.layoutMenu.btnSearch.setImageResource(R.drawable.ic_search_tv);
        // Called before mClickMenuType changes, so it still sees TYPE_SETTING when coming from
        // settings and restores the content width.
        checkResizeContent();
        showShortMenuAnimation();
        mClickMenuType = ClickMenuType.TYPE_SEARCH;
        fragment = new CustomSearchFragment();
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

    /**
     * isWatchListClick picks the favorites root or the watch-later page. isRefreshData, used by
     * deep links, skips the slide-out animation.
     */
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
        // Opening my list clears the badge, after the 1000 ms hide delay.
        viewBadgeMyList(false);
        if (!isRefreshData) {
            showShortMenuAnimation();
        }
        mClickMenuType = ClickMenuType.TYPE_MYLIST;
        if (fragment != null) {
            FragmentUtils.replaceFragment(fm, fragment, frameId);
        }
    }

	/**
	 * 選択されたボタンタイプ
	 */






	/**
	 * ボタンスイッチ
	 */
	private void buttonSwitch() {
		// Marks the pending account switch, selects the login button and shows the short menu
		// unless the settings list is up. 500 ms later it clears the cast ids, opens
		// ProfileActivity with KEY_FROM_PROFILE 0 and finishes this activity.
		isSwitchAccount = true;
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();

		binding.layoutMenu.btnLogin.setSelected(true);
		if(!binding.layoutMenu.rlMenuSetting.isShown()){
			showShortMenu();
		}

		mClickMenuType = ClickMenuType.TYPE_SWITCH;
		new Handler().postDelayed(() -> {
			TVerApplication.memberIdHashForCast = "";
			TVerApplication.profileIdForCast = "";

			Intent i = new Intent(this, ProfileActivity.class);
			i.putExtra("KEY_FROM_PROFILE", 0);
			TVerApplication.inputPincode = false;
			startActivity(i);
			finish();
		}, 500);
	}


	/**
	 * ホーム表示
	 */
	private void buttonHomeExpClick() {
		// Rebuilds the category buttons every time, then replaces the frame with a TopFragment
		// labelled with the first tab's title. The label is '' when itemsHome is null or empty.
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnHomeExp.setSelected(true);
		resetImageButton();
		binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
		checkResizeContent();
		showShortMenuAnimation();

		mClickMenuType = ClickMenuType.TYPE_HOME;

		if(itemsHome != null) {
			setDataForHomeCategory(itemsHome);
		}
		fragment = getFragmentTop((itemsHome == null || itemsHome.size() <= 0) ? "" : itemsHome.get(0).getTitle());

		if (fragment != null) {
			FragmentUtils.replaceFragment(fm, fragment, frameId);
		}

	}

	/**
	 * 設定画面から戻った場合ホームへ遷移
	 */
	private void settingBackToHome() {
		// Only resets the menus to home after a back press in settings. No page is committed; the
		// caller sets fragment to the page it found below.
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnHomeExp.setSelected(true);
		binding.layoutMenu.rlMenuSetting.setVisibility(View.GONE);
		resetImageButton();
		binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
		checkResizeContent();
		showShortMenu();
		mClickMenuType = ClickMenuType.TYPE_HOME;
	}


	/**
	 * プログラム一覧展開
	 */
	private void buttonProgramListExpClick(boolean isSetting) {
		// isSetting is true for deep links and skips the slide-out animation. The new-arrival page
		// replaces the frame.
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnProgramListExp.setSelected(true);
		resetImageButton();
		binding.layoutMenu.btnProgramList.setImageResource(R.drawable.ic_program_list_tv);
		checkResizeContent();
		if(!isSetting){
			showShortMenuAnimation();
		}
		mClickMenuType = ClickMenuType.TYPE_PROGRAM;
		fragment = getFragmentNewArrivalOrder();
		if (fragment != null) {
			FragmentUtils.replaceFragment(fm, fragment, frameId);
		}
	}



	/**
	 * 設定ボタンクリックのフォーカス
	 */
	private void buttonSettingsClick() {
		buttonSettingsClick("");
	}

	/**
	 * 設定ボタンクリックのフォーカス
	 */
	private void buttonSettingsClick(String href) {
		// Opens settings. With no href, profile management opens directly. With an href,
		// TVerNoticeFragment is committed at once; 400 ms later the matching settings button is
		// clicked so its own handler swaps in the target page, and at 800 ms it is focused.
		isMenuSetting = true;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnSettings.setSelected(true);
		initButtonSetting();
		if (StringUtils.isNullOrEmpty(href)) {
			binding.layoutMenu.btnSettingProfileManagement.requestFocus();
			fragment = new TverProfileManagementFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PROFILE_MANAGEMENT;
		} else {
			// For example, a terms href commits the notice page now. At 400 ms, performClick on
			// btnSettingService runs btnServiceSettingsClick, which replaces the notice page with
			// the terms page.
			if(SchemeManager.isTosHref(href) || SchemeManager.isSettingTermsOfServiceHref(href)) {
				binding.layoutMenu.btnSettingService.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.layoutMenu.btnSettingService.performClick();
					}
				}, 400);

				binding.layoutMenu.btnSettingService.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.layoutMenu.btnSettingService.requestFocus();
					}
				}, 800);
			} else if(SchemeManager.isPrivacyPolicyHref(href) || SchemeManager.isSettingPrivacyHref(href)){
				binding.layoutMenu.btnPrivacyPolicy.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.layoutMenu.btnPrivacyPolicy.performClick();
					}
				}, 400);

				binding.layoutMenu.btnPrivacyPolicy.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.layoutMenu.btnPrivacyPolicy.requestFocus();
					}
				}, 800);
			} else if(SchemeManager.isConfigHref(href)) {
				// Config links open account management when logged in and privacy settings
				// otherwise, using the same 400 ms click and 800 ms focus.
				if(TVerTV.isLoggedIn())
					handleHrefClickSetting(binding.layoutMenu.btnAccountManagement);
				else
					handleHrefClickSetting(binding.layoutMenu.btnPrivacySetting);
			}else {
				// Any other href only focuses the notice entry, leaving the notice page committed
				// below.
				binding.layoutMenu.btnSettingNotice.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.layoutMenu.btnSettingNotice.requestFocus();
					}
				}, 800);
			}
			fragment = new TVerNoticeFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PROFILE_MANAGEMENT;
		}

		// Narrows the content, shows the settings list and hides the full menu with the throttle
		// bypassed.
		collapContentView();
		binding.layoutMenu.rlMenuSetting.setVisibility(View.VISIBLE);
		hideFullMenu(true);
		mClickMenuType = ClickMenuType.TYPE_SETTING;
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 * Banner variant of opening settings. The target page is chosen and its button focused right
	 * away, and the page is pushed onto the back stack so BACK returns to the page the banner was
	 * on. The menu swap is posted to run after the current message.
	 */
	private void handleUrlToSetting(String urlTemp){
		isMenuSetting = true;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnSettings.setSelected(true);
		initButtonSetting();
		if(SchemeManager.isTosHref(urlTemp) || SchemeManager.isSettingTermsOfServiceHref(urlTemp)) {
			binding.layoutMenu.btnSettingService.requestFocus();
			fragment = new TverTermsFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_SERVICE;
		} else if(SchemeManager.isPrivacyPolicyHref(urlTemp) || SchemeManager.isSettingPrivacyHref(urlTemp)){
			binding.layoutMenu.btnPrivacyPolicy.requestFocus();
			fragment = new TverPrivacyPolicyFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PRIVACY;
		} else if(SchemeManager.isConfigHref(urlTemp)) {
			if(TVerTV.isLoggedIn()) {
				binding.layoutMenu.btnAccountManagement.requestFocus();
				fragment = new TVerAccountManagerFragment();
				mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_ACCOUNT_MANAGER;
			}else {
				binding.layoutMenu.btnPrivacySetting.requestFocus();
				fragment = new TVerPrivacySettingFragment();
				mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PRIVACY_SETTING;
			}
		} else {
			binding.layoutMenu.btnSettingNotice.requestFocus();
			fragment = new TVerNoticeFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_NOTICE;
		}

		Handler handler = new Handler();
		handler.post(new Runnable() {
			@Override
			public void run()
			{
				binding.layoutMenu.rlMenu.setVisibility(View.GONE);
				Utils.showSettingMenu(MainTabActivity.this,binding.layoutMenu.rlMenuSetting);
				collapContentView();
				mClickMenuType = ClickMenuType.TYPE_SETTING;
			}
		});
		FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
	}

	/**
	 * Clicks the view after 400 ms so its handler commits the page, then focuses it after 800 ms.
	 */
	private void handleHrefClickSetting(View view){
		view.postDelayed(() -> view.performClick(), 400);
		view.postDelayed(() -> view.requestFocus(), 800);
	}

	/**
	 * ホームボタンクリックのフォーカス
	 */
	private void buttonItemHomeClick() {
		// Common reset before a category page: grey icons with home coloured, no selection,
		// content restored if leaving settings, and the full menu slid out. It does not set
		// mClickMenuType; the caller does.
		resetImageButton();
		binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
		resetSelected();
		checkResizeContent();
		showShortMenuAnimation();
	}


	/**
	 *通知
	 */
	private void btnNoticeSettingsClick() {
		// The settings entries follow one pattern. Each stays in settings mode, selects and
		// focuses its own button, records the entry for setSeletedMenuSetting and replaces the
		// page, while the settings list stays visible.
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_NOTICE;
		binding.layoutMenu.btnSettingNotice.setSelected(true);
		binding.layoutMenu.btnSettingNotice.requestFocus();
		fragment  = new TVerNoticeFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 *プライバシー管理
	 */
	private void btnPrivacySettingClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PRIVACY_SETTING;
		binding.layoutMenu.btnPrivacySetting.setSelected(true);
		binding.layoutMenu.btnPrivacySetting.requestFocus();
		fragment  = new TVerPrivacySettingFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 *プレイヤー設定
	 */
	private void btnSettingPlayerClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PLAYER;
		binding.layoutMenu.btnSettingPlayer.setSelected(true);
		binding.layoutMenu.btnSettingPlayer.requestFocus();
		fragment  = new TVerPlayerSettingFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 *アカウント管理
	 */
	private void btnAccountManagerSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_ACCOUNT_MANAGER;
		binding.layoutMenu.btnAccountManagement.setSelected(true);
		binding.layoutMenu.btnAccountManagement.requestFocus();
		fragment  = new TVerAccountManagerFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 *ログアウト
	 */
	private void btnLogoutSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_LOGOUT;
		binding.layoutMenu.btnLogout.setSelected(true);
		binding.layoutMenu.btnLogout.requestFocus();
		fragment  = new LogoutFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 *サービス権もの利用規約
	 */
	private void btnServiceSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_SERVICE;
		binding.layoutMenu.btnSettingService.setSelected(true);
		binding.layoutMenu.btnSettingService.requestFocus();
		fragment  = TverTermsFragment.newInstance();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 * プライバシーポリシー
	 */
	private void btnPrivacySettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PRIVACY;
		binding.layoutMenu.btnPrivacyPolicy.setSelected(true);
		binding.layoutMenu.btnPrivacyPolicy.requestFocus();
		fragment  = TverPrivacyPolicyFragment.newInstance();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 * プライバシーガイド
	 */
	private void btnSettingPrivacyGuideClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PRIVACY_GUIDE;
		binding.layoutMenu.btnSettingPrivacyGuide.setSelected(true);
		binding.layoutMenu.btnSettingPrivacyGuide.requestFocus();
		fragment  = TverPrivacyGuideFragment.newInstance();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 * 外部送信規律
	 */
	private void btnSettingExternalTransmissionRulesClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_EXTERNAL_TRANSMISSION_RULES;
		binding.layoutMenu.btnSettingExternalTransmissionRules.setSelected(true);
		binding.layoutMenu.btnSettingExternalTransmissionRules.requestFocus();
		fragment  = TverExternalTransmissionRulesFragment.newInstance();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 * プロフィール管理
	 */
	private void btnSettingProfileManagementClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PROFILE_MANAGEMENT;
		binding.layoutMenu.btnSettingProfileManagement.setSelected(true);
		binding.layoutMenu.btnSettingProfileManagement.requestFocus();
		fragment  = new TverProfileManagementFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}



	/**
	 *ライセンス
	 */
	private void btnLicenseSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_LICENSE;
		binding.layoutMenu.btnSettingLicense.setSelected(true);
		binding.layoutMenu.btnSettingLicense.requestFocus();
		fragment  = new TverLicenceFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}


	/**
	 *アプリ終了
	 */
	private void btnFinishSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_FINISH;
		binding.layoutMenu.btnFinish.setSelected(true);
		binding.layoutMenu.btnFinish.requestFocus();
		fragment = getFragmentConfirmFinishApp();
		if (fragment != null) {
			FragmentUtils.replaceFragment(fm, fragment, frameId);
		}
	}

	/**
	 *Contact
	 */
	private void btnContactSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_CONTACT;
		fragment = new TverContactUsFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}


	/**
	 * ご意見フォーム
	 */
	private void btnQuestionSettingsClick() {
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_QUESTION;
		binding.layoutMenu.btnSettingQuestion.setSelected(true);
		binding.layoutMenu.btnSettingQuestion.requestFocus();
		// The question entry opens the same TverContactUsFragment page.
		fragment = new TverContactUsFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

    /**
     * add action of click shortcut button will move fragment to have these title
     */
    public void changeFragmentClick(AppCompatButton buttonClick) {

        //  曜日別
        if (buttonClick.getText().toString().equals(resources.getString(R.string.menu_day_of_week))) {
            // Buttons are told apart by their visible text, compared with string resources, so a
            // label that matches none of the seven branches does nothing.
            ProgramLineUpFragment newFragment = ProgramLineUpFragment.newInstance();
            fragment = newFragment;
            if (newFragment != null) {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }

        //  新着順
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.menu_program_new))) {
            fragment = getFragmentNewArrivalOrder();
            if (fragment != null) {
                FragmentUtils.replaceFragment(fm, fragment, frameId);
            }
        }

        //  配信期限が近い順
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.menu_delivery_soon))) {
            ProgramDeliveryEndSoonFragment newFragment = ProgramDeliveryEndSoonFragment.newInstance();
            fragment = newFragment;
            if (newFragment != null) {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }

        // 編集
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.txt_edit))) {
            EditMyListFragment newFragment = new EditMyListFragment();
            fragment = newFragment;
            // Edit is pushed onto the back stack, so BACK pops it and re-points fragment at the
            // my-list root underneath.
            FragmentUtils.addFragmentToBackStack(fm, newFragment, frameId);
        }


        // 編集 後で見る
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.txt_edit_late))) {
            EditMyListLaterFragment newFragment = new EditMyListLaterFragment();
            fragment = newFragment;
            // Edit-later replaces the page instead; BACK from it rebuilds the watch-later page.
            FragmentUtils.replaceFragment(fm, newFragment, frameId);
        }


        // 後で見る
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.btn_my_list_see_later))) {
            MyListWatchLateFragment newFragment = MyListWatchLateFragment.newInstance();
            fragment = newFragment;
            // After a shortcut, the shortcut entry is popped before the new page is pushed, so the
            // stack keeps one shortcut level. Otherwise the frame is replaced.
            if (isShortcut) {
                fm.popBackStack();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            } else {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }


        //  お気に入り
        else if (buttonClick.getText().toString().equals(resources.getString(R.string.btn_mylist_favorite))) {
            TVerMyListRootFragment newFragment = TVerMyListRootFragment.newInstance();
            fragment = newFragment;
            if (isShortcut) {
                fm.popBackStack();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            } else {
                FragmentUtils.replaceFragment(fm, newFragment, frameId);
            }
        }
    }

    /**
     * Pushes a my-list root for the given FavoriteType and marks it as a shortcut, so BACK pops
     * it.
     */
    public void addMyListRootFragment(FavoriteType favoriteType) {
        TVerMyListRootFragment newFragment = TVerMyListRootFragment.newInstance(favoriteType);
        isShortcut = true;
        isMenuSetting = false;
        mIsClickItem = false;
        fragment = newFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void handleButtonShortcut(int position,AppCompatButton appCompatButton) {
        // The literal title here leads to the my-list root and is logged as 'fav'. The previous
        // page is hidden 100 ms later, after the push has run; BACK shows it again when it is a
        // TopFragment.
        if (appCompatButton.getText().toString().equals("お気に入り")) {
            isShortcut = true;
            logTverTagClickShortcut(position, "fav");
            isMenuSetting = false;
            mIsClickItem = false;
            mClickMenuType = ClickMenuType.TYPE_MYLIST;
            viewBadgeMyList(false);
            final Fragment currentFragment = fragment;
            fragment = getFragmentMyListRoot();
            FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);

            new Handler().postDelayed(() -> FragmentUtils.hideFragment(fm,currentFragment),100);

        } else {
            // Without itemsHome, tabs are taken from sTabs. When sTabs is also null, a tab request
            // is sent whose result goes only to Utils.setHomeTabs, and this call returns at the
            // null check below.
            if (itemsHome == null && TVerApplication.sTabs != null)
                initHomeTabs(TVerApplication.sTabs, false);
            else if (itemsHome == null && TVerApplication.sTabs == null) {
                TVerApp.callTVMenuTab(new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                    private final String TAG = "callTVMenuTab";
                    @Override
                    public void onSuccess(TVerAppResponse response) {
                        if (response != null && response.getResult() != null) {
                            DebugLog.d(TAG, "onSuccess=" + response.getResult());
                            Utils.setHomeTabs(response.getResult());
                        }
                    }

                    @Override
                    public void onFailure(TVerAppError error) {
                        DebugLog.d(TAG, "onFailure=" + error.getMessage());
                    }
                });
            }
            if (itemsHome == null)
                return;
            for (int i = 0; i < itemsHome.size(); i++) {
                // Matches the button text against tab titles, and the first match opens its page.
                // Text equal to the ranking literal gets content type 3; others get 0. For
                // example, a 'drama' tab opens HomeTabFragment(0, 'drama', ...) and logs
                // '/0/shortcut/<position>/AppCompatButton/drama'.
                if (appCompatButton.getText().toString().equals(itemsHome.get(i).getTitle())) {
                    String href = itemsHome.get(i).getHref();
                    String titleTab = itemsHome.get(i).getTitle();
                    homeItemPostion = i;
                    if (appCompatButton.getText().toString().equals("ランキング")) {
                        fragment = getFragmentHomeTab(href, 3, titleTab);
                    } else {
                        fragment = getFragmentHomeTab(href, 0, titleTab);
                    }
                    logTverTagClickShortcut(position,href);
                    // Set after getFragmentHomeTab, which clears it.
                    isShortcut = true;
                    if (fragment != null) {
                        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Opens the page a banner links to. Ranking, my-list, talent and special targets are pushed
     * onto the back stack, so BACK returns to the page that held the banner.
     */
    public void buttonBannerClick(String urlBanner) {
        if (urlBanner != null) {
            final String href = SchemeManager.extractHref(urlBanner);
            if (SchemeManager.isEpisodeHref(href)) {
                checkParams(href);
                // For an href of the form '/x/abc?mode=player', checkParams sets autoPlay to true,
                // handleUrl gives '/x/abc' and getId gives 'abc'.
                receivedHref = getId(handleUrl(href));
                toCatchupDetail("episode", receivedHref, autoPlay, isWatchNext, playHeadTime);
            } else if (SchemeManager.isSeriesHref(href)) {
                checkParams(href);
                receivedHref = getId(handleUrl(href));
                toSeriesDetail("series", receivedHref, autoPlay, isWatchNext, playHeadTime);
            } else if (SchemeManager.isLiveHref(href)) {
                // Live links are split three ways. The special-live link opens LiveRootFragment;
                // live, DVR and schedule detail links open a status page through CatchupHelper
                // with no episode list; any other live link opens catchup details with type
                // 'live'.
                if (SchemeManager.isLiveSpecialHref(href))
                    goToLiveRootFragment();
                else if (SchemeManager.isLiveDetailHref(href) || SchemeManager.isDvrDetailHref(href) || SchemeManager.isScheduleDetailHref(href)) {
                    String titleLiveStatusFragment = "";
                    String tagLiveStatusFragment = "";
                    if (SchemeManager.isLiveDetailHref(href)) {
                        tagLiveStatusFragment = "live";
                        titleLiveStatusFragment = getString(R.string.live_row_title);
                    } else if (SchemeManager.isDvrDetailHref(href)) {
                        tagLiveStatusFragment = "dvr";
                        titleLiveStatusFragment = getString(R.string.live_type_lived);
                    } else if (SchemeManager.isScheduleDetailHref(href)) {
                        tagLiveStatusFragment = "schedule";
                        titleLiveStatusFragment = getString(R.string.live_type_plan);
                    }
                    CatchupHelper.addLiveStatusFragment(this, null, titleLiveStatusFragment, tagLiveStatusFragment, true);
                } else {
                    checkParams(href);
                    receivedHref = getId(handleUrl(href));
                    toCatchupDetail("live", receivedHref, autoPlay, isWatchNext, playHeadTime);
                }
            } else if(SchemeManager.isRankingHref(href)){

                // Pushes the ranking tab with type 3 and a final argument of 'all'. itemsHome must
                // be non-null.
                isFromRankingAtHome = true;
                for (int i = 0; i < itemsHome.size(); i++) {
                    if (itemsHome.get(i).getTitle().equals("ランキング")) {
                        fragment = HomeTabFragment.newInstance(
                                3,
                                itemsHome.get(i).getHref(),
                                "top",
                                itemsHome.get(i).getTitle(),
                                "all"
                        );
                        break;
                    }
                }
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);

            }else if(SchemeManager.isFavHref(href)){
                // isFromUrl stops the start-up focus runnable from opening the full menu over this
                // page.
                isFromUrl = true;
                isShortcut = true;
                isMenuSetting = false;
                mIsClickItem = false;
                fragment = getFragmentMyListRoot();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            }else if(SchemeManager.isLaterHref(href)){
                isFromUrl = true;
                isShortcut = true;
                isMenuSetting = false;
                mIsClickItem = false;
                fragment = getFragmentMyListLate();
                FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
            }else if (SchemeManager.isConfigHref(href)) {
                // Config links wait 200 ms before handleUrlToSetting runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handleUrlToSetting(href);
                    }
                },200);

            } else if (SchemeManager.isTalentHref(href)) {
                receivedHref = getId(handleUrl(href));
                addPersonDetailFragment(receivedHref, 0, true,null);
            } else if(SchemeManager.isSpecialsHref(href))
            {
                String segments = handleUrl(href);


                // Drops the leading character before splitting. For example, '/a/b/c' gives parts
                // [a, b, c], so receivedHref is 'b' and part3 is 'c'. '/a/b' gives no part3, and
                // with a single part receivedHref keeps its old value.
                segments = segments.substring(1);

                String[] parts = segments.split("/");

                if (parts.length >= 2) {
                    receivedHref = parts[1];
                }


                String part3 = null; // Biến lưu phần tử thứ 3

                if (parts.length == 3) {
                    part3 = parts[2]; // 3rd element
                }
                if(part3 != null && !part3.isEmpty()) {
                    // The third segment goes in the area list's type argument, and receivedHref in
                    // its category argument.
                    changeAreaList(null, null, true, "special", part3, receivedHref, 0, null);
                }else {
                    changeAreaList(null, null, true, "special",  "", receivedHref, 0, null);
                }

            }
            else if (SchemeManager.isSpecialHref(href)) {
                String segments = handleUrl(href);


                segments = segments.substring(1);

                String[] parts = segments.split("/");


                if (parts.length >= 2) {
                    receivedHref = parts[1];
                }
                // openSpecial receives the whole href and reads the receivedHref set just above.
                openSpecial(href);
            } else if (SchemeManager.isSettingTermsOfServiceHref(href) || SchemeManager.isSettingPrivacyHref(href)) {
                new Handler().postDelayed(() -> handleUrlToSetting(href),200);

            }
        }
    }

    /**
     * Pushes a new live root and points fragment at it.
     */
    public void goToLiveRootFragment() {
        fragment = LiveRootFragment.newInstance();
        if (fragment != null) {
            FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
        }
    }

    /**
     * Opens the home tab whose href equals searchHref as a pushed shortcut page; no match does
     * nothing. itemsHome must be non-null.
     */
    public void handleGenreSearchButton(String searchHref) {

        for (int i = 0; i < itemsHome.size(); i++) {
            String href = itemsHome.get(i).getHref();
            if (searchHref.equals(href)) {
                String title = itemsHome.get(i).getTitle();
                homeItemPostion = i;
                fragment = getFragmentHomeTab(href, 0, title);
                isShortcut = true;
                if (fragment != null) {
                    FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
                }
                break;
            }
        }
    }


    /**
     * Both overloads push a new AreaListFragment and point fragment at it. BACK from it restores
     * the page below.
     */
    public void changeAreaList(boolean isChangeText, String textClick) {
        fragment = AreaListFragment.newInstance(isChangeText, textClick);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void changeAreaList(String areaAbbr, String hrefSeries, boolean isChangeText, String textClick, String type,String category, int page, String  title) {
        fragment = AreaListFragment.newInstance(areaAbbr, hrefSeries, isChangeText, textClick, type, category,  page, title);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    /**
     * The catchup and series detail overloads all push a new page onto the back stack and point
     * fragment at it.
     */
    public void addCatchupDetailFragment(String idEntity, String type, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        CatchupDetailsFragment catchupDetailFragment = CatchupDetailsFragment.newInstance(idEntity, type, autoPlay, isWatchNext, playHeadTime);
        fragment = catchupDetailFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addCatchupDetailFragment(String idEntity, String type, String categoryFromRelated, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        CatchupDetailsFragment catchupDetailFragment = CatchupDetailsFragment.newInstance(idEntity, type, categoryFromRelated, autoPlay, isWatchNext, playHeadTime);
        fragment = catchupDetailFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addSeriesDetailFragment(String idEntity, String type, boolean autoPlay, boolean isWatchNext, int playHeadTime) {
        SeriesDetailsFragment seriesDetailsFragment = SeriesDetailsFragment.newInstance(idEntity, type, autoPlay, isWatchNext, playHeadTime, "");
        fragment = seriesDetailsFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void addSeriesDetailFragment(String idEntity, String type, boolean autoPlay, boolean isWatchNext, int playHeadTime,String  contentType) {
        SeriesDetailsFragment seriesDetailsFragment = SeriesDetailsFragment.newInstance(idEntity, type, autoPlay, isWatchNext, playHeadTime, contentType);
        fragment = seriesDetailsFragment;
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    /**
     * If the current page is already person details, it reloads in place without a new back-stack
     * entry. BACK after following several people therefore returns to the page before the first
     * one.
     */
    public void addPersonDetailFragment(String creatorId, int indexStartPage, boolean isCreatorId, String href) {
        if (fragment instanceof PersonDetailsFragment) {
            ((PersonDetailsFragment) fragment).loadData(creatorId, indexStartPage);
        } else {
            fragment = PersonDetailsFragment.newInstance(creatorId, indexStartPage, isCreatorId, href);
            FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
        }
    }


    public void addLiveStatusFragment(List<ContentListObject> liveCatchupEpisodeList, String liveTitle, String liveType, boolean isOnFocus) {
        fragment = LiveContentStatusFragment.newInstance(liveCatchupEpisodeList, liveTitle, liveType, isOnFocus);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    public void changeSectionList(String idComment, String type_list, int indexStartPage, String hasDelivery) {
        fragment = SectionListFragment.newInstance(idComment, type_list, indexStartPage, hasDelivery);
        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }
    /**
     * Pushes the ranking tab. indexStartPage goes in the first argument, the slot
     * getFragmentHomeTab uses for the content type, and type goes last. itemsHome must be
     * non-null.
     */
    public void changeRankingList(String type, int indexStartPage) {
        isFromRankingAtHome = true;

        for (int i = 0; i < itemsHome.size(); i++) {
            if (itemsHome.get(i).getTitle().equals("ランキング")) {
                fragment = HomeTabFragment.newInstance(
                        indexStartPage,
                        itemsHome.get(i).getHref(),
                        "top",
                        itemsHome.get(i).getTitle(),
                        type
                );
                break;
            }
        }

        FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
    }

    @Override
    public void showDialogErrorFragment(int error_code, String message) {
        dialogErrorFragment(error_code, message, false);
    }

    public void dialogErrorFragment(int error_code, String message, boolean isOnKeyBack) {
        // On catchup details, the error_finish_posting_content1 message is swapped for
        // error_finish_posting_content2 before display.
        DialogErrorFragment dialogErrorFragment = DialogErrorFragment.newInstance(error_code, (isOnDetailFragment() && message.equals(getString(R.string.error_finish_posting_content1)) ? getString(R.string.error_finish_posting_content2) : message));
        dialogErrorFragment.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogErrorFragment.dismiss();

                // Codes 70201 and 70101 close the app on OK; any other code acts on the current
                // page. Catchup details go back after 100 ms for a non-zero code; for code 0 they
                // reload the live episode or open the live root, depending on the message. A home
                // tab is marked as at its left edge, and a live status page goes back for code 1.
                if(error_code!=70201 && error_code!=70101){
                    if (fragment instanceof CatchupDetailsFragment) {
                        if (error_code != 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 100);
                        } else {
                            if (message.equals(getResources().getString(R.string.live_broadcast_ended))) {
                                ((CatchupDetailsFragment) fragment).reloadLiveEpisode();
                            } else if (message.equals(getResources().getString(R.string.delivery_has_ended))) {
                                goToLiveRootFragment();
                            }
                        }
                    }
                    if (fragment instanceof HomeTabFragment) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ((HomeTabFragment) fragment).setIsSelectingLeftEdge(true);
                            }
                        }, 100);
                    }
                    if (fragment instanceof LiveContentStatusFragment && error_code == 1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 100);
                    }
                }else{
                    Utils.closeApp(MainTabActivity.this);
                }


            }
        });
        if (isOnKeyBack) {
            // When isOnKeyBack is set, BACK dismisses the dialog and runs onBackPressed 100 ms
            // later. Returning false lets the dialog handle the key as well.
            dialogErrorFragment.setOnKeyListener((dialog, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogErrorFragment.dismiss();
                    new Handler().postDelayed(() -> onBackPressed(), 100);
                }
                return false;
            });
        }
        // Shown with an empty tag through the activity's fragment manager.
        dialogErrorFragment.show(fm, "");
    }

    public boolean isOnDetailFragment() {
        return fragment instanceof CatchupDetailsFragment;
    }


    /**
     * Hides the short strip and its icons and slides the full menu in over 300 ms. The animation
     * listener does nothing.
     */
    private void showFullMenu() {
        binding.layoutMenu.rlMenu.setVisibility(View.GONE);
        binding.layoutMenu.btnSearch.setVisibility(View.GONE);
        binding.layoutMenu.btnProgramList.setVisibility(View.GONE);
        binding.layoutMenu.frMyList.setVisibility(View.GONE);
        binding.layoutMenu.btnHome.setVisibility(View.GONE);
        binding.layoutMenu.lnFullMenu.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.main_menu_slide_left_in);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation anim) {
            }

            @Override
            public void onAnimationRepeat(Animation anim) {
            }

            @Override
            public void onAnimationStart(Animation anim) {
            }
        });
        binding.layoutMenu.lnFullMenu.startAnimation(animation);
    }

    @Override
    public void onClick(View view) {
        // Dispatches menu clicks by view id. The settings entries log nothing, while the avatar,
        // gear and top-level entries log their menu name first.
        switch (view.getId()) {
            case R.id.btnAvatar:
            case R.id.btnAvatarSetting:
                logTverTagClickEvent("profiles");
                buttonSwitch();
                break;
            case R.id.btnLogin:
                // Stores the value 2 for the current profile through saveHasSelectTypeLogin before
                // opening LoginActivity.
                TverPreference.saveHasSelectTypeLogin(TVerTV.getCurrentProfile().getId(), 2);
                startActivity(LoginActivity.class);
                break;
            case R.id.btnLogout:
                btnLogoutSettingsClick();
                break;
            case R.id.btnPrivacyPolicy:
                btnPrivacySettingsClick();
                break;
            case R.id.btnPrivacySetting:
                btnPrivacySettingClick();
                break;
            case R.id.btnSettingExternalTransmissionRules:
                btnSettingExternalTransmissionRulesClick();
                break;
            case R.id.btnSettingLicense:
                btnLicenseSettingsClick();
                break;
            case R.id.btnSettingNotice:
                btnNoticeSettingsClick();
                break;
            case R.id.btnSettingPlayer:
                btnSettingPlayerClick();
                break;
            case R.id.btnSettingPrivacyGuide:
                btnSettingPrivacyGuideClick();
                break;
            case R.id.btnSettingProfileManagement:
                btnSettingProfileManagementClick();
                break;
            case R.id.btnSettingQuestion:
                btnQuestionSettingsClick();
                break;
            case R.id.btnSettingService:
                btnServiceSettingsClick();
                break;
            case R.id.btnSettings:
                logTverTagClickEvent("config");
                buttonSettingsClick();
                break;
            default:
                switch (view.getId()) {
                    case R.id.btnAccountManagement:
                        btnAccountManagerSettingsClick();
                        break;
                    case R.id.btnFinish:
                        btnFinishSettingsClick();
                        break;
                    case R.id.btnHomeExp:
                        logTverTagClickEvent("home");
                        buttonHomeExpClick();
                        break;
                    case R.id.btnMyListExp:
                        logTverTagClickEvent("mypage");
                        buttonMyListExpClick();
                        break;
                    case R.id.btnProgramListExp:
                        logTverTagClickEvent("episodes");
                        buttonProgramListExpClick(false);
                        break;
                    case R.id.btnSearchExp:
                        logTverTagClickEvent("search");
                        buttonSearchExpClick();
                        break;
                }
        }
    }

    /**
     * Sends a click event labelled '/sidemenu/' plus the menu name, with 'special' renamed to
     * 'specials'. For example, 'home' gives '/sidemenu/home'.
     */
    private void logTverTagClickEvent(String menuName) {
        if (menuName.equals("special")) {
            menuName = "specials";
        }
        DebugLog.d("logTverTagClickEvent", "start: " + menuName);
        TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app").setLabel("/sidemenu/" + menuName));
    }

    /**
     * For example, position 1 and type 'special' give the label
     * '/0/shortcut/1/AppCompatButton/specials'.
     */
    private void logTverTagClickShortcut(int position, String type) {
        if (type.equals("special")) {
            type = "specials";
        }
        String eventTag = "/0/shortcut/" + position + "/AppCompatButton/" + type;
        DebugLog.d("Shortcut", "Log EventTag: " + eventTag);
        TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app").setLabel(eventTag));
    }

    /**
     * Moves from the page into the full menu. Category pages focus their button at
     * homeItemPostion, which requires buttonList to be non-empty; other pages focus the entry
     * named by mClickMenuType. Then the sound plays and the menu slides in.
     */
    private void backFromCategory() {
        DebugLog.d("backFromCategory", "start");
        resetSelected();
        if (!mIsClickItem) {
            setSeletedMenuFull();
        } else {
            buttonList.get(homeItemPostion).requestFocus();
        }
        Utils.playSoundEffect(this);
        showFullMenu();
    }

    /**
     * Returns from the settings list to the full menu. Calls within 2000 ms of the last menu
     * transition are ignored.
     */
    private void backFromSetting() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000.0d) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        resetSelected();
        setSeletedMenuFull();
        Utils.playSoundEffect(this);
        binding.layoutMenu.lnFullMenu.setVisibility(View.VISIBLE);
        Utils.showFullMenuFromSetting(this, binding.layoutMenu.lnFullMenu, binding.layoutMenu.rlMenuSetting);
    }

    /**
     * TYPE_SWITCH focuses the login button without a highlight. A type not listed, or null, leaves
     * focus unchanged.
     */
    private void setSeletedMenuFull() {
        if (mClickMenuType == ClickMenuType.TYPE_SEARCH) {
            initButtonSearch();
            binding.layoutMenu.btnSearchExp.requestFocus();
        } else if (mClickMenuType == ClickMenuType.TYPE_SWITCH) {
            binding.layoutMenu.btnLogin.requestFocus();
        } else if (mClickMenuType == ClickMenuType.TYPE_MYLIST) {
            initButtonMyList();
            binding.layoutMenu.btnMyListExp.requestFocus();
        } else if (mClickMenuType == ClickMenuType.TYPE_HOME) {
            initButtonHome();
            binding.layoutMenu.btnHomeExp.requestFocus();
        } else if (mClickMenuType == ClickMenuType.TYPE_PROGRAM) {
            initButtonProgramList();
            binding.layoutMenu.btnProgramListExp.requestFocus();
        } else if (mClickMenuType == ClickMenuType.TYPE_SETTING) {
            initButtonSetting();
            binding.layoutMenu.btnSettings.requestFocus();
        }
    }

    /**
     * TYPE_SETTING_CONTACT selects and focuses nothing. A null or unlisted type falls back to the
     * notice entry.
     */
    private void setSeletedMenuSetting() {
        resetSelected();
        if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_PROFILE_MANAGEMENT) {
            binding.layoutMenu.btnSettingProfileManagement.setSelected(true);
            binding.layoutMenu.btnSettingProfileManagement.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_ACCOUNT_MANAGER) {
            binding.layoutMenu.btnAccountManagement.setSelected(true);
            binding.layoutMenu.btnAccountManagement.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_NOTICE) {
            binding.layoutMenu.btnSettingNotice.setSelected(true);
            binding.layoutMenu.btnSettingNotice.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_PRIVACY_SETTING) {
            binding.layoutMenu.btnPrivacySetting.setSelected(true);
            binding.layoutMenu.btnPrivacySetting.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_PLAYER) {
            binding.layoutMenu.btnSettingPlayer.setSelected(true);
            binding.layoutMenu.btnSettingPlayer.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_PRIVACY_GUIDE) {
            binding.layoutMenu.btnSettingPrivacyGuide.setSelected(true);
            binding.layoutMenu.btnSettingPrivacyGuide.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_EXTERNAL_TRANSMISSION_RULES) {
            binding.layoutMenu.btnSettingExternalTransmissionRules.setSelected(true);
            binding.layoutMenu.btnSettingExternalTransmissionRules.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_PRIVACY) {
            binding.layoutMenu.btnPrivacyPolicy.setSelected(true);
            binding.layoutMenu.btnPrivacyPolicy.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_SERVICE) {
            binding.layoutMenu.btnSettingService.setSelected(true);
            binding.layoutMenu.btnSettingService.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_LICENSE) {
            binding.layoutMenu.btnSettingLicense.setSelected(true);
            binding.layoutMenu.btnSettingLicense.requestFocus();
        } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_CONTACT) {
        } else {
            if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_QUESTION) {
                binding.layoutMenu.btnSettingQuestion.setSelected(true);
                binding.layoutMenu.btnSettingQuestion.requestFocus();
            } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_LOGOUT) {
                binding.layoutMenu.btnLogout.setSelected(true);
                binding.layoutMenu.btnLogout.requestFocus();
            } else if (mClickSettingMenuType == ClickSettingMenuType.TYPE_SETTING_FINISH) {
                binding.layoutMenu.btnFinish.setSelected(true);
                binding.layoutMenu.btnFinish.requestFocus();
            } else {
                binding.layoutMenu.btnSettingNotice.setSelected(true);
                binding.layoutMenu.btnSettingNotice.requestFocus();
            }
        }
    }

    /**
     * True when any of the fourteen settings-list buttons has focus, the avatar included.
     */
    private boolean isFocusSettingMenu() {
        return binding.layoutMenu.btnAvatarSetting.isFocused() || binding.layoutMenu.btnSettingProfileManagement.isFocused() || binding.layoutMenu.btnSettingNotice.isFocused() || binding.layoutMenu.btnAccountManagement.isFocused() || binding.layoutMenu.btnPrivacyPolicy.isFocused() || binding.layoutMenu.btnSettingPrivacyGuide.isFocused() || binding.layoutMenu.btnSettingExternalTransmissionRules.isFocused() || binding.layoutMenu.btnSettingService.isFocused() || binding.layoutMenu.btnSettingLicense.isFocused() || binding.layoutMenu.btnSettingQuestion.isFocused() || binding.layoutMenu.btnLogout.isFocused() || binding.layoutMenu.btnFinish.isFocused() || binding.layoutMenu.btnPrivacySetting.isFocused() || binding.layoutMenu.btnSettingPlayer.isFocused();
    }

    /**
     * BACK is logged first, then handled according to which menu is visible: the short strip (per
     * page, with a separate search path), the settings list, no menu at all, or the full menu.
     * FragmentManager.popBackStack is asynchronous, so fragment lists read right after a pop still
     * contain the popped page. That is why the page below is taken at index size() - 2.
     */
    @Override
    public void onBackPressed() {
        TVerTag.sendEventLog(new EventLogParams().setAction("controller/back").setCategory("app"));
        if (binding.layoutMenu.rlMenu.isShown()) { //MOVE FOCUS CATEGORY
            DebugLog.d("onBackPressed", "A");
            if (mClickMenuType != ClickMenuType.TYPE_SEARCH) {
                // In edit mode, the pop removes the edit page, and the loop finds the my-list root
                // still in the list; the root then reloads and refocuses its tab.
                if (fragment instanceof EditMyListFragment) {
                    DebugLog.d("onBackPressed", "A2");
                    fm.popBackStack();
                    List<Fragment> fragmentList = fm.getFragments();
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
                    // Edit-later has no back-stack entry of its own, so BACK rebuilds the
                    // watch-later page instead.
                    fragment = getFragmentMyListLate();
                    FragmentUtils.replaceFragment(fm, fragment, frameId);
                } else if (isShortcut && (fragment instanceof TVerMyListRootFragment || fragment instanceof MyListWatchLateFragment
                        || fragment instanceof HomeTabFragment)) {
                    if (fragment instanceof HomeTabFragment && ((HomeTabFragment) fragment).isScrollToTopRanking()) {
                        return;
                    }
                    if (fragment instanceof TVerMyListRootFragment && ((TVerMyListRootFragment) fragment).isScrollToTopMyList(this)) {
                        return;
                    }
                    DebugLog.d("onBackPressed", "isShortcut");
                    // The list is read before the pop, so size() - 2 is the page under the
                    // shortcut. With a single fragment, a watch-later page is replaced by home.
                    List<Fragment> fragmentList = fm.getFragments();
                    fm.popBackStack();
                    DebugLog.d("onBackPressed", "isShortcut: " + fragmentList.size());
                    if (fragmentList.size() > 1) {
                        Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                        DebugLog.d("onBackPressed", "isShortcut: " + fragmentReplace);
                        if (fragmentReplace instanceof TopFragment) {
                            if (fragment instanceof TVerMyListRootFragment || fragment instanceof MyListWatchLateFragment) {
                                // A TopFragment hidden by handleButtonShortcut is shown again when
                                // a my-list page is left.
                                FragmentUtils.showFragment(fm, fragmentReplace);
                            }
                            fragment = (TopFragment) fragmentReplace;
                            ((TopFragment) fragment).logTagScreenView();
                            ((TopFragment) fragment).requestCurrentFocus();
                        } else if (fragmentReplace instanceof CatchupDetailsFragment) {
                            // Returning to a detail page ends shortcut mode.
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
                    Fragment fragmentLast = fragmentList.get(fragmentList.size() - 1);
                    // A Glide request-manager fragment on top is popped first, and the list is
                    // read again.
                    if (fragmentLast instanceof SupportRequestManagerFragment) {
                        fm.popBackStack();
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
                    // Detail pages close an open full description first. Otherwise they pop, and
                    // the page below becomes fragment, gets its screen-view log and regains focus.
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

                        List<Fragment> fragmentList1 = fm.getFragments();
                        if (fragmentList1.size() > 1) {
                            beforeFragment = fragmentList.get(fragmentList1.size() - 2);
                            fragment = beforeFragment;

                            // The frame margin is adjusted for the page below before focus
                            // returns.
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
                                // The my-list root reloads its data instead of only refocusing.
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
                                // Watch-later reloads when the application-wide needReloadLater
                                // flag is set, and only refocuses otherwise.
                                if (TVerApplication.needReloadLater) {
                                    ((MyListWatchLateFragment) fragment).loadData();
                                } else {
                                    ((MyListWatchLateFragment) fragment).requestCurrentFocus();
                                }
                            } else if (beforeFragment instanceof SeriesDetailsFragment) {
                                fragment = (SeriesDetailsFragment) beforeFragment;
                                ((SeriesDetailsFragment) fragment).logTagScreenView();
                                // Series details refocus and reload their newest season list.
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
                        if (((HomeTabFragment) fragmentLast).isScrollToTopRanking()) {
                            return;
                        }
                        if (((HomeTabFragment) fragmentLast).isScrollToTopSort()) {
                            return;
                        }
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
                    // Every other page: BACK opens the full menu instead of popping.
                    backFromCategory();
                }
            } else { //SEARCH
                // Search mode reads the list before any pop, so size() - 2 is the page below the
                // current one.
                DebugLog.d("onBackPressed", "A1");
                List<Fragment> fragmentList = fm.getFragments();

                if (fragment instanceof CatchupDetailsFragment) {
                    if (((CatchupDetailsFragment) fragment).isShowDescriptionFull()) {
                        ((CatchupDetailsFragment) fragment).setShowDescriptionFull(false);
                        return;
                    }
                    fm.popBackStack();
                    // With more than two fragments, a detail or search page lies below. With
                    // exactly two, only the search page is below.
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
                backFromCategory();
            }

        } else if (binding.layoutMenu.rlMenuSetting.isShown()) { //MOVE FOCUS SETTING FRAGMENT
            // With the settings list visible, BACK pops, and when a TopFragment is below, the
            // menus return to home. With one fragment or none, BACK leaves the list for the full
            // menu.
            List<Fragment> fragmentList = fm.getFragments();
            fm.popBackStack();
            DebugLog.d("onBackPressed", "isBanner: " + fragmentList.size());
            if (fragmentList.size() > 1) {

                Fragment fragmentReplace = fragmentList.get(fragmentList.size() - 2);
                DebugLog.d("onBackPressed", "isBanner: " + fragmentReplace);
                if (fragmentReplace instanceof TopFragment) {
                    settingBackToHome();
                    fragment = (TopFragment) fragmentReplace;
                    ((TopFragment) fragment).logTagScreenView();
                    ((TopFragment) fragment).requestCurrentFocus();
                }

            } else {
                DebugLog.d("onBackPressed", "B");
                backFromSetting();
            }

        } else if (!binding.layoutMenu.rlMenuSetting.isShown() && !binding.layoutMenu.rlMenu.isShown() && !binding.layoutMenu.lnFullMenu.isShown()) {
            // With no menu visible, BACK brings the settings list back, the same as LEFT.
            DebugLog.d("onBackPressed", "C");
            Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
            collapContentView();
            setSeletedMenuSetting();
        }

        else { // MOVE FOCUS CONTENT
            // With the full menu visible, BACK on TopFragment asks whether to close the app, and
            // elsewhere it goes home. A search page opened from a channel item clears that flag
            // and returns home.
            DebugLog.d("onBackPressed", "D");
            // フォーカスがcontentViewにある場合
            Utils.playSoundEffect(this);
            if (mClickMenuType == ClickMenuType.TYPE_SEARCH && fragment instanceof CustomSearchFragment) {
                if (((CustomSearchFragment) fragment).checkIsItemChanelClick()) {
                    ((CustomSearchFragment) fragment).setIsItemChanelClick(false);
                    buttonHomeExpClick();
                    return;
                }
            }
            //show popup close application
            if (fragment instanceof TopFragment) {
                SchemeManager.SCHEME_LOCK = "";
                showPopupConfirmClose();
            } else {
                buttonHomeExpClick();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the my-list badge on every resume.
        callMyBadge();

        if(TVerApplication.isBackFromPlayer){

            TVerApplication.isBackFromPlayer = false;
        }

        // A pending next-video id opens catchup details only when the topmost fragment is a
        // SeriesDetailsFragment; the id is then cleared. Otherwise it stays pending for a later
        // resume.
        if (!TVerApplication.nextVideoPlayerID.isEmpty()) {
            //次の動画に遷移する
            for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
                Fragment fragmentView = fm.getFragments().get(i);
                if (fragmentView instanceof SeriesDetailsFragment) {
                    if (i == fm.getFragments().size() - 1) {
                        addCatchupDetailFragment("episode", TVerApplication.nextVideoPlayerID, "", false, false, 0);
                        TVerApplication.nextVideoPlayerID = "";
                        break;
                    }
                }
            }
        }

        // Runs after the checks above, so a pending account switch still resets to home.
        loadUserInfo();
    }

    @Override
    protected void onPause() {
        // mFocusHandler is set by initFocus during onCreate, so it is non-null here.
        mFocusHandler.removeCallbacks(mFocusRunnable);
        super.onPause();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        DebugLog.d("MainTab", "onNewIntent");

        // Handled 200 ms later, in the same way as the 100 ms delay used for the launch intent.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                checkUrlFromIntent(intent);
            }
        };
        handler.postDelayed(runnable, 200);
    }

    /**
     * Finds the link in this order: the string extra 'w', then the data URI of an ACTION_VIEW
     * intent, then JSON in any extra, read by setCastTvActionLoadInfo. An ACTION_VIEW intent with
     * no data returns without clearing anything.
     */
    private void checkUrlFromIntent(final Intent intent) {
        String urlScheme = null;
        if (intent != null) {
            urlScheme = intent.getStringExtra("w");
            DebugLog.d("checkUrlFromIntent", "urlScheme=" + urlScheme);
            // アプリ経由から来たかチェック
            if (urlScheme == null) {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    urlScheme = uri.toString();
                }

                //Chromecastから起動したのか
                if (urlScheme == null) {
                    urlScheme = setCastTvActionLoadInfo(intent);
                }
            }
        }

        // checkUrl ignores a null link.
        checkUrl(urlScheme);

        // Clearing the data, the action and the extra 'w' means a later check of this same intent
        // finds no link through those routes.
        intent.setData(null);
        intent.setAction(null);
        intent.removeExtra("w");
        intent.removeExtra("appvisor_push");
    }

    /**
     * Scans the extras for a value whose text contains 'href', parses it as JSON and reads
     * media.customData. castType, -1 when absent, is stored app-wide. href and playHeadTime build
     * a player-mode link, with '&watchnext=true' added when playHeadTime is above 0.
     */
    private String setCastTvActionLoadInfo(Intent intent) {
        String urlScheme = null;
        Bundle temp = intent.getExtras();
        if (temp != null) {
            for (String key : temp.keySet()) {
                if (!StringUtils.isNullOrEmpty(key)) {
                    String value = intent.getExtras().get(key).toString();
                    if (value.contains("href")) {
                        JSONObject jsonObject;
                        try {
                            JSONObject jsonMedia = new JSONObject(value);
                            jsonObject = jsonMedia.getJSONObject("media").getJSONObject("customData");

                            int castType = jsonObject.optInt("castType", -1);
                            TVerApplication.castType = castType;
                            DebugLog.d("TVerApplication.castType", "="+TVerApplication.castType );


                            // For example, href '/x/y' with playHeadTime 120 gives the fixed
                            // prefix plus '/x/y?mode=player&watchnext=true'.
                            urlScheme = "tverapp://renmeto.jp" + jsonObject.getString("href") + "?mode=player";
                            playHeadTime = jsonObject.getInt("playHeadTime");
                            if (playHeadTime > 0) {
                                urlScheme += "&watchnext=true";
                            }
                            break;
                        } catch (JSONException e) {
                            DebugLog.d(TAG, e.toString());
                        }
                    }
                }

            }
        }
        return urlScheme;
    }

    /**
     * Routes a deep link by href type. Episode, series, live, talent and special links open their
     * pages. Ranking, program, favorite, later and search links switch the side menu to the
     * matching entry and replace the frame. Config and settings links open the full menu, then the
     * settings page 200 ms later.
     */
    public void checkUrl(String url) {
        DebugLog.d(TAG, "url : " + url);
        if (url != null) {
            final String href = SchemeManager.extractHref(url);
            String[] strings;
            String channelHref = null;
            String id = "";
            if (SchemeManager.isEpisodeHref(href)) {
                checkParams(href);
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                toCatchupDetail("episode", id, autoPlay, isWatchNext, playHeadTime);

            } else if (SchemeManager.isSeriesHref(href)) {
                checkParams(href);
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                toSeriesDetail("series", id, autoPlay, isWatchNext, playHeadTime);

            } else if (SchemeManager.isLiveHref(href)) {
                checkParams(href);
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                toCatchupDetail("live", id, autoPlay, isWatchNext, playHeadTime);

            } else if (SchemeManager.isRankingHref(href)) {
                resetImageButton();
                binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
                resetSelected();

                checkResizeContent();
                //「ランキング」のTypeは3
                fragment = getFragmentHomeTab("ranking", 3, "ランキング");
                mIsClickItem = true;
                mClickMenuType = ClickMenuType.TYPE_HOME;
                FragmentUtils.replaceFragment(fm, fragment, frameId);

            } else if (SchemeManager.isProgramHref(href)) {
                buttonProgramListExpClick(true);
            } else if (SchemeManager.isFavHref(href)) {

                isFromUrl = true;

                // isFromUrl stops the start-up runnable from opening the full menu, and the
                // refresh flag skips the animation.
                buttonMyListExpClick(true, true);
            } else if (SchemeManager.isLaterHref(href)) {
                isFromUrl = true;
                buttonMyListExpClick(false, true);
            } else if (SchemeManager.isConfigHref(href)) {
                // backFromCategory opens the full menu first, and buttonSettingsClick runs 200 ms
                // later.
                backFromCategory();
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        buttonSettingsClick(href);
                    }
                };
                handler.postDelayed(runnable, 200);

            } else if (SchemeManager.isTalentHref(href)) {
                url = handleUrl(href);
                id = getId(url);
                receivedHref = id;
                addPersonDetailFragment(id, 0, true, null);

            } else if (SchemeManager.isSpecialsHref(href)) {
                url = handleUrl(href);
                // Same split as in buttonBannerClick: the second segment becomes receivedHref, and
                // an optional third segment becomes the area list's type.
                strings = url.substring(1).split("/");
                if (strings.length >= 2) {
                    channelHref = strings[1];
                    receivedHref = channelHref;
                }
                String specialHref = null;
                if (strings.length == 3) {
                    specialHref = strings[2];
                }
                if (specialHref != null && !specialHref.isEmpty()) {
                    changeAreaList(null, null, true, "special", specialHref, receivedHref, 0, null);
                } else {
                    changeAreaList(null, null, true, "special", "", receivedHref, 0, null);
                }
            } else if (SchemeManager.isSpecialHref(href)) {
                url = handleUrl(href);
                strings = url.substring(1).split("/");
                if (strings.length >= 2) {
                    channelHref = strings[1];
                    receivedHref = channelHref;
                }
                openSpecial(href);
            } else if (SchemeManager.isSettingTermsOfServiceHref(href) || SchemeManager.isSettingPrivacyHref(href)) {
                backFromCategory();

                Handler handler = new Handler();
                Runnable runnable = () -> buttonSettingsClick(href);
                handler.postDelayed(runnable, 200);
            } else if (SchemeManager.isSearchHref(href)) {
                buttonSearchExpClick();
            }
        }
    }

    /**
     * For a non-main special, receivedHref goes in the type argument with an empty category. For
     * the main special, the type is empty and receivedHref is the category.
     */
    private void openSpecial(String url) {
        if (!SchemeManager.isMainSpecialHref(url)) {
            changeAreaList(null, null, true, "special", receivedHref, "", 0, null);
        } else {
            changeAreaList(null, null, true, "special", "", receivedHref, 0, null);
        }
    }

    // クエリ部分（'?'以降）を取り除く
    private String handleUrl(final String url) {
        // For example, '/a/b?x=1' returns '/a/b'. A string with no '?' comes back unchanged.
        String idUrl;
        for (int i = 0; i < url.length() - 1; i++) {
            if (url.charAt(i) == '?') {
                idUrl = url.substring(0, i);
                return idUrl;
            }
        }
        return url;
    }

    private String getId(final String url) {
        // Takes the text after the last '/' and cuts it at a '?'. For example, '/a/b?x' gives 'b'.
        // With no '/', lastIndexOf returns -1 and the whole string is used.
        int index = url.lastIndexOf("/");
        String id = url.substring(index + 1);
        if (id.contains("?")) {
            String[] strings = id.split("\\?");
            return strings[0];
        }
        return id;
    }

    //CasttvのAutoplayは常にTrue
    private String checkParams(String url) {
        // All three values are reset on every call, so each link starts from its own values.
        if (url.contains("mode=player")) {
            autoPlay = true;
        } else {
            autoPlay = false;
        }

        // For example, '...?mode=player&playheadtime=90' sets autoPlay, sets playHeadTime to 90
        // and sets isWatchNext, which the offset forces on. The matches are case-sensitive.
        if (url.contains("watchnext=true")) {
            isWatchNext = true;
        } else {
            isWatchNext = false;
        }

        if (url.contains("playheadtime=")) {
            // The value is read after "playheadtime=" up to the next '&' or the end of the URL.
            // A non-numeric value throws NumberFormatException.
            int index = url.indexOf("playheadtime=") + "playheadtime=".length();
            int end = url.indexOf("&", index);
            playHeadTime = Integer.parseInt(end < 0 ? url.substring(index) : url.substring(index, end));
            isWatchNext = true;
        } else {
            playHeadTime = 0;
        }

        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }

        return url;
    }

    /**
     * isShown is true only when the side menu and all its ancestors are visible.
     */
    public boolean isBflMenuShown() {
        if (binding.bflMenu.isShown()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * API 24 and above watch connectivity with a NetworkCallback on a default NetworkRequest.
     * Older versions, or an UnsupportedOperationException, use the CONNECTIVITY_CHANGE broadcast
     * instead.
     */
    private void initNetWorkChangeReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                mConnectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                networkChangeReceiverHigherN();
                NetworkRequest request = new NetworkRequest.Builder().build();
                mConnectivityManager.requestNetwork(request, networkCallback);
            } catch (UnsupportedOperationException op) {
                networkChangeReceiverBelowN();
            }
        } else {
            networkChangeReceiverBelowN();
        }
    }

    private void networkChangeReceiverHigherN() {

        // Only onLost acts. It shows one no-network dialog, and both dialog buttons clear the flag
        // so a later loss can show it again.
        networkCallback = new ConnectivityManager.NetworkCallback() {

            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);
                if (isErrorDialogShowing) {
                    return;
                }

                isErrorDialogShowing = true;
                CustomDialog.showErrorConnectDialog(MainTabActivity.this, TVerApplication.context.getString(R.string.no_network_connection_message), new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        isErrorDialogShowing = false;
                    }

                    @Override
                    public void cancel() {
                        isErrorDialogShowing = false;
                    }
                });
            }
        };

    }

    private void networkChangeReceiverBelowN() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver kept in this field is unregistered in onDestroy.
        netWorkChangeBroadcastReceiver = new NetWorkChangeBroadcastReceiver();
        registerReceiver(netWorkChangeBroadcastReceiver, intentFilter);
    }

    /**
     * Hiding slides rlMain 230 dp to the left over 250 ms and hides the menu. Showing makes the
     * menu visible and focuses the current category button (except on search); 250 ms later rlMain
     * slides back over 200 ms. TopFragment is told about the change first.
     */
    private void setBflMenuVisibility(final int visibility) {
        if (fragment instanceof TopFragment) {
            ((TopFragment) fragment).notifyChangeMenuVisibility(visibility);
        }
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            final ValueAnimator removeAnimator = ValueAnimator.ofInt(0, (int) Utils.dpToPx(this, -230));
            removeAnimator.setDuration(250);
            removeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    FrameLayout.LayoutParams lm = (FrameLayout.LayoutParams) binding.rlMain.getLayoutParams();
                    lm.leftMargin = (int) animation.getAnimatedValue();
                    binding.rlMain.setLayoutParams(lm);

                    binding.bflMenu.setVisibility(View.INVISIBLE);
                }
            });

            removeAnimator.start();
        } else {

            binding.bflMenu.setVisibility(View.VISIBLE);
            if (!(fragment instanceof CustomSearchFragment)) {
                binding.layoutMenu.lnItem.getChildAt(homeItemPostion).requestFocus();
            }

            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    final ValueAnimator animator2 = ValueAnimator.ofInt((int) Utils.dpToPx(MainTabActivity.this, -230), 0);
                    animator2.setDuration(200);
                    animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            binding.bflMenu.setVisibility(View.VISIBLE);

                            final FrameLayout.LayoutParams lm = (FrameLayout.LayoutParams) binding.rlMain.getLayoutParams();
                            lm.leftMargin = (int) animation.getAnimatedValue();
                            binding.rlMain.setLayoutParams(lm);
                        }
                    });
                    animator2.start();
                }
            };
            handler.postDelayed(runnable, 250);

        }
    }

    /**
     * Skipped within 1000 ms of the last menu transition. It hides the full menu at once and shows
     * the icon strip, or shows the settings list in settings mode or right after the profile
     * manager. That application flag is cleared when used.
     */
    private void showShortMenu() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
        if (!TVerApplication.isFromProfileManager && isMenuSetting == false) {
            binding.layoutMenu.rlMenu.setVisibility(View.VISIBLE);
            Utils.showShortMenu(this, binding.layoutMenu.btnSearch, binding.layoutMenu.btnProgramList, binding.layoutMenu.frMyList, binding.layoutMenu.btnHome);
        } else {
            TVerApplication.isFromProfileManager = false;
            Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
            collapContentView();
            setSeletedMenuSetting();

        }
    }

    /**
     * Makes the same choice as showShortMenu, but when the 300 ms slide-out ends, so it uses
     * isMenuSetting as it stands at that moment. The throttle stamp is taken when the animation
     * starts.
     */
    private void showShortMenuAnimation() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
        slideOut.setDuration(300);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
                if (!TVerApplication.isFromProfileManager && isMenuSetting == false) {
                    binding.layoutMenu.rlMenu.setVisibility(View.VISIBLE);
                    Utils.showShortMenu(MainTabActivity.this, binding.layoutMenu.btnSearch, binding.layoutMenu.btnProgramList, binding.layoutMenu.frMyList, binding.layoutMenu.btnHome);
                } else {
                    TVerApplication.isFromProfileManager = false;
                    Utils.showSettingMenu(MainTabActivity.this, binding.layoutMenu.rlMenuSetting);
                    collapContentView();
                    setSeletedMenuSetting();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutMenu.lnFullMenu.startAnimation(slideOut);
    }

    private void hideFullMenu() {
        hideFullMenu(false);
    }

    /**
     * Slides the full menu out over 800 ms and hides it at the end. Calls within 1500 ms of the
     * last transition are dropped unless isFromTouchEvent is set, as it is when settings open.
     */
    private void hideFullMenu(boolean isFromTouchEvent) {

        if (!isFromTouchEvent && SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();
        DebugLog.d("dispatchKeyEvent", "hideFullMenu");

        Animation slideOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_left);
        slideOut.setDuration(800);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.layoutMenu.lnFullMenu.startAnimation(slideOut);
    }

    /**
     * Restores the content only when leaving settings, so callers run it before they change
     * mClickMenuType.
     */
    private void checkResizeContent() {
        if(mClickMenuType == ClickMenuType.TYPE_SETTING){
            defaultContentView();
        }
    }

    /**
     * Grows the content in x from vSettingScale to full width over 600 ms, pivoting on the right
     * edge, and sets the left margin to margin_content_main.
     */
    private void defaultContentView() {

        ScaleAnimation scaleAnimation = new ScaleAnimation(vSettingScale, 1, 1, 1,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(600);
        binding.content.startAnimation(scaleAnimation);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins((int) getResources().getDimension(R.dimen.margin_content_main), 0, 0, 0);
        binding.content.setLayoutParams(lp);
    }

    /**
     * Animates the content's left margin from 0 to 238 dp over 800 ms, which makes room for the
     * settings list.
     */
    private void collapContentView() {

        final ValueAnimator collapSetting = ValueAnimator.ofInt(0, (int) Utils.dpToPx(this, 238));
        collapSetting.setDuration(800);
        collapSetting.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                RelativeLayout.LayoutParams lm = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
                lm.leftMargin = (int) animation.getAnimatedValue();
                binding.content.setLayoutParams(lm);
            }
        });

        collapSetting.start();
    }

    /**
     * Same scale animation as defaultContentView, but with no margins, so the page covers the
     * whole screen.
     */
    private void fullContentView() {

        ScaleAnimation scaleAnimation = new ScaleAnimation(vSettingScale, 1, 1, 1,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        scaleAnimation.setDuration(600);
        binding.content.startAnimation(scaleAnimation);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);
        binding.content.setLayoutParams(lp);
    }

    /**
     * For example, content 1440 px wide on a 1920 px screen gives 0.75, so the next scale
     * animation starts at 75% width.
     */
    private void caculateViewSettingScale() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mWidth = metrics.widthPixels;

        vSettingScale = (binding.content.getWidth() * 1.0f) / mWidth;
    }

    /**
     * Confirm closes the app; cancel leaves everything as it is.
     */
    private void showPopupConfirmClose() {
        CustomDialog.showConfirmCloseDialog(this, new CustomDialog.DialogClickListener() {
            @Override
            public void confirm() {
                Utils.closeApp(MainTabActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Shows the settings list, narrows the content and refocuses the current settings entry.
     */
    public void showSettingMenuCancelQuitApp() {
        Utils.showSettingMenu(this, binding.layoutMenu.rlMenuSetting);
        collapContentView();
        setSeletedMenuSetting();
    }

    /**
     * Reuses the dialog_watched_late layout with the alert_live_content title on a transparent
     * window. OK only dismisses the dialog.
     */
    public void setShowLiveAlert() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);


        final View customLayout = getLayoutInflater().inflate(R.layout.dialog_watched_late, null);
        builder.setView(customLayout);


        final AppCompatButton btnOk = customLayout.findViewById(R.id.btnOk);
        final AppCompatTextView tvTitle = customLayout.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.alert_live_content));


        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        btnOk.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    protected void onStop() {
        DebugLog.d("MainTab", "onStop");
        // An open full menu is put back to the short strip when the activity stops, subject to the
        // 1000 ms throttle.
        if(binding.layoutMenu.lnFullMenu != null && binding.layoutMenu.lnFullMenu.getVisibility() == View.VISIBLE) {
            showShortMenu();
        }
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        DebugLog.d("MainTab", "onDestroy");
        // Releases whichever connectivity watcher initNetWorkChangeReceiver set up, and drops the
        // cached home tabs.
        if (netWorkChangeBroadcastReceiver != null) {
            unregisterReceiver(netWorkChangeBroadcastReceiver);
        }
        if (mConnectivityManager != null) {
            mConnectivityManager.unregisterNetworkCallback(networkCallback);
        }
        if (mFragmentCache != null) {
            mFragmentCache.clear();
            mFragmentCache = null;
        }
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request-121 check runs inside the loop, so it is decided on the first fragment, and
        // with no fragments nothing happens. A special result opens the area list and a series
        // result opens the series page; both return before any fragment sees the result. Other
        // results are forwarded to each fragment.
        for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
            Fragment f = getSupportFragmentManager().getFragments().get(i);
            if (requestCode == 121 && resultCode == RESULT_OK && data != null) {
                RecommendedPlayObject recommendedPlay = data.getParcelableExtra("recommendedPlayObject");
                String contentId = recommendedPlay.getContent().getId();
                String type = recommendedPlay.getType();
                if (Utils.isSpecial(type)) {
                    String seriesName = recommendedPlay.getContent().getSeriesTitle();
                    String playingEpiName = recommendedPlay.getContent().getTitle();
                    String specialMainId = recommendedPlay.getContent().specialMainID;
                    int position = recommendedPlay.getContent().getVersion();
                    String episodeName = "";
                    this.requestCode = 0;
                    this.resultCode = 0;
                    changeAreaList(seriesName, playingEpiName, false, type, contentId, specialMainId, position, episodeName);
                    return;
                } else if (Utils.isSeries(type)) {
                    this.requestCode = 0;
                    this.resultCode = 0;
                    addSeriesDetailFragment(type, contentId, false, false, 0);
                    return;
                }

            }
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPageChanged(String fragmentName, Fragment fragment) {

    }
}
