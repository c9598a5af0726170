package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * 広告再生に関するUIイベント (OnStartAd, OnFinishAd, OnAdProgress, CanSkipAd, OnClickSkip)
 */
sealed class AdEvent
