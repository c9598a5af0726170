/*
 * Loads the special live list into LiveRootFragment, which is hosted in a plain FragmentActivity
 * on a TV-sized landscape configuration. The SDK has to be initialised and given platform info
 * first, and the application's static context has to be set, all before the fragment is added. The
 * test then scrolls to each row in turn, because a RecyclerView binds only the rows it lays out.
 * It reads each row's title and finally counts the items in the first row.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.live;

import static jp.co.renmeto.sdk.SdkServer.await;
import static jp.melrovio.streaksplayer.StreaksTestServerAccess.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.renmeto.sdk.SdkServer;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.renmeto.appsdk.TVerApp;
import jp.renmeto.appsdk.callback.TVerAppCallback;
import jp.renmeto.appsdk.core.api.response.TVerAppResponse;
import jp.renmeto.appsdk.data.TVerAppError;
import jp.renmeto.appsdk.data.TVerAppInitOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The special live list over the stand-in content API (stubs/data/api/v1/callSpecialLiveTimeline.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LiveListTest {

    @Test
    public void theLiveListShowsWhatIsOnNowThenTheArchiveAndTheSchedule() throws Exception {
        // The holder takes either the response or the error. The wait ends on either outcome, so a
        // failed init is not reported at this point.
        Object[] init = new Object[1];
        TVerApp.init(new TVerAppInitOptions(SdkServer.base(), "4.0.0", TVerApp.PlatformType.ANDROID_TV),
                new TVerAppCallback<TVerAppResponse, TVerAppError>() {
                    public void onSuccess(TVerAppResponse response) {
                        init[0] = response;
                    }

                    public void onFailure(TVerAppError error) {
                        init[0] = error;
                    }
                });
        await(() -> init[0] != null);
        TVerApp.setPlatformInfo("pu-test", "pt-test", null);
        // Fragment code reads this static field for its context, so it must be set before the
        // fragment is created.
        TVerApplication.context = RuntimeEnvironment.getApplication();

        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme has to be set before setup() so that the views inflate with it.
        controller.get().setTheme(R.style.TVerTheme);
        FragmentActivity activity = controller.setup().get();
        LiveRootFragment fragment = LiveRootFragment.newInstance();
        // commitNow adds the fragment synchronously, which means its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView rows = fragment.requireView().findViewById(R.id.verticalGridView);
        // idleUntil runs the looper until the condition holds and returns whether it ever did, so
        // the result is asserted.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 3));
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            int position = i;
            // Each row is scrolled into view before its view holder is read, because off-screen
            // positions have no holder.
            rows.scrollToPosition(position);
            assertTrue(idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null));
            titles[i] = ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitleType)).getText().toString();
        }
        // The rows come in a fixed order: now on air, then the archive, then the schedule.
        assertEquals(activity.getString(R.string.live_row_title), titles[0]);
        assertEquals(activity.getString(R.string.live_type_lived), titles[1]);
        assertEquals(activity.getString(R.string.live_type_plan), titles[2]);
        // Two programmes are on now, one can be watched again, one is still to come.
        rows.scrollToPosition(0);
        assertTrue(idleUntil(() -> rows.findViewHolderForAdapterPosition(0) != null));
        // The first row holds its own RecyclerView of programmes, under row_content.
        RecyclerView nowOn = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.row_content);
        assertEquals(2, nowOn.getAdapter().getItemCount());
    }
}
