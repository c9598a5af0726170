/*
 * Holds the web view's start values and turns them into a JSONObject with snake_case keys, nesting
 * each profile as its own object.
 */
package jp.co.renmeto.sdk.core

import org.json.JSONArray
import org.json.JSONObject

internal data class WebViewInitParams(
    val startView: String,
    val spaceID: String,
    val currentProfileID: String,
    val profiles: List<Profile>,
    val darkMode: Boolean?,
    val externalDeviceLoginUrl: String?,
    /// 設定を行う場合に設定値をセットする
    val settingsType: String? = null
){
    fun toJSON():JSONObject{
        val json = JSONObject()
        json.put("start_view",this.startView)
        // JSONObject.put with a null value removes the key, so a null settingsType or darkMode
        // leaves "type" or "dark_mode" out entirely.
        json.put("type",this.settingsType)
        json.put("space_id", this.spaceID)
        json.put("current_profile_id", this.currentProfileID)
        json.put("dark_mode", this.darkMode)
        // An empty URL is left out as well, instead of being written as "".
        if (!this.externalDeviceLoginUrl.isNullOrEmpty()) {
            json.put("external_device_login_url", this.externalDeviceLoginUrl)
        }
        json.put(
            "profiles",
            JSONArray(profiles.map{WebViewProfile.fromProfile(it).toJSON()})
        )
        return json
    }
}
