/*
 * Carries a space identifier and a CDN endpoint, both null by default.
 */
package jp.co.renmeto.sdk.data

data class InitConfig (
    var spaceId: String? = null,
    var cdnEndpoint: String? = null

)
