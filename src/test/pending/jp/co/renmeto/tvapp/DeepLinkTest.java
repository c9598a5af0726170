package jp.co.renmeto.tvapp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/**
 * Links from outside the app (SchemeManager's hrefs, the home channel) open their screens.
 * Pending: needs the manifest to name the Application class (the splash waits for its SDK set-up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class DeepLinkTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
    }

    @Before
    public void termsAgreed() {
        Start.launch("");
        Start.press("CENTER");
    }

    private static String screen(String link) throws Exception {
        Start.launch(link);
        return Start.step("link");
    }

    @Test
    public void linksOpenTheirScreens() throws Exception {
        String[][] links = {
                {"tverapp://renmeto.jp/episodes/ep0001", "CatchupDetailsFragment"},
                {"tverapp://renmeto.jp/series/sr0001", "SeriesDetailsFragment"},
                {"tverapp://renmeto.jp/talents/tl0001", "PersonDetailsFragment"},
                {"tverapp://renmeto.jp/specials/sp0001", "AreaListFragment"},
                {"tverapp://renmeto.jp/search", "CustomSearchFragment"},
                {"tverapp://renmeto.jp/config/tos", "TverTermsFragment"},
        };
        for (String[] link : links) {
            String line = screen(link[0]);
            assertTrue(line, line.contains("MainTabActivity") && line.contains(link[1]));
        }
    }

    @Test
    public void unknownLinkOpensTheMainScreen() throws Exception {
        String line = screen("tverapp://renmeto.jp/no/such/page");
        assertTrue(line, line.contains("MainTabActivity fragments=[TopFragment"));
    }
}
