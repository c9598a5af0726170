/*
 * Drives the settings menu of MainTabActivity under Robolectric against a stub server started once
 * for the class. Before each test, a config read from the server's data file is saved and a new
 * main activity is set up. Each test opens a page through open, which clicks a menu button and
 * waits until the newest fragment is of the wanted type and has its view. The test then checks
 * what the page shows or what it writes to the SDK or preferences. One test stops the server and
 * starts it again on the same port, so the tests after it still reach the same base URL.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.TverConfig;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.tvapp.BuildConfig;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.common.Const;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.TVerAccountManagerFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.logout.LogoutFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.viewholder.TVerPlayerSettingFragment;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;

/** The settings menu's pages on the main screen, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SettingsPagesTest {
    /**
     * A new activity is set up before each test, so no page or back stack carries over between
     * tests.
     */
    private MainTabActivity activity;

    /** Before the first app starts, so the SDK it initializes reads the stand-in's setting. */
    @BeforeClass
    public static void startServer() throws Exception {
        // The port is read back from StubServer.base() wherever a test needs it.
        StubServer.start(0);
    }

    @Before
    public void start() throws Exception {
        // Saved before the activity is built, so the app reads this config when it starts.
        TverConfigLocalStorageManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .saveTverConfig(new TverConfig(StubServer.read(StubServer.dataFile("app/config_android_tv.xml"))));
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /** Clicks a settings menu entry and returns the page it shows. */
    private <T extends Fragment> T open(int menuButton, Class<T> type) throws Exception {
        // The menu buttons belong to the activity, so they stay clickable while a page is shown.
        activity.findViewById(menuButton).performClick();
        // Waits for the newest fragment in the manager's list, not any fragment of the type,
        // because pages opened earlier can still be in the list.
        await(() -> {
            List<Fragment> list = activity.getSupportFragmentManager().getFragments();
            return !list.isEmpty() && type.isInstance(list.get(list.size() - 1)) && list.get(list.size() - 1).getView() != null;
        });
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        return type.cast(list.get(list.size() - 1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theNoticePageListsTheNoticesAndOpensOneWhichBackCloses() throws Exception {
        TVerNoticeFragment page = open(R.id.btnSettingNotice, TVerNoticeFragment.class);
        RecyclerView list = page.binding.rvNotice;
        // Waits both for the two notices to load and for the first row to be laid out, because
        // findViewHolderForAdapterPosition returns null until then.
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("新しいドラマを追加しました", text(first, R.id.setting_txt_news_two));

        first.performClick();
        // Robolectric records the started activity instead of running it, so the test builds
        // WebViewActivity itself from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WebViewActivity> detail = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        await(() -> text(detail.get().binding.getRoot(), R.id.tvTitle).equals("新しいドラマを追加しました"));
        detail.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(detail.get().isFinishing());
    }

    @Test
    public void privacySettingsShowTheSdkValuesAndAChangeIsWrittenThroughTheSdk() throws Exception {
        // Reads the SDK's own value first, so the expected state of the switch does not depend on
        // the server's data.
        PrivacySettings[] before = new PrivacySettings[1];
        TVerTV.getPrivacySettings(callback(before));
        await(() -> before[0] != null);
        TVerPrivacySettingFragment page = open(R.id.btnPrivacySetting, TVerPrivacySettingFragment.class);
        boolean ad = Boolean.TRUE.equals(before[0].getAcceptPersonalizedAd());
        await(() -> page.binding.swAdvertising.isChecked() == ad);
        assertEquals(View.GONE, page.binding.rlData.getVisibility()); // a guest's platform API holds no viewing data consent

        // Clicking the row toggles the switch, which calls onCheckedChanged and writes the flipped
        // consent through the SDK.
        page.binding.rlAdvertising.performClick();
        // The SDK runs its calls in order on one thread, so this read comes after the update.
        PrivacySettings[] after = new PrivacySettings[1];
        TVerTV.getPrivacySettings(callback(after));
        await(() -> after[0] != null);
        // The stored consent is the opposite of the value read before the click.
        assertEquals(!ad, after[0].getAcceptPersonalizedAd());
    }

    @Test
    public void privacySettingsThatCannotBeLoadedSaySoAndAClickChangesNothing() throws Exception {
        int port = android.net.Uri.parse(StubServer.base()).getPort();
        // With the server down, the page's getPrivacySettings call fails and the fragment shows
        // its load error toast.
        StubServer.stop();
        try {
            TVerPrivacySettingFragment page = open(R.id.btnPrivacySetting, TVerPrivacySettingFragment.class);
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(activity.getString(R.string.setting_privacy_load_error), ShadowToast.getTextOfLatestToast());
            page.binding.rlAdvertising.performClick();
            // The settings never loaded, so the click does not flip the switch, and it stays
            // unchecked.
            assertFalse(page.binding.swAdvertising.isChecked());
        } finally {
            // Starting again on the same port keeps the base URL the SDK already uses valid for
            // the tests that follow.
            StubServer.start(port);
        }
    }

    /**
     * Stores a successful read in the one-element array so a waiting lambda can see it; an SDK
     * error becomes an AssertionError carrying the error's text.
     */
    private static GetPrivacySettingsCallback callback(PrivacySettings[] into) {
        return new GetPrivacySettingsCallback() {
            public void onSuccess(PrivacySettings result) {
                into[0] = result;
            }

            public void onError(TVerSDKError error) {
                throw new AssertionError(error.toString());
            }
        };
    }

    @Test
    public void thePlayerSettingIsKeptForTheProfile() throws Exception {
        TVerPlayerSettingFragment page = open(R.id.btnSettingPlayer, TVerPlayerSettingFragment.class);
        // The continuous play setting starts on, and the click turns it off.
        assertTrue(page.binding.swSettingPlayer.isChecked());
        page.binding.swSettingPlayer.performClick();

        // Leaving for another page and opening the player page again makes a new fragment that has
        // to read the stored value.
        activity.findViewById(R.id.btnSettingNotice).performClick();
        TVerPlayerSettingFragment again = open(R.id.btnSettingPlayer, TVerPlayerSettingFragment.class);
        assertFalse(again.binding.swSettingPlayer.isChecked());
        // The value is stored under the current profile's id, not globally.
        assertFalse(TverPreference.isPlayContinuous(TVerTV.getCurrentProfile().getId()));
    }

    @Test
    public void theAccountPageShowsTheLoginStateAndLogoutLogsOut() throws Exception {
        TVerAccountManagerFragment account = open(R.id.btnAccountManagement, TVerAccountManagerFragment.class);
        // The test runs as a guest, so the account page shows the logged-out text.
        assertEquals(activity.getString(R.string.setting_account_logged_out), text(account.getView(), R.id.textView19));

        String profile = TVerTV.getCurrentProfile().getId();
        LogoutFragment logout = open(R.id.btnLogout, LogoutFragment.class);
        logout.binding.btnLogout.performClick();
        // Advances the main looper by one second so that delayed work queued by the logout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent[] started = new Intent[1];
        // The assignment inside the wait keeps the intent that ended the wait, because
        // getNextStartedActivity removes each intent it returns.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(ProfileActivity.class.getName(), started[0].getComponent().getClassName());
        // Logging out removes the profile that was current before the logout.
        assertTrue(Arrays.stream(TVerTV.listProfiles()).noneMatch(p -> p.getId().equals(profile)));
    }

    @Test
    public void theTermsPrivacyGuideRulesLicenceAndContactPagesShowTheirContent() throws Exception {
        TverTermsFragment terms = open(R.id.btnSettingService, TverTermsFragment.class);
        // Both web pages load from the stub server's base URL, so they follow whatever port it was
        // given.
        assertEquals(StubServer.base() + "/settings/terms.html", shadowOf(terms.binding.webViewTerms).getLastLoadedUrl());
        TverPrivacyPolicyFragment policy = open(R.id.btnPrivacyPolicy, TverPrivacyPolicyFragment.class);
        assertEquals(StubServer.base() + "/settings/privacy.html", shadowOf((WebView) policy.binding.webView).getLastLoadedUrl());
        TverPrivacyGuideFragment guide = open(R.id.btnSettingPrivacyGuide, TverPrivacyGuideFragment.class);
        assertEquals(activity.getString(R.string.setting_privacy_guide_text), text(guide.getView(), R.id.txtDess));
        TverExternalTransmissionRulesFragment rules = open(R.id.btnSettingExternalTransmissionRules, TverExternalTransmissionRulesFragment.class);
        assertEquals(activity.getString(R.string.setting_external_transmission_url), text(rules.getView(), R.id.txtUrl));
        TverLicenceFragment licence = open(R.id.btnSettingLicense, TverLicenceFragment.class);
        // The licence text loads after the page opens, so the test waits for it instead of
        // asserting at once.
        await(() -> text(licence.getView(), R.id.tvLicence).startsWith("オープンソースライセンス"));
        TverContactUsFragment contact = open(R.id.btnSettingQuestion, TverContactUsFragment.class);
        // The version line is built from the build's version name through a format string
        // resource.
        assertEquals(activity.getString(R.string.setting_contact_app_version, BuildConfig.VERSION_NAME), text(contact.getView(), R.id.txtAppVersion));
        assertEquals("https://renmeto.jp/contact", text(contact.getView(), R.id.tvQRcode));
    }

    @Test
    public void profileManagementOpensTheProfiles() throws Exception {
        TverProfileManagementFragment page = open(R.id.btnSettingProfileManagement, TverProfileManagementFragment.class);
        page.binding.btnChangeProfile.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check instead of matching.
        assertEquals(Const.KEY_FROM_EDIT_PROFILE_MANAGER, intent.getIntExtra(Const.KEY_FROM_PROFILE, -1));
    }

    @Test
    public void aLinkPageOpensInTheTermOfUsePageAndBackCloses() {
        // Builds the activity straight from an intent that carries the URL, without going through
        // the menu.
        Intent intent = new Intent().putExtra(TermOfUseActivity.KEY_URL, StubServer.base() + "/settings/terms.html");
        TermOfUseActivity page = Robolectric.buildActivity(TermOfUseActivity.class, intent).setup().get();
        assertEquals(StubServer.base() + "/settings/terms.html", shadowOf(page.binding.wvTermOfUse).getLastLoadedUrl());
        page.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(page.isFinishing());
    }
}
