package jp.melrovio.streaksplayer.beaconlib.feature.manager

/**
 * uuid change listener.
 */
interface UuidListener {
    /**
     * Callback when uuid is changed.
     */
    fun onUuidChanged(uuid: String)
}
