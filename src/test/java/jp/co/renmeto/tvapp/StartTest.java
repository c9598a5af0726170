/*
 * Drives the app's start flow in Robolectric through the `Start` helpers, as a user at the TV
 * would. Each test launches the app, presses named remote keys and then checks the simple name of
 * the top activity, the open dialog or the focused view. The stub server runs once for the whole
 * class. The `stubs.variant` and `link` system properties and `StubServer.revised` select what the
 * stubs answer and which link is sent, and they are cleared after every test. Within a test, what
 * one launch records (such as the terms agreed to) decides where the next launch lands.
 */
package jp.co.renmeto.tvapp;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.error.DialogErrorFragment;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start jobs, driven like the start command (Start) drives the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = jp.co.renmeto.tvapp.tver.TVerApplication.class)
public class StartTest {

    /**
     * Started once for the class, so every test talks to the same stub server.
     */
    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
    }

    @After
    public void plainConfig() {
        // Clearing these after every test keeps one test's variant, link or policy revision from
        // changing what the next test's stubs answer.
        System.clearProperty("stubs.variant");
        System.clearProperty("link");
        StubServer.revised = false;
    }

    /**
     * Gives null when no activity is on top, which is how the quit test sees that the app has
     * ended.
     */
    private static String top() {
        Activity activity = Start.top();
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    /** A first run agrees to the terms; the next run opens the main screen. */
    private static void toMainScreen() {
        // The first launch shows the terms and CENTER agrees to them, so this second launch lands
        // on the main screen.
        Start.launch("");
        Start.press("CENTER");
        Start.launch("");
    }

    @Test
    public void firstRunAgreesToTheTermsThenLaterRunsGoStraightToTheMainScreen() {
        Start.launch("");
        assertEquals("TermAgreementActivity", top());
        Start.press("CENTER");
        assertEquals("TutorialTvActivity", top()); // a guest's questionnaire and interests

        Start.launch("");
        // The agreement from the first run persists, so this launch skips the terms.
        assertEquals("MainTabActivity", top());

        StubServer.revised = true; // the service publishes the next privacy policy revision
        Start.launch("");
        assertEquals("PrivacyChangedActivity", top());
        Start.press("CENTER"); // agree
        assertEquals("MainTabActivity", top());
        Start.launch("");
        assertEquals("MainTabActivity", top()); // the revision agreed to is recorded
    }

    @Test
    public void configForcingAnUpdateShowsItsPromptWhichOpensTheAppsStorePageAndCannotBePassed() {
        System.setProperty("stubs.variant", "force_update");
        Start.launch("");
        Dialog prompt = Start.dialog();
        // The message is read from the prompt's own `tvMessage` view.
        assertEquals("新しいバージョンがあります。ストアから更新してください。", ((TextView) prompt.findViewById(R.id.tvMessage)).getText().toString());
        Start.press("BACK");
        // BACK neither dismisses the prompt nor leaves the splash screen, so the update cannot be
        // skipped.
        assertEquals(prompt, Start.dialog());
        assertEquals("TVerSplashActivity", top());
        prompt.findViewById(R.id.btnOK).performClick();
        // The OK click starts an activity, and the intent Robolectric recorded carries the store
        // URI for this package.
        assertEquals("market://details?id=jp.co.renmeto.tvapp",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void theSideMenuOpensItsEntries() {
        toMainScreen();
        Start.press("RIGHT"); // into the home page
        Start.press("LEFT"); // from its left edge to the menu, on its home entry
        Start.press("UP");
        Start.press("CENTER");
        FragmentActivity main = (FragmentActivity) Start.top();
        // The page shown is whatever fragment currently sits in the `content` container.
        assertEquals("TVerMyListRootFragment", main.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
        Start.press("LEFT"); // from the page's left edge back to the menu, on its entry
        assertEquals(R.id.btnMyListExp, main.getCurrentFocus().getId());
        Start.press("UP");
        Start.press("UP"); // a guest's login entry
        Start.press("RIGHT"); // the settings gear beside it
        assertEquals(R.id.btnSettings, main.getCurrentFocus().getId());
    }

    @Test
    public void aLinkWhileTheMainScreenRunsOpensItsPageThereWithTheFocus() {
        toMainScreen();
        FragmentActivity main = (FragmentActivity) Start.top();
        Start.press("RIGHT"); // into the home page
        System.setProperty("link", "tverapp://renmeto.jp/episodes/ep0001");
        Start.press("LINK");
        assertSame(main, Start.top()); // the running main screen (singleTask) takes the link
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("CatchupDetailsFragment", page.getClass().getSimpleName());
        assertTrue(page.getView().hasFocus());

        // A talent page: UP from its grid reaches its favourite button, and DOWN from the header its grid.
        System.setProperty("link", "tverapp://renmeto.jp/talents/tl0001");
        Start.press("LINK");
        Start.press("LEFT"); // from the page to the menu
        Start.press("RIGHT"); // back to the page, on its grid
        Start.press("UP");
        Start.press("UP");
        assertEquals(R.id.btnUnRegister, main.getCurrentFocus().getId());
        Start.press("DOWN"); // to もっと見る
        Start.press("DOWN"); // into the talent's own series, not the episode page under it
        Fragment talent = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(talent.getView().findViewById(R.id.flContainer).hasFocus());
    }

    @Test
    public void backOnTheMainScreenAsksToConfirmAndQuittingEndsTheApp() {
        toMainScreen();
        View home = Start.top().getCurrentFocus(); // the full menu starts open on its home entry
        assertEquals(R.id.btnHomeExp, home.getId());
        assertTrue(home.isShown());
        Start.press("BACK"); // from the open menu
        assertNotNull(Start.dialog());
        Start.press("DOWN"); // from cancel to quit
        Start.press("CENTER");
        assertNull(Start.top());
    }

    @Test
    public void aScreenThatFailsToLoadShowsTheErrorDialog() {
        System.setProperty("stubs.variant", "error"); // the live timeline answers an error
        toMainScreen();
        // Six DOWN presses from the home entry reach the live entry, and CENTER opens it.
        for (String key : "DOWN DOWN DOWN DOWN DOWN DOWN CENTER".split(" ")) {
            Start.press(key); // the menu's live entry
        }
        // The error is shown as a `DialogErrorFragment` in the fragment manager and is checked
        // there rather than through `Start.dialog()`.
        assertTrue(((FragmentActivity) Start.top()).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogErrorFragment));
        Start.press("CENTER");
        // CENTER on the error dismisses it, leaving no dialog open.
        assertNull(Start.dialog());
    }
}
