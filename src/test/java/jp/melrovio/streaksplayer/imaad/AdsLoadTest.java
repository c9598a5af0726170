/*
 * Tests the two ways ad cue points are obtained. In the first, VmapLoader fetches and parses a
 * client-side VMAP document. In the second, AdInfoRequest fetches server-side ad avails as JSON,
 * and STRAdUtil turns one of the ads into an STRAd. Both fetch from the loopback server and hand
 * their results to callbacks, which store them in atomic references that idleUntil polls while it
 * runs the main looper.
 */
package jp.melrovio.streaksplayer.imaad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.SortedMap;
import java.util.concurrent.atomic.AtomicReference;

import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.ssai.api.ad.AdAvail;
import jp.melrovio.streaksplayer.ssai.api.ad.AvailsResponse;
import jp.melrovio.streaksplayer.streaks_api.request.AdInfoRequest;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.StreaksApiSettings;
import jp.melrovio.streaksplayer.util.STRAdUtil;

@RunWith(RobolectricTestRunner.class)
public class AdsLoadTest {
    private StreaksTestServerAccess server;

    @Before
    public void setUp() throws Exception {
        server = new StreaksTestServerAccess();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds one linear VMAP AdBreak whose single AdSource wraps the tag URL in CDATA; the source
     * id is the break id plus "-src".
     */
    private static String adBreak(String offset, String id, String tag) {
        return "<vmap:AdBreak timeOffset=\"" + offset + "\" breakType=\"linear\" breakId=\"" + id + "\">"
                + "<vmap:AdSource id=\"" + id + "-src\" allowMultipleAds=\"false\" followRedirects=\"true\">"
                + "<vmap:AdTagURI templateType=\"vast3\"><![CDATA[" + tag + "]]></vmap:AdTagURI>"
                + "</vmap:AdSource></vmap:AdBreak>";
    }

    @Test
    public void clientSideVmapIsLoadedAndItsCuePointsReported() throws Exception {
        // The breaks are listed out of time order (end, start, 30 s, 50%), so the test shows that
        // the reported map is ordered by offset rather than by document order.
        server.put("/vmap.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<vmap:VMAP xmlns:vmap=\"http://www.iab.net/videosuite/vmap\" version=\"1.0\">"
                + adBreak("end", "post", "https://ads.example/post.xml")
                + adBreak("start", "pre", "https://ads.example/pre.xml")
                + adBreak("00:00:30.000", "mid", "https://ads.example/mid.xml")
                + adBreak("50%", "pct", "https://ads.example/pct.xml")
                + "</vmap:VMAP>");
        AtomicReference<SortedMap<Float, List<String>>> cues = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        VmapLoader loader = new VmapLoader(null);
        loader.setUrl(server.url("/vmap.xml"));
        loader.addListener(new VmapLoader.VmapListener() {
            @Override
            public void onLoaded(VMAP vmap, SortedMap<Float, List<String>> adMap) {
                cues.set(adMap);
            }

            @Override
            public void onError(Exception e) {
                error.set(e);
            }
        });
        loader.load();

        // The wait ends on either callback, so a parse error fails fast at the assertNull below
        // instead of timing out.
        assertTrue(StreaksTestServerAccess.idleUntil(() -> cues.get() != null || error.get() != null));
        assertNull(error.get());
        // The post-roll (-1) sorts last.
        assertEquals(Arrays.asList(0f, 30f, -1f), new ArrayList<>(cues.get().keySet()));
        // Offsets are in seconds: "00:00:30.000" becomes 30 and holds only the mid tag, "start"
        // becomes 0 and "end" becomes -1. The 50% break gets no key, since the key set above holds
        // exactly three.
        assertEquals(Arrays.asList("https://ads.example/mid.xml"), cues.get().get(30f));
        // A percentage break is not a pre-roll.
        assertEquals(Arrays.asList("https://ads.example/pre.xml"), cues.get().get(0f));
    }

    @Test
    public void ssaiAdInfoIsLoadedAndItsCuePointsReported() throws Exception {
        // Two avails: a 15 s pod at 0 s and a 30 s pod at 120 s, each with one ad whose start
        // matches its avail.
        server.put("/adinfo", "{\"avails\":[{\"availId\":\"1\",\"startTimeInSeconds\":0,\"durationInSeconds\":15,"
                + "\"ads\":[{\"adId\":\"a1\",\"adTitle\":\"Pre\",\"startTimeInSeconds\":0,\"durationInSeconds\":15}]},"
                + "{\"availId\":\"2\",\"startTimeInSeconds\":120,\"durationInSeconds\":30,"
                + "\"ads\":[{\"adId\":\"a2\",\"adTitle\":\"Mid\",\"startTimeInSeconds\":120,\"durationInSeconds\":30}]}]}");
        AtomicReference<AvailsResponse> avails = new AtomicReference<>();
        // The request is given the main looper, the same one idleUntil keeps running while it
        // waits. onFail is left empty, so a failed request shows up as a timeout at the assertion
        // below.
        new AdInfoRequest(Looper.getMainLooper()).getModel(new StreaksApiSettings(server.url("/adinfo"), "ua", null),
                new ApiRequest.ResultCallback<AvailsResponse>() {
                    @Override
                    public void onSuccess(AvailsResponse model) {
                        avails.set(model);
                    }

                    @Override
                    public void onFail(Exception exception) {
                    }
                });

        assertTrue(StreaksTestServerAccess.idleUntil(() -> avails.get() != null));
        List<Double> cuePoints = new ArrayList<>();
        // The cue points are the avails' start times, in response order.
        for (AdAvail avail : avails.get().avails) {
            cuePoints.add(avail.startTimeInSeconds);
        }
        assertEquals(Arrays.asList(0.0, 120.0), cuePoints);
        // Converts the second avail's only ad as a mid-roll with the first event type constant.
        // The result takes its title from adTitle and its pod time offset from the ad's 120 s
        // start, and it must have pod index 1.
        STRAd mid = STRAdUtil.convertSSAIAd(STRAd.STRAdEventType.values()[0], STRAd.STRAdRoll.MID_ROLL,
                avails.get().avails.get(1).ads.get(0));
        assertEquals("Mid", mid.getTitle());
        assertEquals(120.0, mid.getAdPodInfo().getTimeOffset(), 0);
        assertEquals(1, mid.getAdPodInfo().getPodIndex());
    }
}
