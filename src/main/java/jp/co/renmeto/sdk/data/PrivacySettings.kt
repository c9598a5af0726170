/*
 * Holds five nullable consent flags, where null stays distinct from an explicit true or false.
 */
package jp.co.renmeto.sdk.data

data class PrivacySettings (
    var acceptTvlog: Boolean? = null,
    var acceptPersonalizedAd: Boolean? = null,
    var acceptProviding3rdContentPartner: Boolean? = null,
    var acceptProviding3rdResearchPartner: Boolean? = null,
    var acceptLegalRepresentativeConsent: Boolean? = null
)
