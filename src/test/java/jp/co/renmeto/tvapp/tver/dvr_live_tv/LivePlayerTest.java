/*
 * Runs the live/DVR player screen against loopback servers. setUp serves playback metadata, HLS
 * playlists and an EPG through StreaksTestServerAccess and collects beacons on a JDK HttpServer,
 * handing their URLs to the app through system properties that tearDown clears. Each test opens
 * LiveMainActivity, either through LiveInstance.startLive or with the same extras built by hand.
 * It then uses idleUntil to run the looper until the player fragment is of the expected type and
 * playing. The ad case needs no server and drives PlayerOverlayLayout directly.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv;

import static jp.melrovio.streaksplayer.StreaksTestServerAccess.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.calsazo.tver.basis.model.episode.epsode_content.Mrss;
import jp.co.renmeto.sdk.SdkServer;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.CanSkipAd;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MacroData;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnAdProgress;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnFinishAd;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnStartAd;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.PlayerOverlayLayout;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.LiveInstance;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.LiveInstanceKt;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.playback.SimplePlayerFragment;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.AdLayout;
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.PositionBar;
import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.TrackingApi;

/** The live/DVR player screen over the streaks player and a loopback playback, EPG and beacon server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class LivePlayerTest {
    private StreaksTestServerAccess server;
    private HttpServer tracking;
    /**
     * Wall-clock time at which the EPG was last put; the programme switch and DVR_START are both
     * measured from it.
     */
    private long now;

    @Before
    public void setUp() throws Exception {
        server = new StreaksTestServerAccess();
        System.setProperty("streaks.playback.url", server.url("/playback/v1"));
        System.setProperty("streaks.epg.url", server.url("/epg/v1"));
        // Port 0 lets the system pick a free port, which is read back for live.beacon.host.
        tracking = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        TrackingApi.register(tracking);
        tracking.start();
        // BEACONS is static, so hits from an earlier test are cleared before this one runs.
        TrackingApi.BEACONS.clear();
        System.setProperty("live.beacon.host", "http://127.0.0.1:" + tracking.getAddress().getPort() + "/tracking/live/trackadc/");
        // Only live1 names an EPG channel (ch1), which putEpg serves; dvr1's is empty.
        server.put("/playback/v1/projects/proj/medias/live1", media("live1", "ch1"));
        server.put("/playback/v1/projects/proj/medias/dvr1", media("dvr1", ""));
        // Segments are 10 s each, so the live playlist spans 60 s and the DVR one 300 s.
        server.put("/live1.m3u8", playlist(6));
        server.put("/dvr1.m3u8", playlist(30));
        putEpg();
    }

    /** The first programme ends 3 s (wall clock) from now, the next one follows it. */
    private void putEpg() {
        // e1 began 597 s before now and ends 3 s after it, so it is on air when playback starts
        // and e2 takes over soon after.
        now = System.currentTimeMillis();
        Instant end = Instant.ofEpochMilli(now + 3_000);
        server.put("/epg/v1/projects/proj/epgs/ch1/3days_events", "{\"items\":["
                + event("e1", "朝のニュース", end.minusSeconds(600), 600) + ","
                + event("e2", "昼のワイド", end, 3600) + "]}");
    }

    @After
    public void tearDown() {
        server.stop();
        tracking.stop(0);
        System.clearProperty("cylaro.tracking.url");
        System.clearProperty("streaks.playback.url");
        System.clearProperty("streaks.epg.url");
        System.clearProperty("live.beacon.host");
    }

    /**
     * The source URL points back at the same server, so the player fetches the playlist put under
     * /<id>.m3u8.
     */
    private String media(String id, String epg) {
        return "{\"id\":\"" + id + "\",\"project_id\":\"proj\",\"type\":\"live\",\"sources\":[{\"src\":\""
                + server.url("/" + id + ".m3u8") + "\",\"type\":\"application/x-mpegURL\",\"epg\":\"" + epg + "\"}]}";
    }

    /**
     * The playlist has no EXT-X-ENDLIST tag, so under HLS rules it is read as a live stream of
     * segments × 10 s.
     */
    private static String playlist(int segments) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-PROGRAM-DATE-TIME:2026-01-01T00:00:00.000Z\n");
        for (int i = 0; i < segments; i++) {
            sb.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
        }
        return sb.toString();
    }

    /**
     * start is written with Instant.toString, ISO-8601 UTC text ending in Z.
     */
    private static String event(String id, String title, Instant start, int seconds) {
        return "{\"id\":\"" + id + "\",\"ref_id\":\"ch1\",\"title\":\"" + title + "\",\"start_at\":\"" + start
                + "\",\"duration\":" + seconds + ",\"unique_program_id\":\"" + id + "\"}";
    }

    /** Opens the player with the extras LiveInstance puts: live and DVR channels, macro data and beacon flags. */
    private LiveMainActivity open(boolean live, String liveRefId) {
        // DVR_START is ten minutes before now. liveRefId is the last Channel argument, which
        // aFailedLoadShowsItsMessage sets to an id the server has no entry for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveMainActivity.class)
                .putExtra(LiveInstanceKt.VIDEO_LIVE, new Channel("live1", "テレビみなと", "key", "proj", liveRefId))
                .putExtra(LiveInstanceKt.VIDEO_DVR, new Channel("dvr1", "テレビみなと", "key", "proj", "dvr1"))
                .putExtra(LiveInstanceKt.VIDEO_TYPE, live)
                .putExtra(LiveInstanceKt.HAS_DVR, true)
                .putExtra(LiveInstanceKt.DVR_START, now - 600_000)
                .putExtra(LiveInstanceKt.VIDEO_TITLE, "番組")
                .putExtra(LiveInstanceKt.VIDEO_MACRO, new MacroData())
                .putStringArrayListExtra(LiveInstanceKt.BEACON_PARAM, new ArrayList<>(Arrays.asList("0", "0")));
        // setup takes the activity through create, start and resume before returning.
        return Robolectric.buildActivity(LiveMainActivity.class, intent).setup().get();
    }

    private static SimplePlayerFragment player(LiveMainActivity activity) {
        return (SimplePlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.root_container);
    }

    /**
     * Checking the type as well keeps this waiting through a switch until the new kind of player
     * is the one playing.
     */
    private static boolean playing(LiveMainActivity activity, PlayerType type) throws InterruptedException {
        return idleUntil(() -> player(activity) != null && player(activity).getType() == type
                && player(activity).getView() != null && player(activity).getPlaybackController().isPlaying());
    }

    private static String text(LiveMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveChannelPlaysAndTheOverlayFollowsTheProgrammeOnAir() throws Exception {
        SdkServer.initSdk(error -> { });
        TVerApplication.context = RuntimeEnvironment.getApplication();
        TVerApplication.setVideoVrTrack(true);
        // Put again so the 3 s window counts from this moment, after the SDK set-up above, rather
        // than from setUp.
        putEpg();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The Mrss argument is built by its CREATOR from an empty parcel, which is recycled right
        // after.
        Parcel empty = Parcel.obtain();
        LiveInstance.startLive(host, new Channel("live1", "テレビみなと", "key", "proj", "live1"),
                new Channel("dvr1", "テレビみなと", "key", "proj", "dvr1"), Mrss.CREATOR.createFromParcel(empty),
                true, false, true, now - 600_000, "番組");
        empty.recycle();
        // idleUntil lets posted work run until a start is recorded on the host activity.
        assertTrue(idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null));
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(LiveMainActivity.class.getName(), intent.getComponent().getClassName());
        LiveMainActivity activity = Robolectric.buildActivity(LiveMainActivity.class, intent).setup().get();
        assertTrue(playing(activity, PlayerType.SSAI));
        // The overlay first shows e1's title, then switches to e2 once e1's end, 3 s after now,
        // has passed on the wall clock.
        assertTrue(idleUntil(() -> text(activity, R.id.title_view).equals("朝のニュース")));
        assertTrue(idleUntil(() -> text(activity, R.id.title_view).equals("昼のワイド")));
    }

    @Test
    public void watchingFromTheStartPlaysTheDvrAndWatchLiveGoesBack() throws Exception {
        LiveMainActivity activity = open(true, "live1");
        assertTrue(playing(activity, PlayerType.SSAI));
        // The button is awaited before the click since it need not be visible as soon as playback
        // starts.
        assertTrue(idleUntil(() -> activity.findViewById(R.id.watch_zero_button).getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.watch_zero_button).performClick();
        assertTrue(playing(activity, PlayerType.DVR));
        // A position under 10 s, within the first segment, shows the DVR started from its
        // beginning.
        assertTrue(player(activity).getPlaybackController().getCurrentMsPosition() < 10_000);

        assertTrue(idleUntil(() -> activity.findViewById(R.id.watch_live_button).getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.watch_live_button).performClick();
        assertTrue(playing(activity, PlayerType.SSAI));
    }

    @Test
    public void thePositionBarSeeksTheDvrOverItsSeekableWindow() throws Exception {
        LiveMainActivity activity = open(false, "live1");
        assertTrue(playing(activity, PlayerType.DVR));
        PositionBar bar = activity.findViewById(R.id.position_bar);
        // 300 s of DVR, less the 15 s kept back from the live edge.
        assertTrue(idleUntil(() -> bar.getDuration() == 285_000));
        bar.requestFocus();
        // Each key is sent as a down and up pair, as a remote would send it.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        // Two right steps and a confirm must leave playback at 20 s or more.
        assertTrue(idleUntil(() -> player(activity).getPlaybackController().getCurrentMsPosition() >= 20_000));
    }

    @Test
    public void theRateAndRenditionDialogsChangeRateAndQuality() throws Exception {
        LiveMainActivity activity = open(false, "live1");
        assertTrue(playing(activity, PlayerType.DVR));
        assertTrue(idleUntil(() -> activity.findViewById(R.id.rate_button).getVisibility() == View.VISIBLE));
        activity.findViewById(R.id.rate_button).performClick();
        // The menu is checked at once after the click, but the button text below is awaited
        // because it updates later.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rate_icon_layout).getVisibility());
        activity.findViewById(R.id.rate_x1_5_button).performClick();
        assertEquals(1.5f, player(activity).getPlaybackController().getRate(), 0.001f);
        assertTrue(idleUntil(() -> text(activity, R.id.rate_button).equals(activity.getString(R.string.player_rate_15))));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rendition_button).getVisibility());
        activity.findViewById(R.id.rendition_button).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rendition_icon_layout).getVisibility());
        activity.findViewById(R.id.low_rendition_button).performClick();
        assertTrue(idleUntil(() -> text(activity, R.id.rendition_button).equals(activity.getString(R.string.player_rendition_low))));
    }

    @Test
    public void anAdBreakShowsItsCountdownAndOffersTheSkipWhenAllowed() {
        // Built on its own with the application context; no player or server is involved.
        PlayerOverlayLayout overlay = new PlayerOverlayLayout(RuntimeEnvironment.getApplication());
        AdLayout adLayout = overlay.findViewById(R.id.ad_layout);
        boolean[] skipped = {false};
        adLayout.setOnSkipClick(() -> {
            skipped[0] = true;
            return Unit.INSTANCE;
        });
        TextView skip = overlay.findViewById(R.id.skip_view);
        overlay.onPlayerChanged(true);
        overlay.updateAdEvent(OnStartAd.INSTANCE);
        // 12 s of the break are left and the skip is offered after 3 s, matching the format
        // arguments asserted below.
        overlay.updateAdEvent(new OnAdProgress(12, 3));
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(adLayout.getResources().getString(R.string.player_ad_time_left, 12),
                ((TextView) overlay.findViewById(R.id.ad_progress_view)).getText().toString());
        assertEquals(adLayout.getResources().getString(R.string.player_ad_skip_after, 3), skip.getText().toString());
        skip.performClick();
        // Before CanSkipAd, a click on the skip view must not reach the listener.
        assertFalse(skipped[0]);

        overlay.updateAdEvent(CanSkipAd.INSTANCE);
        assertEquals(adLayout.getResources().getString(R.string.player_ad_skip_now), skip.getText().toString());
        skip.performClick();
        assertTrue(skipped[0]);

        overlay.updateAdEvent(OnFinishAd.INSTANCE);
        assertEquals(View.GONE, adLayout.getVisibility());
    }

    @Test
    public void aFailedLoadShowsItsMessage() throws Exception {
        // "missing" names no media put on the server, so the load fails and the message view shows
        // the error text.
        LiveMainActivity activity = open(true, "missing");
        assertTrue(idleUntil(() -> activity.findViewById(R.id.message_view) != null
                && "データロードに失敗しました".equals(text(activity, R.id.message_view))));
    }

    @Test
    public void liveBeaconsReachTheServer() throws Exception {
        LiveMainActivity activity = open(true, "live1");
        assertTrue(playing(activity, PlayerType.SSAI));
        // Waits for the first beacon under the tracking path once playback runs.
        assertTrue(idleUntil(() -> TrackingApi.BEACONS.stream().anyMatch(b -> b.startsWith("tracking/live/trackadc"))));
        // A minute of playing: the periodic beacon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The beacon list is the failure message, so a timeout shows which beacons did arrive.
        assertTrue(TrackingApi.BEACONS.toString(), idleUntil(() -> TrackingApi.BEACONS.stream().anyMatch(b -> b.startsWith("tracking/live/trackadc") && b.contains("loop"))));
    }
}
