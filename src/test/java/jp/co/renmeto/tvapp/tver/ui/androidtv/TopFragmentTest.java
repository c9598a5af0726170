/*
 * Robolectric tests of the home top page: the carousel, the rows under it, the show-all cards that
 * open a section list or a ranking, and an emergency notice. HomeServer's helpers prepare the
 * server, host the fragment in a MainTabActivity, poll conditions, click grid items and find the
 * current fragment. Every test waits for the rows adapter to fill before checking anything. The
 * emergency test sets the stubs.variant system property before the page is shown; noVariant()
 * clears it after each test so it cannot reach the others.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.section.SectionListFragment;
import android.widget.TextView;
import java.time.Duration;
import jp.co.renmeto.tvapp.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class TopFragmentTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, so each one starts from a freshly prepared server.
        HomeServer.init();
    }

    @After
    public void noVariant() {
        // As an @After step it runs even when a test fails.
        System.clearProperty("stubs.variant");
    }

    @Test
    public void theTopPageShowsTheCarouselThatMovesAndTheRows() throws Exception {
        TopFragment top = TopFragment.newInstance();
        HomeServer.show(top);
        HomeServer.await(() -> top.binding.verticalGridView.getAdapter().getItemCount() > 0);

        assertEquals(3, top.binding.viewPager.getAdapter().getCount());
        // Three moves right from page 0 end on 2 (0, 1, 2, 2), so the carousel stops at its last
        // page without wrapping; one move left then gives 1.
        top.actionViewPagerRight();
        top.actionViewPagerRight();
        top.actionViewPagerRight();
        assertEquals(2, top.binding.viewPager.getCurrentItem());
        top.actionViewPagerLeft();
        assertEquals(1, top.binding.viewPager.getCurrentItem());
        // The shortcuts, then newer, ranking, ender and special rows; no emergency notice.
        assertEquals(5, top.binding.verticalGridView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, top.binding.verticalGridView.findViewById(R.id.shortcutView).getVisibility());

        // Only the focused shortcut is drawn white.
        RecyclerView shortcuts = top.binding.verticalGridView.findViewById(R.id.shortcutView);
        // Idles so the shortcut children are laid out before one is focused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shortcuts.getChildAt(1).requestFocus();
        assertEquals(top.getResources().getColor(R.color.white), ((TextView) shortcuts.getChildAt(1)).getCurrentTextColor());
        assertEquals(top.getResources().getColor(R.color.unfocused), ((TextView) shortcuts.getChildAt(2)).getCurrentTextColor());
        // UP from a shortcut goes on to the carousel above the rows.
        assertEquals(R.id.viewPager, shortcuts.getChildAt(1).focusSearch(View.FOCUS_UP).getId());
    }

    /** Clicks the last item ("show all") of the top page's row. */
    private static void showAll(TopFragment top, int row) throws Exception {
        // Selecting the row makes the grid bind it; then the test waits for its holder, finds the
        // row's card grid, waits for cards and clicks the last index, count minus one.
        top.binding.verticalGridView.setSelectedPosition(row);
        HomeServer.await(() -> top.binding.verticalGridView.findViewHolderForAdapterPosition(row) != null);
        ViewGroup rowView = (ViewGroup) top.binding.verticalGridView.findViewHolderForAdapterPosition(row).itemView;
        HorizontalGridView cards = HomeServer.find(rowView, HorizontalGridView.class);
        HomeServer.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        HomeServer.click(cards, cards.getAdapter().getItemCount() - 1);
    }

    @Test
    public void aSectionListOpensFromTheTopPageAndAnEpisodeOpensItsDetails() throws Exception {
        TopFragment top = TopFragment.newInstance();
        MainTabActivity activity = HomeServer.show(top);
        HomeServer.await(() -> top.binding.verticalGridView.getAdapter().getItemCount() > 0);
        // Row 1's show-all card opens a section list; clicking its first episode opens the details
        // page.
        showAll(top, 1);
        HomeServer.await(() -> HomeServer.grid(activity, SectionListFragment.class) != null);

        VerticalGridView grid = HomeServer.grid(activity, SectionListFragment.class);
        assertEquals(HomeServer.episodes(""), grid.getAdapter().getItemCount());
        HomeServer.click(grid, 0);
        HomeServer.await(() -> HomeServer.current(activity) instanceof CatchupDetailsFragment);
    }

    @Test
    public void aRankingListOpensFromTheTopPage() throws Exception {
        TopFragment top = TopFragment.newInstance();
        MainTabActivity activity = HomeServer.show(top);
        HomeServer.await(() -> top.binding.verticalGridView.getAdapter().getItemCount() > 0);
        // Row 2's show-all opens a HomeTabFragment holding a single ranking row.
        showAll(top, 2);
        HomeServer.await(() -> HomeServer.current(activity) instanceof HomeTabFragment
                && HomeServer.current(activity).getView().findViewById(R.id.verticalGridView) != null);

        RecyclerView rows = HomeServer.current(activity).getView().findViewById(R.id.verticalGridView);
        HomeServer.await(() -> rows.getAdapter().getItemCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void anEmergencyNoticeComesFirstWhenTheServerHasOne() throws Exception {
        // Set before the fragment is created and shown, so the page loads with it.
        System.setProperty("stubs.variant", "emergency");
        TopFragment top = TopFragment.newInstance();
        HomeServer.show(top);
        HomeServer.await(() -> top.binding.verticalGridView.getAdapter().getItemCount() > 0);

        // The five normal rows plus the emergency notice, which comes first.
        assertEquals(6, top.binding.verticalGridView.getAdapter().getItemCount());
        HomeServer.await(() -> top.binding.verticalGridView.findViewById(R.id.emergency_content) != null);
        TextView notice = top.binding.verticalGridView.findViewById(R.id.emergency_content);
        assertTrue(notice.getText().toString().contains("大雪"));
    }
}
