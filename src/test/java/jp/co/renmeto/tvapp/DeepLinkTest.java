package jp.co.renmeto.tvapp;

import android.content.Intent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Links from outside the app (SchemeManager's hrefs, the home channel, cast) open their screens. */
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

    @Test
    public void castLoadRequestReachesTheProfileAndMainScreens() throws Exception {
        String load = "{\"media\":{\"customData\":{\"href\":\"/episodes/ep0002\",\"playHeadTime\":300,\"castType\":1,\"memberId\":\"m1\"}}}";
        ActivityController<ProfileActivity> profiles = Robolectric.buildActivity(ProfileActivity.class).setup();
        profiles.newIntent(new Intent().putExtra("com.google.android.gms.cast.tv.EXTRA_LOAD", load));
        Start.settle();
        String url = profiles.get().getIntent().getStringExtra("w");
        assertEquals("tverapp://renmeto.jp/episodes/ep0002?mode=player&playheadtime=300", url);
        assertEquals(1, TVerApplication.castType);
        assertEquals("m1", TVerApplication.memberIdHashForCast);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("w", url)).setup().get();
        Start.settle();
        assertTrue(main.getSupportFragmentManager().getFragments().toString().contains("CatchupDetailsFragment"));
    }
}
