/*
 * Notifies a listener that ad group times changed, passing the reporting adapter along.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.playback

interface StreaksPlayerAdapterCallback {
    /**
     * 広告の位置情報が変更された場合に呼び出されます。
     */
    fun onDvrAdChanged(adGroupTimeMs: Array<LongArray>?, playerAdapter: StreaksPlayerAdapter)
}
