/*
 * Checks that TVerTag sends view, event and audience logs to the platform endpoints once the SDK
 * is started and TVerTag is configured with the application and its WindowManager.
 * PlatformApi.tags() lists the requests the server has received. The test polls it with await
 * until one request of each kind has arrived, then checks parameters on each.
 */
package jp.co.renmeto.sdk;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.WindowManager;
import java.util.List;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerMovieLoggerConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.PlatformApi;

@RunWith(RobolectricTestRunner.class)
public class TVerTagTest {
    /**
     * Returns the first recorded request with the given path prefix that contains part, or null,
     * which keeps await polling.
     */
    private static String sent(String prefix, String part) {
        for (String tag : PlatformApi.tags()) {
            if (tag.startsWith(prefix) && tag.contains(part)) {
                return tag;
            }
        }
        return null;
    }

    @Test
    public void viewEventAndAudienceLogsAreSent() throws Exception {
        // SDK errors are ignored here; only the requests that arrive matter.
        SdkServer.initSdk(error -> { });
        Context app = RuntimeEnvironment.getApplication();
        TVerTag.config(app, (WindowManager) app.getSystemService(Context.WINDOW_SERVICE));

        TVerTag.sendViewLog(new EventLogParams().setScreenName("/series/sr0002"));
        TVerTag.sendEventLog(new EventLogParams().setScreenName("/series/sr0002").setAction("mylist_add").setCategory("series"));
        TVerMovieLoggerConfig movie = new TVerMovieLoggerConfig();
        movie.setEpisodeID("ep0004");
        movie.setVideoType("vod");
        movie.setVideoSeconds(1800);
        TVerTag.getMovieLogger(movie).sendAudienceLog("play", "0");

        await(() -> sent("/v1/view?", "sr0002") != null && sent("/v1/event?", "mylist_add") != null
                && sent("/v1/audience?", "ep_id=ep0004") != null);
        // The view log must carry the current profile's platform uid.
        String uid = "platform_uid=" + TVerTV.getCurrentProfile().getPlatformUid();
        assertTrue(sent("/v1/view?", "sr0002").contains(uid));
        assertTrue(sent("/v1/event?", "mylist_add").contains("ec=series"));
        // The audience log carries the video length set on the config, 1800, as vs.
        assertTrue(sent("/v1/audience?", "ep_id=ep0004").contains("vs=1800"));
    }
}
