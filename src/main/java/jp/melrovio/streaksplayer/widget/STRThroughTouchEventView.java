package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layer that reports touches on its area without consuming them.
 */
public class STRThroughTouchEventView extends FrameLayout {
    /**
     * Called when a touch starts on the area.
     */
    public interface Callback {
        void onClickArea();
    }

    private boolean isTouching;
    private Callback callback;

    public STRThroughTouchEventView(Context context) {
        super(context);
    }

    public STRThroughTouchEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STRThroughTouchEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the down/up pair is tracked; any other action, including cancel and move, returns
        // at once, so isTouching can stay set until the next up.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouching = true;
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                return false;
        }

        // The callback fires on the up that follows a down, at most once per down, because the
        // flag is cleared before calling out.
        if (isTouching) {
            isTouching = false;
            if (callback != null) callback.onClickArea();
        }

        // never consume the event so it passes through to views below
        return false;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
