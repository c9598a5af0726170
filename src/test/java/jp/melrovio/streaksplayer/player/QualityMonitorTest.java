/*
 * Checks two things. First, that playback through STRPlayBackController sends quality-monitor
 * events as GET requests under a /monitor URL read from a system property. Second, that StopWatch
 * leaves paused time out of its total. The monitor test watches the server's request log, not the
 * responses, for the init, start and join events.
 */
package jp.melrovio.streaksplayer.player;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRMetrics;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.monitor.StopWatch;

@RunWith(RobolectricTestRunner.class)
public class QualityMonitorTest {
    private StreaksTestServerAccess server;

    @Before
    public void setUp() throws Exception {
        server = new StreaksTestServerAccess();
        // The property is set before the controller is built and cleared in tearDown, so the
        // monitor URL applies to this test class only.
        System.setProperty("streaks.monitor.url", server.url("/monitor"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("streaks.monitor.url");
    }

    /**
     * Matches only GET requests to /monitor/<event> that carry a query string, since the log keeps
     * each URI with its query.
     */
    private boolean sent(String event) {
        for (String request : server.requests) {
            if (request.startsWith("GET /monitor/" + event + "?")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theQualityMonitorReportsThePlayback() throws Exception {
        server.put("/vod.m3u8", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\ns0.ts\n#EXTINF:10.0,\ns1.ts\n#EXT-X-ENDLIST\n");
        STRPlayBackController controller = new STRPlayBackController(RuntimeEnvironment.getApplication(), null, "test", true, null);
        controller.createPlayer(new PlayerParams());
        ArrayList<STRSource> sources = new ArrayList<>();
        sources.add(new STRSource.Builder(server.url("/vod.m3u8"), DeliveryMethod.HLS)
                .metrics(new STRMetrics("monitor.example", "session1", 3600, 10, 7200)).build());
        controller.setMedia(new STRMedia.Builder().id("m").projectId("p").sources(sources).build());
        controller.prepare();

        for (String event : new String[] {"init", "start", "join"}) {
            // The bodies are registered after prepare. A request that arrives earlier is still
            // logged, with a 404, and sent only reads the log, so this order does not change the
            // result.
            server.put("/monitor/" + event, "");
        }
        boolean reported = StreaksTestServerAccess.idleUntil(() -> sent("init") && sent("start") && sent("join"));
        // On failure the message lists every logged request.
        assertTrue(server.requests.toString(), reported);
        controller.release();
    }

    @Test
    public void theStopWatchLeavesOutItsPauses() throws Exception {
        StopWatch watch = new StopWatch();
        watch.start();
        watch.pause();
        // These are real sleeps, not looper time: 400 ms pass while paused and 200 ms while
        // running.
        Thread.sleep(400);
        watch.start();
        Thread.sleep(200);
        long elapsed = watch.stop();
        // The 400 ms pause is left out when the total is at least 200 and below 400; counting it
        // would give about 600.
        assertTrue(elapsed + " ms", elapsed >= 200 && elapsed < 400);
    }
}
