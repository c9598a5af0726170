package jp.co.renmeto.sdk.core

/**
 * Both fields are nullable and unset values stay null.
 */
data class PlatformBrowser(
    // Platform browser ID
    var browserID: String?,

    // device type
    var deviceType: String?
)
