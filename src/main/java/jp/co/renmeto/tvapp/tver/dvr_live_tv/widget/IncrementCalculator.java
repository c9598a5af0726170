/*
 * Turns repeated calls into scroll step sizes that stay flat and then grow. The two counters carry
 * state between calls, and reset clears both so the next sequence starts flat again.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * スクロールの増加量を計算します。 最初のthreshold回まではデフォルト値を返し、 その後は呼び出しごとに徐々に大きくなる値を返します。
 */
public class IncrementCalculator {
    // 立ち上がりのインターポレーション
    private static final float INTERPOLATOR_FACTOR = 0.3f;
    private static final int threshold = 10;
    static final long DEFAULT_VALUE = 10000L;

    private long defaultValue;
    private int throttleCounter;
    private int incrementCounter;
    private final Interpolator interpolator;

    public IncrementCalculator(long defaultValue) {
        incrementCounter = 0;
        throttleCounter = 0;
        interpolator = new AccelerateInterpolator(INTERPOLATOR_FACTOR);

        // Zero or negative values fall back to DEFAULT_VALUE; updateDefaultValue does not apply
        // this check.
        if (defaultValue <= 0) {
            defaultValue = DEFAULT_VALUE;
        }
        this.defaultValue = defaultValue;
    }

    public void updateDefaultValue(long newDefaultValue) {
        defaultValue = newDefaultValue;
    }

    public long getValue() {
        ++throttleCounter;
        if (throttleCounter <= threshold) return defaultValue;
        ++incrementCounter;
        // AccelerateInterpolator with factor 0.3 computes input to the power 0.6, and here the
        // input is 1, 2, 3 and so on. So call 11 returns defaultValue and call 12 about 1.52 times
        // it, truncated to a long.
        return (long) (interpolator.getInterpolation(incrementCounter) * defaultValue);
    }

    public void reset() {
        incrementCounter = 0;
        throttleCounter = 0;
    }
}
