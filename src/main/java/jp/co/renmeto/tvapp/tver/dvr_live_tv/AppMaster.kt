/*
 * Holds a compile-time debug switch, off here, for showing ad positions.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv

object AppMaster {
    /**
     * 座標表示を表示したい場合にtrue
     */
    val showAdPosition = false

}
