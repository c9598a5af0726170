package jp.co.renmeto.tvapp.tver.ui;

import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.calsazo.tver.basis.model.badge.BadgeResult;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.receiver.NetWorkChangeBroadcastReceiver;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.util.ImageLoader;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.co.renmeto.tvapp.util.enumerates.ClickSettingMenuType;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;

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
    private static final String HOME_TAB_HOME = "/";
    private static final String LABEL_RANKING = "ランキング";
    private Fragment fragment = null;
    private FragmentManager fm;
    public int frameId = 0;
    private String receivedHref = "";
    private boolean autoPlay = false;
    private boolean isWatchNext = false;
    private int playHeadTime = 0;
    private String searchServiceCondition = "search_service_condition";
    private String searchGenreCondition = "search_genre_condition";
    private String searchDateCondition = "search_date_condition";
    private boolean isFirstInit = true;
    private int homeItemPostion = 0;
    private boolean isStartMain = false;
    private List<Tab> itemsHome;
    private boolean isFromUrl = false;
    private final int TIME_DELAY_FOCUS = 1000;
    private float vSettingScale = 0;
    private boolean isSwitchAccount = false;
    private boolean isShortcut = false;
    private boolean isFromRankingAtHome = false;
    private int requestCode = 0;
    private int resultCode = 0;
    private Handler mFocusHandler;
    private Runnable mFocusRunnable;
    final int THRESHOLD = 300;
    private ClickSettingMenuType mClickSettingMenuType;
    private ClickMenuType mClickMenuType;
    private boolean mIsClickItem;
    private KeyEvent mBeforeEvent;
    private ConnectivityManager mConnectivityManager;
    private Resources resources;
    private List<View> menus;
    private List<HomeTabFragment> mFragmentCache;
    private List<AppCompatButton> buttonList = new ArrayList<>();
    private boolean isMenuSetting = false;
    private boolean isErrorDialogShowing = false;
    private NetWorkChangeBroadcastReceiver netWorkChangeBroadcastReceiver;
    double mLastClickTime = 0.0;

    private ActivityMainTvBinding binding;
    private ConnectivityManager.NetworkCallback networkCallback;

    @Override
    protected View setLayout() {
        binding = ActivityMainTvBinding.inflate(getLayoutInflater());
        binding.layoutMenu.setClickHandler(this);
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any saved instance state is discarded on purpose, so fragments are never restored by the
        // superclass and every recreation starts from the home tab that initFocus builds.
        super.onCreate(null);
        TVerApplication.initBCVideoPlayer();
        playHeadTime = 0;
        isErrorDialogShowing = false;
        isSwitchAccount = false;
        TVerApplication.isPlayEpisode = false;
        resources = this.getResources();

        // Tabs come from the application-wide list. If that list is null, itemsHome stays null,
        // and reloadWhenSwitchAccount would then fail at itemsHome.get(0).
        initHomeTabs(TVerApplication.sTabs, false);

        // check the launch intent after a short delay
        new Handler().postDelayed(new Runnable() {
            public void run() {
                checkUrlFromIntent(getIntent());
            }
        }, 100);

        DebugLog.d("badge", "MAinCRE " + isStartMain);

        // isStartMain only becomes true 2000 ms after creation. Code that reads it can use this to
        // tell the startup period apart from later activity.
        binding.layoutMenu.rlMenu.postDelayed(new Runnable() {
            @Override
            public void run() {
                isStartMain = true;
            }
        }, 2000);

        binding.layoutMenu.tvVersionName.setText(getString(R.string.menu_version_name, "3.2.9", "3"));
        String currentVersion = Utils.getVersionName(this);

        // The play count is reset to 5 and the stored version name is updated only when the
        // version changed on a launch that is not the first one. The first-launch flag is cleared
        // just after, so this branch never runs on the first launch.
        if (!TverPreference.getVersionName().equals(currentVersion) && !SettingLocalStorageManager.getInstance(getApplicationContext()).getIsFirstLaunch()) {
            TverPreference.setVideoPlayCount(5);
            TverPreference.saveVersionName(currentVersion);
        }

        // This must come after the version check above. Otherwise the first launch would already
        // count as not-first during that check.
        SettingLocalStorageManager.getInstance(getApplicationContext()).saveIsFirstLaunch(false);
        FragmentUtils.setFrameView(binding.content);
        initFocus();
    }

    private void callMyBadge() {
        TVerApp.callMyBadge(TverPreference.getLastViewedTimeWithUserId(), new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            @Override
            public void onSuccess(TVerAppResponse tVerAppResponse) {
                DebugLog.d("badge", "tVerAppResponse " + tVerAppResponse);
                if (tVerAppResponse != null) {
                    Gson gson = new Gson();
                    BadgeResult result = gson.fromJson(tVerAppResponse.getResult(), BadgeResult.class);
                    viewBadgeMyList(result != null && result.isNew());
                }
            }

            @Override
            public void onFailure(TVerAppError tVerAppError) {
            }
        });
    }

    private void viewBadgeMyList(boolean isViewBadge) {
        int visibility = View.GONE;
        if (isViewBadge) {
            visibility = View.VISIBLE;
        }

        if (isViewBadge) {
            binding.layoutMenu.badgeMyListExp.setVisibility(visibility);
            binding.layoutMenu.badgeMyList.setVisibility(visibility);
        } else {
            // The lambda can only capture an effectively final local, so the computed visibility
            // is copied here first.
            int finalVisibility = visibility;
            // Hiding the badge waits one second on the main looper, while showing it happens at
            // once. A later "new" result can therefore be overwritten by an earlier pending hide
            // that fires after it.
            new Handler(TVerApplication.context.getMainLooper()).postDelayed(() -> {
                binding.layoutMenu.badgeMyListExp.setVisibility(finalVisibility);
                binding.layoutMenu.badgeMyList.setVisibility(finalVisibility);
            }, 1000);
        }
    }

    private void loadUserInfo() {
        loadUser();
        reloadWhenSwitchAccount();
    }

    public void loadUser() {
        // When logged in, the name comes from the current profile; otherwise the profile name is
        // used. A null name is shown as an empty string.
        String userName = TVerTV.isLoggedIn() ? TVerTV.getCurrentProfile().getUserName() : TVerTV.getProfileName();
        String userImage = TVerTV.getProfileImage();
        binding.layoutMenu.tvUserName.setText(userName == null ? "" : userName);
        binding.layoutMenu.tvUserNameSetting.setText(userName == null ? "" : userName);
        ImageLoader.LoadImageFull(this, userImage, binding.layoutMenu.imgAvatar);
        ImageLoader.LoadImageFull(this, userImage, binding.layoutMenu.imgAvatarSetting);
        ImageLoader.LoadImageFull(this, userImage, binding.layoutMenu.imgAvatarN);

        // Logged-out state hides logout and account management. Because of that, the D-pad
        // neighbours are rewired around the hidden buttons so focus never lands on a gone view.
        // Both branches must keep these pairs symmetric.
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
        // getCurrentProfile() is called here even when not logged in, so this line relies on it
        // returning a profile in both states.
        AndroidTVChannelProgramUtils.switchWatchNextProgram(getApplicationContext(), TVerTV.getCurrentProfile().getId());
        showShortMenu();
    }

    private void reloadWhenSwitchAccount() {
        // This runs only once per account switch. The flag is cleared first, then the menu is
        // reset to the home tab and the first category tab's fragment is shown.
        if (isSwitchAccount) {
            isSwitchAccount = false;
            // mClickMenuType is briefly set to TYPE_SETTING so that checkResizeContent sees the
            // settings state while resizing. It is set to TYPE_HOME right after.
            mClickMenuType = ClickMenuType.TYPE_SETTING;
            isMenuSetting = false;
            mIsClickItem = false;
            resetSelected();
            binding.layoutMenu.btnHomeExp.setSelected(true);
            resetImageButton();
            binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
            checkResizeContent();
            mClickMenuType = ClickMenuType.TYPE_HOME;
            // This needs at least one non-home tab in itemsHome; an empty list throws here.
            fragment = getFragmentTop(itemsHome.get(0).getTitle());
            FragmentUtils.replaceFragment(fm, fragment, frameId);
        }
    }

    public void initHomeTabs(List<Tab> items, boolean updateCategory) {
        if (items != null) {
            itemsHome = new ArrayList<>();
            itemsHome.addAll(items);

            // The loop walks the original list and removes entries from the copy, so removing
            // while iterating is allowed here. A tab with an empty href or the "/" href supplies
            // the home button label and is left out of the category tabs. If several such tabs
            // exist, the last one's title is used.
            for (Tab item : items) {
                if (StringUtils.isNullOrEmpty(item.getHref()) || item.getHref().equals(HOME_TAB_HOME)) {
                    binding.layoutMenu.btnHomeExp.setText(item.getTitle());
                    itemsHome.remove(item);
                }
            }
            if (updateCategory) {
                setDataForHomeCategory(itemsHome);
            }
        }
    }

    private void initFocus() {
        buttonHomeExpClick();
        BaseInputConnection inputConnection = new BaseInputConnection(getWindow().getDecorView(), false);
        // This is a synthetic DPAD_LEFT key-down event with repeat count 0, meta state 4 and flags
        // 64. It is sent to the decor view so that the focus search moves toward the side menu
        // before the home button takes focus.
        final KeyEvent keyEventLeft = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, 0, 4, 0, 0, 64);

        mFocusHandler = new Handler();
        mFocusRunnable = new Runnable() {
            @Override
            public void run() {
                // When the activity was opened from a URL, the automatic focus move is skipped
                // once and the flag is cleared, so the destination opened by the link keeps focus.
                if (isFromUrl) {
                    isFromUrl = false;
                } else {
                    inputConnection.sendKeyEvent(keyEventLeft);
                    binding.layoutMenu.btnHomeExp.requestFocus();
                }
            }
        };
        // The focus move is delayed by TIME_DELAY_FOCUS (1000 ms). This is later than the 100 ms
        // intent check in onCreate, which lets that check set isFromUrl first.
        mFocusHandler.postDelayed(mFocusRunnable, TIME_DELAY_FOCUS);
    }

    @Override
    protected void initView() {
        // fm and frameId are set here and used by the fragment replacements. This method is
        // expected to run before the delayed runnables posted in onCreate.
        fm = getSupportFragmentManager();

        frameId = R.id.content;

        // setup menu
        setMenus();

        // show menu short default
        binding.layoutMenu.lnFullMenu.setVisibility(View.GONE);
        binding.layoutMenu.rlMenu.setVisibility(View.VISIBLE);

        initNetWorkChangeReceiver();
    }

    private void setMenus() {
        menus = new ArrayList<>();
        menus.add(binding.layoutMenu.btnSearchExp);
        menus.add(binding.layoutMenu.btnMyListExp);
        menus.add(binding.layoutMenu.btnHomeExp);
        menus.add(binding.layoutMenu.btnProgramListExp);
        menus.add(binding.layoutMenu.btnLogin);

        // Focus highlighting is done per button. Each focus gain first resets all menu icons and
        // colours, then colours only the focused one blue. btnLogin gets the reset only.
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
                            case R.id.btnLogin:
                                // Login has no highlighted variant, so focusing it just clears the
                                // other highlights.
                                resetButton();
                                break;
                        }
                    }
                }
            });
        }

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
     * Only the five buttons registered in setMenus are checked. Settings and the setting
     * sub-buttons do not count as menu focus.
     */
    public boolean hasFocusInMenu() {
        for (View v : menus) {
            if (v.hasFocus()) {
                return true;
            }
        }
        return false;
    }

    private void initButtonSearch() {
        resetButton();
        binding.layoutMenu.btnSearchExp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_search_tv_blue, 0, 0, 0);
        binding.layoutMenu.btnSearchExp.setTextColor(getResources().getColor(R.color.item_menu_text_color_pressed));
    }

    private void initButtonMyList() {
        resetButton();
        // The highlight is applied to buttonMyLisExp, while focus is tracked on btnMyListExp.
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

    private void initButtonSetting() {
        resetButton();
    }

    public void focusButtonFinishApp() {
        binding.layoutMenu.btnFinish.requestFocus();
    }

    /**
     * This restores the unfocused look for every expanded menu button and the gear icon. The focus
     * handlers call it before applying a single highlight.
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
     * The icons in the short menu are set to grey. The caller then sets the active icon
     * afterwards.
     */
    private void resetImageButton() {
        binding.layoutMenu.btnSearch.setImageResource(R.drawable.icon_search_tv_gray);
        binding.layoutMenu.btnMyList.setImageResource(R.drawable.icon_my_list_tv_gray);
        binding.layoutMenu.btnHome.setImageResource(R.drawable.icon_home_tv_gray);
        binding.layoutMenu.btnProgramList.setImageResource(R.drawable.icon_program_list_tv_gray);
    }

    /**
     * This clears the selected state on every menu and setting button. It is used before marking a
     * single new selection.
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
}
