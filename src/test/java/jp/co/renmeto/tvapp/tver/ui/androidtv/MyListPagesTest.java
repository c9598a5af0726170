/*
 * Robolectric tests that register favourites and watch-later episodes through the app SDK, then
 * host the my-list fragments in a bare FragmentActivity and check the card views they lay out.
 * Every SDK call shares one completion flag: callback() clears it and waitDone() blocks until
 * either outcome sets it, so calls must go one at a time with a wait after each. init() gives each
 * test its own platform user id before anything is registered. cards() keeps measuring, laying out
 * and walking the view tree until enough cards exist, since the lists fill in the background.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.ArrayList;
import java.util.List;
import jp.co.renmeto.sdk.SdkServer;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.LoginActivity;
import jp.co.renmeto.tvapp.util.Utils;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;
import jp.renmeto.appsdk.data.TVerAppInitOptions;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyListPagesTest {
    /**
     * A one-element array so the anonymous callbacks and the await lambda can share it; the single
     * slot means only one SDK call can be tracked at a time.
     */
    private final boolean[] done = new boolean[1];

    /**
     * Clears the flag before handing out the callback, so the flag only reflects this call;
     * success and failure both set it, so waiting on it shows completion, not success.
     */
    private TVerAppCallback<TVerAppResponse, TVerAppError> callback() {
        done[0] = false;
        return new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            public void onSuccess(TVerAppResponse response) {
                done[0] = true;
            }

            public void onFailure(TVerAppError error) {
                done[0] = true;
            }
        };
    }

    private void waitDone() throws InterruptedException {
        await(() -> done[0]);
    }

    @Before
    public void init() throws Exception {
        // The SDK must finish initializing before any register call, hence the wait straight
        // after.
        TVerApp.init(new TVerAppInitOptions(SdkServer.base(), "4.0.0", TVerApp.PlatformType.ANDROID_TV), callback());
        waitDone();
        // The nanoTime suffix makes the user id differ on every run, so what one test registers
        // does not show in another; the empty-list test needs this to start with nothing.
        TVerApp.setPlatformInfo("pu-mylist-" + System.nanoTime(), "pt-test", null);
        // Set before any fragment is shown, as the app code is given the Robolectric application
        // here.
        TVerApplication.context = RuntimeEnvironment.getApplication();
    }

    /** The cards shown, once the screen has laid out at least the given number. */
    private static List<VideoCardView> cards(View root, int atLeast) throws InterruptedException {
        List<VideoCardView> found = new ArrayList<>();
        // found is cleared on each poll so cards from an earlier, partial layout are not counted
        // twice; the list returned is the last poll's. With atLeast 0 the first poll already
        // succeeds.
        await(() -> {
            layout(root);
            found.clear();
            collect(root, found);
            return found.size() >= atLeast;
        });
        return found;
    }

    private static void layout(View root) {
        // Exact specs force a full measure at 1920 by 4000 on every poll; the tall height gives
        // lists room to lay out cards below a screen's height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1920, 4000);
    }

    private static void collect(View v, List<VideoCardView> out) {
        // Depth-first in child order, so cards come back in layout order; the walk stops at a card
        // and never counts views nested inside one.
        if (v instanceof VideoCardView) {
            out.add((VideoCardView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the unstarted activity so it is in place before setup() runs
        // onCreate and inflates AppCompat views, which need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return controller.setup().get();
    }

    private static View show(Fragment fragment) {
        FragmentActivity activity = activity();
        // commitNow attaches the fragment and builds its view synchronously, so the returned tree
        // already holds it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity.getWindow().getDecorView();
    }

    private static String subtitle(VideoCardView card) {
        return ((TextView) card.findViewById(R.id.tvSubtitle)).getText().toString();
    }

    @Test
    public void myListShowsTheProfilesFavouriteSeriesTalentsAndSpecials() throws Exception {
        // One series, one talent and one special; the all tab is expected to show exactly these
        // three cards.
        TVerApp.callFavoriteSeriesRegister("sr0002", callback());
        waitDone();
        TVerApp.callFavoriteTalentRegister("tl0001", callback());
        waitDone();
        TVerApp.callFavoriteSpecialRegister("sp0001", callback());
        waitDone();
        View root = show(TVerMyListRootFragment.newInstance());
        assertEquals(3, cards(root, 3).size());

        // The series tab filters to the one registered series.
        root.findViewById(R.id.btnSeriesTab).performClick();
        List<VideoCardView> series = cards(root, 1);
        assertEquals(1, series.size());
        assertEquals("週末キッチン", series.get(0).getTitle());
        // The focused card shows it: it grows.
        series.get(0).requestFocus();
        // Runs the main looper for a second so the focus animation finishes before the scale is
        // read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(series.get(0).getScaleX() > 1f);

        // On the talent tab the talent's name is in the card's subtitle.
        root.findViewById(R.id.btnTalentTab).performClick();
        assertEquals("青山 海斗", subtitle(cards(root, 1).get(0)));
    }

    @Test
    public void anEmptyMyListShowsTheNoResultPanel() throws Exception {
        View root = show(TVerMyListRootFragment.newInstance());
        // Waits for the no-result panel; cards(root, 0) then returns at once and must find none.
        await(() -> {
            layout(root);
            return root.findViewById(R.id.ctNoResult) != null;
        });
        assertEquals(0, cards(root, 0).size());
    }

    @Test
    public void watchLaterListsTheAddedEpisodesWithHowFarTheyWerePlayed() throws Exception {
        TVerApp.callLaterRegister("ep0001", callback());
        waitDone();
        TVerApp.callLaterRegister("ep0004", callback());
        waitDone();
        // A resume point of 720 for ep0001 only; the list shows it as a progress of 50, while
        // ep0004 has none and its bar stays invisible.
        TVerApp.callResumeRegister("ep0001", 720, callback());
        waitDone();
        View root = show(MyListWatchLateFragment.newInstance());
        List<VideoCardView> later = cards(root, 2);
        assertEquals(2, later.size());
        // Lets posted focus requests run, after which the watch-later tab button holds focus.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(root.findViewById(R.id.btnWatchLate).isFocused());
        assertEquals("第1話 灯りのともる夜", subtitle(later.get(0)));
        ProgressBar played = later.get(0).findViewById(R.id.progressMovie);
        assertEquals(View.VISIBLE, played.getVisibility());
        assertEquals(50, played.getProgress());
        assertEquals(View.INVISIBLE, ((ProgressBar) later.get(1).findViewById(R.id.progressMovie)).getVisibility());
    }

    @Test
    public void watchLaterOnAnEpisodePagePutsItInTheLaterTab() throws Exception {
        View page = show(CatchupDetailsFragment.newInstance("episode", "ep0003", false, false, 0));
        TextView[] button = new TextView[1];
        await(() -> {
            layout(page);
            // The assignment inside the condition keeps the button found on the successful poll.
            return (button[0] = page.findViewById(R.id.btnWatchLater)) != null;
        });
        button[0].performClick();
        // Waits for the label to change to the registered text, so the SDK call has completed
        // before the list is read.
        await(() -> button[0].getText().toString().equals(page.getContext().getString(R.string.details_favorite_registered)));
        // A new activity loads the list afresh and must contain the episode just added.
        List<VideoCardView> later = cards(show(MyListWatchLateFragment.newInstance()), 1);
        assertEquals(1, later.size());
        assertEquals("第3話 沖の船", subtitle(later.get(0)));
    }

    @Test
    public void aUserWhoIsNotLoggedInIsAskedToLogInWhenTheFavouritesAreFull() throws Exception {
        FragmentActivity activity = activity();
        // Shows the favourites-full alert for the catch-up details screen; its login button should
        // start the login activity with KEY_FROM set.
        Utils.showAlertRegisterFavorite(activity, "CATCHUP_DETAIL");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnLogin).performClick();

        // Robolectric records, rather than launches, the started activity; this returns that
        // intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(LoginActivity.KEY_FROM, false));
    }
}
