/*
 * Parses a hand-built home response with Gson and checks that filterBillboard keeps only the
 * billboard's episode items. It also checks that getComponentsWithoutBillboard drops and renumbers
 * rows, and that a response with no billboard component is handled.
 */
package jp.co.renmeto.tvapp.tver.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import java.util.ArrayList;
import org.junit.Test;

/** The top page's billboard and rows as the home response gives them. */
public class HomeResultTest {
    /**
     * extra is spliced into the content object after the id, so it must be empty or start with a
     * comma.
     */
    private static String item(String type, String id, String extra) {
        return "{\"type\":\"" + type + "\",\"content\":{\"id\":\"" + id + "\"" + extra + "}}";
    }

    /**
     * One component of each type: newer holds a talent, two episodes (one flagged NHK) and a
     * series, and the banner row mixes 1:12 and 16:9 banners.
     */
    private static final String HOME = "{\"components\":["
            + "{\"type\":\"billboard\",\"contents\":[" + item("episode", "b1", "") + "," + item("talent", "b2", "") + "]},"
            + "{\"type\":\"info\",\"contents\":[" + item("episode", "i1", "") + "]},"
            + "{\"type\":\"newer\",\"label\":\"新着\",\"contents\":[" + item("talent", "n0", "") + "," + item("episode", "n1", "")
            + "," + item("episode", "n2", ",\"isNHKContent\":true") + "," + item("series", "n3", "") + "]},"
            + "{\"type\":\"banner\",\"contents\":[" + item("banner", "a1", ",\"aspectRatio\":\"1:12\"") + ","
            + item("banner", "a2", ",\"aspectRatio\":\"16:9\"") + "," + item("banner", "a3", ",\"aspectRatio\":\"1:12\"") + "]},"
            + "{\"type\":\"card\",\"contents\":[" + item("episode", "c1", "") + "]},"
            + "{\"type\":\"ranking\",\"contents\":[" + item("talent", "r1", "") + "]}]}";

    @Test
    public void theBillboardKeepsItsTvItemsAndTheRowsAreNumberedAfterFiltering() {
        HomeResult home = new Gson().fromJson(HOME, HomeResult.class);
        // Of b1 (episode) and b2 (talent), only b1 is left.
        home.filterBillboard();
        assertEquals(1, home.getBillboard().contents.size());
        assertEquals("b1", home.getBillboard().contents.get(0).getContent().getId());

        ArrayList<HomeResult.Component> rows = home.getComponentsWithoutBillboard(true);
        // newer (n1, n3), then one row per 1:12 banner; info, card and the emptied ranking go.
        assertEquals(3, rows.size());
        assertEquals("n3", rows.get(0).contents.get(1).getContent().getId());
        // n3 sat fourth in the JSON but gets position 1, so positions are counted after the talent
        // and NHK items are removed.
        assertEquals(1, rows.get(0).contents.get(1).position);
        assertEquals("a1", rows.get(1).contents.get(0).getContent().getId());
        assertEquals("a3", rows.get(2).contents.get(0).getContent().getId());
        // a3 is the third banner but gets rowPosition 1, not 2, so the dropped a2 is not counted.
        assertEquals(1, rows.get(2).contents.get(0).rowPosition);
    }

    @Test
    public void aHomeWithoutBillboardHasNone() {
        // filterBillboard must not fail when no billboard component exists; getBillboard then
        // returns null.
        HomeResult home = new Gson().fromJson("{\"components\":[{\"type\":\"newer\",\"contents\":[]}]}", HomeResult.class);
        home.filterBillboard();
        assertNull(home.getBillboard());
    }
}
