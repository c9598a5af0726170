/*
 * Enumerates three playback row modes: Default, RateChange and RenditionChange, carrying no data.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.enums

enum class PlaybackRowMode {
    Default,
    RateChange,
    RenditionChange
}
