/*
 * Holds process-wide SDK settings; reading a lateinit field before it is assigned throws.
 */
package jp.co.renmeto.sdk.core

import android.content.Context

object PlatformConfig {
    lateinit var applicationContext: Context

    lateinit var spaceID: String
    var cdnEndpoint: String? = null
}
