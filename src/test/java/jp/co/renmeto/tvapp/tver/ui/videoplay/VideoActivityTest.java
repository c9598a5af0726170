/*
 * Runs the player screen end to end, the way the episode page opens it. StubServer is started once
 * for the class. Before each test, MainTabActivity is built and the test waits until TVerTV has a
 * current profile with a platform uid. open() asks the main screen for an episode page and returns
 * the player intent its auto-play starts, and play() builds VideoActivity from that recorded
 * intent. Tests then drive the player with keys, clicks and looper time, and read its state
 * through the BCVideoPlayerFragment and NextVideoFragment inside it.
 */
package jp.co.renmeto.tvapp.tver.ui.videoplay;

import static jp.co.renmeto.sdk.SdkServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerFragment;
import jp.co.zenneno.videoplayerlib.model.BCPlaybackRateType;
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.server.AdApi;
import stubs.server.PlatformApi;
import stubs.server.StubServer;
import stubs.server.TrackingApi;

/** The player screen as the episode page opens it, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Rebuilt before each test; open() uses it to show episode pages and to read the player
     * intents they start.
     */
    private MainTabActivity main;

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start(0);
    }

    @Before
    public void start() throws Exception {
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The continuous-play test reads the current profile's id, and every test waits for the
        // profile and its platform uid before it opens anything.
        await(() -> TVerTV.getCurrentProfile() != null && TVerTV.getCurrentProfile().getPlatformUid() != null);
    }

    /** The player intent the episode page's auto-play starts (from the episode's resume point). */
    private Intent open(String episodeId) throws Exception {
        main.addCatchupDetailFragment("episode", episodeId, true, false, 0);
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] started = new Intent[1];
        // The intent is polled for rather than read once, because the page may start the player
        // only after it has loaded.
        await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    private VideoActivity play(String episodeId) throws Exception {
        return Robolectric.buildActivity(VideoActivity.class, open(episodeId)).setup().get();
    }

    private static BCVideoPlayerFragment player(VideoActivity activity) {
        // get() throws if no player fragment is attached, so a test fails here rather than on a
        // null.
        return (BCVideoPlayerFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BCVideoPlayerFragment).findFirst().get();
    }

    private static NextVideoFragment next(VideoActivity activity) {
        // Only a next-video fragment that still has a view counts, and null is returned otherwise,
        // so tests can wait both for the offer to appear and for it to go away.
        return (NextVideoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NextVideoFragment && f.getView() != null).findFirst().orElse(null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void key(VideoActivity activity, int keyCode) {
        // Down then up, as a remote sends them; idle(0) then runs what the key handling posted.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        idle(0);
    }

    @Test
    public void anEpisodePlaysAndThePositionLeftWithBackIsOfferedOnTheNextPlay() throws Exception {
        VideoActivity activity = play("ep0002");
        assertEquals("ep-sample-002", player(activity).getVideoView().getCurrentVideo().getReferenceId());
        assertTrue(player(activity).getVideoView().isPlaying());
        idle(12_000);
        // Position in whole seconds, truncated: 12_400 ms gives 12.
        int left = player(activity).getVideoView().getCurrentPosition() / 1000;
        key(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());

        // Opening the same episode again must offer a play head two seconds before the second left
        // with Back; for example, leaving at 12 gives 10.
        BCVideoPlayerParams params = open("ep0002").getParcelableExtra("videoPlayerParams");
        assertEquals(left - 2, params.getPlayHeadTime());
    }

    @Test
    public void theDpadPausesResumesSeeksAndChangesTheRate() throws Exception {
        VideoActivity activity = play("ep0004");
        // Ten seconds in, centre pauses and MEDIA_PLAY resumes; fast forward must then jump 10
        // seconds ahead of the paused position, within 600 ms.
        idle(10_000);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertFalse(player(activity).getVideoView().isPlaying());
        int paused = player(activity).getVideoView().getCurrentPosition();
        key(activity, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player(activity).getVideoView().isPlaying());
        key(activity, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
        assertEquals(paused + 10_000, player(activity).getVideoView().getCurrentPosition(), 600);

        View rate = activity.findViewById(jp.co.zenneno.videoplayerlib.R.id.bc_playback_rate_button);
        // requestFocus fails in touch mode unless the view is focusable in touch mode, so the
        // button is made so first; one centre press on it must then set the rate to 1.25.
        rate.setFocusableInTouchMode(true);
        assertTrue(rate.requestFocus());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(BCPlaybackRateType.BC_PLAYBACK_RATE_1_25, player(activity).getCurrentPlaybackRate());
    }

    @Test
    public void theAdBreakAtTheCuePointComesFromTheConfiguredAdServerAndReturnsToTheEpisode() throws Exception {
        // The list of ad requests is shared by the class, so it is cleared to make index 0 this
        // test's first request.
        AdApi.REQUESTS.clear();
        VideoActivity activity = play("ep0001");
        // 30.5 seconds of looper time take playback past the cue point; the ad then starts, and
        // the first request must use the configured ad path with this video's id and pod 1.
        idle(30_500);
        await(() -> player(activity).getIsPlayingAd());
        assertTrue(AdApi.REQUESTS.get(0), AdApi.REQUESTS.get(0).startsWith("ads/vast?vid=6001000000001&pod=1"));
        // Six more seconds must end the ad break and leave the episode playing again.
        idle(6_000);
        assertFalse(player(activity).getIsPlayingAd());
        assertTrue(player(activity).getVideoView().isPlaying());
    }

    @Test
    public void captionsSwitchOnAndOff() throws Exception {
        VideoActivity activity = play("ep0003");
        // One second lets the player set up its captions view, which starts hidden; the off button
        // shows it and the on button hides it again.
        idle(1_000);
        View captions = player(activity).getVideoView().getClosedCaptioningView();
        assertEquals(View.GONE, captions.getVisibility());
        activity.findViewById(jp.co.zenneno.videoplayerlib.R.id.bc_caption_off_btn).performClick();
        assertEquals(View.VISIBLE, captions.getVisibility());
        activity.findViewById(jp.co.zenneno.videoplayerlib.R.id.bc_caption_on_btn).performClick();
        assertEquals(View.GONE, captions.getVisibility());
    }

    @Test
    public void afterTheEndTheNextEpisodeIsOfferedAndStarts() throws Exception {
        VideoActivity activity = play("ep0006");
        // 91 seconds of looper time run the episode to its end, after which the next-video screen
        // must appear with the next episode's title.
        idle(91_000);
        await(() -> next(activity) != null);
        assertEquals("#2 流れ星を追え", ((TextView) next(activity).requireView().findViewById(R.id.tvTitle)).getText().toString());

        // Centre on the offer must start ep0007 in the same player.
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Waits both for the offer to close and for the player's params to name ep0007, so the
        // switch is complete before isPlaying is read.
        await(() -> next(activity) == null && "ep0007".equals(player(activity).getPlayerParam().getEpisodeId()));
        assertTrue(player(activity).getVideoView().isPlaying());
    }

    @Test
    public void withContinuousPlayOffTheEpisodeEndsWithoutTheNext() throws Exception {
        // Turning continuous play off for the current profile must stop the offer from appearing
        // when the episode ends.
        TverPreference.savePlayContinuous(TVerTV.getCurrentProfile().getId(), false);
        VideoActivity activity = play("ep0006");
        idle(91_000);
        await(() -> !player(activity).getVideoView().isPlaying());
        Thread.sleep(1_000); // the time the next episode's lookup takes when it is made
        // idle(1_000) runs anything the lookup posted after the real sleep, so a missing offer
        // cannot simply be a late one.
        idle(1_000);
        assertNull(next(activity));
        // The player must still hold ep0006.
        assertEquals("ep0006", player(activity).getPlayerParam().getEpisodeId());
    }

    @Test
    public void vrAndTagBeaconsReachTheServer() throws Exception {
        TrackingApi.BEACONS.clear();
        // Tags recorded before this test are counted and skipped, so only the ones sent after it
        // are searched.
        int tags = PlatformApi.tags().size();
        play("ep0005");
        idle(1_000);
        // A VR beacon naming url=movie and an audience tag containing begin must both reach the
        // servers once playback starts.
        await(() -> TrackingApi.BEACONS.stream().anyMatch(b -> b.contains("url=movie")));
        await(() -> PlatformApi.tags().stream().skip(tags).anyMatch(t -> t.startsWith("/v1/audience?") && t.contains("begin")));
    }
}
