package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * 広告がスキップ可能になった
 */
object CanSkipAd : AdEvent()
