package jp.co.renmeto.tvapp;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The start jobs, driven like the start command (Start) drives the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = jp.co.renmeto.tvapp.tver.TVerApplication.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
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
        assertEquals("TutorialTvActivity", top()); // a guest's questionnaire and interests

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
}
