/*
 * Builds ad-targeting macro values and beacon consent flags from the current profile, the privacy
 * settings and episode metadata. getMacroData is the main entry point. It reads TVerTV's current
 * profile and derives age and age group from the birthday through getAgeFromBirthday and
 * getAgeGRP. It then fills a MacroData with either profile data or opt-out values, depending on
 * acceptPersonalizedAd. The device and delivery helpers return fixed strings chosen by the
 * platform check and the isLive flag, while getBeaconParam turns two partner-consent flags into a
 * list of "0"/"1" strings. No state is kept between calls.
 */
package jp.co.renmeto.tvapp.tver.dvr_live_tv.extension

import android.text.TextUtils
import java.util.Calendar
import java.util.Date
import jp.co.calsazo.tver.basis.model.episode.epsode_content.Mrss
import jp.co.calsazo.tver.basis.util.DateTimeUtils
import jp.co.zenneno.videoplayerlib.helper.VrTrackingHelper
import jp.co.zenneno.videoplayerlib.model.ChannelPrefix
import jp.co.renmeto.sdk.TVerTV
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.tvapp.tver.TVerApplication
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.Channel
import jp.co.renmeto.tvapp.tver.dvr_live_tv.model.MacroData
import jp.co.renmeto.tvapp.tver.manager.AdsInfoManager
import jp.co.renmeto.tvapp.util.StringUtils
import jp.co.renmeto.tvapp.util.Utils
import jp.co.renmeto.tvapp.util.preference.TverPreference

/**
 * Gender code 1 maps to "m" and 2 to "f"; null or any other code gives an empty string.
 */
fun getGenreFromCode(code: Int?): String {
    return when (code) {
        1 -> "m"
        2 -> "f"
        else -> ""
    }
}

/**
 * Expects a yyyyMM string; appending "01" makes it the first day of that month, so "199005"
 * becomes 1990-05-01 before the age is computed.
 */
fun getAgeFromBirthday(birthDay: String?): Int? {
    birthDay ?: return null
    val dateBirthDay: Date = DateTimeUtils.strToDate(birthDay + "01", "yyyyMMdd")
    return dateBirthDay.age
}

/**
 * Buckets an age into groups 1 to 6, e.g. 12 gives 1, 35 gives 4 and 80 gives 6; ages below 4,
 * including negatives, give null.
 */
fun getAgeGRP(age: Int?): Int? {
    age ?: return null
    return when (age) {
        in 4..12 -> 1
        in 13..19 -> 2
        in 20..34 -> 3
        in 35..49 -> 4
        in 50..79 -> 5
        in 80..Int.MAX_VALUE -> 6
        else -> null
    }
}

fun getDevice() = if (Utils.isAmazonfireTV(TVerApplication.context)) "firetv" else "androidtv"

fun getDeviceCode() = if (Utils.isAmazonfireTV(TVerApplication.context)) "0010" else "0009"

/**
 * Joins the stored interest ids with commas, e.g. ["3","5"] gives "3,5", but if "1" is among them
 * the result is just "1"; a null or empty list gives "".
 */
fun getInterest(profileId: String): String {
    var interest = ""
    val interestIds = TverPreference.getInterestIds(profileId)
    if (interestIds != null && interestIds.size > 0) {
        interest = TextUtils.join(",", interestIds)
        if (interestIds.contains("1")) {
            interest = "1"
        }
    }
    return interest
}

/**
 * true gives "0", false gives "1" and null gives "optout".
 */
fun getPersonalIsLat(personalizeAd: Boolean?): String {
    return personalizeAd?.let { (if (!it) 1 else 0).toString() } ?: "optout"
}

/**
 * The age is the current year minus the birth year, reduced by one when today's day-of-year is
 * still before the birth date's day-of-year.
 */
private val Date.age: Int
    get() {
        val calendar = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        calendar.time = this
        calendar.set(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
        var age = calendarNow[Calendar.YEAR] - calendar[Calendar.YEAR]
        if (calendarNow[Calendar.DAY_OF_YEAR] < calendar[Calendar.DAY_OF_YEAR]) {
            age -= 1
        }
        return age
    }

fun getMacroData(videoLive: Channel?, videoDvr: Channel?, mrss: Mrss?, isLive: Boolean, adId: String?, privacySettings: PrivacySettings): MacroData {
    val data = MacroData()
    val currentProfile = TVerTV.getCurrentProfile()
    // prefCode stays null when the profile has no prefecture code, and that null is later copied
    // into tvcu_pcode.
    val prefCode = if (currentProfile.profilePrefCode != null) {
        StringUtils.numberPrecodeFormat(currentProfile.profilePrefCode!!)
    } else {
        null
    }
    var age: Int? = null
    var birthday = currentProfile.profileBirthday
    // Only a dashed birthday is used: the dashes are stripped and the first six digits kept, e.g.
    // "1990-05-20" becomes "19900520" and then "199005". A birthday without dashes, or one shorter
    // than six digits after stripping, leaves age null.
    if (birthday != null && birthday.contains("-")) {
        birthday = birthday.replace("-".toRegex(), "")
        if (6 <= birthday.length) {
            birthday = birthday.substring(0, 6)
            age = getAgeFromBirthday(birthday)
        }
    }

    val uuid = VrTrackingHelper.getVrInteractiveTracking()
    // MacroExp uuid
    val video_id = if (videoLive?.id != null) videoLive.id else videoDvr?.id
    data.delivery_type = getDeliveryType(isLive)
    data.is_dvr = getIsDVR(isLive)
    // These identifiers are set the same way whatever the consent state.
    data.idtype = "adid"
    data.bundle = "jp.co.renmeto.tvapp"
    data.video_id = video_id
    data.device = getDevice()
    data.device_code = getDeviceCode()
    data.tag_type = "appl"

    // A null acceptPersonalizedAd counts as accepted. When consent is refused, every
    // profile-derived field becomes "optout" or empty, while is_lat still follows the client limit.
    if (privacySettings.acceptPersonalizedAd == false) {
        data.tvcu_pcode = "optout"
        data.tvcu_ccode = "optout"
        data.tvcu_zcode = "optout"
        data.tvcu_gender_code = "optout"
        data.tvcu_gender = "optout"
        data.tvcu_age = "optout"
        data.tvcu_agegrp = "optout"
        data.tvcu_audience = "optout"

        data.iuid = ""
        data.interest = "optout"

        data.rdid = "optout"
        if (TverPreference.isClientLimit()) {
            data.is_lat = "1"
        } else {
            data.is_lat = "0"
        }

        // Every broadcaster ppid is blanked, and personalIsLat is forced to "1" in the opt-out
        // branch.
        data.ntv_ppid = ""
        data.tbs_ppid = ""
        data.tx_ppid = ""
        data.ex_ppid = ""
        data.cx_ppid_gam = ""
        data.mbs_ppid_gam = ""
        data.abc_ppid = ""
        data.tvo_ppid = ""
        data.ktv_ppid = ""
        data.ytv_ppid = ""
        data.personalIsLat = "1"
        data.platformAdUid = "optout"
        data.platformUid = "optout"
        data.memberId = "optout"
    } else {
        // With consent, the profile fields are copied as they are, so a missing profile value
        // reaches MacroData as null.
        data.tvcu_pcode = prefCode
        val city = AdsInfoManager.getCityCode(currentProfile)
        data.tvcu_ccode = city
        data.tvcu_zcode = currentProfile.profileZipCode
        data.tvcu_gender_code = currentProfile.profileGender?.toString()
        data.tvcu_gender = getGenreFromCode(currentProfile.profileGender)
        data.tvcu_age = age?.toString()

        // 年代
        val ageGRP = getAgeGRP(age)
        // For example, a birthday giving age 27 yields group 3, stored as "3"; an unknown age or
        // one under 4 stores null.
        data.tvcu_agegrp = ageGRP?.toString()

        data.tvcu_audience = currentProfile.profileType?.toString()
        data.iuid = currentProfile.platformUid
        data.interest = getInterest(currentProfile.id)

        // The client limit both marks is_lat "1" and hides the advertising id as "optout";
        // otherwise the passed adId is sent, even if it is null.
        if (TverPreference.isClientLimit()) {
            data.is_lat = "1"
            data.rdid = "optout"
        } else {
            data.is_lat = "0"
            data.rdid = adId
        }

        // Each ppid is the broadcaster's ChannelPrefix id followed by the profile's platformUid.
        data.ntv_ppid = ChannelPrefix.NTV.id + currentProfile.platformUid
        data.tbs_ppid = ChannelPrefix.TBS.id + currentProfile.platformUid
        data.tx_ppid = ChannelPrefix.TX.id + currentProfile.platformUid
        data.ex_ppid = ChannelPrefix.EX.id + currentProfile.platformUid
        data.cx_ppid_gam = ChannelPrefix.CX.id + currentProfile.platformUid
        data.mbs_ppid_gam = ChannelPrefix.MBS.id + currentProfile.platformUid
        data.abc_ppid = ChannelPrefix.ABC.id + currentProfile.platformUid
        data.tvo_ppid = ChannelPrefix.TVO.id + currentProfile.platformUid
        data.ktv_ppid = ChannelPrefix.KTV.id + currentProfile.platformUid
        data.ytv_ppid = ChannelPrefix.YTV.id + currentProfile.platformUid
        data.personalIsLat = "0"
        // These three fields turn null into an empty string, unlike iuid above, which keeps a null
        // platformUid.
        data.platformAdUid = if (currentProfile.platformAdUUID != null) currentProfile.platformAdUUID else ""
        data.platformUid = if (currentProfile.platformUid != null) currentProfile.platformUid else ""
        data.memberId = if (currentProfile.memberIdHash != null) currentProfile.memberIdHash else ""
    }

    // Episode metadata is copied regardless of consent; a null mrss leaves all six item fields
    // null.
    data.item_eventid = mrss?.episodeSIEventID
    data.item_programkey = mrss?.programKey
    data.item_category = mrss?.programCategory
    data.item_episodecode = mrss?.episodeCode
    data.item_originalmeta1 = mrss?.originalMeta1
    data.item_originalmeta2 = mrss?.originalMeta2
    // vr_uuid is null when the tracking helper returns no tracking object.
    data.vr_uuid = uuid?.uuid
    return data
}

/**
 * Each non-null consent flag adds one entry, "0" when accepted and "1" when refused, with the
 * research partner first. Null flags are skipped, so the list holds zero to two entries, and a
 * lone entry does not show which flag produced it.
 */
fun getBeaconParam(privacySettings: PrivacySettings): ArrayList<String> {
    val params: ArrayList<String> = arrayListOf()

    if (privacySettings.acceptProviding3rdResearchPartner != null) {
        params.add(if (privacySettings.acceptProviding3rdResearchPartner!!) "0" else "1")
    }
    if (privacySettings.acceptProviding3rdContentPartner != null) {
        params.add(if (!privacySettings.acceptProviding3rdContentPartner!!) "1" else "0")
    }
    return params
}

/**
 * Both helpers derive from the same isLive flag, so delivery_type and is_dvr always agree.
 */
fun getDeliveryType(isLive: Boolean) = if (isLive) "splive" else "spdvr"
fun getIsDVR(isLive: Boolean) = if (isLive) "0" else "1"
