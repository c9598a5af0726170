/*
 * Drives STRPlayBackController through VOD, live and DVR HLS playback served from the loopback
 * server, using Robolectric's virtual clock to move time forward. The playlist helper builds the
 * media, and play starts the controller and waits until it is playing. advance then runs the main
 * looper for a given span, so positions can be checked against exact expected values.
 */
package jp.melrovio.streaksplayer.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSource;

@RunWith(RobolectricTestRunner.class)
public class STRPlayBackControllerTest {
    private StreaksTestServerAccess server;
    /**
     * Filled by the player listener that play registers. JUnit creates a new test instance for
     * each test, so every test starts with an empty list.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StreaksTestServerAccess();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds an HLS media playlist of 10 s segments starting at sequence 0, with a program date
     * time. When ended is set, ENDLIST makes it VOD; otherwise it is treated as live. For example,
     * playlist(3, true) gives 30 s of VOD and playlist(6, false) gives a 60 s live window.
     */
    private static String playlist(int segments, boolean ended) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXT-X-PROGRAM-DATE-TIME:2026-01-01T00:00:00.000Z\n");
        for (int i = 0; i < segments; i++) {
            sb.append("#EXTINF:10.0,\nseg").append(i).append(".ts\n");
        }
        if (ended) {
            sb.append("#EXT-X-ENDLIST\n");
        }
        return sb.toString();
    }

    private STRPlayBackController play(String path, int adLibraryType) throws Exception {
        STRPlayBackController controller = new STRPlayBackController(RuntimeEnvironment.getApplication(), null, "test", false, null);
        controller.addPlayerListener(new STRPlayerListener() {
            @Override
            public void onPlaybackStateChanged(int playbackState) {
                states.add(playbackState);
            }
        });
        // The ad library type is the only player setting that varies between tests; the DVR test
        // passes AD_LIBRARY_TYPE_DVR.
        controller.createPlayer(new PlayerParams().adLibraryType(adLibraryType));
        ArrayList<STRSource> sources = new ArrayList<>();
        sources.add(new STRSource(server.url(path), DeliveryMethod.HLS));
        controller.setMedia(new STRMedia.Builder().id("m").projectId("p").sources(sources).build());
        controller.prepare();
        // Returns only once isPlaying is true, so every test begins with playback under way.
        assertTrue(StreaksTestServerAccess.idleUntil(controller::isPlaying));
        return controller;
    }

    private static void advance(long ms) {
        // Runs all main-looper tasks that fall due within the span, moving Robolectric's clock
        // forward by that amount instead of waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsAVodPausesSeeksAndReportsItsPosition() throws Exception {
        server.put("/vod.m3u8", playlist(3, true));
        STRPlayBackController controller = play("/vod.m3u8", PlayerParams.AD_LIBRARY_TYPE_IMA_SDK);
        assertFalse(controller.isLive());
        // Three 10 s segments give 30,000 ms.
        assertEquals(30_000, controller.getMsDuration());

        advance(5_000);
        long position = controller.getCurrentMsPosition();
        assertTrue("position " + position, position >= 4_800 && position <= 5_200);

        controller.pause();
        advance(3_000);
        assertFalse(controller.isPlaying());
        // After 3 s paused, the position stays within 200 ms of where it was.
        assertEquals(position, controller.getCurrentMsPosition(), 200);

        controller.seekTo(20_000);
        controller.play();
        advance(2_000);
        // Seeking to 20 s and then playing for 2 s gives 22 s, within 300 ms.
        assertEquals(22_000, controller.getCurrentMsPosition(), 300);

        advance(10_000);
        // Ten more seconds would reach 32 s, past the 30 s end, so the last reported state must be
        // 4.
        assertEquals(4, (int) states.get(states.size() - 1));
        controller.release();
    }

    @Test
    public void playsALiveStreamWhoseWindowMovesOn() throws Exception {
        server.put("/live.m3u8", playlist(6, false));
        STRPlayBackController controller = play("/live.m3u8", PlayerParams.AD_LIBRARY_TYPE_IMA_SDK);
        assertTrue(controller.isLive());
        // 90 s is longer than the 60 s window made by six segments.
        advance(90_000);
        // A live stream does not end: the 60 s window slides on and playback stays at its end.
        assertTrue(controller.isPlaying());
        assertEquals(60_000, controller.getCurrentMsPosition(), 300);
        // As UTC, 90 s have been played from the playlist's program date time (2026-01-01T00:00Z).
        assertEquals(1767225600000L + 90_000, controller.getCurrentPositionAsUTC(), 300);
        controller.release();
    }

    @Test
    public void playsADvrStreamAndSeeksBackInItsWindow() throws Exception {
        server.put("/dvr.m3u8", playlist(30, false));
        STRPlayBackController controller = play("/dvr.m3u8", PlayerParams.AD_LIBRARY_TYPE_DVR);
        assertTrue(controller.isLive());
        // Thirty segments make a 300 s window, so 60 s lies inside it, and one second of playback
        // from there gives 61,000 ms.
        controller.seekTo(60_000);
        advance(1_000);
        assertEquals(61_000, controller.getCurrentMsPosition(), 300);
        controller.release();
    }
}
