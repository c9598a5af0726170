/*
 * Measures, on each scroll change, how far the page's bottom edge lies below the visible area and
 * notifies a listener once that gap is within the set tolerance. Since every scroll step inside
 * that band notifies again, the listener may be called many times.
 */
package jp.co.renmeto.tvapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * WebView for terms and policies that tells its listener when the page has been scrolled to the
 * bottom (within the given number of pixels).
 */
public class EulaWebView extends WebView {
    private OnBottomReachedListener onBottomReachedListener;
    /**
     * Stays 0 until a listener is set, which would mean firing only at the exact bottom.
     */
    private int minDistance;

    public EulaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener, int allowedDifference) {
        this.onBottomReachedListener = listener;
        this.minDistance = allowedDifference;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (onBottomReachedListener != null) {
            // getContentHeight is in page units, so multiplying by the scale gives pixels. For
            // example, 2000 at 1.5 gives 3000, and top 2380 with height 600 leaves a gap of 20,
            // which fires for a tolerance of 50.
            int contentBottom = (int) Math.floor(getContentHeight() * getScale());
            if (contentBottom - (top + getHeight()) <= minDistance) {
                onBottomReachedListener.onBottomReached(this);
            }
        }
    }

    public interface OnBottomReachedListener {
        void onBottomReached(View view);
    }
}
