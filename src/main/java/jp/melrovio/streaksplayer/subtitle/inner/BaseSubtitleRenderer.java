/*
 * Keeps subtitle cues in step with playback time and hosts the views that show them. The
 * constructor stacks a full-size OverlayLayout on the parent and a FrameLayout inside it, then
 * adds a CueView inside that on a later main-thread turn. update turns the playback time into an
 * index among the subtitle's event times. It hands drawing to renderAt when the index has moved or
 * the state was already marked dirty. Style setters forward straight to the CueView. The offset,
 * shown and force-render setters act on the main thread and re-post themselves through the Handler
 * when called from elsewhere, and release posts its teardown the same way.
 */
package jp.melrovio.streaksplayer.subtitle.inner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import jp.melrovio.streaksplayer.model.STRCue;
import jp.melrovio.streaksplayer.subtitle.ImageSubtitleListener;
import jp.melrovio.streaksplayer.subtitle.STRCaptionStyleCompat;
import jp.melrovio.streaksplayer.subtitle.STRWebvttSubtitle;

public class BaseSubtitleRenderer {
    CueView renderer;
    ViewGroup parent;
    FrameLayout cueContainer;

    OverlayLayout overlay;

    Handler handler;

    private int viewWidth;
    private int viewHeight;

    int leftOffset;
    int rightOffset;

    STRWebvttSubtitle subtitle;

    /**
     * Position among the subtitle's event times; -1 means no position yet and makes the next
     * update search for one from the current time.
     */
    AtomicInteger eventIndex = new AtomicInteger(-1);
    AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Set when an offset changes or update advances the index; while it is set, update skips
     * advancing and goes straight to renderAt.
     */
    boolean dirty = false;
    /**
     * A playback time below this value makes update search the index again; update resets it to 0
     * after each search.
     */
    long lastTimeMs = 0;
    /**
     * update returns at once while this is false.
     */
    AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Written only on the main thread, by setForceRender.
     */
    boolean forceRender = false;

    /**
     * The overlay fills the parent and the cue container fills the overlay, so cue coordinates
     * cover the parent's area. resize runs here before any layout, when the parent may still
     * report a size of 0 by 0.
     */
    public BaseSubtitleRenderer(ViewGroup parent) {

        this.parent = parent;
        Context context = parent.getContext();

        overlay = new OverlayLayout(context);
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        cueContainer = new FrameLayout(context);
        overlay.addView(cueContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        resize(parent.getWidth(), parent.getHeight());

        renderer = new CueView(context);
        // The CueView is added on a later main-thread turn; the null checks skip the add if
        // release has already cleared the fields.
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cueContainer != null && renderer != null) {
                    cueContainer.addView(renderer);
                }
            }
        });
    }

    /**
     * priority and listener are not used; this acts exactly like the single-argument constructor.
     */
    public BaseSubtitleRenderer(ViewGroup parent, int priority, ImageSubtitleListener listener) {
        this(parent);
    }

    /**
     * Returns the event time, in microseconds, at eventIndex: -1 without a subtitle, and
     * Long.MAX_VALUE when the index is -1 or past the last event. For event times 0, 2000000 and
     * 5000000, index 1 gives 2000000 and index 3 gives Long.MAX_VALUE, which ends the advance loop
     * in update.
     */
    private long currentEventTime() {
        if (subtitle == null) {
            return -1;
        }

        int index = eventIndex.get();
        if (index >= 0 && subtitle.getEventTimeCount() > index) {
            return subtitle.getEventTime(index);
        }

        return Long.MAX_VALUE;
    }

    public void setBottomPadding(final float bottomPadding_) {
        if (renderer != null) {
            renderer.setBottomPaddingFraction(bottomPadding_);
        }
    }

    public void setFontScale(final float scale, final boolean applyEmbeddedSizes) {
        if (renderer != null) {
            renderer.setFontScale(scale, applyEmbeddedSizes);
        }
    }

    /**
     * On the main thread the offset is stored, the state marked dirty and the last known size
     * applied again. From another thread the call re-posts itself, so the fields change only on
     * the main thread. After release the handler is null and the call is dropped.
     */
    public void setLeftOffset(final int leftOffset_) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            dirty = true;
            leftOffset = leftOffset_;
            resize(viewWidth, viewHeight);
        } else {
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setLeftOffset(leftOffset_);
                }
            });
        }
    }


    public void setFontSize(final int unit, final float size) {
        if (renderer != null) {
            renderer.setFontSize(unit, size);
        }
    }

    /**
     * A zero width or height makes both values come from the parent's current size, so resize(0,
     * 720) uses the parent's width and height. The stored size is what the offset and shown
     * setters apply again.
     */
    public void resize(int width, int height) {

        if (cueContainer == null || parent == null) {
            return;
        }

        if (height == 0 || width == 0) {
            width = parent.getWidth();
            height = parent.getHeight();
        }

        viewHeight = height;
        viewWidth = width;

        setViewSize(viewWidth, viewHeight);
    }

    public void update(long currentTimeMs) {

        // Event times are in microseconds, so 1500 ms becomes 1500000.
        long currentTimeUs = currentTimeMs * 1000;

        if (subtitle == null) {
            return;
        }

        if (!enabled.get()) {
            return;
        }

        // A fresh position is searched for when none exists or time has gone back. The index from
        // getNextEventTimeIndex is stepped back by one and clamped at 0, so a result of 3 gives 2
        // and a result of 0 or below gives 0.
        if (eventIndex.get() == -1 || (currentTimeMs < lastTimeMs)) {
            int index = subtitle.getNextEventTimeIndex(currentTimeUs);

            if (index <= 0) {
                index = 0;
            } else {
                index = index - 1;
            }

            eventIndex.set(index);

            Objects.toString(eventIndex);

            lastTimeMs = 0;

            // renderCues receives no cues for the new position before the index advances.
            renderCues(null, currentTimeMs);
        }

        // Advances past every event time at or before now and marks the state dirty. With event
        // times 0, 2000000 and 5000000, index 0 and now 2500000 us, the index goes to 1, then 2,
        // and stops because 5000000 is later. Past the last event, Long.MAX_VALUE ends the loop.
        if (!dirty) {
            long eventTime = currentEventTime();

            while (eventTime <= currentTimeUs) {
                eventIndex.set(eventIndex.get() + 1);
                eventTime = currentEventTime();
                dirty = true;
            }
        }

        if (dirty) {
            renderAt(currentTimeMs);
        }
    }


    void renderCues(List<STRCue> cues, long currentTimeMs) {
        throw null;
    }

    public void setStyle(STRCaptionStyleCompat cc) {
        if (renderer != null) {
            renderer.setStyle(cc);
        }
    }

    public void setApplyEmbeddedFontSizes(boolean value) {
        if (renderer != null) {
            renderer.setApplyEmbeddedFontSizes(value);
        }
    }

    public void layoutCues(boolean isChanged, int l, int t, int r, int b) {
        throw null;
    }

    /**
     * Teardown runs on the main thread, removing the CueView, then the container, then the
     * overlay. Clearing the fields afterwards turns the forwarding setters into no-ops, and the
     * null handler makes later release calls and off-thread setters return without posting.
     */
    public void release() {
        if (handler == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cueContainer != null) {
                    cueContainer.removeView(renderer);
                }
                if (overlay != null) {
                    overlay.removeView(cueContainer);
                }

                if (parent != null) {
                    parent.removeView(overlay);
                }

                renderer = null;
                cueContainer = null;
                overlay = null;
                handler = null;
            }
        });
    }

    public void setFractionalTextSize(float fractionalTextSize) {
        if (renderer != null) {
            renderer.setFractionalTextSize(fractionalTextSize);
        }
    }

    /**
     * Same threading rules as setLeftOffset.
     */
    public void setRightOffset(final int rightOffset_) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            dirty = true;
            rightOffset = rightOffset_;
            resize(viewWidth, viewHeight);
        } else {
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setRightOffset(rightOffset_);
                }
            });
        }
    }

    public void setViewSize(int width, int height) {
        throw null;
    }

    void renderAt(long currentTimeMs) {
        throw null;
    }

    public void setApplyEmbeddedStyles(boolean value) {
        if (renderer != null) {
            renderer.setApplyEmbeddedStyles(value);
        }
    }

    /**
     * Resetting the index to -1 makes the next update search the position again. Off the main
     * thread the cues are cleared through renderCues instead of touching the CueView directly.
     */
    public void clearCues() {
        dirty = false;
        eventIndex.set(-1);
        if (renderer != null) {
            if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
                renderer.setCues(null);
            } else {
                renderCues(null, 0);
            }
        }
    }

    /**
     * Showing applies the last known size again; hiding clears the cues. Off the main thread the
     * call re-posts itself, and it is dropped after release.
     */
    public void setShown(final boolean shown) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            if (shown) {
                resize(viewWidth, viewHeight);
            } else {
                clearCues();
            }
        } else {
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setShown(shown);
                }
            });
        }
    }

    public void refresh() {
        if (renderer != null) {
            renderer.refresh();
        }
    }

    /**
     * The flag is only ever written on the main thread; an off-thread call posts the write, or is
     * dropped after release.
     */
    public void setForceRender(final boolean forceRender_) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            forceRender = forceRender_;
        } else {
            if (handler == null) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    forceRender = forceRender_;
                }
            });
        }

    }

    public void invalidateCues() {
        if (renderer != null) {
            renderer.invalidateCues();
        }
    }

    /**
     * Cues are cleared first; the view teardown follows later, on the main thread, through
     * release.
     */
    public void reset() {
        renderCues(null, 0);

        release();
    }

    /**
     * Relative layout that passes its new bounds to layoutCues after every layout pass, so cue
     * placement follows the overlay's size.
     */
    class OverlayLayout extends RelativeLayout {

        public OverlayLayout(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            layoutCues(changed, l, t, r, b);
        }
    }
}
