/*
 * Base layout for video controllers that shows and hides itself through an animation manager,
 * hides itself after a delay, and passes play, pause and seek to the attached BrightcoveVideoView.
 * show and hide both cancel any pending auto-hide. show makes the view visible at once, while hide
 * only starts the animation and the final visibility is applied in onHideAnimationFinish. The
 * hideAnimating flag links setVisibility and that callback, so a show during a running hide
 * cancels the hide's effect. Subclasses supply the listener that gets onShow or onHide after each
 * animation, and they rebuild their UI in updateUiState. release should come last, since it clears
 * the animation manager that setVisibility uses.
 */
package jp.co.zenneno.videoplayerlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.view.BrightcoveVideoView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

import jp.co.zenneno.videoplayerlib.fragment.BCVideoPlayerContract;
import jp.co.zenneno.videoplayerlib.manager.VideoControllerAnimationManager;
import jp.co.zenneno.videoplayerlib.model.VideoControllerType;
import jp.co.zenneno.videoplayerlib.model.VideoType;

/**
 * 動画コントローラーの基底クラス
 */

public abstract class BaseVideoController extends RelativeLayout
        implements EventListener, VideoControllerAnimationManager.VideoControllerAnimationListener {
    /**
     * Both steps are in milliseconds: 10000 ms, so fastForward moves 10 seconds ahead and rewind
     * moves 10 seconds back.
     */
    private static final int FAST_FORWARD_SEC = 1000 * 10;
    private static final int REWIND_SEC = 1000 * 10;

    /**
     * Seconds that postHide waits before it hides the controller.
     */
    private static final int INVISIBLE_DELAY = 7;

    protected VideoControllerType controllerType;
    protected VideoType videoType;
    protected BrightcoveVideoView videoView;
    protected Context mContext;
    /**
     * Pending auto-hide timer, which is null when none is scheduled.
     */
    protected Disposable hideDisposable;
    protected BCVideoPlayerContract fragmentContract;

    public BaseVideoController(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // enabled starts true so show and hide work at once, and both hide locks start off.
        this.enabled  = true;
        this.hideLock = false;
        this.temporarilyHideLock = false;

        animationManager = new VideoControllerAnimationManager();
        // The controller listens to its own animations so it can finish hiding and notify
        // listeners.
        animationManager.setListener(this);
    }

    public void setVideoPlayerFragmentContract(BCVideoPlayerContract contract) {
        this.fragmentContract = contract;
    }

    public void release() {
        // Cancels the timer first so it cannot call hide on a released view.
        abortHide();
        this.videoView = null;
        this.mContext  = null;

        this.animationManager.clear();
        this.animationManager = null;

        if(this.hideDisposable != null) {
            this.hideDisposable.dispose();
            this.hideDisposable = null;
        }

        if(this.fragmentContract != null) {
            this.fragmentContract = null;
        }
    }

    @Override
    public void setVisibility(final int visibility) {

        // A view that is still animating out counts as GONE even though its real visibility is
        // still VISIBLE, so showing it again counts as a change.
        final int beforeVisibility = this.hideAnimating ? GONE : this.getVisibility();

        // Only VISIBLE is applied at once; any other value waits for onHideAnimationFinish.
        if(visibility == VISIBLE) {
            super.setVisibility(visibility);
        }

        // 表示状態が変化した
        if(visibility != beforeVisibility) {
            // Example: hide on a visible controller sets hideAnimating to true and starts the
            // animation, and a second hide then sees GONE as the old state and does nothing.
            this.hideAnimating = visibility != VISIBLE;
            this.animationManager.videoControllerShowAnimation(this, visibility);
        }
    }
    @Override
    public void onShowAnimationFinish(final int visibility) {
        this.notifyShownEvent(true);
    }

    @Override
    public void onHideAnimationFinish(final int visibility) {
        // Returns when a show has cleared the flag mid-animation, so an outdated hide callback
        // neither hides the view nor reports onHide.
        if(!this.hideAnimating) return;
        this.hideAnimating = false;
        super.setVisibility(visibility);
        this.notifyShownEvent(false);
    }

    // <editor-fold defaultstate="collapsed" desc="シークバー表示対応部分">
    public VideoControllerType getControllerType() {
        return controllerType;
    }

    public void setControllerType(final VideoControllerType controllerType) {
        // The same type is ignored, so updateUiState runs only on a real change.
        if(controllerType == this.controllerType) {
            return;
        }
        this.controllerType = controllerType;
        updateUiState();
    }

    public void setVideoView(final BrightcoveVideoView videoView) {
        this.videoView = videoView;
    }

    public void setVideoType(final VideoType videoType) {
        if (videoType == this.videoType) {
            return;
        }
        this.videoType = videoType;
        updateUiState();
    }

    public void show() {
        this.show(true);
    }
    /**
     * Does nothing while disabled; otherwise any pending hide is cancelled before a new one is
     * scheduled, so each call restarts the 7-second countdown.
     */
    public void show(boolean doAutoHide) {
        if(!this.isEnabled()) return ;

        this.abortHide();
        this.setVisibility(VISIBLE);

        if(doAutoHide) {
            this.postHide();
        }
    }

    public void hide() {
        if(!this.isEnabled()) return;

        this.abortHide();
        this.setVisibility(GONE);
    }

    private boolean enabled;
    @Override
    public void setEnabled(boolean toBeEnable) {
        // Hides before clearing the flag, because hide returns early once enabled is false.
        if(!toBeEnable) {
            this.hide();
        }
        this.enabled = toBeEnable;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    // 自動的に消さないようにする対応
    private boolean hideLock;
    /**
     * Blocks only the timed hide; a direct call to hide still works.
     */
    public void setHideLock(boolean use) {
        this.hideLock = use;
    }

    /**
     * A separate lock: if either lock is set, the auto-hide is skipped.
     */
    private boolean temporarilyHideLock;
    public void setTemporarilyHideLock(boolean use) {
        this.temporarilyHideLock = use;
    }

    private VideoControllerAnimationManager animationManager;

    // 非表示アニメーション中かどうか
    private boolean hideAnimating;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="シークバー操作対応部分">
    protected void start() {
        if(this.videoView != null) {
            this.videoView.start();

            // For live video, start also jumps to the live edge.
            if(this.videoType == VideoType.LIVE) {
                videoView.seekToLive();
            }

        }
    }

    protected void pause() {
        if(this.videoView != null) {
            this.videoView.pause();
        }
    };

    /**
     * 早送り操作
     */
    protected void fastForward() {
        this.seekBy(FAST_FORWARD_SEC);
    }

    /**
     * 巻き戻し操作
     */
    protected void rewind() {
        this.seekBy(-1 * REWIND_SEC);
    }

    /**
     * 指定位置に移動、指定分ずらす
     *
     * @param toBePosition ミリ秒で指定
     */
    protected void seekTo(final int toBePosition) {

        if(this.videoView != null) {
            this.videoView.seekTo(toBePosition);
        }
    }

    protected void seekBy(final int diffPosition) {

        if(this.videoView != null) {
            // Example: at 25000 ms, fastForward seeks to 35000 and rewind seeks to 15000, and the
            // sum goes to seekTo as is.
            final int nextPosition = this.videoView.getCurrentPosition() + diffPosition;
            this.seekTo(nextPosition);
        }
    }

    protected void postHide() {
        this.abortHide();

        // Completes after 7 seconds, moves to the main thread for the view change, then hides
        // unless a lock is set; the locks are read when the timer fires, not when it is scheduled.
        this.hideDisposable = Completable.complete()
                .delay(INVISIBLE_DELAY, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if(!hideLock && !temporarilyHideLock) {
                            BaseVideoController.this.hide();
                        }
                    }
                })
                .subscribe();
    }

    protected void abortHide() {
        if(this.hideDisposable != null) {
            // Disposing cancels the delayed completion, so its hide never runs.
            this.hideDisposable.dispose();
            this.hideDisposable = null;
        }
    }

    protected void setViewShowing(final View view, final boolean isShowing) {
        // INVISIBLE instead of GONE keeps the child's space in the layout.
        view.setVisibility((isShowing ? View.VISIBLE : View.INVISIBLE));
    }
    // </editor-fold>

    private void notifyShownEvent(boolean isShown) {
        BCBaseControllerListenerInf listener = this.getControllerListener();
        // With no listener, no event is sent and the subclass's onHide is not called either.
        if(listener != null) {
            if(isShown) {
                listener.onShow(this);
            } else {
                listener.onHide(this);
                this.onHide();
            }
        }
    }

    protected abstract BCBaseControllerListenerInf getControllerListener();

    /**
     * HIDE 時に呼ばれる処理
     */
    protected abstract void onHide();

    @Override
    public abstract void processEvent(Event e);

    /**
     * アプリ側でUI項目を変更された際に呼ばれる
     */
    protected abstract void updateUiState();

}
