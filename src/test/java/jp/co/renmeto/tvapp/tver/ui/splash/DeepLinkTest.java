/*
 * Drives app links the way the system would hand them over. Each link goes to
 * RedirectReceiveActivity as an ACTION_VIEW intent, and the activity it then starts is checked to
 * be the splash. The splash's "w" extra is passed straight to MainTabActivity, and its fragment
 * list shows which page opened. The server from Start runs once for the whole class, and
 * TVerApplication.context is set again before each test.
 */
package jp.co.renmeto.tvapp.tver.ui.splash;

import android.content.Intent;
import android.net.Uri;
import jp.co.renmeto.tvapp.Start;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A link from outside the app goes through the splash to the main screen, which opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DeepLinkTest {

    /**
     * Runs once for the class, so the server is up before any activity is built.
     */
    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
    }

    @Before
    public void app() {
        // What the Application class does at start (the manifest does not name it yet).
        TVerApplication.context = RuntimeEnvironment.getApplication();
    }

    /** The fragments the main screen shows for the link RedirectReceiveActivity hands to the splash. */
    private static String open(String link) {
        // setup() takes the activity through create, start and resume, so by get() it has already
        // handled the link and asked for its next activity.
        RedirectReceiveActivity redirect = Robolectric.buildActivity(RedirectReceiveActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Robolectric records started intents instead of launching them, so the splash never runs;
        // the test checks its class and carries its extra on by hand.
        Intent splash = shadowOf(redirect).getNextStartedActivity();
        assertEquals(TVerSplashActivity.class.getName(), splash.getComponent().getClassName());
        // Only the "w" extra of the splash intent is copied; every other extra on it is left
        // behind.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent().putExtra("w", splash.getStringExtra("w"))).setup().get();
        Start.settle();
        // The toString of the fragment list is matched by substring, so the check passes wherever
        // in the list the expected class name appears.
        return main.getSupportFragmentManager().getFragments().toString();
    }

    @Test
    public void linksOpenTheirScreens() {
        // Each row is a link and a fragment class name expected among the main screen's fragments;
        // the second row checks that query parameters do not change which page opens.
        String[][] links = {
                {"tverapp://renmeto.jp/episodes/ep0001", "CatchupDetailsFragment"},
                {"tverapp://renmeto.jp/episodes/ep0001?playheadtime=30&mode=player", "CatchupDetailsFragment"},
                {"tverapp://renmeto.jp/series/sr0001", "SeriesDetailsFragment"},
                {"tverapp://renmeto.jp/talents/tl0001", "PersonDetailsFragment"},
                {"tverapp://renmeto.jp/specials/sp0001", "AreaListFragment"},
                {"tverapp://renmeto.jp/search", "CustomSearchFragment"},
                {"tverapp://renmeto.jp/config/tos", "TverTermsFragment"},
        };
        // Every link gets fresh activities from open(), but all links share the one server and the
        // static context.
        for (String[] link : links) {
            String fragments = open(link[0]);
            // The message carries the link and the fragment list, so a failure shows which link
            // opened what.
            assertTrue(link[0] + " " + fragments, fragments.contains(link[1]));
        }
    }

    @Test
    public void unknownLinkOpensTheMainScreen() {
        // A path that no row above matches must still have TopFragment as the first fragment of
        // the main screen.
        assertTrue(open("tverapp://renmeto.jp/no/such/page").startsWith("[TopFragment"));
    }
}
