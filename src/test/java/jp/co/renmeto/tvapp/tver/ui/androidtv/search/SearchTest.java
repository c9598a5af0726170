/*
 * Tests the search screen of MainTabActivity against StubServer and its catalogue. Setup
 * initialises the SDK with the current profile's platform info and saves the app config read from
 * the catalogue. It loads the menu tabs and then opens search through its button. The tests type
 * on the on-screen kana keyboard with press(), which drains the main looper after each key. They
 * find the visible child fragment of the search screen, such as recommendations, history, results,
 * channels or genres, and read the cards by walking the view tree. Search history is read from
 * preferences, keyed by the current profile's id.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.search;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.TverConfig;
import jp.co.renmeto.sdk.SdkServer;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.HomeTabFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.StationCardView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.VideoCardSearchView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.details.CatchupDetailsFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.ChannelFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.GenreFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.HistorySearchFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.history_search.RecommendFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.keyboard.KeyBoardFragment;
import jp.co.renmeto.tvapp.tver.ui.androidtv.search.result_search.ResultSearchFragment;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.StubServer;

/** The search screen of the main screen, against the stand-in servers (catalogue of stubs/data). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TVerApplication.class, qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SearchTest {
    private MainTabActivity activity;
    /**
     * This is the search fragment that setup found on top. Every child lookup and key press goes
     * through it.
     */
    private CustomSearchFragment search;

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start(0);
    }

    @Before
    public void start() throws Exception {
        // Errors from initialising the SDK are ignored. A failed init shows up only through later
        // assertions.
        SdkServer.initSdk(error -> {
        });
        TVerApp.setPlatformInfo(TVerTV.getCurrentProfile().getPlatformUid(), TVerTV.getCurrentProfile().getPlatformToken(), null);
        // The config is read from app/config_android_tv.xml in the catalogue and saved locally
        // before the activity starts, so the screens find it already stored.
        TverConfigLocalStorageManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .saveTverConfig(new TverConfig(StubServer.read(StubServer.dataFile("app/config_android_tv.xml"))));
        boolean[] tabs = new boolean[1]; // the menu tabs, which the splash screen loads
        TVerApp.callTVMenuTab(response -> {
            Utils.setHomeTabs(response.getResult());
            tabs[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        await(() -> tabs[0]);
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        activity.findViewById(R.id.btnSearchExp).performClick();
        // The wait requires both the fragment and its view, because the tests look up keys in that
        // view.
        await(() -> top(activity.getSupportFragmentManager().getFragments()) instanceof CustomSearchFragment
                && top(activity.getSupportFragmentManager().getFragments()).getView() != null);
        search = (CustomSearchFragment) top(activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Returns null for an empty list, so the wait conditions above never index into nothing.
     */
    private static Fragment top(List<Fragment> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * Returns the first visible child fragment of the given type, or null. This is how the tests
     * tell which panel search is showing.
     */
    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment f : search.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * The main looper is drained after each key, so the effect of one key lands before the next is
     * pressed.
     */
    private void press(int... keys) {
        for (int key : keys) {
            search.getView().findViewById(key).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Walks the tree depth-first, including the root itself, and collects every view of the type
     * in that order.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /**
     * Collects only the texts of views whose id matches, in tree order. That is why duplicate
     * titles appear more than once in the result.
     */
    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) {
            if (t.getId() == id) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /**
     * Waits for at least one result card, because the results fragment can appear before its cards
     * do.
     */
    private List<String> resultTitles() throws Exception {
        await(() -> child(ResultSearchFragment.class) != null && !views(child(ResultSearchFragment.class).getView(), VideoCardSearchView.class).isEmpty());
        return texts(child(ResultSearchFragment.class).getView(), R.id.tvTitle);
    }

    private List<String> history() {
        return TverPreference.getListHistorySearch(TVerTV.getCurrentProfile().getId());
    }

    /** み な と, then the search key. */
    private void searchMinato() {
        // Each button stands for one kana, typed in order as shown in the comment above.
        press(R.id.button37, R.id.button26, R.id.button25);
        press(R.id.btnSearch);
    }

    @Test
    public void recommendationsShowBeforeTyping() throws Exception {
        await(() -> child(RecommendFragment.class) != null && child(RecommendFragment.class).getDataSize() == 3);
        await(() -> views(child(RecommendFragment.class).getView(), VideoCardSearchView.class).size() == 3);
        assertTrue(texts(child(RecommendFragment.class).getView(), R.id.tvTitle).contains("週末キッチン"));
    }

    @Test
    public void typingAKeywordShowsSuggestionsAndThenResultsThatMatchIt() throws Exception {
        press(R.id.button37, R.id.button26, R.id.button25);
        await(() -> texts(child(HistorySearchFragment.class).getView(), R.id.tvItemHistory).contains("港町の灯台守"));
        // Once something is typed, suggestions replace the recommendations, so no visible
        // recommendation fragment remains.
        assertEquals(null, child(RecommendFragment.class));

        press(R.id.btnSearch);
        List<String> titles = resultTitles();
        assertEquals(List.of("港町の灯台守", "港町の灯台守", "港町の灯台守"), titles);
    }

    @Test
    public void theResultsShowWholeCardsAndUpFromThemReachesTheKeyboard() throws Exception {
        searchMinato();
        resultTitles();
        VideoCardSearchView card = views(child(ResultSearchFragment.class).getView(), VideoCardSearchView.class).get(0);
        Rect shown = new Rect();
        assertTrue(card.getGlobalVisibleRect(shown));
        assertTrue(shown.height() >= card.getHeight()); // the picture and its titles (zoomed in focus), not cut by the row
        activity.findViewById(R.id.lnFullMenu).setVisibility(View.GONE); // the full menu closed, as once the focus is in the screen
        card.requestFocus();
        View up = card.focusSearch(View.FOCUS_UP);
        // The view reached by the focus search must be the same instance as the keyboard's view
        // with that id, which proves the focus landed on the keyboard.
        assertSame(up, child(KeyBoardFragment.class).getView().findViewById(up.getId()));
    }

    @Test
    public void anEmptyKeywordSearchesNothing() throws Exception {
        // A keyword of just a space must open no results and must not be recorded in the history.
        press(R.id.btnSpace, R.id.btnSearch);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, child(ResultSearchFragment.class));
        assertTrue(history().isEmpty());
    }

    @Test
    public void searchesAreKeptInTheHistoryWhichCanBeCleared() throws Exception {
        searchMinato();
        resultTitles();
        assertEquals(List.of("みなと"), history());

        // Three deletes remove the three kana, which empties the keyword and brings the history
        // list back.
        press(R.id.btnDelete, R.id.btnDelete, R.id.btnDelete);
        HistorySearchFragment list = child(HistorySearchFragment.class);
        await(() -> texts(list.getView(), R.id.tvItemHistory).contains("みなと"));
        list.getView().findViewById(R.id.imgIconSearch).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history().isEmpty());
        // This fragment's getDataSize returns a boolean here, and it must be false once the
        // history is cleared.
        assertFalse("the list is empty", list.getDataSize());
    }

    @Test
    public void theChannelFilterNarrowsTheResultsToOneBroadcaster() throws Exception {
        press(R.id.btnChannel);
        await(() -> child(ChannelFragment.class) != null && views(child(ChannelFragment.class).getView(), StationCardView.class).size() == 2);
        // Child index 1 is the second station card, and the check below confirms its name.
        StationCardView aozora = views(child(ChannelFragment.class).getView(), StationCardView.class).get(1);
        assertEquals(List.of("あおぞら放送"), texts(aozora, R.id.tvStation));
        aozora.performClick();
        assertEquals(List.of("週末キッチン", "週末キッチン"), resultTitles());
    }

    @Test
    public void theGenreFilterOpensTheGenresTab() throws Exception {
        press(R.id.btnGenre);
        await(() -> child(GenreFragment.class) != null && views(child(GenreFragment.class).getView(), StationCardView.class).size() == 3);
        views(child(GenreFragment.class).getView(), StationCardView.class).get(2).performClick();
        // Choosing a genre leaves search for the home tab fragment, which ends up on top of the
        // manager.
        await(() -> top(activity.getSupportFragmentManager().getFragments()) instanceof HomeTabFragment);
    }

    @Test
    public void choosingAResultOpensItsDetailsPage() throws Exception {
        searchMinato();
        resultTitles();
        views(child(ResultSearchFragment.class).getView(), VideoCardSearchView.class).get(1).performClick();
        await(() -> top(activity.getSupportFragmentManager().getFragments()) instanceof CatchupDetailsFragment);
        // After a result is clicked, the search fragment reports through this flag that a video
        // item was chosen.
        assertTrue(search.checkIsItemVideoClick());
    }
}
