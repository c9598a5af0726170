package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * データロード中
 */
object LoadingMedia : MediaLoadResult()
