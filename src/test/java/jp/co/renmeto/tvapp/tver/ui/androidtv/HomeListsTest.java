/*
 * Opens home tabs and list screens in MainTabActivity against HomeServer's loopback API and checks
 * what their rows and card grids show. rows() and grid() show a fragment and run the looper until
 * its list has data, and id() reads the content id from a grid's bound item. Card counts are
 * compared with the catalogue file through HomeServer.episodes.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.calsazo.tver.basis.model.episode.ContentListObject;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.area.AreaListFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeListsTest {
    @Before
    public void server() throws Exception {
        // init also initialises the SDK again and reloads the menu tabs, so every test starts from
        // the same home set-up.
        HomeServer.init();
    }

    /** The rows of a home tab, once loaded. */
    private static RecyclerView rows(HomeTabFragment tab) throws Exception {
        HomeServer.show(tab);
        RecyclerView rows = tab.getView().findViewById(R.id.verticalGridView);
        // Waits until loaded rows are in the adapter, not only until the view exists.
        HomeServer.await(() -> rows.getAdapter().getItemCount() > 0);
        return rows;
    }

    /** The card grid of a list screen, once loaded. */
    private static VerticalGridView grid(Fragment list) throws Exception {
        MainTabActivity activity = HomeServer.show(list);
        HomeServer.await(() -> HomeServer.grid(activity, list.getClass()) != null);
        // Looked up again after the wait, which ended once this lookup gave non-null.
        return HomeServer.grid(activity, list.getClass());
    }

    private static String id(VerticalGridView grid, int position) throws Exception {
        HomeServer.await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        // Leanback grids wrap each item in an ItemBridgeAdapter holder, and getItem gives the
        // ContentListObject bound to it.
        return ((ContentListObject) ((androidx.leanback.widget.ItemBridgeAdapter.ViewHolder)
                grid.findViewHolderForAdapterPosition(position)).getItem()).getContent().getId();
    }

    @Test
    public void eachHomeTabShowsItsRows() throws Exception {
        // A genre lists its series, one row each; the ranking tab one row per ranking.
        assertEquals(1, rows(HomeTabFragment.newInstance(0, "drama", "top", "ドラマ", null)).getAdapter().getItemCount());
        assertEquals(2, rows(HomeTabFragment.newInstance(3, "ranking", "top", "ランキング", null)).getAdapter().getItemCount());
        assertEquals(1, rows(HomeTabFragment.newInstance(4, "soon", "top", "まもなく配信終了", null)).getAdapter().getItemCount());
        // A ranking opened from its row on the top page: its one row has that ranking's name.
        RecyclerView ranking = rows(HomeTabFragment.newInstance(1, "ranking", "top", "ランキング", "rk0001"));
        HomeServer.await(() -> ranking.findViewHolderForAdapterPosition(0) != null);
        assertEquals("総合", ((TextView) ranking.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnTitle)).getText().toString());
    }

    @Test
    public void theAreaListShowsTheSpecials() throws Exception {
        assertEquals("sp0001", id(grid(AreaListFragment.newInstance(true, "特集")), 0));
        // A special main: its header above the specials under it.
        AreaListFragment main = AreaListFragment.newInstance(null, null, false, "specialMain", "spm0001", null, 1, null);
        assertEquals("sp0001", id(grid(main), 0));
        // focusViewCustom is the header that must show above a special main's specials.
        assertEquals(android.view.View.VISIBLE, main.getView().findViewById(R.id.focusViewCustom).getVisibility());
        AreaListFragment special = AreaListFragment.newInstance(null, null, false, "special", "sp0001", null, 1, null);
        // The special screen lists 2 cards.
        assertEquals(2, grid(special).getAdapter().getItemCount());
    }

    @Test
    public void theProgrammeListsShowNewArrivalsEndingSoonAndTheLineUp() throws Exception {
        VerticalGridView newer = grid(ProgramNewArrivalOrderFragment.newInstance("s", "g", "d", "program"));
        // Every catalogue episode appears, since "" matches every label.
        assertEquals(HomeServer.episodes(""), newer.getAdapter().getItemCount());
        // The focused card shows it: it grows.
        HomeServer.await(() -> newer.getChildCount() > 0);
        android.view.View card = newer.getChildAt(0);
        // The focus listener is called directly instead of moving focus, to set off the grow.
        card.getOnFocusChangeListener().onFocusChange(card, true);
        // 200 ms of looper time lets the scale animation run before the scale is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(card.getScaleX() > 1f);
        // It shows whole (the grid leaves it room at its edge), and a row of five cards with gaps between them fits the screen.
        assertTrue(card.getLeft() - card.getWidth() * (card.getScaleX() - 1) / 2 >= 0);
        android.view.View second = newer.getLayoutManager().findViewByPosition(1);
        android.view.View fifth = newer.getLayoutManager().findViewByPosition(4);
        // A gap: the second card starts to the right of where the first ends.
        assertTrue(second.getLeft() > card.getRight());
        int[] at = new int[2];
        fifth.getLocationInWindow(at);
        // getLocationInWindow gives the fifth card's left edge in window coordinates, and its
        // right edge must lie within the window width.
        assertTrue(at[0] + fifth.getWidth() <= newer.getRootView().getWidth());
        VerticalGridView ending = grid(ProgramDeliveryEndSoonFragment.newInstance());
        assertEquals(HomeServer.episodes(""), ending.getAdapter().getItemCount());

        // The line-up of the day chosen: Wednesday's broadcasts.
        ProgramLineUpFragment lineUp = ProgramLineUpFragment.newInstance();
        grid(lineUp);
        // btnWater selects Wednesday (水).
        lineUp.getView().findViewById(R.id.btnWater).performClick();
        // Counts episodes whose label contains "(水)", the number of cards expected for that day.
        int wednesday = HomeServer.episodes("(水)");
        // Waiting on both the title and the count keeps the check from passing on the title alone
        // while the old list is still shown.
        HomeServer.await(() -> "水".equals(((TextView) lineUp.getView().findViewById(R.id.btnTitle)).getText().toString())
                && HomeServer.grid((MainTabActivity) lineUp.getActivity(), ProgramLineUpFragment.class).getAdapter().getItemCount() == wednesday);
        // UP from the top row of cards goes on to the day buttons above it.
        VerticalGridView cards = HomeServer.grid((MainTabActivity) lineUp.getActivity(), ProgramLineUpFragment.class);
        HomeServer.await(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).requestFocus();
        // The focus target's parent, not the target itself, is the day row lnDay.
        assertEquals(R.id.lnDay, ((android.view.View) cards.getChildAt(0).focusSearch(android.view.View.FOCUS_UP).getParent()).getId());
    }
}
