/*
 * Reads a string from a JSON field, returning null when the key is absent or holds JSON null.
 */
package jp.renmeto.appsdk.lib

import org.json.JSONObject

object JsonUtil {

    fun getString(jsonObject: JSONObject, name: String): String? {
        return if (jsonObject.has(name) && !jsonObject.isNull(name)) {
            jsonObject.optString(name)
        } else {
            null
        }
    }

}
