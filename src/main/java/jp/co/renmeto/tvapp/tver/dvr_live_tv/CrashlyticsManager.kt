package jp.co.renmeto.tvapp.tver.dvr_live_tv

/**
 * Firebase Crashlytics を制御するためのオブジェクト
 */
object CrashlyticsManager
