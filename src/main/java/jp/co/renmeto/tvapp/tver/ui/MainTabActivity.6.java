package jp.co.renmeto.tvapp.tver.ui;

import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.appcompat.widget.AppCompatButton;
import java.util.List;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.LoginActivity;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.co.renmeto.tvapp.util.enumerates.ClickSettingMenuType;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class MainTabActivity extends AbsBaseActivity
        implements FragmentEventListener, IClickHandlerListener {

    private ActivityMainTvBinding binding;

    private List<AppCompatButton> buttonList;
    private int homeItemPostion = 0;
    private ClickMenuType mClickMenuType;
    private ClickSettingMenuType mClickSettingMenuType;
    private boolean mIsClickItem;
    /**
     * This holds the elapsedRealtime millis of the last back-from-settings press that was
     * accepted. It starts at 0, so the first press is not blocked unless the device booted under 2
     * s ago.
     */
    double mLastClickTime;

    /**
     * This collapses the side menu's compact buttons and slides in the expanded menu over 300 ms.
     * That duration overrides whatever the animation resource specifies.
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
        switch (view.getId()) {
            case R.id.btnAvatar:
            case R.id.btnAvatarSetting:
                logTverTagClickEvent("profiles");
                buttonSwitch();
                // Avatar clicks from the main menu and from the settings menu both log the same
                // "profiles" label and run the same profile-switch handler.
                break;
            case R.id.btnLogin:
                // The selected login type is stored against the current profile's ID before the
                // login screen opens. This needs TVerTV.getCurrentProfile() to be non-null at this
                // point.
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
                // The second set of IDs sits in a nested switch under default, so it is reached
                // only when none of the cases above match. Moving an ID into both switches would
                // make the outer case win and the inner one dead.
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

    private void logTverTagClickEvent(String menuName) {
        // The tag label uses the plural "specials" while the menu name is "special". Every other
        // name is sent unchanged as "/sidemenu/<name>".
        if (menuName.equals("special")) {
            menuName = "specials";
        }
        DebugLog.d("logTverTagClickEvent", "start: " + menuName);
        TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app").setLabel("/sidemenu/" + menuName));
    }

    /**
     * The label has the form "/0/shortcut/<position>/AppCompatButton/<type>". For example,
     * position 2 with type "special" gives "/0/shortcut/2/AppCompatButton/specials".
     */
    private void logTverTagClickShortcut(int position, String type) {
        if (type.equals("special")) {
            type = "specials";
        }
        String eventTag = "/0/shortcut/" + position + "/AppCompatButton/" + type;
        DebugLog.d("Shortcut", "Log EventTag: " + eventTag);
        TVerTag.sendEventLog(new EventLogParams().setAction("click").setCategory("app").setLabel(eventTag));
    }

    private void backFromCategory() {
        DebugLog.d("backFromCategory", "start");
        resetSelected();
        // When no item was clicked, focus and the selection state are restored from
        // mClickMenuType. resetSelected runs first so only the restored entry stays selected.
        if (!mIsClickItem) {
            setSeletedMenuFull();
        } else {
            // After an item was clicked, focus goes back to the shortcut button at homeItemPostion
            // instead of a menu entry. That index must be valid for buttonList, or get() throws.
            buttonList.get(homeItemPostion).requestFocus();
        }
        Utils.playSoundEffect(this);
        showFullMenu();
    }

    private void backFromSetting() {
        // This is a debounce on elapsed real time, which is monotonic and keeps counting through
        // deep sleep. A second back press within 2000 ms of the last accepted one is dropped, so
        // the settings-to-full-menu transition cannot start twice. Only accepted presses update
        // mLastClickTime, so steady presses 1500 ms apart are accepted at 0, 3000, 6000 and so on.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000.0d) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        resetSelected();
        setSeletedMenuFull();
        Utils.playSoundEffect(this);
        // lnFullMenu is made visible before Utils.showFullMenuFromSetting runs, so that helper
        // works on a view already shown.
        binding.layoutMenu.lnFullMenu.setVisibility(View.VISIBLE);
        Utils.showFullMenuFromSetting(this, binding.layoutMenu.lnFullMenu, binding.layoutMenu.rlMenuSetting);
    }

    private void setSeletedMenuFull() {
        // When mClickMenuType is null or a type not listed here, nothing is initialised and focus
        // stays where it was.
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
     * This marks exactly one settings entry as selected and focused, based on
     * mClickSettingMenuType. Call it after mClickSettingMenuType has been set.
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
     * This is true when focus is on any button of the settings menu, including the settings-side
     * avatar. A settings button added to the layout must also be added here, or it will not count
     * as part of that menu.
     */
    private boolean isFocusSettingMenu() {
        return binding.layoutMenu.btnAvatarSetting.isFocused() || binding.layoutMenu.btnSettingProfileManagement.isFocused() || binding.layoutMenu.btnSettingNotice.isFocused() || binding.layoutMenu.btnAccountManagement.isFocused() || binding.layoutMenu.btnPrivacyPolicy.isFocused() || binding.layoutMenu.btnSettingPrivacyGuide.isFocused() || binding.layoutMenu.btnSettingExternalTransmissionRules.isFocused() || binding.layoutMenu.btnSettingService.isFocused() || binding.layoutMenu.btnSettingLicense.isFocused() || binding.layoutMenu.btnSettingQuestion.isFocused() || binding.layoutMenu.btnLogout.isFocused() || binding.layoutMenu.btnFinish.isFocused() || binding.layoutMenu.btnPrivacySetting.isFocused() || binding.layoutMenu.btnSettingPlayer.isFocused();
    }

}
