/*
 * Runs the beacon library under Robolectric against a loopback HTTP server on which TrackingApi is
 * registered, and reads what that server receives from TrackingApi.BEACONS. The test builds a VR
 * config with one VOD type aimed at that server and attaches a BeaconManager to a set-up activity.
 * It sends a VOD start log and checks the query of the first beacon. It then resets the
 * repository, attaches again and expects a second beacon. Finally it destroys the activity and
 * expects exactly one process-lifecycle observer to be gone.
 */
package jp.melrovio.streaksplayer.beaconlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;

import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import jp.melrovio.streaksplayer.beaconlib.feature.manager.BeaconManager;
import jp.melrovio.streaksplayer.beaconlib.model.VrVodLog;
import stubs.server.TrackingApi;

@RunWith(RobolectricTestRunner.class)
public class VrBeaconTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS pick a free port, which the test reads back to build the beacon URL;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TrackingApi.register(server);
        server.start();
        // BEACONS is static, so an entry left by an earlier test would satisfy the first wait at
        // once.
        TrackingApi.BEACONS.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so a value set during the test does not carry into later tests in the same JVM.
        System.clearProperty("cylaro.tracking.url");
    }

    @Test
    public void beaconlibSendsVrBeaconsToTheServer() throws Exception {
        String beaconUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/tracking/beacon";
        STRBeaconVrConfig.TypeConfig vod = new STRBeaconVrConfig.TypeConfig(STRBeaconType.VOD, beaconUrl, "default",
                60_000L, null, "vodcat", null, null, null, null, null, null, null, null);
        STRBeaconConfig config = new STRBeaconConfig(new STRBeaconVrConfig("tvapp", "acc1", "tag1", "0003", "appl",
                "app1", "phone", "android", "androidtv", "site1", "play", Collections.singletonList(vod)));
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme has to be set before setup(), because AppCompatActivity refuses a theme that
        // does not descend from Theme.AppCompat.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        AppCompatActivity activity = controller.setup().get();

        BeaconManager manager = new BeaconFactory().createBeaconManager(config, RuntimeEnvironment.getApplication());
        manager.attach(activity);
        // Logs can be sent once the opt-in state (no advertising ID here) has been read.
        VrVodLog log = new VrVodLog("video1", VrVodLog.Event.START, 600, 0, 1.0f);
        java.util.concurrent.atomic.AtomicBoolean sent = new java.util.concurrent.atomic.AtomicBoolean();
        // The lambda may run many times, and sendVodLog throws while a Kotlin lateinit property is
        // still unset; the flag makes sure the log is sent only once after the first call
        // succeeds.
        assertTrue(StreaksTestServerAccess.idleUntil(() -> {
            try {
                if (!sent.get()) {
                    manager.getVrRepository().sendVodLog(log);
                    sent.set(true);
                }
            } catch (kotlin.UninitializedPropertyAccessException notYet) {
                // not yet
            }
            return sent.get();
        }));

        assertTrue(StreaksTestServerAccess.idleUntil(() -> !TrackingApi.BEACONS.isEmpty()));
        String beacon = TrackingApi.BEACONS.get(0);
        // Substring checks ignore parameter order: vodcat is the category from the TypeConfig,
        // video1 and 600 come from the log, and the event is written as start.
        assertTrue(beacon, beacon.startsWith("tracking/beacon?") && beacon.contains("vr_opt1=vodcat")
                && beacon.contains("vr_opt2=video1") && beacon.contains("vr_opt4=600") && beacon.contains("vr_opt7=start"));

        // Detached and attached again, the manager sends through the new tracker.
        manager.getVrRepository().reset();
        manager.attach(activity);
        // Here each poll sends another log and no exception is caught; the wait ends once a second
        // beacon has been recorded.
        assertTrue(StreaksTestServerAccess.idleUntil(() -> {
            manager.getVrRepository().sendVodLog(log);
            return TrackingApi.BEACONS.size() > 1;
        }));

        // The attached activity's destroy releases the manager, which leaves the process lifecycle.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // The count is taken first, so the assertion checks that exactly one observer is removed,
        // whatever else is registered.
        int observers = process.getObserverCount();
        controller.pause().stop().destroy();
        assertEquals(observers - 1, process.getObserverCount());
    }
}
