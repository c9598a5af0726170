package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

/**
 * オーバーレイの表示状態が変わる理由
 */
sealed class ChangeOverlayReason

/** シーク操作による */
object BySeek : ChangeOverlayReason()

/** 再生速度・解像度変更モードの切り替えによる */
object ByRateChangeMode : ChangeOverlayReason()
