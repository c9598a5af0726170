/*
 * Base for the beacon mappers: it resolves shared settings from a per-type configuration, falling
 * back to the global configuration. It also checks required log fields. Subclasses read the open
 * properties while they build payloads and call the require helpers. Each helper turns a null
 * value into an IllegalArgumentException prefixed with the mapper's name, so one missing field
 * aborts the whole mapping.
 */
package jp.melrovio.streaksplayer.beaconlib.data.source.vr.mapper

import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig
import jp.melrovio.streaksplayer.beaconlib.STRBeaconVrConfig.TypeConfig

internal abstract class BaseVrLogMapper(
    private val name: String,
    private val config: STRBeaconVrConfig,
    protected val typeConfig: TypeConfig,
) {
    /**
     * applicationId comes only from the global config, and category, u6 and u7 come only from the
     * per-type config; platform, player, tagType and the account id prefer the per-type value.
     */
    protected open val applicationId: String? get() = config.applicationId
    protected open val category: String?
        get() = typeConfig.category
    protected open val platform: String?
        get() = typeConfig.platform ?: config.platform
    protected open val player: String?
        get() = typeConfig.player ?: config.player
    protected open val tagType: String?
        get() = typeConfig.tagType ?: config.tagType
    protected open val u6: String?
        get() = typeConfig.u6
    protected open val u7: String?
        get() = typeConfig.u7

    protected open fun resolveAccountId(): String? = typeConfig.accountId ?: config.accountId

    protected fun requireIntParam(key: String, value: Int?): String =
        value?.toString() ?: throw IllegalArgumentException("$name: $key is null")

    protected fun requireStringParam(key: String, value: String?): String =
        value ?: throw IllegalArgumentException("$name: $key is null")

    protected fun <T : Any> requireParam(key: String, obj: T?, getValue: (T) -> String): String =
        obj?.let(getValue) ?: throw IllegalArgumentException("$name: $key is null")
}
