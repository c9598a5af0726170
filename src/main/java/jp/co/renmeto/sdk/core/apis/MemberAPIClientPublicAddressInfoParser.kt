/*
 * Maps a zip-code lookup response into a ZipCodeAddressInfo from eight required fields; each
 * getter throws JSONException if its key is missing.
 */
package jp.co.renmeto.sdk.core.apis

import org.json.JSONObject

// Address search
internal object MemberAPIClientPublicAddressInfoParser : (JSONObject) -> MemberAPIClient.ZipCodeAddressInfo {
  override fun invoke(json: JSONObject): MemberAPIClient.ZipCodeAddressInfo {
    val zipCode = json.getString("zip_code")
    val prefCode = json.getInt("pref_code")
    val pref = json.getString("pref")
    val prefKana = json.getString("pref_kana")
    val city = json.getString("city")
    val cityKana = json.getString("city_kana")
    val area = json.getString("area")
    val areaKana = json.getString("area_kana")
    // Arguments are positional and follow the read order; pref_code is the only integer.
    return MemberAPIClient.ZipCodeAddressInfo(zipCode, prefCode, pref, prefKana, city, cityKana, area, areaKana)
  }
}
