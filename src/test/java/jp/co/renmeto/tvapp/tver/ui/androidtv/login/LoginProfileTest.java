/*
 * Goes through login by code, profile naming on the on-screen keyboard, PIN entry and a suspended
 * account, all through the app's own activities. The server starts once for the class. Before each
 * test, a test database is built and the ID manager singleton is recreated, so each test starts
 * with a new SDK state. Helpers start an activity in a new task, click views in the foreground
 * activity or its dialog, and call Start.settle after each step so the app can run.
 * registerAndLogin combines these steps and is shared by the login, PIN and suspension tests.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.io.InputStream;
import java.net.URL;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.Start;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.tver.manager.IdSdkManager;
import jp.co.renmeto.tvapp.tver.ui.splash.TVerSplashActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;
import stubs.server.PlatformApi;
import stubs.server.StubServer;

/** Login with a code, profiles on the on-screen keyboards, PIN, through the app's screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TVerApplication.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LoginProfileTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
    }

    /** The SDK lives as long as the process: each test starts it again on a fresh database. */
    @Before
    public void freshSdk() throws Exception {
        // Builds the test database on a separate thread and joins it, so the database is ready
        // before the manager is recreated.
        Thread db = new Thread(() -> TVerTV.Develop.buildTestDB(RuntimeEnvironment.getApplication()));
        db.start();
        db.join();
        // Clearing the singleton makes getInstance build a new manager over the new database.
        IdSdkManager.INSTANCE = null;
        IdSdkManager.getInstance();
        Start.settle();
    }

    private static Activity open(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        // CLEAR_TASK drops the activities of earlier steps, so Start.top() returns the screen that
        // was just opened.
        app.startActivity(new Intent(app, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        Start.settle();
        return Start.top();
    }

    /** Clicks a view of the foreground activity (or of its dialog) and lets the app run. */
    private static void click(int id) {
        // Looks in the dialog first because a dialog covers the activity, and falls back to the
        // top activity when the dialog has no such id.
        View v = Start.dialog() != null ? Start.dialog().findViewById(id) : null;
        if (v == null) {
            v = Start.top().findViewById(id);
        }
        // The failure message is the id's resource name, so a missing view is named in the test
        // report.
        assertNotNull(Start.top().getResources().getResourceEntryName(id), v);
        v.performClick();
        Start.settle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void approve(String code) throws Exception {
        // Asks the stub server to approve the code, as a second device would do.
        try (InputStream in = new URL(StubServer.base() + "/_stub/login/approve?authcode=" + code).openStream()) {
            // The response is read to the end so the request has completed before the test goes
            // on.
            in.readAllBytes();
        }
    }

    /** Signs in the current profile: register a name, then the login dialog's code is approved. */
    private static void registerAndLogin() throws Exception {
        open(ProfileRegisterActivity.class);
        click(R.id.button6); // あ
        click(R.id.btnSave);
        assertEquals("あ", TVerTV.getCurrentProfile().getProfileName());
        click(R.id.btnRegistrationLogin);
        // The login dialog is a fragment, so its view is found among the activity's fragments, not
        // by an id.
        View dialog = ((FragmentActivity) Start.top()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DialogRegistrationLoginFragment).findFirst().get().getView();
        // The code is fetched in the background, so this polls for it up to 20 times at 500 ms,
        // for at most about 10 seconds.
        for (int i = 0; i < 20 && text(dialog, R.id.tvAuthenCode).isEmpty(); i++) {
            Thread.sleep(500);
            Start.settle();
        }
        String code = text(dialog, R.id.tvAuthenCode);
        // The code must be one or more word characters, which also rules out an empty code after
        // the polling gives up.
        assertTrue(code, code.matches("\\w+"));
        assertNotNull(((ImageView) dialog.findViewById(R.id.qrCode)).getDrawable());
        // Before approval the profile must still be a guest; this is what the later isLoggedIn
        // checks compare against.
        assertFalse(TVerTV.isLoggedIn());
        approve(code);
        // Gives the app three seconds to notice the approval before the main thread is settled.
        Thread.sleep(3000);
        Start.settle();
    }

    @Test
    public void loginShowsCodeAndQrAndTheProfileScreenFollowsOnceApproved() throws Exception {
        registerAndLogin();
        assertTrue(TVerTV.isLoggedIn());
        assertTrue(Start.top() instanceof ProfileActivity);
    }

    @Test
    public void profileIsNamedOnTheKeyboardRenamedAndDeleted() throws Exception {
        open(ProfileRegisterActivity.class);
        // Saving with no name shows a toast and creates nothing.
        click(R.id.btnSave);
        assertEquals("プロフィール名を入力してください", ShadowToast.getTextOfLatestToast());
        click(R.id.button11); // か
        click(R.id.button44); // ゛ makes it が
        click(R.id.btnSave);
        String id = TVerTV.getCurrentProfile().getId();
        assertEquals("が", TVerTV.getCurrentProfile().getProfileName());

        // Creates and selects a second profile so that deleting the first does not remove the last
        // one.
        TVerTV.createAndSelectProfile(); // a second profile, so the first one can go
        Activity profiles = open(ProfileActivity.class);
        RecyclerView list = profiles.findViewById(R.id.rcvListProfile);
        // Edit on the first row opens the settings of that row's profile, and the next check
        // confirms it became the current one.
        list.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        Start.settle();
        assertTrue(Start.top() instanceof ProfileSettingActivity);
        assertEquals(id, TVerTV.getCurrentProfile().getId());
        // Switches the keyboard to another character set so the next key adds a Latin B to the
        // name.
        click(R.id.btnSwitch);
        click(R.id.btnB);
        click(R.id.btnSave);
        assertEquals("がB", TVerTV.getCurrentProfile().getProfileName());

        open(ProfileSettingActivity.class);
        // Delete asks for confirmation first; btn_delete is the confirm button inside that dialog.
        click(R.id.btnDelete);
        click(R.id.btn_delete); // the confirmation dialog
        Thread.sleep(1500);
        Start.settle();
        // The deleted profile's id must no longer be listed.
        for (jp.co.renmeto.sdk.data.TVerSDKProfile p : TVerTV.listProfiles()) {
            assertFalse(id.equals(p.getId()));
        }
    }

    @Test
    public void anUnnamedProfileStaysWhileItsScreenIsLeftAndShownAgain() {
        ActivityController<ProfileRegisterActivity> screen = Robolectric.buildActivity(ProfileRegisterActivity.class).setup();
        String id = TVerTV.getCurrentProfile().getId();
        // Taking the register screen through pause, stop and restart must keep the same current
        // profile instead of creating another one.
        screen.pause().stop().restart().start().resume();
        Start.settle();
        assertEquals(id, TVerTV.getCurrentProfile().getId());
    }

    @Test
    public void aProfileWithAPinAsksForItAndRefusesAWrongOne() throws Exception {
        // Leaving touch mode makes focus move the way it does with a remote, which the focusSearch
        // checks below rely on.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        registerAndLogin();
        // The test expects a PIN to be set once registerAndLogin has finished.
        assertTrue(TVerTV.hasPinCode());
        Activity profiles = Start.top();
        RecyclerView list = profiles.findViewById(R.id.rcvListProfile);
        list.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        Start.settle();
        Activity pin = Start.top();
        assertTrue(pin instanceof PinCodeActivity);
        // three keys a row: DOWN from 8 reaches 0, beside the delete key
        assertEquals(R.id.button0, pin.findViewById(R.id.button8).focusSearch(View.FOCUS_DOWN).getId());
        assertEquals(R.id.btn_delete, pin.findViewById(R.id.button0).focusSearch(View.FOCUS_RIGHT).getId());
        // Four nines are entered as the PIN, and the test expects them to be refused.
        for (int key : new int[]{R.id.button9, R.id.button9, R.id.button9, R.id.button9}) {
            click(key);
        }
        Thread.sleep(1500);
        Start.settle();
        // After a wrong PIN the error text shows and the PIN screen stays in front.
        assertEquals(View.VISIBLE, pin.findViewById(R.id.tvPinError).getVisibility());
        assertTrue(Start.top() instanceof PinCodeActivity);
        // Finishing the PIN screen returns to the profile list without unlocking the profile.
        click(R.id.btnFinish);
        assertTrue(Start.top() instanceof ProfileActivity);
    }

    @Test
    public void aSuspendedAccountIsSentToTheProfileScreen() throws Exception {
        registerAndLogin();
        // A static flag of the stub server, so it is set only around the restart and cleared in
        // finally to keep other tests unaffected.
        PlatformApi.suspended = true;
        try {
            IdSdkManager.INSTANCE = null; // the app starts again: the SDK fetches the members
            IdSdkManager.getInstance();
            Start.settle();
            // The splash screen is the entry point on a restart, and for a suspended account it
            // leads to the profile screen.
            open(TVerSplashActivity.class);
        } finally {
            PlatformApi.suspended = false;
        }
        assertTrue(TVerTV.accountIsSuspended());
        assertTrue(Start.top() instanceof ProfileActivity);
    }
}
