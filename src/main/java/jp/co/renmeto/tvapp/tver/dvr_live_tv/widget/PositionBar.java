/*
 * Draws a horizontal seek bar with unplayed, buffered and played spans, ad markers and a round
 * scrubber, and lets D-pad left and right move a separate scrub position. The first left or right
 * press starts a scrub at the current position. Each press moves it by the increment calculator's
 * current step and restarts a one-second timer. Center or enter, the timer running out, or losing
 * focus commits the scrub; losing seekability or duration cancels it. Listeners receive start,
 * move and stop in that order, and a committed stop also moves the bar's own position.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 再生位置バー。D-padの左右キーでスクラブし、決定キーまたは一定時間操作がないとスクラブを確定する。
 */
public class PositionBar extends View {

    /**
     * スクラブ操作のリスナー
     */
    public interface OnScrubListener {
        void onScrubStart(PositionBar positionBar, long position);

        void onScrubMove(PositionBar positionBar, long position);

        void onScrubStop(PositionBar positionBar, long position, boolean canceled);
    }

    /** キー操作が止まってからスクラブを確定するまでの時間(ミリ秒) */
    private static final long STOP_SCRUBBING_TIMEOUT_MS = 1000;

    /** スクラバーの形 -1:なし 0:丸 */
    public int scrubberForm = 0;
    public int playedColor = Color.WHITE;
    public int focusedPlayedColor = Color.WHITE;
    public int scrubberColor = Color.WHITE;
    public int focusedScrubberColor = Color.WHITE;
    public int unplayedColor = 0x66FFFFFF;
    public int bufferedColor = 0x99FFFFFF;
    public int adMarkerColor = 0xFFFFCC00;

    /**
     * A copy-on-write set: listeners can add or remove themselves during a callback without
     * breaking the loop, and adding the same listener twice has no effect.
     */
    private final CopyOnWriteArraySet<OnScrubListener> listeners = new CopyOnWriteArraySet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bar = new Rect();
    /**
     * Supplies the step per key press. It is reset on every left or right key up and on every
     * stop, so its step only changes while a key is held.
     */
    private final IncrementCalculator incrementCalculator = new IncrementCalculator(IncrementCalculator.DEFAULT_VALUE);
    /**
     * Kept as one instance so removeCallbacks can cancel the pending commit before it is posted
     * again.
     */
    private final Runnable stopScrubbingRunnable = () -> stopScrubbing(false);

    private long keyTimeIncrement = IncrementCalculator.DEFAULT_VALUE;
    private long duration;
    private long position;
    private long bufferedPosition;
    /**
     * Meaningful only while scrubbing; startScrubbing reseeds it from position.
     */
    private long scrubPosition;
    private boolean scrubbing;
    private boolean seekable = true;
    @Nullable
    private long[][] adGroupTimesMs;

    public PositionBar(Context context) {
        this(context, null);
    }

    public PositionBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PositionBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
    }

    public void addListener(OnScrubListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnScrubListener listener) {
        listeners.remove(listener);
    }

    public long getKeyTimeIncrement() {
        return keyTimeIncrement;
    }

    public void setKeyTimeIncrement(long keyTimeIncrement) {
        // Also becomes the calculator's starting step, so the next reset uses it.
        this.keyTimeIncrement = keyTimeIncrement;
        incrementCalculator.updateDefaultValue(keyTimeIncrement);
    }

    public boolean isSeekable() {
        return seekable;
    }

    public void setSeekable(boolean seekable) {
        this.seekable = seekable;
        // Turning seeking off mid-scrub cancels the scrub, so position stays unchanged.
        if (!seekable && scrubbing) {
            stopScrubbing(true);
        }
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        // A duration of zero or less cancels a running scrub, because no scrub range is left.
        if (scrubbing && duration <= 0) {
            stopScrubbing(true);
        }
        invalidate();
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        // While scrubbing, onDraw shows scrubPosition instead, and a commit overwrites this value.
        this.position = position;
        invalidate();
    }

    public void setBufferedPosition(long bufferedPosition) {
        this.bufferedPosition = bufferedPosition;
        invalidate();
    }

    @Nullable
    public long[][] getAdGroupTimesMs() {
        return adGroupTimesMs;
    }

    /**
     * 広告の位置 [開始, 終了] の配列
     */
    public void setAdGroupTimesMs(@Nullable long[][] adGroupTimesMs) {
        // onDraw reads each entry as {start} or {start, end} in milliseconds and skips null or
        // empty entries.
        this.adGroupTimesMs = adGroupTimesMs;
        invalidate();
    }

    public boolean isScrubbing() {
        return scrubbing;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only an enabled, seekable bar with a positive duration handles keys itself; otherwise
        // every key goes to the default View handling.
        if (isEnabled() && seekable && 0 < duration) {
            long delta;
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    delta = -incrementCalculator.getValue();
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    delta = incrementCalculator.getValue();
                    break;
                // Commits only a running scrub; without one the key falls through to the default
                // handling.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (scrubbing) {
                        stopScrubbing(false);
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                default:
                    return super.onKeyDown(keyCode, event);
            }
            if (!scrubbing) {
                // The first press starts the scrub and moves it at once, because the delta is
                // applied right after.
                startScrubbing();
            }
            // Clamped to [0, duration]. For example, with duration 60000, scrubPosition 55000 and
            // a step of 10000, right gives 60000; left at 0 stays at 0.
            scrubPosition = Math.max(0, Math.min(duration, scrubPosition + delta));
            for (OnScrubListener listener : listeners) {
                listener.onScrubMove(this, scrubPosition);
            }
            removeCallbacks(stopScrubbingRunnable);
            // Every press pushes the one-second commit further back.
            postDelayed(stopScrubbingRunnable, STOP_SCRUBBING_TIMEOUT_MS);
            invalidate();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // 押し続けたときだけ加速する
            incrementCalculator.reset();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Losing focus commits the scrub rather than cancelling it.
        if (scrubbing && !gainFocus) {
            stopScrubbing(false);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending commit so it cannot fire on a detached view.
        removeCallbacks(stopScrubbingRunnable);
        super.onDetachedFromWindow();
    }

    private void startScrubbing() {
        scrubbing = true;
        scrubPosition = Math.max(0, Math.min(duration, position));
        setPressed(true);
        for (OnScrubListener listener : listeners) {
            listener.onScrubStart(this, scrubPosition);
        }
    }

    private void stopScrubbing(boolean canceled) {
        // The timer is removed even when no scrub is running.
        removeCallbacks(stopScrubbingRunnable);
        if (!scrubbing) {
            return;
        }
        scrubbing = false;
        setPressed(false);
        incrementCalculator.reset();
        if (!canceled) {
            // A cancelled scrub leaves position untouched; listeners still receive the scrub
            // position and the canceled flag.
            position = scrubPosition;
        }
        for (OnScrubListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition, canceled);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        // For example, a height of 40 gives a bar 10 high at top 15, inset by 20 on each side so a
        // scrubber of radius 20 fits at both ends. With a width of 400 and no padding, left is 20
        // and right is 380.
        int barHeight = Math.max(2, height / 4);
        int top = (height - barHeight) / 2;
        int left = getPaddingLeft() + height / 2;
        int right = getWidth() - getPaddingRight() - height / 2;
        bar.set(left, top, right, top + barHeight);
        // Too narrow to draw anything; bar is still set, so xOf has a valid left edge.
        if (right <= left) {
            return;
        }
        paint.setColor(unplayedColor);
        canvas.drawRect(bar, paint);

        long shown = scrubbing ? scrubPosition : position;
        int playedX = xOf(shown);
        if (0 < duration) {
            paint.setColor(bufferedColor);
            // The buffered span reaches at least the played point, so played never shows beyond
            // it.
            canvas.drawRect(left, top, Math.max(playedX, xOf(bufferedPosition)), top + barHeight, paint);
            paint.setColor(isFocused() ? focusedPlayedColor : playedColor);
            canvas.drawRect(left, top, playedX, top + barHeight, paint);
        }

        if (adGroupTimesMs != null && 0 < duration) {
            paint.setColor(adMarkerColor);
            for (long[] ad : adGroupTimesMs) {
                if (ad == null || ad.length == 0) continue;
                int start = xOf(ad[0]);
                // A marker is at least barHeight wide. An entry with only a start is drawn that
                // wide: a start x of 100 with barHeight 10 spans 100 to 110.
                int end = 1 < ad.length ? Math.max(start + barHeight, xOf(ad[1])) : start + barHeight;
                canvas.drawRect(start, top, end, top + barHeight, paint);
            }
        }

        if (0 <= scrubberForm && 0 < duration) {
            paint.setColor(isFocused() ? focusedScrubberColor : scrubberColor);
            // The scrubber grows from a third to half the height while focused or scrubbing.
            int radius = (isFocused() || scrubbing) ? height / 2 : height / 3;
            canvas.drawCircle(playedX, height / 2f, radius, paint);
        }
    }

    private int xOf(long timeMs) {
        if (duration <= 0) {
            return bar.left;
        }
        long clamped = Math.max(0, Math.min(duration, timeMs));
        // The long product avoids int overflow. For example, a width of 360, duration 60000 and
        // time 15000 give left + 90.
        return bar.left + (int) (bar.width() * clamped / duration);
    }
}
