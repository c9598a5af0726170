/*
 * Loads WebVTT subtitles through STRSubtitleLoader from the loopback server, then checks the
 * parsed cues and how STRSubtitleView shows them. The loader fetches the URL and reports to its
 * listener either a parsed STRWebvttSubtitle or a failure with the URL. The tests store that
 * result and wait for it with idleUntil.
 */
package jp.melrovio.streaksplayer.subtitle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import jp.melrovio.streaksplayer.StreaksTestServerAccess;
import jp.melrovio.streaksplayer.model.STRCue;

@RunWith(RobolectricTestRunner.class)
public class WebvttSubtitleTest {
    private StreaksTestServerAccess server;

    @Before
    public void setUp() throws Exception {
        server = new StreaksTestServerAccess();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void webvttSubtitlesAreDecodedAndShown() throws Exception {
        // Two cues. The first has an id, runs from 1.0 to 3.5 s with line and align settings, and
        // has text with a bold tag and an escaped ampersand. The second runs from 5.0 to 6.0 s
        // with two text lines.
        server.put("/sub/ja.vtt", "WEBVTT\n\n1\n00:00:01.000 --> 00:00:03.500 line:80% align:start\n<b>Hello</b> &amp; welcome\n\n"
                + "00:00:05.000 --> 00:00:06.000\nSecond\nline\n");
        AtomicReference<STRWebvttSubtitle> parsed = new AtomicReference<>();
        STRSubtitleLoader loader = new STRSubtitleLoader();
        loader.addListener(new STRSubtitleLoader.STRSubtitleListener() {
            @Override
            public void onParseFinished(STRWebvttSubtitle subtitle) {
                parsed.set(subtitle);
            }

            @Override
            public void onParseFailed(Exception e, String url) {
            }
        });
        loader.execute(new String[] {server.url("/sub/ja.vtt")});

        assertTrue(StreaksTestServerAccess.idleUntil(() -> parsed.get() != null));
        STRWebvttSubtitle subtitle = parsed.get();
        // Two cues, each with a start and an end, give four event times.
        assertEquals(4, subtitle.getEventTimeCount());
        // getCues takes microseconds: 500,000 is 0.5 s, before the first cue starts at 1 s, so
        // nothing is shown.
        assertEquals(0, subtitle.getCues(500_000).size());
        STRCue first = subtitle.getCues(2_000_000).get(0);
        // At 2 s the first cue is shown with its tag removed and &amp; turned into &.
        assertEquals("Hello & welcome", first.text.toString());
        // line:80% is kept as the fraction 0.8.
        assertEquals(0.8f, first.line, 0.001f);
        // At 5.5 s the second cue keeps its line break.
        assertEquals("Second\nline", subtitle.getCues(5_500_000).get(0).text.toString());

        STRSubtitleView view = new STRSubtitleView(RuntimeEnvironment.getApplication());
        view.setCues(subtitle.getCues(2_000_000));
        assertEquals("Hello & welcome", view.getCues().get(0).text.toString());
        // Passing null clears the view, leaving an empty list rather than null.
        view.setCues(null);
        assertEquals(0, view.getCues().size());
    }

    @Test
    public void aFileWithoutTheWebvttHeaderFailsToParse() throws Exception {
        // The cue text has no leading WEBVTT line.
        server.put("/sub/bad.vtt", "00:00:01.000 --> 00:00:02.000\nNo header\n");
        AtomicReference<String> failedUrl = new AtomicReference<>();
        STRSubtitleLoader loader = new STRSubtitleLoader();
        loader.addListener(new STRSubtitleLoader.STRSubtitleListener() {
            @Override
            public void onParseFinished(STRWebvttSubtitle subtitle) {
            }

            @Override
            public void onParseFailed(Exception e, String url) {
                failedUrl.set(url);
            }
        });
        loader.execute(new String[] {server.url("/sub/bad.vtt")});

        assertTrue(StreaksTestServerAccess.idleUntil(() -> failedUrl.get() != null));
        // The failure must name the exact URL that was requested.
        assertEquals(server.url("/sub/bad.vtt"), failedUrl.get());
    }
}
