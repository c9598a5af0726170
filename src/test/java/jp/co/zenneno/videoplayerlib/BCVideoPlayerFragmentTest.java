/*
 * Tests BCVideoPlayerFragment inside a bare FragmentActivity, against one loopback HttpServer that
 * answers catalogue, ad and tracking requests and records every /tag/ request in TAGS. setUp
 * creates that server once and keeps it for the class, points the ad URI of the CHANNEL and "tx"
 * configs at it, and builds a new activity. It also starts VR tracking the first time, when none
 * is set up yet. find() looks a video up through BCVideoPlayerManager, play() adds a player
 * fragment for it, and key() and idle() then drive playback with key events and looper time, while
 * waitFor covers results that come from other threads.
 */
package jp.co.zenneno.videoplayerlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brightcove.player.event.EventType;
import com.brightcove.player.model.Video;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.renmeto.sdk.core.Profile;
import jp.co.renmeto.sdk.core.ProfileManager;
import jp.co.renmeto.sdk.core.apis.AnalyticsAPIClient;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment;
import jp.co.zenneno.videoplayerlib.helper.VrTrackingHelper;
import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType;
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams;
import jp.co.zenneno.videoplayerlib.model.ResumeInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AdApi;
import stubs.server.BrightcoveApi;
import stubs.server.TrackingApi;

@RunWith(RobolectricTestRunner.class)
public class BCVideoPlayerFragmentTest {
    /**
     * Channel id for most plays; "tx" is the other one, used to check which id the VR beacon
     * names.
     */
    private static final String CHANNEL = "ts_tver";
    /**
     * Static so it lives across tests: the first setUp creates it and stopServer stops it after
     * the last test.
     */
    private static HttpServer server;
    /**
     * Synchronized because the server's handler thread adds to it while the test thread reads it.
     */
    private static final List<String> TAGS = java.util.Collections.synchronizedList(new ArrayList<>());
    private FragmentActivity activity;
    private BCVideoPlayerFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Only the first test creates the server; later tests reuse it and its port.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            BrightcoveApi.register(server);
            AdApi.register(server);
            TrackingApi.register(server);
            // Records the full request URI, query included, and answers 200 with no body, which is
            // what length -1 means.
            server.createContext("/tag/", exchange -> {
                TAGS.add(exchange.getRequestURI().toString());
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            });
            server.start();
        }
        AppConfig config = new AppConfig();
        // {vid} and {podNum} are left for the player to fill in; the ad test expects them as
        // vid=6001000000001&pod=1.
        config.setAdBaseUri("http://127.0.0.1:" + server.getAddress().getPort() + "/ads/vast?vid={vid}&pod={podNum}");
        config.setAdSiteId("site-1");
        // Both channels share one config, so the "tx" test plays against the same ad server.
        AppConfig.setInstance(CHANNEL, config);
        AppConfig.setInstance("tx", config);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The VR tracking state is static and outlives each test's activity, so it is set up only
        // once; the value the callback stores in ready marks that setup has finished.
        if (VrTrackingHelper.getVrInteractiveTracking() == null) {
            AtomicReference<Boolean> ready = new AtomicReference<>();
            VrTrackingHelper.initVrTracking(activity, "install-1", ready::set);
            waitFor(() -> ready.get() != null);
        }
    }

    @AfterClass
    public static void stopServer() {
        // Runs after the last test of the class; null lets setUp create a new server if the class
        // runs again.
        server.stop(0);
        server = null;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 100 times at 50 ms, five seconds in all, and runs the due looper tasks each
        // round so results posted to the main thread arrive; the final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Finds a video in the catalogue through BCVideoPlayerManager. */
    private static Video find(String id, String referenceId) throws InterruptedException {
        AtomicReference<Object[]> result = new AtomicReference<>();
        // The listener keeps the video, the ok flag and the message; only the video is returned,
        // and it is null when nothing matches, as the no-such-video check shows.
        BCVideoPlayerManager.OnFindVideoCompletionListener l = (video, ok, message) -> result.set(new Object[]{video, ok, message});
        // Looks the video up by id when one is given, otherwise by reference id.
        if (id != null) BCVideoPlayerManager.findVideoById("acc-1", "policy-1", id, l);
        else BCVideoPlayerManager.findVideoByReferenceId("acc-1", "policy-1", referenceId, l);
        waitFor(() -> result.get() != null);
        return (Video) result.get()[0];
    }

    private void play(Video video, int playHeadTime) {
        play(video, playHeadTime, CHANNEL);
    }

    private void play(Video video, int playHeadTime, String channel) {
        // The reference id is also the resume id, so saved positions are keyed on it; the resume
        // test reads them back under ep-sample-002.
        BCVideoPlayerParams params = new BCVideoPlayerParams();
        params.setAccountId("acc-1");
        params.setVideo(video);
        params.setVideoId(video.getId());
        params.setVideoRefId(video.getReferenceId());
        params.setResumeId(video.getReferenceId());
        params.setChannelId(channel);
        params.setEpisodeId("ep-1");
        // Play head time is in seconds, which is why the resume test passes position / 1000.
        params.setPlayHeadTime(playHeadTime);
        fragment = BCVideoPlayerFragment.newInstance(params);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
    }

    private void key(int keyCode) {
        // Keys go to the focused view when there is one, so a button given focus receives centre;
        // otherwise the fragment's root view gets them.
        View focused = activity.getWindow().getDecorView().findFocus();
        View target = focused != null ? focused : fragment.requireView();
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle(0);
    }

    @Test
    public void aVideoFoundByIdOrReferenceIdPlaysToItsEnd() throws Exception {
        // Reference id ep-sample-002 must resolve to id 6001000000002, and an unknown id must give
        // null.
        Video byRef = find(null, "ep-sample-002");
        assertEquals("6001000000002", byRef.getId());
        assertNull(find("no-such-video", null));

        play(find("6001000000002", null), 0);
        List<String> events = new ArrayList<>();
        fragment.getVideoView().getEventEmitter().on(EventType.COMPLETED, e -> events.add(e.getType()));
        assertTrue(fragment.getVideoView().isPlaying());
        // After 20 seconds the position must be 20_000 within 500 ms; 75 more seconds take
        // playback past its 90-second end, which must raise COMPLETED exactly once and stop it.
        idle(20_000);
        assertEquals(20_000, fragment.getVideoView().getCurrentPosition(), 500);
        idle(75_000);
        assertEquals(List.of(EventType.COMPLETED), events);
        assertFalse(fragment.getVideoView().isPlaying());
    }

    @Test
    public void dpadPausesResumesSeeksAndChangesThePlaybackRate() throws Exception {
        play(find("6001000000002", null), 0);
        idle(10_000);
        // Centre pauses at about 10 seconds; MEDIA_PLAY then resumes, and fast forward must jump
        // 10 seconds ahead of the paused position, within 600 ms.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(fragment.getVideoView().isPlaying());
        int paused = fragment.getVideoView().getCurrentPosition();

        key(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(fragment.getVideoView().isPlaying());
        key(KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        assertEquals(paused + 10_000, fragment.getVideoView().getCurrentPosition(), 600);

        View rate = fragment.requireView().findViewById(R.id.bc_playback_rate_button);
        // A view not focusable in touch mode refuses requestFocus in touch mode, so this is set
        // first, and centre then reaches the rate button.
        rate.setFocusableInTouchMode(true);
        assertTrue(rate.requestFocus());
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(BCPlaybackRateType.BC_PLAYBACK_RATE_1_25, fragment.getCurrentPlaybackRate());
        int before = fragment.getVideoView().getCurrentPosition();
        // At rate 1.25, four seconds of looper time must move the position 4_000 × 1.25 = 5_000
        // ms.
        idle(4_000);
        assertEquals(before + 5_000, fragment.getVideoView().getCurrentPosition(), 600);
    }

    @Test
    public void thePausedPositionIsSavedAndOfferedOnTheNextPlay() throws Exception {
        play(find("6001000000002", null), 0);
        idle(12_000);
        // Pausing after 12 seconds must store position 12_000 within 600 ms and duration 90_000
        // under the reference id.
        key(KeyEvent.KEYCODE_DPAD_CENTER);
        ResumeInfo resume = BCVideoPlayerManager.getResumeInfo(RuntimeEnvironment.getApplication(), "ep-sample-002");
        assertNotNull(resume);
        assertEquals(12_000, resume.getPosition(), 600);
        assertEquals(90_000, resume.getDuration());

        // The old fragment is removed first, so the new one is the only player in the container.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // position / 1000 gives whole seconds, for example 12_250 gives 12, and playback must then
        // begin at 12 × 1000 = 12_000 ms.
        play(find("6001000000002", null), resume.getPosition() / 1000);
        assertEquals(resume.getPosition() / 1000 * 1000, fragment.getVideoView().getCurrentPosition(), 600);
    }

    @Test
    public void anAdBreakAtACuePointPlaysAndReturnsToTheVideo() throws Exception {
        AdApi.REQUESTS.clear();
        // Starting 25 seconds in, 5.5 seconds of looper time reach the cue at 30 seconds; the
        // break must pause the content there after exactly one ad request, for pod 1 of this
        // video.
        play(find("6001000000001", null), 25);
        List<String> events = new ArrayList<>();
        // The listeners are added before the break so all four events are seen, and the list must
        // hold them in this order.
        for (String type : new String[]{EventType.AD_BREAK_STARTED, EventType.AD_STARTED, EventType.AD_COMPLETED, EventType.AD_BREAK_COMPLETED}) {
            fragment.getVideoView().getEventEmitter().on(type, e -> events.add(e.getType()));
        }
        idle(5_500);
        waitFor(() -> fragment.getIsPlayingAd());
        assertEquals(1, AdApi.REQUESTS.size());
        assertTrue(AdApi.REQUESTS.get(0), AdApi.REQUESTS.get(0).contains("vid=6001000000001&pod=1"));
        assertEquals(30_000, fragment.getVideoView().getCurrentPosition(), 600);
        assertFalse(fragment.getVideoView().isPlaying());
        // Six seconds let the ad finish; the content must then play on, gaining one second per
        // second of looper time within 600 ms.
        idle(6_000);
        assertFalse(fragment.getIsPlayingAd());
        assertEquals(List.of(EventType.AD_BREAK_STARTED, EventType.AD_STARTED, EventType.AD_COMPLETED, EventType.AD_BREAK_COMPLETED), events);
        assertTrue(fragment.getVideoView().isPlaying());
        int contentPosition = fragment.getVideoView().getCurrentPosition();
        idle(1_000);
        assertEquals(contentPosition + 1_000, fragment.getVideoView().getCurrentPosition(), 600);
    }

    @Test
    public void captionsSwitchOnAndOff() throws Exception {
        play(find("6001000000001", null), 0);
        // The captions view starts hidden; the off button must show it and also show the on
        // button, which then hides it again.
        View captions = fragment.getVideoView().getClosedCaptioningView();
        View on = fragment.requireView().findViewById(R.id.bc_caption_on_btn);
        View off = fragment.requireView().findViewById(R.id.bc_caption_off_btn);
        assertEquals(View.GONE, captions.getVisibility());
        off.performClick();
        assertEquals(View.VISIBLE, captions.getVisibility());
        assertEquals(View.VISIBLE, on.getVisibility());
        on.performClick();
        assertEquals(View.GONE, captions.getVisibility());
    }

    @Test
    public void vrAndTagBeaconsReachTheServer() throws Exception {
        TAGS.clear();
        // Tags go to this server's /tag path, so an audience request arrives as
        // /tag/v1/audience?...; a profile with a platform uid is made current before the video
        // plays.
        AnalyticsAPIClient.INSTANCE.setEndpoint("http://127.0.0.1:" + server.getAddress().getPort() + "/tag");
        Profile profile = ProfileManager.INSTANCE.create();
        profile.setPlatformUid("puid-1");
        ProfileManager.INSTANCE.setCurrentProfile(profile);
        TrackingApi.BEACONS.clear();

        play(find("6001000000002", null), 0);
        idle(1_000);
        waitFor(() -> TrackingApi.BEACONS.size() >= 1);
        // The first beacon is the start beacon: it must be a tracking/beacon request with
        // url=movie that names the reference id as vr_opt2.
        String start = TrackingApi.BEACONS.get(0);
        assertTrue(start, start.startsWith("tracking/beacon?") && start.contains("url=movie")
                && start.contains("vr_opt2=ep-sample-002"));
        waitFor(() -> TAGS.stream().anyMatch(t -> t.startsWith("/tag/v1/audience?") && t.contains("begin")));
        // 90 more seconds take playback past its end, after which an ended beacon and an end/main
        // tag, plain or with the slash encoded as %2F, must arrive.
        idle(90_000);
        waitFor(() -> TrackingApi.BEACONS.stream().anyMatch(b -> b.contains("ended")));
        waitFor(() -> TAGS.stream().anyMatch(t -> t.contains("end%2Fmain") || t.contains("end/main")));
    }

    @Test
    public void onChannelsThatIgnoreTheReferenceIdTheVrBeaconNamesTheVideoId() throws Exception {
        TrackingApi.BEACONS.clear();
        // Played on channel tx, the same video's beacon must name its id, 6001000000002, as
        // vr_opt2 instead of the reference id.
        play(find("6001000000002", null), 0, "tx");
        idle(1_000);
        waitFor(() -> TrackingApi.BEACONS.size() >= 1);
        assertTrue(TrackingApi.BEACONS.get(0), TrackingApi.BEACONS.get(0).contains("vr_opt2=6001000000002"));
    }
}
