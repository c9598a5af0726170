/*
 * Shows an ad's remaining time and its skip button, and drives both from the AdEvent values passed
 * to handleEvent. OnStartAd shows the layout and OnAdProgress updates the countdown texts.
 * CanSkipAd connects the skip button to onSkipClick and shows the "skip now" text. OnFinishAd
 * disconnects the button and hides everything. Focus that enters the layout is passed to the skip
 * button. Up and down keys move focus between the time text and the button, and Enter or center
 * clicks whichever one has focus, so a remote press on the button ends in onSkipClick.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import jp.co.renmeto.tvapp.R
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.AdEvent
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.CanSkipAd
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnAdProgress
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnFinishAd
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.OnStartAd

/**
 * 広告のスキップボタン、残り時間表示のViewLayout
 */
class AdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    //==============================================================================================
    // Variables

    /** 広告の残り時間を表示するテキストビュー */
    private val progressView: TextView
    /** スキップボタンのテキストビュー */
    private val skipView: TextView

    /**
     * This is called only after a CanSkipAd event has set the click listener. If it is left null,
     * skip clicks do nothing.
     */
    var onSkipClick: (() -> Unit)? = null

    //==============================================================================================
    // Init

    init {
        LayoutInflater.from(context).inflate(R.layout.live_view_layout_ad, this, true)
        progressView = findViewById(R.id.ad_progress_view)
        skipView = findViewById(R.id.skip_view)
        // The skip button stays hidden until an OnAdProgress with a positive skip delay or a
        // CanSkipAd event shows it.
        skipView.visibility = GONE
    }

    //==============================================================================================
    // Method

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        if (gainFocus) {
            // Focus is forwarded to the skip button so that the center key acts on it. While the
            // button is GONE it cannot take focus, so this request has no effect.
            skipView.requestFocus()
        }
    }

    /**
     * 広告のイベント
     */
    fun handleEvent(event: AdEvent) {
        if (event is OnStartAd) {
            requestFocus()
            visibility = View.VISIBLE
        } else if (event is OnFinishAd) {
            // The listener is cleared before the layout is hidden, so a click after the ad ends
            // cannot reach onSkipClick.
            finishAd()
            visibility = View.GONE
        } else if (event is CanSkipAd) {
            skipView.setOnClickListener {
                onSkipClick?.invoke()
            }
            // Passing 0 makes showSkipView pick the "skip now" text instead of a countdown.
            showSkipView(0)
        } else if (event is OnAdProgress) {
            setProgress(event.adTimeLeftSec)
            // A countdown is shown only while the skip point is still ahead.
            if (event.skipAvailableAfterSec > 0) {
                // With skipAvailableAfterSec = 5, the button reads the "skip after" text with 5.
                // At 0 this branch is skipped and the last countdown text remains until CanSkipAd
                // replaces it.
                showSkipView(event.skipAvailableAfterSec)
            }
        }
    }


    /**
     * 広告の残り時間表示
     *
     * @param sec 残り時間(秒)
     */
    private fun setProgress(sec: Int) {
        progressView.text = resources.getString(R.string.player_ad_time_left, sec)
        progressView.visibility = View.VISIBLE
    }

    /**
     * スキップ可能になった広告のスキップ表示
     *
     * @param afterS 何秒後にスキップ可能か(秒)
     */
    private fun showSkipView(afterS: Int) {
        // The text is chosen by sign. For example, afterS = 3 gives player_ad_skip_after formatted
        // with 3, and afterS = 0 gives player_ad_skip_now.
        skipView.text =
            if (afterS > 0) {
                resources.getString(R.string.player_ad_skip_after, afterS)
            } else {
                resources.getString(R.string.player_ad_skip_now)
            }
        skipView.visibility = View.VISIBLE
        // Focus is taken on every call, so each progress tick with a positive skip delay pulls
        // focus back from the time text to the button.
        skipView.requestFocus()
    }

    /**
     * 広告の終了
     */
    private fun finishAd() {
        skipView.visibility = View.GONE
        skipView.setOnClickListener(null)
    }


    // 上下キーで残り時間表示とスキップボタンの間のフォーカスを移動し、決定キーでフォーカス中のViewをクリックする
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A null event is reported as not handled.
        if (event == null) return false
        // super.dispatchKeyEvent is never called, so the child views never receive keys through
        // this layout. Only key-down events of the four keys below are consumed, and key-up events
        // return false.
        return when (event.action) {
            KeyEvent.ACTION_DOWN -> {
                when (event.keyCode) {
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        progressView.requestFocus()
                        true
                    }

                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        skipView.requestFocus()
                        true
                    }

                    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> {
                        // This clicks the focused child. On the skip button, it runs the listener
                        // that CanSkipAd set. If nothing has focus, no click happens, but the key
                        // is still consumed.
                        findFocus()?.performClick()
                        true
                    }

                    else -> {
                        // Any other key returns false without reaching the child views.
                        false
                    }
                }
            }

            else -> {
                false
            }
        }
    }

}
