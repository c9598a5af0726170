package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

import jp.melrovio.streaksplayer.model.STREPG
import jp.melrovio.streaksplayer.model.STREPGEvent

/**
 * 番組表の監視で発生するイベント
 */
sealed class EpgEvent {
    /** 番組表が更新された */
    data class EpgUpdated(val epg: STREPG) : EpgEvent()

    /** 現在の番組が切り替わった */
    data class EventChanged(val event: STREPGEvent) : EpgEvent()

    /** 現在の番組の内容が更新された */
    data class EventUpdated(val event: STREPGEvent) : EpgEvent()

    /** 番組表の取得に失敗した */
    data class Failed(val exception: Exception?) : EpgEvent()
}
