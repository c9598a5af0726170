package jp.co.renmeto.tvapp.tver.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.List;
import jp.co.calsazo.tver.basis.model.Tab;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityMainTvBinding;
import jp.co.renmeto.tvapp.listener.FragmentEventListener;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.SchemeManager;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerNoticeFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TVerPrivacySettingFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverContactUsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverExternalTransmissionRulesFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverLicenceFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverPrivacyGuideFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverPrivacyPolicyFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverProfileManagementFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TverTermsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.interfaces.IClickHandlerListener;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.TVerAccountManagerFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.logout.LogoutFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.TVerPlayerSettingFragment;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.enumerates.ClickMenuType;
import jp.co.renmeto.tvapp.util.enumerates.ClickSettingMenuType;

/**
 * Main tab screen. Switches the side menu buttons, selects the matching settings screen
 * and swaps the content fragments.
 */
public class MainTabActivity extends AbsBaseActivity implements FragmentEventListener, IClickHandlerListener {
	private ActivityMainTvBinding binding;

	private List<Tab> itemsHome;
	/**
	 * 選択されたボタンタイプ
	 */
	private ClickMenuType mClickMenuType;

	private ClickSettingMenuType mClickSettingMenuType;


	private boolean mIsClickItem;
	private boolean isSwitchAccount;

	private FragmentManager fm;
	private Fragment fragment = null;
	public int frameId = 0;
	private boolean isMenuSetting;


	/**
	 * ボタンスイッチ
	 */
	private void buttonSwitch() {
		isSwitchAccount = true;
		isMenuSetting = false;
		mIsClickItem = false;
		// resetSelected runs before any button is selected, so only one menu button shows as
		// selected.
		resetSelected();

		binding.layoutMenu.btnLogin.setSelected(true);
		// The short menu is shown only when the settings menu is not already visible.
		if(!binding.layoutMenu.rlMenuSetting.isShown()){
			showShortMenu();
		}

		mClickMenuType = ClickMenuType.TYPE_SWITCH;
		// ProfileActivity starts 500 ms later, giving the selected login button and the short menu
		// time to show before this activity finishes.
		new Handler().postDelayed(() -> {
			// The cast member and profile ids are cleared before the profile screen opens.
			TVerApplication.memberIdHashForCast = "";
			TVerApplication.profileIdForCast = "";

			Intent i = new Intent(this, ProfileActivity.class);
			// The extra is 0 when the profile screen is opened from this switch.
			i.putExtra("KEY_FROM_PROFILE", 0);
			TVerApplication.inputPincode = false;
			startActivity(i);
			// finish() follows startActivity, so this tab screen is not left under the profile
			// screen.
			finish();
		}, 500);
	}


	/**
	 * ホーム表示
	 */
	private void buttonHomeExpClick() {
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnHomeExp.setSelected(true);
		resetImageButton();
		binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
		checkResizeContent();
		showShortMenuAnimation();

		mClickMenuType = ClickMenuType.TYPE_HOME;

		// Home categories are refreshed only when the list is loaded; a null list still leads to
		// the top fragment below.
		if(itemsHome != null) {
			setDataForHomeCategory(itemsHome);
		}
		// An empty title is passed when the home list is null or empty; otherwise the first tab's
		// title picks the top fragment.
		fragment = getFragmentTop((itemsHome == null || itemsHome.size() <= 0) ? "" : itemsHome.get(0).getTitle());

		// The content is replaced only when a top fragment exists, so a null result leaves the
		// current screen in place.
		if (fragment != null) {
			FragmentUtils.replaceFragment(fm, fragment, frameId);
		}

	}

	/**
	 * 設定画面から戻った場合ホームへ遷移
	 */
	private void settingBackToHome() {
		// Returning from settings hides the settings menu and selects home without replacing the
		// content fragment.
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnHomeExp.setSelected(true);
		binding.layoutMenu.rlMenuSetting.setVisibility(View.GONE);
		resetImageButton();
		binding.layoutMenu.btnHome.setImageResource(R.drawable.ic_home_tv);
		checkResizeContent();
		// The short menu is shown here without animation, unlike a normal home click.
		showShortMenu();
		mClickMenuType = ClickMenuType.TYPE_HOME;
	}


	/**
	 * プログラム一覧展開
	 */
	private void buttonProgramListExpClick(boolean isSetting) {
		isMenuSetting = false;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnProgramListExp.setSelected(true);
		resetImageButton();
		binding.layoutMenu.btnProgramList.setImageResource(R.drawable.ic_program_list_tv);
		checkResizeContent();
		// When the call comes from settings, the short menu animation is skipped.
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
		// isMenuSetting stays true while any settings screen is shown; home, program list and
		// switch set it back to false.
		isMenuSetting = true;
		mIsClickItem = false;
		resetSelected();
		binding.layoutMenu.btnSettings.setSelected(true);
		initButtonSetting();
		// With no href, the profile management screen opens and its button takes focus right away,
		// with no delay.
		if (StringUtils.isNullOrEmpty(href)) {
			binding.layoutMenu.btnSettingProfileManagement.requestFocus();
			fragment = new TverProfileManagementFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PROFILE_MANAGEMENT;
		} else {
			if(SchemeManager.isTosHref(href) || SchemeManager.isSettingTermsOfServiceHref(href)) {
				// The 400 ms click runs before the 800 ms focus request, so the settings menu
				// (made visible below) is shown before the Terms button is clicked and then takes
				// focus.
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
				// A config href opens account management when logged in, and privacy settings
				// otherwise.
				if(TVerTV.isLoggedIn())
					handleHrefClickSetting(binding.layoutMenu.btnAccountManagement);
				else
					handleHrefClickSetting(binding.layoutMenu.btnPrivacySetting);
			}else {
				binding.layoutMenu.btnSettingNotice.postDelayed(new Runnable() {
					@Override
					public void run() {
						binding.layoutMenu.btnSettingNotice.requestFocus();
					}
				}, 800);
			}
			// The notice screen is shown first in every href branch; for Terms, Privacy and config
			// hrefs the delayed click then replaces it with the target screen.
			fragment = new TVerNoticeFragment();
			mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_PROFILE_MANAGEMENT;
		}

		// The content is collapsed and the full menu hidden, so only the settings menu and the
		// content stay on screen.
		collapContentView();
		binding.layoutMenu.rlMenuSetting.setVisibility(View.VISIBLE);
		hideFullMenu(true);
		mClickMenuType = ClickMenuType.TYPE_SETTING;
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

	/**
	 * Opens the settings screen that matches a URL directly, without simulated clicks.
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
			// Same login split as for href clicks: logged-in users get account management, others
			// privacy settings.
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

		// Hiding the main menu and showing the settings menu are posted rather than run inline, so
		// they happen after the current message finishes.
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
		// This is added to the back stack, unlike the menu clicks, which replace the fragment, so
		// back returns to the previous screen.
		FragmentUtils.addFragmentToBackStack(fm, fragment, frameId);
	}

	/**
	 * performClick at 400 ms and requestFocus at 800 ms run after the caller has shown the
	 * settings menu, so the button's own click handler picks the screen and focus lands last.
	 */
	private void handleHrefClickSetting(View view){
		view.postDelayed(() -> view.performClick(), 400);
		view.postDelayed(() -> view.requestFocus(), 800);
	}

	/**
	 * ホームボタンクリックのフォーカス
	 */
	private void buttonItemHomeClick() {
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
		// Each settings click resets the selection, records its menu type, selects and focuses its
		// button, then replaces the content with a new fragment.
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
		// The fragment is replaced only when the confirm-finish fragment is not null.
		if (fragment != null) {
			FragmentUtils.replaceFragment(fm, fragment, frameId);
		}
	}

	/**
	 *Contact
	 */
	private void btnContactSettingsClick() {
		// The contact screen is opened without selecting or focusing a menu button.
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
		// The feedback form uses the same contact fragment as contact, but has its own menu type
		// and button.
		isMenuSetting = true;
		resetSelected();
		mClickSettingMenuType = ClickSettingMenuType.TYPE_SETTING_QUESTION;
		binding.layoutMenu.btnSettingQuestion.setSelected(true);
		binding.layoutMenu.btnSettingQuestion.requestFocus();
		fragment = new TverContactUsFragment();
		FragmentUtils.replaceFragment(fm, fragment, frameId);
	}

}
