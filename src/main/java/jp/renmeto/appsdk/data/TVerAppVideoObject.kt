/*
 * Identifies a video by media ID, API key and project ID, all three required.
 */
package jp.renmeto.appsdk.data

data class TVerAppVideoObject(
    val mediaID: String,
    val apiKey: String,
    val projectID: String
)
