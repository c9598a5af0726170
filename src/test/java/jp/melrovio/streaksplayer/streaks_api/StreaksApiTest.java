/*
 * Tests the API callers from StreaksApiHelper against the loopback server. PlaybackApiCaller must
 * load a media, and must report a failure after its retries. EPGChecker must load a channel's
 * schedule and report which program is current. The base URLs come from system properties set in
 * setUp and cleared in tearDown, so every request lands under /playback/v1 or /epg/v1 on this
 * test's server. Each test collects callback results in atomic references, waits for them with
 * idleUntil, and then calls destroy on the caller.
 */
package jp.melrovio.streaksplayer.streaks_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;
import jp.melrovio.streaksplayer.streaks_api.settings.PlaybackApiSettings;

@RunWith(RobolectricTestRunner.class)
public class StreaksApiTest {
    private StreaksTestServerAccess server;

    @Before
    public void setUp() throws Exception {
        server = new StreaksTestServerAccess();
        // Set before any caller is obtained, so that the helpers build their requests on these
        // base URLs.
        System.setProperty("streaks.playback.url", server.url("/playback/v1"));
        System.setProperty("streaks.epg.url", server.url("/epg/v1"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("streaks.playback.url");
        System.clearProperty("streaks.epg.url");
    }

    @Test
    public void playbackApiLoadsAMedia() throws Exception {
        // The caller asks for base + /projects/{projectId}/medias/{mediaId}, so this path answers
        // for project "proj" and media "m1". The source type application/x-mpegURL is what maps to
        // HLS below.
        server.put("/playback/v1/projects/proj/medias/m1", "{\"id\":\"m1\",\"project_id\":\"proj\",\"type\":\"live\","
                + "\"sources\":[{\"src\":\"https://cdn.example/live/m1.m3u8\",\"type\":\"application/x-mpegURL\"}]}");
        AtomicReference<STRMedia> media = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        PlaybackApiCaller caller = StreaksApiHelper.getPlaybackApiCaller();
        caller.addCallback(new StreaksApiCallback.PlaybackApiCallback() {
            @Override
            public void onGetMedia(STRMedia m) {
                media.set(m);
            }

            @Override
            public void onGetModelFailed(Exception ex) {
                failure.set(ex);
            }
        });
        caller.getOnce(new PlaybackApiSettings.Builder(null).projectId("proj").mediaId("m1").apiKey("key").build());

        // The wait ends on success or failure, so a failure shows up in the next assertion rather
        // than as a timeout.
        assertTrue(StreaksTestServerAccess.idleUntil(() -> media.get() != null || failure.get() != null));
        assertEquals(null, failure.get());
        assertEquals("m1", media.get().getId());
        assertEquals("https://cdn.example/live/m1.m3u8", media.get().getCurrentSource().getVideoUrl());
        assertEquals(DeliveryMethod.HLS, media.get().getCurrentSource().getDeliveryMethod());
        caller.destroy();
    }

    @Test
    public void aMissingMediaIsReportedAsAFailureAfterTheRetries() throws Exception {
        AtomicReference<Exception> failure = new AtomicReference<>();
        PlaybackApiCaller caller = StreaksApiHelper.getPlaybackApiCaller();
        caller.addCallback(new StreaksApiCallback.PlaybackApiCallback() {
            @Override
            public void onGetMedia(STRMedia m) {
            }

            @Override
            public void onGetModelFailed(Exception ex) {
                failure.set(ex);
            }
        });
        // No body is registered for "gone", so every request gets a 404.
        caller.getOnce(new PlaybackApiSettings.Builder(null).projectId("proj").mediaId("gone").build());

        // The server is new for this test, so its log holds only this caller's requests when the
        // failure callback fires.
        assertTrue(StreaksTestServerAccess.idleUntil(() -> failure.get() != null));
        // The first try and two retries (policy built with 2) reach the server.
        assertEquals(3, server.requests.size());
        caller.destroy();
    }

    @Test
    public void epgCheckerLoadsTheChannelEventsAndReportsTheCurrentOne() throws Exception {
        // Two back-to-back events: the first lasts 3600 s, and the second starts where the first
        // ends and lasts 1800 s.
        server.put("/epg/v1/projects/proj/epgs/ch1/3days_events", "{\"items\":["
                + "{\"id\":\"e1\",\"ref_id\":\"ch1\",\"title\":\"Morning\",\"start_at\":\"2026-01-01T00:00:00Z\",\"duration\":3600,\"unique_program_id\":\"p1\"},"
                + "{\"id\":\"e2\",\"ref_id\":\"ch1\",\"title\":\"News\",\"start_at\":\"2026-01-01T01:00:00Z\",\"duration\":1800,\"unique_program_id\":\"p2\"}]}");
        AtomicReference<STREPG> epg = new AtomicReference<>();
        AtomicReference<STREPGEvent> changed = new AtomicReference<>();
        EPGChecker checker = StreaksApiHelper.getEPGChecker();
        // 01:10 UTC (1767229800000) lies inside the second event.
        checker.setVideoPlayer(() -> 1767229800000L);
        checker.addCallback(new StreaksApiCallback.EPGCallback() {
            @Override
            public void onModelUpdated(STREPG model) {
                epg.set(model);
            }

            @Override
            public <T extends STREPGEvent> void onProgramChanged(T program) {
                changed.set(program);
            }

            @Override
            public <T extends STREPGEvent> void onProgramUpdated(T program) {
            }
        });
        // needWatchEventChange(true) asks for program-change callbacks, and the wait below depends
        // on them.
        checker.getOnce(new EPGSettings.Builder().projectId("proj").epgId("ch1").needWatchEventChange(true).build());

        assertTrue(StreaksTestServerAccess.idleUntil(() -> changed.get() != null));
        // Both events are parsed, and the current one must be reported both by onProgramChanged
        // and by getCurrentProgram.
        assertEquals(2, epg.get().getItems().size());
        assertEquals("News", changed.get().getTitle());
        assertEquals("News", checker.getCurrentProgram().getTitle());

        // A schedule that empties is reported too.
        epg.set(null);
        server.put("/epg/v1/projects/proj/epgs/ch1/3days_events", "{\"items\":[]}");
        // The settings are the same as before; only the served body differs, now an empty item
        // list.
        checker.getOnce(new EPGSettings.Builder().projectId("proj").epgId("ch1").needWatchEventChange(true).build());
        assertTrue(StreaksTestServerAccess.idleUntil(() -> epg.get() != null));
        assertEquals(0, epg.get().getItems().size());
        checker.destroy();
    }
}
