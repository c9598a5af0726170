/*
 * Feeds a cast load request to the profile screen and follows the link it produces to the main
 * screen. The JSON goes to `ProfileActivity` as the cast `EXTRA_LOAD` extra of a new intent. That
 * activity's intent then carries the converted deep link under `w`, and the cast type and member
 * id are stored in static fields. Finally `MainTabActivity` is built with that link, and the test
 * checks that it opens the episode details.
 */
package jp.co.renmeto.tvapp.castConnect;

import android.app.Application;
import android.content.Intent;
import com.google.android.gms.cast.tv.CastReceiverContext;
import jp.co.renmeto.tvapp.Start;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A cast load request reaches the profile screen and then the main screen with its parameters. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CastLoadTest {

    @BeforeClass
    public static void server() throws Exception {
        Start.startServer();
    }

    @Test
    public void castLoadRequestReachesTheProfileAndMainScreens() throws Exception {
        // What the Application class does at start (the manifest does not name it yet).
        Application app = RuntimeEnvironment.getApplication();
        // Both of these must be set before any activity is built, because the screens below rely
        // on the static context and the cast receiver instance.
        TVerApplication.context = app;
        CastReceiverContext.initInstance(app);
        // The href "/episodes/ep0002" and the playHeadTime 300 become the link asserted below,
        // with mode=player and playheadtime=300 as query parameters.
        String load = "{\"media\":{\"customData\":{\"href\":\"/episodes/ep0002\",\"playHeadTime\":300,\"castType\":1,\"memberId\":\"m1\"}}}";
        ActivityController<ProfileActivity> profiles = Robolectric.buildActivity(ProfileActivity.class).setup();
        profiles.newIntent(new Intent().putExtra("com.google.android.gms.cast.tv.EXTRA_LOAD", load));
        // Lets pending work finish before the results are read.
        Start.settle();
        // After `newIntent`, the activity's current intent holds the link under `w`.
        String url = profiles.get().getIntent().getStringExtra("w");
        assertEquals("tverapp://renmeto.jp/episodes/ep0002?mode=player&playheadtime=300", url);
        assertEquals(1, TVerApplication.castType);
        assertEquals("m1", TVerApplication.memberIdHashForCast);

        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, new Intent().putExtra("w", url)).setup().get();
        Start.settle();
        // The fragment list is matched by its string form, so any fragment whose description names
        // the details class passes.
        assertTrue(main.getSupportFragmentManager().getFragments().toString().contains("CatchupDetailsFragment"));
    }
}
