/*
 * Overlays the playback controls and an ad panel on the player, fading the whole layout in and out
 * and hiding it after a timeout. Keys enter through handleKeyEvent, which offers them to the
 * controller view outside ads, then uses the key lists to show, hide or refresh the overlay, or
 * pass the key on. Refreshing posts a delayed START_FADE_OUT message to a main-looper handler,
 * whose callback hides the overlay only while fadingEnabled is true. Every path reads the shared
 * isVisible, playingAd and fadingEnabled flags. onPlayerChanged switches between ad and video
 * mode, which swaps the visible child, the key lists and the timeout.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Action
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.ActivityEventDispatcher
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlaybackRowMode
import jp.co.renmeto.tvapp.tver.dvr_live_tv.enums.PlayerType
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.AdEvent
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.AdLayout
import jp.co.renmeto.tvapp.tver.dvr_live_tv.widget.ControllerView
import timber.log.Timber

/**
 * プレイヤー画面 : コントローラーレイアウト
 */
class PlayerOverlayLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ActivityEventDispatcher {
    /**
     * The handler's callback returns true only for START_FADE_OUT while fading is enabled; any
     * other message, or a disabled fade, returns false and is left unhandled.
     */
    private val handler: Handler
    private val fadeInAnimator: ValueAnimator
    private val fadeOutAnimator: ValueAnimator
    private val controllerView: ControllerView
    private val adLayout: AdLayout

    /**
     * Written only by onPlayerChanged. It selects the timeout, the show and hide key lists, and
     * the container used for focus search. Through showOverlay(show), it also turns animation off
     * while an ad plays.
     */
    private var playingAd = false

    // オーバーレイが表示されているか
    private var isVisible: Boolean

    // オーバーレイのフェードアウトを「許可」する(trueだとフェードアウトする)
    private var fadingEnabled = true

    // コントローラビューのコールバックの設定
    fun setControllerViewCallback(callback: ControllerView.Callback?) {
        controllerView.callback = callback
    }

    init {
        // オーバーレイのフェードアウトを制御するハンドラーを作成
        handler = Handler(Looper.getMainLooper()) { message ->
            var result = false

            // フェードアウトの開始を制御
            // フェードアウトが許可されているときのみ
            if (message.what == START_FADE_OUT && fadingEnabled) {
                // Hides with animation unless an ad is playing.
                showOverlay(false)
                result = true
            }
            result
        }

        // レイアウトを生成
        LayoutInflater.from(context).inflate(R.layout.player_overlay_layout, this, true)

        // 各Viewを取得
        controllerView = findViewById(R.id.controller_view)
        adLayout = findViewById(R.id.ad_layout)

        // フェードイン/フェードアウトのアニメーションの変更を受け取るリスナー
        val updateListener = ValueAnimator.AnimatorUpdateListener { animator ->
            // 現在のアルファ値を取得して適用
            (animator.animatedValue as? Float)?.let { alpha = it }
        }

        // フェードイン/フェードアウト開始・終了時のリスナー
        val animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            // Both animators share this listener. An alpha of 0 or less at start means a fade-in
            // from fully hidden, so the controller is reset and begins reporting mode changes only
            // while the overlay is shown.
            override fun onAnimationStart(animation: Animator) {
                Timber.d("onAnimationStart alpha:$alpha")
                // 非表示状態から表示を開始するとき
                if (0.0f >= alpha) {
                    controllerView.reset()
                    controllerView.onModeChanged = { mode: PlaybackRowMode -> onModeChanged(mode) }
                }
            }

            // Once alpha reaches 0, the mode callback is detached, so mode changes while hidden
            // cannot toggle auto-hide.
            override fun onAnimationEnd(animation: Animator) {
                Timber.d("onAnimationEnd alpha:$alpha")

                // フェードアウト完了時の処理
                if (!(0.0f < alpha)) {
                    controllerView.reset()
                    controllerView.onModeChanged = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        }

        // The cast requires the animator resource to inflate to a ValueAnimator; otherwise
        // construction throws ClassCastException.
        fadeInAnimator = AnimatorInflater.loadAnimator(context, R.animator.overlay_fade_in) as ValueAnimator
        // 先ほど作成したアニメーションを適用するリスナー
        fadeInAnimator.addUpdateListener(updateListener)
        // アニメーションの挙動状態を揃えるリスナー
        fadeInAnimator.addListener(animatorListener)

        fadeOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.overlay_fade_out) as ValueAnimator
        fadeOutAnimator.addUpdateListener(updateListener)
        fadeOutAnimator.addListener(animatorListener)

        // オーバーレイ非表示からスタートする
        isVisible = true
        // isVisible is set to true first so this call sees a change. The view is not attached
        // during init, so the fade-out is started and ended at once, jumping to its final alpha.
        showOverlay(false, false)
    }

    // 「モードが変わったときのコールバック」
    private fun onModeChanged(mode: PlaybackRowMode) {
        // 「レート変更」or「解像度変更」のモード中は自動非表示を無効にする
        setOverlayAutoHideEnabled(!(mode == PlaybackRowMode.RateChange || mode == PlaybackRowMode.RenditionChange))
    }

    // コントロールビューを表示
    private fun tickle() {
        // フェードアウト停止
        stopFadeTimer()
        // The pending hide is removed before showing, so each key press pushes the deadline back.
        // With fading disabled, the overlay stays until a hide key is pressed.
        showOverlay(true)
        if (fadingEnabled) {
            // フェードアウトタイマーを開始
            startFadeTimer()
        }
    }

    // オーバーレイの表示・非表示を変更　広告再生中はアニメーションなし
    private fun showOverlay(show: Boolean) {
        showOverlay(show, !playingAd)
    }

    // オーバーレイの表示・非表示を変更
    private fun showOverlay(show: Boolean, animation: Boolean) {
        Timber.d("showOverlay show:$show animation:$animation currentVisible:$isVisible")
        // ウィンドウにアタッチされていない場合はアニメーションしない
        val animationEnabled = if (isAttachedToWindow) animation else false

        // すでに表示or非表示の状態の場合の処理
        if (isVisible == show) {
            // アニメーションが無効な場合は、アニメーションを終了
            if (!animationEnabled) {
                // When the overlay is already in the requested state and animation is off, the
                // first running fade found jumps to its end. The other fade is not checked.
                endAll(fadeInAnimator, fadeOutAnimator)
            }
            return
        }

        // 表示/非表示の状態選択
        isVisible = show
        // 選択した状態で処理
        if (!isVisible) {
            // 表示状態ではなくなった時はフェードアウト停止
            stopFadeTimer()
        }
        if (isVisible) {
            // Showing reverses a running fade-out from its current alpha, so a fade-out at 0.4
            // climbs back from 0.4. Otherwise the fade-in starts. Without animation the animator
            // is ended at once.
            reverseFirstOrStartSecond(fadeOutAnimator, fadeInAnimator, animationEnabled)
        } else {
            reverseFirstOrStartSecond(fadeInAnimator, fadeOutAnimator, animationEnabled)
        }
    }

    // フェードアウトタイマーを停止
    private fun stopFadeTimer() {
        Timber.d("stopFadeTimer")
        // Cancels the pending hide; a later tickle or startFadeTimer must post it again.
        handler.removeMessages(START_FADE_OUT)
    }

    // フェードアウトタイマーを開始
    private fun startFadeTimer() {
        // 広告中かどうかでタイムアウトを切り替え
        val timeout = if (playingAd) {
            FADE_OUT_TIMEOUT_AD
        } else {
            FADE_OUT_TIMEOUT_VIDEO
        }

        // An ad hides the overlay 2000 ms after the last refresh; video hides it after 3000 ms.
        Timber.d("startFadeTimer timeout:$timeout")
        // 既にフェードアウトのメッセージがあればクリア
        handler.removeMessages(START_FADE_OUT)
        // ハンドラにフェードアウト処理開始を通知
        handler.sendEmptyMessageDelayed(START_FADE_OUT, timeout)
    }

    // 実行中のアニメーションを終了
    private fun endAll(first: ValueAnimator, second: ValueAnimator) {
        if (first.isStarted) {
            first.end()
        } else if (second.isStarted) {
            second.end()
        }
    }

    // 1つ目が実行中なら逆再生し、そうでなければ2つ目を開始する
    private fun reverseFirstOrStartSecond(first: ValueAnimator, second: ValueAnimator, animation: Boolean) {
        if (first.isStarted) {
            // 再生中のアニメーションを逆再生
            first.reverse()
            // Reversing and then ending jumps straight to the alpha the reversal heads for.
            if (!animation) {
                // アニメーションなしの場合は終了も同時に行う
                first.end()
            }
        } else {
            // アニメーションを開始
            second.start()
            if (!animation) {
                second.end()
            }
        }
    }

    /**
     * These public methods only forward to controllerView or adLayout; none of them changes
     * overlay visibility or the timer.
     */
    fun bind(type: PlayerType, name: String?, isSeekable: Boolean) {
        controllerView.bind(type, name, isSeekable)
    }

    fun release() {
        controllerView.release()
    }

    fun updateAction(actions: List<Action>) {
        controllerView.updateAction(actions)
    }

    fun updateAction(action: Action) {
        controllerView.updateAction(action)
    }

    fun updateAds(ads: Array<LongArray>?) {
        controllerView.updateAds(ads)
    }

    fun updateProgress(currentMs: Long, durationMs: Long) {
        controllerView.updateProgress(currentMs, durationMs)
    }

    fun getActionForKeyCode(keyCode: Int): Action? {
        return controllerView.getActionForKeyCode(keyCode)
    }

    fun updateAdEvent(adEvent: AdEvent) {
        adLayout.handleEvent(adEvent)
    }

    // 広告再生かどうかの切り替え
    fun onPlayerChanged(isAd: Boolean) {
        // A change of mode first hides the overlay instantly, which also cancels the timer. This
        // happens before playingAd flips, so a fade or pending hide from one mode never carries
        // into the other.
        if (playingAd != isAd) {
            showOverlay(false, false)
        }
        playingAd = isAd

        // 広告の状態に合わせてViewを変更
        if (isAd) {
            adLayout.visibility = VISIBLE
            controllerView.visibility = GONE
        } else {
            adLayout.visibility = GONE
            controllerView.visibility = VISIBLE
            // Focus inside the controller makes the enableMove search and the hasFocus check in
            // setOverlayAutoHideEnabled work in video mode.
            controllerView.requestFocus()
        }
    }

    // 「オーバーレイの自動非表示の変更」
    private fun setOverlayAutoHideEnabled(enabled: Boolean) {
        Timber.d("setOverlayAutoHideEnabled enabled:$enabled fadingEnabled:$fadingEnabled hasFocus:${hasFocus()}")

        // 状態が変わる場合のみ
        if (enabled != fadingEnabled) {
            // This acts only on a real change. For example, entering RateChange disables fading;
            // if the layout or a child has focus, the overlay is shown and its timer stopped, so
            // it stays visible until a hide key is pressed.
            fadingEnabled = enabled

            // フォーカスがある場合は表示してタイマーを切り替える
            if (hasFocus()) {
                showOverlay(true)
                if (enabled) {
                    startFadeTimer()
                } else {
                    stopFadeTimer()
                }
            }
        }
    }

    // キーイベントの処理
    fun handleKeyEvent(event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }

        // 広告再生中でなければ先にコントローラビューで処理する
        if (!playingAd && controllerView.handleKeyEvent(event)) {
            return true
        }

        Timber.d("handleKeyEvent currentHidden:$isVisible keyCode:${event.keyCode}")
        val keyCode = event.keyCode
        val action = event.action
        // オーバーレイが表示されている場合
        if (isVisible) {
            // オーバーレイ非表示キーの操作の場合
            if (getHideKeyCode(playingAd).contains(keyCode) && !enableMove(convertDirection(keyCode))) {
                // A hide key hides the overlay only when focus cannot move that way. In video,
                // DOWN hides only with nothing focusable below, and otherwise falls to the tickle
                // branch so focus moves. BACK maps to -1 and therefore always hides. The key-up is
                // consumed too, but does nothing.
                if (action == KeyEvent.ACTION_DOWN) {
                    // オーバーレイを非表示にする
                    showOverlay(false)
                }
            } else if (TICKLE_KEY_CODES_WHEN_VISIBLE.contains(keyCode)) {
                // オーバーレイを表示して、フェードアウトタイマーをリセットする
                if (action == KeyEvent.ACTION_DOWN) tickle()
                // キー自体は標準の処理を行う
                return false
                // それ以外のキーについては、標準の処理を行う
            } else return false
        } else {
            // While hidden, a show key appears on key-down. CENTER and the ignore keys are
            // consumed silently, though in ad mode LEFT and RIGHT are show keys and are checked
            // first. Any other key, such as BACK, returns false to the caller.
            if (getShowKeyCode(playingAd).contains(keyCode)) {
                // オーバーレイ表示キーの操作の場合、オーバーレイを表示する
                if (action == KeyEvent.ACTION_DOWN) {
                    tickle()
                }
            } else if (IGNORE_KEY_CODES_WHEN_HIDDEN.contains(keyCode)) {
                // オーバーレイ非表示時は、無視するキーが存在する場合、何も行わない
            } else {
                // それ以外のキーについては、標準の処理を行う
                return false
            }
        }
        // Reaching this line means the key was consumed, whether its action was down or up.
        return true
    }

    private fun getHideKeyCode(playingAd: Boolean): List<Int> {
        return if (playingAd) HIDE_KEY_CODES_AD else HIDE_KEY_CODES_VIDEO
    }

    private fun getShowKeyCode(playingAd: Boolean): List<Int> {
        return if (playingAd) SHOW_KEY_CODES_AD else SHOW_KEY_CODES_VIDEO
    }

    /**
     * Keys other than the four arrow keys yield -1, which enableMove reads as no possible move.
     */
    private fun convertDirection(keyCode: Int): Int {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> FOCUS_RIGHT
            else -> -1
        }
    }

    /**
     * フォーカスする要素の移動が有効か診断
     *
     * @param direction FocusFinder のキー。元のビューを考慮して、フォーカスが探されるべき方向。
     * @return 移動可能ならtrue
     */
    private fun enableMove(direction: Int): Boolean {
        if (direction < 0) return false
        // The focus search runs inside whichever child is in use in the current mode.
        val container = if (playingAd) adLayout else controllerView as ViewGroup
        val focused = container.findFocus()
        if (focused != null) {
            // focusSearch returns the next view in that direction, or null at an edge. With
            // nothing focused inside the container, the move counts as impossible, so the key
            // hides the overlay.
            val nextFocus = focused.focusSearch(direction)
            if (nextFocus != null) return true
        }
        return false
    }

    companion object {
        // フェードアウトを促すメッセージ
        private const val START_FADE_OUT = 1

        // フェードアウトまでの時間(ミリ秒)
        private const val FADE_OUT_TIMEOUT_VIDEO = 3000L
        /**
         * The ad timeout is shorter than the video timeout; startFadeTimer picks one from
         * playingAd when the timer is posted.
         */
        private const val FADE_OUT_TIMEOUT_AD = 2_000L

        // 表示状態でフェードアウトタイマーをリセットするキーコード
        private val TICKLE_KEY_CODES_WHEN_VISIBLE: List<Int> = listOf(
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT)

        // フェードアウト状態で処理を無視するキーコード
        private val IGNORE_KEY_CODES_WHEN_HIDDEN: List<Int> = listOf(
                KeyEvent.KEYCODE_DPAD_CENTER,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT)

        // 動画再生時にオーバーレイを表示させるキーコード
        private val SHOW_KEY_CODES_VIDEO: List<Int> = listOf(
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_UP)

        // 広告再生時にオーバーレイを表示させるキーコード
        private val SHOW_KEY_CODES_AD: List<Int> = listOf(
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT)

        // 動画再生時にオーバーレイを非表示にするキーコード
        private val HIDE_KEY_CODES_VIDEO: List<Int> = listOf(
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_BACK)
        // 広告再生時にオーバーレイを非表示にするキーコード
        private val HIDE_KEY_CODES_AD: List<Int> = listOf(
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_DPAD_RIGHT)
    }
}
