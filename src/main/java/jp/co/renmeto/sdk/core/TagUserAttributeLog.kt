/*
 * Turns user attributes into a JSON string and keeps in shared preferences the last string sent
 * for a platform UID, so sendUserAttributeLog sends only a changed set. Storage uses the same
 * pattern as TagSyncLog, under its own key in the same preferences file, and keeps one UID at a
 * time.
 */
package jp.co.renmeto.sdk.core

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

internal object TagUserAttributeLog {

    fun isSent(platformUid: String?, sendData: String): Boolean {
        if (platformUid == null) {
            return false
        }
        val sendDataStr = getInfo(platformUid) ?: return false
        return sendDataStr == sendData
    }

    fun toSendData(
        genderCode: Int? = null,
        birthday: String? = null,
        postCode: String? = null,
        grossAudience: Int? = null
    ): String {
        val json = toCustomJSON(genderCode, birthday, postCode, grossAudience)
        return json.toString()
    }

    fun toCustomJSON(
        genderCode: Int? = null,
        birthday: String? = null,
        postCode: String? = null,
        grossAudience: Int? = null
    ): JSONObject {
        val json = JSONObject()
        // Only non-null arguments become fields; the gender code is written as text while gross
        // audience stays a number, so genderCode 1 and grossAudience 5 give
        // {"gender_code":"1","gross_audience":5}.
        genderCode?.let {
            json.put("gender_code", it.toString())
        }
        birthday?.let {
            json.put("birth_yyyymm01", Convert.toYYYYMM01(it))
        }
        postCode?.let {
            json.put("post_code", it)
        }
        grossAudience?.let {
            json.put("gross_audience", it)
        }
        return json
    }

    fun updateInfo(platformUid: String, sendData: String) {
        // Replaces the whole stored object, so only this UID's entry survives.
        val json = JSONObject()
        json.put(platformUid, sendData)
        sharedPreferences.edit().putString(
            "user_attribute_log",
            json.toString()
        ).apply()
    }

    fun getInfo(platformUid: String): String? {
        // A missing or unparsable value, or an absent UID, yields null through the JSONException
        // catch.
        val prevInfo =
            sharedPreferences.getString("user_attribute_log", "")
                ?: return null

        return try {
            JSONObject(prevInfo).getString(platformUid)
        } catch (e: JSONException) {
            null
        }
    }

    private val sharedPreferences: SharedPreferences
        get() = PlatformConfig.applicationContext
            .getSharedPreferences("tversdk_prefs", Context.MODE_PRIVATE)

    fun clear() {
        sharedPreferences
            .edit()
            .remove("user_attribute_log")
            .apply()
    }
}
