/*
 * An ad overlay view that inflates its own layout, starts out GONE and is shown or hidden by its
 * callers. Showing it starts a 2-second Rx timer that makes it invisible again, and hideAdLayout
 * flips between visible and invisible using the isHideAdLayout flag. startAdCountdown polls the ad
 * player every 500 ms on the main thread and writes the remaining time into countdownText until
 * stopAdCountdown or release disposes that subscription. release disposes both the timer and the
 * countdown subscriptions.
 */
package jp.co.zenneno.videoplayerlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.brightcove.ima.GoogleIMAVideoAdPlayer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import jp.co.zenneno.videoplayerlib.R
import jp.co.zenneno.videoplayerlib.model.AppConfig
import jp.co.zenneno.videoplayerlib.util.Util

class BCAdController : RelativeLayout {

    constructor(context: Context) : super(context) {
        initUi()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUi()
    }

    /**
     * Assigned in initUi, which both constructors call, so it is set before any other method runs.
     */
    lateinit var countdownText: TextView

    private var controllerDisposable: Disposable? = null
    private var adCounterDisposable: Disposable? = null

    /**
     * True once the auto-hide timer has fired or a toggle has hidden the layout; show() and hide()
     * leave it unchanged.
     */
    private var isHideAdLayout: Boolean = false

    fun release() {
        controllerDisposable?.dispose()
        controllerDisposable = null
        adCounterDisposable?.dispose()
        adCounterDisposable = null
    }

    fun show() {
        visibility = View.VISIBLE
        autoHideAdLayout()
    }

    fun hide() {
        visibility = View.INVISIBLE
        abortHideAdLayout()
    }

    fun hideAdLayout() {
        // Toggles the ad layout on each call.
        // When shown again, the layout hides itself after a delay.
        if (isHideAdLayout) {
            visibility = View.VISIBLE
            autoHideAdLayout()
        } else {
            visibility = View.INVISIBLE
        }
        // The flag flips after visibility changes, so a call that hid the layout makes the next
        // call show it.
        isHideAdLayout = !isHideAdLayout
    }

    fun startAdCountdown(appConfig: AppConfig, adPlayer: GoogleIMAVideoAdPlayer) {
        // An empty configured format falls back to the default three-part format.
        val countdownTextFormat = if (!Util.isEmpty(appConfig.adCountdownText)) {
            appConfig.adCountdownText
        } else {
            TEXT_FORMAT_AD_COUNTDOWN
        }

        // Each tick reads the player's progress on the main thread, and the first tick arrives 500
        // ms after subscribing.
        adCounterDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val adProgress = adPlayer.adProgress
                    val totalSeconds: Float = adProgress.durationMs / 1000.0f
                    val currentSeconds: Float = adProgress.currentTimeMs / 1000.0f
                    // Ticks before playback has started, or while paused, leave the text as it is.
                    if (adPlayer.isPlaying && currentSeconds > 0) {
                        // Example: duration 30000 ms and current 12400 ms give 30 - 12.4 = 17.6,
                        // which rounds to 18 and shows as "0:18"; 75 seconds left shows as "1:15".
                        val remainingSeconds = java.lang.Math.round(totalSeconds - currentSeconds)

                        // Get minutes and seconds from the remaining seconds
                        val sec = String.format("%02d", (remainingSeconds % 60).coerceAtLeast(0))
                        // If the current time runs past the duration, for example remaining -1,
                        // the seconds part is clamped to 00 and the minutes part is 0, giving
                        // "0:00".
                        val countdownTime = "${remainingSeconds / 60}:$sec"

                        val adPosition = adPlayer.ad!!.adPodInfo.adPosition
                        val totalAds = adPlayer.ad!!.adPodInfo.totalAds

                        // A format containing %s is filled with ad position, total ads and the
                        // m:ss time; any other format receives only the whole remaining seconds.
                        if (countdownTextFormat.contains("%s")) {
                            countdownText.text = String.format(countdownTextFormat // 必須三項目
                                    , adPosition // 1
                                    , totalAds // 1
                                    , countdownTime) //0:30
                        } else {
                            countdownText.text = String.format(countdownTextFormat, remainingSeconds)// 秒のみ
                        }
                    }
                }
        countdownText.visibility = View.VISIBLE
        // A blank placeholder is shown until the first tick writes real text.
        countdownText.text = " "
    }

    fun stopAdCountdown() {
        adCounterDisposable?.dispose()
        adCounterDisposable = null

        countdownText.visibility = View.INVISIBLE
    }

    /**
     * View初期化
     */
    private fun initUi() {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.bc_android_tv_ad_controller, this)

        countdownText = view.findViewById(R.id.countdown_text)!!

        // Starts GONE so that nothing takes up space until show() is called.
        visibility = View.GONE
    }

    /**
     * 2秒後にコントローラーを非表示にします。
     */
    private fun autoHideAdLayout() {
        // Cancelling any pending timer first makes repeated show calls restart the 2-second delay
        // instead of adding a second timer.
        abortHideAdLayout()
        controllerDisposable = Completable.timer(INVISIBLE_DELAY.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    visibility = View.INVISIBLE
                    // Records the hidden state so that the next hideAdLayout call shows the layout
                    // again.
                    isHideAdLayout = true
                }
    }

    /**
     * [autoHideAdLayout]を中断します。
     */
    private fun abortHideAdLayout() {
        controllerDisposable?.apply {
            dispose()
            controllerDisposable = null
        }
    }

    companion object {
        /**
         * Delay in milliseconds before the overlay hides itself.
         */
        private const val INVISIBLE_DELAY = 2000
        private const val TEXT_FORMAT_AD_COUNTDOWN = "PR・%d/%d・%s" //PR・1/1・0:30
    }
}
