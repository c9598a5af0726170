/*
 * Checks that one analyticsEvent call with a screen path sends two hits, the event and then a
 * screen view, in that order. It reads the hits list on the GoogleAnalytics instance for the
 * application context and compares a one-line summary of each hit.
 */
package jp.co.renmeto.tvapp.ga;

import android.content.Context;
import com.google.android.gms.analytics.GoogleAnalytics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** An event with a screen name sends the event hit and then a screen view of that screen. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAnalyticsEventTest {

    @Test
    public void eventAndScreenViewAreSent() {
        Context context = RuntimeEnvironment.getApplication();
        List<Map<String, String>> hits = GoogleAnalytics.getInstance(context).hits;
        // Cleared first so the list holds only the hits this call sends.
        hits.clear();

        GoogleAnalyticsEvent.getInstance().analyticsEvent(context, "player", "play", "ep1", "/episode");

        List<String> sent = new ArrayList<>();
        for (Map<String, String> hit : hits) {
            // Joins hit type, screen name and category/action/label; a key a hit lacks prints as
            // "null", which is why the screen view ends in null/null/null.
            sent.add(hit.get("&t") + " " + hit.get("&cd") + " " + hit.get("&ec") + "/" + hit.get("&ea") + "/" + hit.get("&el"));
        }
        assertEquals(List.of("event /episode player/play/ep1", "screenview /episode null/null/null"), sent);
    }
}
