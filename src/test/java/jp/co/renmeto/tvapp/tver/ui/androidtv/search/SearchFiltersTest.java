/*
 * Tests the two filter fragments of the search screen, the genre list and the channel grid, on
 * their own inside a bare FragmentActivity. Before the activity is built, the SDK is initialised
 * against SdkServer and given platform info. The genre fragment loads its entries from the server,
 * while the channel fragment is given seven tags built in the test. The tests select items by
 * child index, check the values passed to the click listeners, and in the channel grid check which
 * focus edges are reported.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import jp.co.calsazo.tver.basis.model.channel.Tags;
import jp.co.renmeto.sdk.SdkServer;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.ChannelFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.GenreFragment;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.data.TVerAppInitOptions;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search screen's genre and channel filters. */
@RunWith(RobolectricTestRunner.class)
public class SearchFiltersTest {
    private FragmentActivity activity;

    @Before
    public void start() throws Exception {
        boolean[] ready = new boolean[1];
        // The callback returns Unit because the SDK expects a Kotlin function. It marks the SDK as
        // ready whatever the response is.
        TVerApp.init(new TVerAppInitOptions(SdkServer.base(), "4.0.0", TVerApp.PlatformType.ANDROID_TV), r -> {
            ready[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> ready[0]);
        TVerApp.setPlatformInfo("pu-test", "pt-test", null);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private void show(Fragment fragment) {
        // commitNow creates the view synchronously, so getView() can be used right after show().
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private static String text(View card) {
        return ((TextView) card.findViewById(R.id.tvStation)).getText().toString();
    }

    @Test
    public void theGenreFilterListsTheServersGenresAndChoosingOneHandsOverItsTabHref() throws Exception {
        GenreFragment genres = new GenreFragment();
        List<String> chosen = new ArrayList<>();
        // The listener receives the genre's tab href, and the method reference stores it in order.
        genres.setOnItemGenreClickListener(chosen::add);
        show(genres);
        VerticalGridView grid = genres.getView().findViewById(R.id.verticalGridView);
        // The adapter count alone is not enough. The test also waits until all three children are
        // laid out, because they are read by child index.
        await(() -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        assertEquals("バラエティ", text(grid.getChildAt(1)));

        grid.getChildAt(1).performClick();
        assertEquals(List.of("variety"), chosen);
    }

    @Test
    public void theChannelFilterChoosesABroadcasterByIdAndKnowsItsEdges() throws Exception {
        List<Tags> tags = new ArrayList<>();
        // Seven tags are created with ids bc1 to bc7 and names 局1 to 局7, so child n holds bc(n+1).
        for (int i = 1; i <= 7; i++) {
            tags.add(new Gson().fromJson("{\"id\":\"bc" + i + "\",\"name\":\"局" + i + "\"}", Tags.class));
        }
        ChannelFragment channels = new ChannelFragment(tags);
        String[] chosen = new String[2];
        channels.setOnItemChannelClickListener((id, name) -> {
            chosen[0] = id;
            chosen[1] = name;
        });
        show(channels);
        // The looper is drained so the grid lays out all seven cards before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        VerticalGridView grid = channels.getView().findViewById(R.id.flStation).findViewById(androidx.leanback.R.id.browse_grid);
        assertEquals(7, grid.getChildCount());

        // Since child 5 starts the second row, a row holds five cards. The seven cards therefore
        // fill rows of 0–4 and 5–6, which makes child 5 both a left edge and part of the last row.
        grid.getChildAt(5).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(channels.checkChanelFocused());
        assertTrue("the first of the second row is a left edge", channels.isSelectingLeftEdge());
        assertTrue("the second row is the last", channels.isFinalFocus());
        // Child 3 is in the middle of the first row, so neither edge applies.
        grid.getChildAt(3).requestFocus();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(channels.isSelectingLeftEdge());
        assertFalse(channels.isFinalFocus());

        // Clicking child 3 passes the id and the name of the fourth tag.
        grid.getChildAt(3).performClick();
        assertEquals("bc4", chosen[0]);
        assertEquals("局4", chosen[1]);
    }
}
