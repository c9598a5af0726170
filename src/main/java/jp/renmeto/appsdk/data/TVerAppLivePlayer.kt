/*
 * Identifies a live player by media ID, API key and project ID, with optional ad fields text.
 */
package jp.renmeto.appsdk.data

data class TVerAppLivePlayer(
    val mediaID: String,
    val apiKey: String,
    val projectID: String,
    var adFields: String? = null
)
