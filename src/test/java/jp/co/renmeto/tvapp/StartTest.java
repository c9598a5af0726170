package jp.co.renmeto.tvapp;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

/** The start jobs, driven like the start command (Start) drives the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
    }

    @Before
    public void appInBuild() {
        // The jobs need the app's Application and main screen in the build (see the README).
        assumeTrue(RuntimeEnvironment.getApplication().getClass() != android.app.Application.class);
    }

    @After
    public void plainConfig() {
        System.clearProperty("stubs.variant");
    }

    private static String top() {
        Activity activity = Start.top();
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    @Test
    public void firstRunAgreesToTheTermsThenLaterRunsGoStraightToTheMainScreen() {
        Start.launch("");
        assertEquals("TermAgreementActivity", top());
        Start.press("CENTER");
        assertEquals("MainTabActivity", top());

        Start.launch("");
        assertEquals("MainTabActivity", top());
    }

    @Test
    public void configForcingAnUpdateShowsTheStorePrompt() {
        System.setProperty("stubs.variant", "force_update");
        Start.launch("");
        assertNotNull(((FragmentActivity) Start.top()).getSupportFragmentManager()
                .findFragmentByTag("leanBackGuidedStepSupportFragment"));
    }

    @Test
    public void theSideMenuOpensItsEntries() {
        Start.launch("");
        Start.press("CENTER");
        Start.press("BACK"); // the main screen's first key only ends its start
        Start.press("BACK"); // from the content to the menu, on its home entry
        Start.press("UP");
        Start.press("CENTER");
        FragmentActivity main = (FragmentActivity) Start.top();
        assertEquals("TVerMyListRootFragment", main.getSupportFragmentManager().findFragmentById(R.id.content).getClass().getSimpleName());
    }

    @Test
    public void backOnTheMainScreenAsksToConfirmAndQuittingEndsTheApp() {
        Start.launch("");
        Start.press("CENTER");
        Start.press("BACK"); // the main screen's first key only ends its start
        Start.press("BACK"); // from the content to the menu
        assertNull(Start.dialog());
        Start.press("BACK");
        assertNotNull(Start.dialog());
        Start.press("DOWN"); // from cancel to quit
        Start.press("CENTER");
        assertNull(Start.top());
    }
}
