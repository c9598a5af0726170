/*
 * Registers favourites and watch-later entries through the TVerApp SDK against SdkServer and opens
 * the edit fragments in a bare FragmentActivity. Each test checks rows and presses delete or
 * clear, then asks the SDK what is left on the server. Every SDK call reports into the shared slot
 * got through callback(), and result() runs the looper until the slot is filled. Each call must
 * therefore be followed by result() before the next one is made.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import jp.co.renmeto.sdk.SdkServer;
import jp.co.renmeto.tvapp.R;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;
import jp.renmeto.appsdk.data.TVerAppInitOptions;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EditMyListTest {
    /**
     * Holds the last success or failure; callback() empties it, so result() waits only for the
     * answer to the newest call.
     */
    private final Object[] got = new Object[1];

    private TVerAppCallback<TVerAppResponse, TVerAppError> callback() {
        got[0] = null;
        return new TVerAppCallback<TVerAppResponse, TVerAppError>() {
            public void onSuccess(TVerAppResponse response) {
                got[0] = response;
            }

            public void onFailure(TVerAppError error) {
                got[0] = error;
            }
        };
    }

    private String result() throws InterruptedException {
        await(() -> got[0] != null);
        // A failure leaves a TVerAppError in the slot, so the cast throws and the test fails
        // there.
        return ((TVerAppResponse) got[0]).getResult();
    }

    @Before
    public void init() throws Exception {
        TVerApp.init(new TVerAppInitOptions(SdkServer.base(), "4.0.0", TVerApp.PlatformType.ANDROID_TV), callback());
        result();
        // The uid carries nanoTime, so no two tests run as the same platform user.
        TVerApp.setPlatformInfo("pu-edit-" + System.nanoTime(), "pt-test", null);
    }

    private static FragmentActivity activity() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // Set before setup, so the AppCompat theme is in place when the activity creates its
        // views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return controller.setup().get();
    }

    private View show(Fragment fragment) {
        FragmentActivity activity = activity();
        // commitNow adds the fragment at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static void checkRow(RecyclerView list, int position) throws InterruptedException {
        View screen = list.getRootView();
        await(() -> {
            // A full measure and layout at 1920 × 1080 is forced on every try, so rows that arrive
            // after the adapter fills get created as child views.
            screen.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1920, 1080);
            return list.getChildCount() > position;
        });
        // Clicking the row's parent_item marks that entry as checked for deletion.
        list.getChildAt(position).findViewById(R.id.parent_item).performClick();
    }

    @Test
    public void deletingCheckedFavouritesUnregistersThemOnTheServer() throws Exception {
        TVerApp.callFavoriteSeriesRegister("sr0001", callback());
        result();
        TVerApp.callFavoriteSeriesRegister("sr0002", callback());
        result();
        TVerApp.callFavoriteTalentRegister("tl0001", callback());
        result();
        View root = show(new EditMyListFragment());
        RecyclerView series = root.findViewById(R.id.rcProgramContent);
        RecyclerView talents = root.findViewById(R.id.rcTalentContent);
        // Only the series list is awaited here; the talent row is waited for inside checkRow.
        await(() -> series.getAdapter() != null && series.getAdapter().getItemCount() == 2);
        checkRow(series, 0);
        checkRow(talents, 0);
        root.findViewById(R.id.btnDelete).performClick();
        // The checked series and the only talent go, leaving one series.
        await(() -> talents.getAdapter().getItemCount() == 0 && series.getAdapter().getItemCount() == 1);

        // With no talent left, the talent section is hidden as a whole.
        assertEquals(View.GONE, root.findViewById(R.id.llTalentContent).getVisibility());
        TVerApp.callFavoriteSeries(callback());
        JSONObject left = new JSONObject(result());
        assertEquals(1, left.getJSONArray("contents").length());
        // sr0001 was the first row and was checked, so sr0002 is what stays.
        assertEquals("sr0002", left.getJSONArray("contents").getJSONObject(0).getJSONObject("content").getString("id"));
    }

    @Test
    public void deletingCheckedWatchLaterEpisodesUnregistersThemOnTheServer() throws Exception {
        TVerApp.callLaterRegister("ep0001", callback());
        result();
        TVerApp.callLaterRegister("ep0004", callback());
        result();
        View root = show(new EditMyListLaterFragment());
        RecyclerView later = root.findViewById(R.id.rcLateContent);
        await(() -> later.getAdapter().getItemCount() == 2);
        await(() -> root.findFocus() != null); // the editor takes the focus once loaded
        // Row 1 must be ep0004, since ep0001 is the entry left on the server afterwards.
        checkRow(later, 1);
        root.findViewById(R.id.btnDelete).performClick();
        await(() -> later.getAdapter().getItemCount() == 1);

        TVerApp.callMyLater(null, callback());
        JSONObject left = new JSONObject(result());
        assertEquals(1, left.getJSONArray("contents").length());
        assertEquals("ep0001", left.getJSONArray("contents").getJSONObject(0).getJSONObject("content").getString("id"));
    }

    @Test
    public void editorsWithNothingListedPutTheFocusOnTheirBackButton() throws Exception {
        // Each editor is shown in a new activity of its own.
        for (Fragment editor : new Fragment[]{new EditMyListFragment(), new EditMyListLaterFragment()}) {
            View root = show(editor);
            // Waits for both the no-result text and a focused view, since the focus is placed only
            // after loading.
            await(() -> root.findViewById(R.id.tvNoResult).getVisibility() == View.VISIBLE && root.findFocus() != null);
            assertEquals(R.id.btnBack, root.findFocus().getId());
        }
    }

    @Test
    public void clearUnchecksEverySoDeleteKeepsTheFavourites() throws Exception {
        TVerApp.callFavoriteSpecialRegister("sp0001", callback());
        result();
        View root = show(new EditMyListFragment());
        RecyclerView specials = root.findViewById(R.id.rcSpecialContent);
        await(() -> specials.getAdapter() != null && specials.getAdapter().getItemCount() == 1);
        checkRow(specials, 0);
        root.findViewById(R.id.btnClear).performClick();
        // Clear removed the check, so delete has nothing to remove and the special stays both on
        // the server and on screen.
        root.findViewById(R.id.btnDelete).performClick();

        TVerApp.callFavoriteSpecial(callback());
        assertEquals(1, new JSONObject(result()).getJSONArray("contents").length());
        assertEquals(View.VISIBLE, root.findViewById(R.id.llSpecialContent).getVisibility());
    }
}
