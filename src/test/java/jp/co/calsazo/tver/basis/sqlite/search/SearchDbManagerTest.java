/*
 * Checks SearchDbManager against Robolectric's application: keyword, prefix and suffix search over
 * stored suggests, a large insert followed by a clear, and that DbHelper can create a database
 * without foreign key enforcement.
 */
package jp.co.calsazo.tver.basis.sqlite.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.sqlite.DbHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchDbManagerTest {
    static Suggest suggest(String name, String i1, int o1) throws Exception {
        // Builds a series suggest whose JSON holds the name, the key string i1, the order o1 and
        // the id s followed by o1. The same JSON text is passed both parsed and as raw text.
        String data = new JSONObject().put("name", name).put("i1", i1).put("o1", o1).put("t", "series").put("id", "s" + o1).toString();
        return new Suggest(new JSONObject(data), data);
    }

    private static List<String> names(List<Suggest> suggests) {
        List<String> names = new ArrayList<>();
        for (Suggest s : suggests) {
            names.add(s.getName());
        }
        return names;
    }

    @Test
    public void answersKeywordSearchesInPriorityOrder() throws Exception {
        SearchDbManager db = new SearchDbManager(RuntimeEnvironment.getApplication());
        assertTrue(db.insertSuggests(List.of(suggest("Night Drama", "|nightdrama|", 2),
                suggest("Drama Night", "|dramanight|", 1), suggest("News", "|news|", 3))));

        // The test expects the space and capital in the query not to stop either drama row from
        // matching. Results come back by o1: Drama Night (1) before Night Drama (2).
        assertEquals(List.of("Drama Night", "Night Drama"), names(db.searchSuggestsByKeyword("Dra ma")));
        // A forward match hits only the key that starts with drama, and a backward match only the
        // key that ends with it.
        assertEquals(List.of("Drama Night"), names(db.forwardMatchSearchSuggestByKeyword("drama")));
        assertEquals(List.of("Night Drama"), names(db.backwardMatchSearchSuggestByKeyword("drama")));
        // News was built with o1 = 3, so its id is s3.
        assertEquals("s3", db.searchSuggestsByKeyword("news").get(0).getId());
    }

    @Test
    public void insertsMoreRowsThanOneStatementTakesAndClears() throws Exception {
        SearchDbManager db = new SearchDbManager(RuntimeEnvironment.getApplication());
        List<Suggest> suggests = new ArrayList<>();
        // Builds 700 suggests, each with its own key, so a search finds exactly one row; k333
        // checks the middle of the list and k699 the last one.
        for (int i = 0; i < 700; i++) {
            suggests.add(suggest("n" + i, "|k" + i + "|", i));
        }
        assertTrue(db.insertSuggests(suggests));

        assertEquals(List.of("n333"), names(db.searchSuggestsByKeyword("|k333|")));
        assertEquals(List.of("n699"), names(db.searchSuggestsByKeyword("|k699|")));
        assertTrue(db.clearSearchSuggests());
        // After clearing, even the letter that every key contained finds nothing.
        assertEquals(0, db.searchSuggestsByKeyword("k").size());
    }

    @Test
    public void aDatabaseAskedWithoutForeignKeysIsCreatedWithoutThem() {
        List<List<String>> schema = List.of(List.of("CREATE TABLE parent (id INTEGER PRIMARY KEY)",
                "CREATE TABLE child (parent INTEGER REFERENCES parent(id))", "INSERT INTO child VALUES (1)"));
        DbHelper db = new DbHelper(RuntimeEnvironment.getApplication(), "foreign_keys_off.db", schema, false);
        // The child row points at parent id 1, which was never inserted. It is stored and read
        // back as "1" only because foreign keys are not enforced.
        assertEquals("1", db.rawQuery("SELECT parent FROM child").get(0).get("parent"));
    }
}
