/*
 * Drives VrInteractiveTracking against a local HttpServer, on which TrackingApi records every
 * request it receives in TrackingApi.BEACONS. Each test builds a tracker on a Robolectric activity
 * and waits on a latch for its constructor callback. It then sends beacons through send, which
 * blocks until each beacon's callback arrives, and checks the recorded request lines in the order
 * they were sent. BEACONS is static, so setup empties it before every test and indexes 0 and 1
 * always mean this test's beacons.
 */
package jp.co.cylaro.interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.cylaro.interactive.domain.model.VValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.TrackingApi;

@RunWith(RobolectricTestRunner.class)
public class VrInteractiveTrackingTest {
    private HttpServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, so each test gets its own server.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TrackingApi.register(server);
        server.start();
        TrackingApi.BEACONS.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The tracking URL property is cleared so no test sees a value left behind by the one
        // before.
        System.clearProperty("cylaro.tracking.url");
    }

    /**
     * Both callbacks count down, so the wait proves only that the constructor finished, with
     * success or failure. Ten seconds without either fails the test.
     */
    private VrInteractiveTracking start(boolean enabled) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        VrInteractiveTracking.OnConstructorListener listener = new VrInteractiveTracking.OnConstructorListener() {
            public void onSuccess() { done.countDown(); }
            public void onFailured() { done.countDown(); }
        };
        VrInteractiveTracking tracking = new VrInteractiveTracking(activity, "tvapp", "startup", "mon1", listener, enabled, null);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return tracking;
    }

    /** Sends one beacon and waits for its result. */
    private boolean send(VrInteractiveTracking tracking, String identity) throws Exception {
        // ok becomes true only in onSuccess, so a failed or refused beacon makes send return
        // false.
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean ok = new AtomicBoolean();
        tracking.sendBeacon("movie", "m1", null, new VrInteractiveTracking.OnSendBeaconListener() {
            public void onSuccess() { ok.set(true); done.countDown(); }
            public void onFailured() { done.countDown(); }
        }, identity);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return ok.get();
    }

    @Test
    public void loadsItsConfigAndSendsBeaconsWithTheirValues() throws Exception {
        VrInteractiveTracking tracking = start(true);
        // The tag id comes from the config the server served while the tracker was being
        // constructed.
        assertEquals("tvapp-vr-2-served", tracking.getConfigParams().getVrTagId2());

        assertTrue(tracking.setVrOptValue(1, "ep1"));
        // The identity picks the endpoint: "default" goes to tracking/beacon and "default-v" to
        // tracking/vbeacon, as the checks below show.
        assertTrue(send(tracking, "default"));
        tracking.setVValue(new VValues.Builder().withC("ch1").build());
        assertTrue(send(tracking, "default-v"));

        // The vr beacon carries the opt value, the first sendBeacon argument as url, the served
        // tag id, and the tracker's UUID as id1.
        String vr = TrackingApi.BEACONS.get(0);
        assertTrue(vr, vr.startsWith("tracking/beacon?") && vr.contains("vr_opt1=ep1") && vr.contains("url=movie")
                && vr.contains("vr_tagid2=tvapp-vr-2-served") && vr.contains("id1=" + tracking.getUUID()));
        String v = TrackingApi.BEACONS.get(1);
        assertTrue(v, v.startsWith("tracking/vbeacon?") && v.contains("c=ch1") && v.contains("a=tvapp-v-served")
                && v.contains("luid=" + tracking.getUUID()));
    }

    @Test
    public void optValuesApplyToOneBeaconAndReservedNumbersAreRefused() throws Exception {
        VrInteractiveTracking tracking = start(true);
        // Slot 10 is refused while slot 2 is accepted.
        assertFalse(tracking.setVrOptValue(10, "x"));
        assertTrue(tracking.setVrOptValue(2, "once"));
        send(tracking, "default");
        send(tracking, "default");
        // A value set once appears on the next beacon only and is gone from the one after.
        assertTrue(TrackingApi.BEACONS.get(0).contains("vr_opt2=once"));
        assertFalse(TrackingApi.BEACONS.get(1).contains("vr_opt2="));
    }

    @Test
    public void afterOptOutBeaconsCarryNoIdAndDisabledTrackingSendsNone() throws Exception {
        VrInteractiveTracking tracking = start(true);
        String id = tracking.getUUID();
        tracking.setOptout();
        assertTrue(tracking.isOptout());
        send(tracking, "default");
        String beacon = TrackingApi.BEACONS.get(0);
        // After opt-out, id1 carries optout and the UUID appears nowhere in the request.
        assertTrue(beacon, beacon.contains("id1=optout") && !beacon.contains(id));

        // A tracker built with enabled false reports failure and sends nothing, so only the
        // earlier beacon is recorded.
        assertFalse(send(start(false), "default"));
        assertEquals(1, TrackingApi.BEACONS.size());
    }
}
