/*
 * Width and height bounds whose defaults span the full non-negative Int range.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.model

data class RenditionConfig(
    val maxWidth: Int = Int.MAX_VALUE,
    val maxHeight: Int = Int.MAX_VALUE,
    val minWidth: Int = 0,
    val minHeight: Int = 0
)
