/*
 * Drives the details pages of the main tab activity, which are for episodes, live episodes, series
 * and talents, against the StubServer catalogue. Each test opens a page through the activity's
 * add…DetailFragment methods. It then uses top() to wait until that fragment is the last one in
 * the manager and has a view. Only after that does it read texts, press buttons or check the focus
 * edges. Because data loads asynchronously, every check that depends on the server is wrapped in
 * await. Results that leave the page, such as a started activity, a dialog or an updated label,
 * are caught through Robolectric's shadows.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.details;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.LiveMainActivity;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.LiveInstanceKt;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.ResultSeasonFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.error.DialogErrorFragment;
import jp.co.renmeto.tvapp.tver.ui.videoplay.VideoInstance;
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams;
import jp.renmeto.appsdk.TVerApp;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

/** The details pages on the main screen, against the stand-in content API. */
@RunWith(RobolectricTestRunner.class)
public class DetailsPagesTest {
    /**
     * A new activity is built for every test, so fragments never carry over from one test to the
     * next.
     */
    private MainTabActivity activity;

    /**
     * The server is started once for the whole class. Every test then reads from the same
     * catalogue.
     */
    @BeforeClass
    public static void server() throws Exception {
        StubServer.start(0);
    }

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /**
     * Waits until the last fragment in the manager is of the requested type and already has a
     * view, so its contents can be looked up. The list is fetched again after the wait because the
     * one inside the lambda is local to it.
     */
    private <T extends Fragment> T top(Class<T> type) throws Exception {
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
    public void anEpisodePageShowsItsDataAndPlaysFromItsResumePosition() throws Exception {
        // The resume point is registered before the page opens, so the page finds it when it
        // loads. The callback result is not checked.
        TVerApp.callResumeRegister("ep0002", 300, r -> kotlin.Unit.INSTANCE);
        activity.addCatchupDetailFragment("episode", "ep0002", false, false, 0);
        CatchupDetailsFragment page = top(CatchupDetailsFragment.class);
        // The resume button appears only after the page has fetched the resume point, so the test
        // waits for it to become visible.
        await(() -> page.getView().findViewById(R.id.btnPlayFromContinued) != null
                && page.getView().findViewById(R.id.btnPlayFromContinued).getVisibility() == View.VISIBLE);
        assertEquals("第2話 霧笛", text(page.getView(), R.id.tvMovieEpisodeNumber));
        assertEquals("霧の夜、灯台守は遠くの霧笛を聞く。", text(page.getView(), R.id.tvMovieDescriptionFull));
        // UP from a lower button of the header stays in the header; its first button is the top edge.
        page.getView().findViewById(R.id.btnShowMore).requestFocus();
        // This asks the page whether an UP press from the focused button leaves the header. The
        // answer is read back through isSelectingTopEdge().
        page.setSelectingFocusItem(jp.co.renmeto.tvapp.util.enumerates.ClickFocusType.TYPE_UP);
        assertFalse(page.isSelectingTopEdge());
        page.getView().findViewById(R.id.btnPlayFromContinued).requestFocus();
        page.setSelectingFocusItem(jp.co.renmeto.tvapp.util.enumerates.ClickFocusType.TYPE_UP);
        assertTrue(page.isSelectingTopEdge());

        page.getView().findViewById(R.id.btnPlayFromContinued).performClick();
        Intent[] started = new Intent[1];
        // A one-slot array holds the intent because the lambda can only capture effectively final
        // locals. It keeps the first activity that was started.
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        BCVideoPlayerParams params = started[0].getParcelableExtra("videoPlayerParams");
        // The player is expected to start at 298 seconds, given the 300 registered above. The app
        // does not hand over the registered position unchanged.
        assertEquals(298, params.getPlayHeadTime());
    }

    @Test
    public void backFromThePlayerTheEpisodePageOffersTheResumePointTheServerNowHas() throws Exception {
        activity.addCatchupDetailFragment("episode", "ep0003", false, false, 0);
        CatchupDetailsFragment page = top(CatchupDetailsFragment.class);
        await(() -> page.getView().findViewById(R.id.btnPlayFromContinued) != null);
        // Nothing is registered for ep0003 yet, so the resume button starts out hidden.
        assertEquals(View.GONE, page.getView().findViewById(R.id.btnPlayFromContinued).getVisibility());
        TVerApp.callResumeRegister("ep0003", 60, r -> kotlin.Unit.INSTANCE); // as the player does on leaving
        // This delivers the result of a return from the player by hand. Even a cancelled result
        // with no data has to make the page fetch its resume point again, and that is what the
        // wait below depends on.
        activity.onActivityResult(VideoInstance.CODE_PLAY, Activity.RESULT_CANCELED, null);
        await(() -> page.getView().findViewById(R.id.btnPlayFromContinued).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLiveEpisodePlayedFromTheBeginningOpensTheLivePlayerOnItsDvr() throws Exception {
        activity.addCatchupDetailFragment("live", "le001", false, false, 0);
        CatchupDetailsFragment page = top(CatchupDetailsFragment.class);
        await(() -> page.getView().findViewById(R.id.btnWatchLiveFromTheBeginning) != null
                && page.getView().findViewById(R.id.btnWatchLiveFromTheBeginning).getVisibility() == View.VISIBLE);
        // With null as the focus type, the page must not report its bottom edge while the live
        // buttons sit below PLAY.
        page.setSelectingFocusItem(null);
        assertFalse("DOWN leaves PLAY for the live buttons below it", page.isSelectingBottomEdge());
        page.getView().findViewById(R.id.btnPlayFromTheBeginning).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(LiveMainActivity.class.getName(), started[0].getComponent().getClassName());
        // The default of true means a missing extra fails this check, so the extra has to be
        // present and false.
        assertEquals(false, started[0].getBooleanExtra(LiveInstanceKt.VIDEO_TYPE, true));
        // The DVR channel travels as a Serializable Channel, and its ref id names the DVR to open.
        assertEquals("sp-dvr1", ((Channel) started[0].getSerializableExtra(LiveInstanceKt.VIDEO_DVR)).getRefId());
    }

    @Test
    public void anEpisodeThisDeviceMayNotPlaySaysSoInsteadOfPlaying() throws Exception {
        activity.addCatchupDetailFragment("episode", "ep0008", false, false, 0);
        CatchupDetailsFragment page = top(CatchupDetailsFragment.class);
        await(() -> page.getView().findViewById(R.id.overlayText) != null
                && page.getView().findViewById(R.id.overlayText).getVisibility() == View.VISIBLE);
        // For an episode this device may not play, the overlay shows the device-limit string
        // instead of the usual player entry.
        assertEquals(activity.getString(R.string.details_device_limit), text(page.getView(), R.id.overlayText));

        page.getView().findViewById(R.id.btnPlayFromTheBeginning).performClick();
        // Pressing play must open the error dialog. The assertion after it confirms that no
        // activity was started as well.
        await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogErrorFragment));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aSeriesPageListsItsSeasonsAndEpisodesAndTogglesItsFavourite() throws Exception {
        activity.addSeriesDetailFragment("series", "sr0001", false, false, 0);
        SeriesDetailsFragment page = top(SeriesDetailsFragment.class);
        // The season list is a child fragment that is added only after the series loads.
        await(() -> !page.getChildFragmentManager().getFragments().isEmpty());
        ResultSeasonFragment season = (ResultSeasonFragment) page.getChildFragmentManager().getFragments().get(0);
        RecyclerView episodes = season.getView().findViewById(R.id.verticalGridView);
        await(() -> episodes.getAdapter().getItemCount() == 3);
        assertEquals("港町の灯台守", text(page.getView(), R.id.tvTitle));
        RecyclerView menu = page.getView().findViewById(R.id.viewSeriesDetail).findViewById(R.id.verticalGridView);
        // The series menu, a list of its own inside viewSeriesDetail, holds exactly one entry for
        // this series.
        assertEquals(1, menu.getAdapter().getItemCount());

        page.getView().findViewById(R.id.btnAddMyList).performClick();
        // A favourite count of 12 goes to 13 on registering and back to 12 on the second click.
        // The label switches along with it.
        await(() -> text(page.getView(), R.id.favoriteCount).equals("13"));
        assertEquals(activity.getString(R.string.details_favorite_registered), text(page.getView(), R.id.titleBtnAddMyList));
        page.getView().findViewById(R.id.btnAddMyList).performClick();
        await(() -> text(page.getView(), R.id.favoriteCount).equals("12"));
        assertEquals(activity.getString(R.string.btn_mylist_favorite), text(page.getView(), R.id.titleBtnAddMyList));
    }

    @Test
    public void aFullFavouriteListShowsTheMaximumDialog() throws Exception {
        // The property is read by the server side and caps the favourites at zero, so any addition
        // is refused. The finally block clears it so the tests that follow are not affected.
        System.setProperty("stubs.favorite.max", "0");
        try {
            activity.addSeriesDetailFragment("series", "sr0002", false, false, 0);
            SeriesDetailsFragment page = top(SeriesDetailsFragment.class);
            page.getView().findViewById(R.id.btnAddMyList).performClick();
            // The maximum dialog is recognised by its textView27. The label check after it shows
            // that the favourite was not registered.
            await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textView27) != null);
            assertEquals(activity.getString(R.string.btn_mylist_favorite), text(page.getView(), R.id.titleBtnAddMyList));
        } finally {
            System.clearProperty("stubs.favorite.max");
        }
    }

    @Test
    public void aTalentPageShowsTheTalentAndItsSeriesAndCanBeFavourited() throws Exception {
        activity.addPersonDetailFragment("tl0001", 0, true, null);
        PersonDetailsFragment page = top(PersonDetailsFragment.class);
        await(() -> text(page.getView(), R.id.tvPersonName).equals("青山 海斗"));
        // The grid is only available once the container has a child, and it is looked up by
        // leanback's browse_grid id. A holder array carries it out of the lambda.
        RecyclerView[] grid = new RecyclerView[1];
        await(() -> ((android.view.ViewGroup) page.getView().findViewById(R.id.flContainer)).getChildCount() > 0
                && (grid[0] = page.getView().findViewById(R.id.flContainer).findViewById(androidx.leanback.R.id.browse_grid)) != null
                && grid[0].getAdapter().getItemCount() == 1);
        assertNotNull(grid[0]);

        page.getView().findViewById(R.id.btnUnRegister).performClick();
        // After the click, this talent button shows the same registered string as the series
        // pages.
        await(() -> text(page.getView(), R.id.btnUnRegister).equals(activity.getString(R.string.details_favorite_registered)));
    }
}
