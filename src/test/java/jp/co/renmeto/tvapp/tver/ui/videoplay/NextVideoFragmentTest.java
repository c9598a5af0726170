/*
 * Checks the next-video screen's countdown and its centre key. Each test adds a fresh
 * NextVideoFragment to a bare FragmentActivity, with a listener that counts calls in started. The
 * main looper is then moved by hand, so the timing of the countdown can be read off exactly.
 */
package jp.co.renmeto.tvapp.tver.ui.videoplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import jp.co.renmeto.tvapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The next-video screen the player shows after an episode's end. */
@RunWith(RobolectricTestRunner.class)
public class NextVideoFragmentTest {
    /**
     * Counts how often the fragment asked for the next video; JUnit builds a new test instance for
     * each method, so every test starts from zero.
     */
    private final AtomicInteger started = new AtomicInteger();

    private NextVideoFragment offer() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NextVideoFragment fragment = NextVideoFragment.newInstance("#2 流れ星を追え", "星の図鑑");
        fragment.setOnPlayNextListener(started::incrementAndGet);
        // commitNow attaches the view at once, and idle(0) then runs what the fragment posted to
        // run straight away, before any time passes.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(0);
        return fragment;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task due by then; idle(0) runs
        // only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void theNextEpisodeStartsWhenTheCountdownEnds() {
        NextVideoFragment fragment = offer();
        assertEquals("#2 流れ星を追え", ((TextView) fragment.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // After 9 seconds the listener must not have fired yet and the text must show one second
        // left; one more second then fires it exactly once.
        idle(9_000);
        assertEquals(0, started.get());
        assertEquals(fragment.getString(R.string.next_video_countdown, 1),
                ((TextView) fragment.requireView().findViewById(R.id.txtTime)).getText().toString());
        idle(1_000);
        assertEquals(1, started.get());
    }

    @Test
    public void centerStartsItAtOnceAndOnlyOnce() {
        NextVideoFragment fragment = offer();
        // Only the key down is sent, and it alone must start the next video without waiting for
        // the countdown.
        fragment.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(1, started.get());
        fragment.requireActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // A second press plus 20 seconds of looper time, well past the countdown, must not fire
        // the listener again.
        idle(20_000);
        assertEquals(1, started.get());
    }
}
