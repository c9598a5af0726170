/*
 * Remembers in shared preferences which sync-ID JSON was last sent for a platform UID, so
 * sendSyncLog can skip repeats. syncIDsToJSON builds the string that gets compared, and
 * updateSyncLogInfo stores it after a successful send.
 */
package jp.co.renmeto.sdk.core

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

internal object TagSyncLog {

    fun isSent(platformUid: String, sendData: String): Boolean {
        val sendDataStr = getInfo(platformUid) ?: return false
        return sendDataStr == sendData
    }

    fun getInfo(platformUid: String): String? {
        // A missing or unparsable stored value, or a UID absent from it, raises JSONException and
        // gives null, which isSent treats as not sent.
        val prevInfo = sharedPreferences.getString("sync_log", "") ?: return null
        return try {
            JSONObject(prevInfo).getString(platformUid)
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * 同期IDの送信済み情報を更新する。（sharedPreferencesに保存）
     * @param platformUid platformUID
     * @param sendData 送信したデータ
     */
    fun updateSyncLogInfo(platformUid: String, sendData: String) {
        // The stored object is rebuilt with only this UID, so after a UID change the previous
        // entry is forgotten.
        val json = JSONObject()
        json.put(platformUid, sendData)
        sharedPreferences.edit().putString(
            "sync_log",
            json.toString()
        ).apply()
    }

    fun syncIDsToJSON(syncIDs: Map<String, String?>): JSONObject {
        val json = JSONObject()
        // Sorting the keys gives the same string for the same IDs whatever the order of the input
        // map; null values are skipped.
        syncIDs.toSortedMap().forEach { (key, value) ->
            value?.let { json.put(key, it) }
        }
        return json
    }
    
    private val sharedPreferences: SharedPreferences
        get() = PlatformConfig.applicationContext
            .getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)

    fun clear() {
        sharedPreferences
            .edit()
            .remove("sync_log")
            .apply()
    }
}
