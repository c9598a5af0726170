/*
 * Fades a video controller in or out by animating its alpha, and tells an optional listener when
 * the fade ends. A requested visibility of View.VISIBLE builds a 0-to-1 fade; any other value
 * builds a 1-to-0 fade. Either one is wrapped in an outer set that applies the shared delay and
 * duration, and is then started. The requested visibility is passed unchanged to the listener's
 * finish callback.
 */
package jp.co.zenneno.videoplayerlib.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import jp.co.zenneno.videoplayerlib.view.BaseVideoController;

/**
 * 動画コントローラーのアニメーション
 */
public class VideoControllerAnimationManager {

    /** アニメーション開始ディレイ*/
    private static final int ANIMATION_START_DELAY = 1;
    /** アニメーション時間*/
    private static final int ANIMATION_DELAY = 200;

    /**
     * アニメーション終了リスナー
     */
    public interface VideoControllerAnimationListener {
        /**
         * Both callbacks receive the visibility value that was originally given to
         * videoControllerShowAnimation.
         */
        void onShowAnimationFinish(int visibility);
        void onHideAnimationFinish(int visibility);
    }


    /**
     * Read when a fade ends, not when it starts, so calling clear() mid-fade suppresses the
     * callback; the null checks in the end handlers keep that case from crashing.
     */
    private VideoControllerAnimationListener listener;

    public VideoControllerAnimationManager() {
    }

    public void setListener(VideoControllerAnimationListener listener) {
        this.listener = listener;
    }

    public void clear() {
        this.listener = null;
    }


    /**
     * 動画コントローラーアニメーション
     * @param view 動画コントローラー
     * @param visibility アニメーション在り無しタイプ
     */
    public void videoControllerShowAnimation(BaseVideoController view, int visibility) {
        AnimatorSet animatorSet;

        // Any value other than View.VISIBLE, such as INVISIBLE or GONE, takes the hide path.
        if (visibility == View.VISIBLE) {
            animatorSet = showAnimation(view, visibility);
            animatorSet = addAnimation(animatorSet);

        } else {
            animatorSet = hideAnimation(view, visibility);
            animatorSet = addAnimation(animatorSet);
        }

        // Starting the outer set runs the inner fade, and its end listener fires after the
        // configured delay and duration.
        animatorSet.start();
    }


    /**
     * 動画コントローラー表示アニメーションです。
     * @param view 動画コントローラー
     * @param visibility アニメーション在り無しタイプ
     */
    private AnimatorSet showAnimation(BaseVideoController view, int visibility) {
        // The property name "alpha" makes ObjectAnimator drive the view's alpha setter by
        // reflection.
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(view, "alpha", 0F, 1F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transYAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (listener != null)
                    listener.onShowAnimationFinish(visibility);
            }
        });

        return animatorSet;
    }


    /**
     * 動画コントローラー非表示アニメーションです。
     * @param view 動画コントローラー
     * @param visibility アニメーション在り無しタイプ
     */
    private AnimatorSet hideAnimation(BaseVideoController view, int visibility) {
        // Mirror of the show fade, going from fully opaque to fully transparent.
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(view, "alpha", 1F, 0F);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(transYAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (listener != null)
                    listener.onHideAnimationFinish(visibility);
            }
        });

        return animatorSet;
    }


    /**
     * アニメーション追加
     * @param animatorSet アニメーションセット
     */
    private AnimatorSet addAnimation(AnimatorSet animatorSet) {
        // A duration set on an AnimatorSet applies to its child animations, so each fade lasts 200
        // ms after a 1 ms start delay, whatever the inner animator's own duration was.
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animatorSet);
        set.setStartDelay(ANIMATION_START_DELAY);
        set.setDuration(ANIMATION_DELAY);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
            }
        });

        return set;
    }
}
