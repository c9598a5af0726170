/*
 * Groups a CDN endpoint, an app version string and a platform type into one options value.
 */
package jp.renmeto.appsdk.data

import jp.renmeto.appsdk.TVerApp

data class TVerAppInitOptions (
    val cdnEndpoint: String,
    val appVersion: String,
    val platformType: TVerApp.PlatformType
)
