/*
 * Holds the playback, ad and viewer-attribute settings for one Brightcove video, and passes them
 * between Android components as a Parcelable. The parcel constructor reads the fields in exactly
 * the order that writeToParcel writes them, so a new field must be added at the same position in
 * both. getGender, getAge and getAgeGroupType work out string values from genderCode and
 * birthYyyymm. getAgeGroupType calls getAge, which hands the parsed date to calculateAge to
 * compare it with the current date.
 */
package jp.co.zenneno.videoplayerlib.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.brightcove.player.model.Video
import java.util.Calendar

/**
 * Parameter for playing video
 */
class BCVideoPlayerParams : Parcelable {

    /**
     * Named CREATOR because Android looks for a static field with that name to rebuild instances
     * from a Parcel; it also holds the private code constants that the getters use.
     */
    companion object CREATOR : Parcelable.Creator<BCVideoPlayerParams> {

        /**
         * Output values returned by getGender.
         */
        private const val GENDER_CODE_MALE = "m"
        private const val GENDER_CODE_FEMALE = "f"
        /**
         * The only genderCode inputs that getGender accepts; any other value gives an empty
         * gender.
         */
        private const val QUESTIONNAIRE_DTO_GENDER_CODE_MALE = "1"
        private const val QUESTIONNAIRE_DTO_GENDER_CODE_FEMALE = "2"

        /**
         * Results of getAgeGroupType, one per age band; OTHER covers every age outside 4..79,
         * including ages below 4 and negative results.
         */
        private const val AGE_GROUP_TYPE_CHILD = "1"
        private const val AGE_GROUP_TYPE_TEEN = "2"
        private const val AGE_GROUP_TYPE_FM1 = "3"
        private const val AGE_GROUP_TYPE_FM2 = "4"
        private const val AGE_GROUP_TYPE_FM3 = "5"
        private const val AGE_GROUP_TYPE_OTHER = "6"

        /**
         * Delegates to the parcel constructor, which reads fields in writeToParcel's order.
         */
        override fun createFromParcel(parcel: Parcel): BCVideoPlayerParams {
            return BCVideoPlayerParams(parcel)
        }

        /**
         * Android uses this to allocate typed arrays when unparcelling; the slots stay null until
         * filled.
         */
        override fun newArray(size: Int): Array<BCVideoPlayerParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Account ID to distribute the video on Brightcove
     */
    var accountId = ""

    /**
     * Policy key provided by Brightcove
     */
    var policyKey = ""

    /**
     * ID of the video you want to play
     */
    var videoId = ""

    /**
     * Reference ID of the video
     */
    var videoRefId: String = ""

    /**
     * Video object to play
     */
    var video: Video? = null

    /**
     * Video type (VOD by default)
     */
    var videoType = VideoType.VOD

    /**
     * True to enable autoplay
     */
    var autoPlay = true

    /**
     * True to enable advertising
     */
    var adEnabled = true

    /**
     * Channel ID
     */
    var channelId = ""

    /**
     * Resume ID
     */
    var resumeId = ""

    /**
     * Program ID
     */
    var programId = ""

    /**
     * Playback start type (NORMAL by default)
     */
    var playbackStartType = PlaybackStartType.NORMAL

    /**
     * Gender code ("1": male, "2": female)
     */
    var genderCode = ""

    /**
     * Year and month of birth (yyyyMM)
     */
    var birthYyyymm = ""

    /**
     * Zip code
     */
    var postCode = ""

    /**
     * Prefecture code
     */
    var prefCode = ""

    /**
     * City code
     */
    var cityCode = ""

    /**
     * User attribute information
     */
    var grossAudience = ""

    /**
     * TVer IU ID
     */
    var tverIuId = ""

    /**
     * User interest information
     */
    var interest = ""

    /**
     * Personalized advertising flag
     */
    var personalIsLat = true

    /**
     * LAT flag
     */
    @get:JvmName("getIsLat")
    @set:JvmName("setIsLat")
    var isLat = true

    /**
     * Device ID
     */
    var deviceId = ""

    /**
     * Platform UID
     */
    var platformUid = ""

    /**
     * TVer member ID
     */
    var memberId = ""

    /**
     * Episode ID
     */
    var episodeId = ""

    /**
     * Broadcast provider ID
     */
    var broadcastProviderId = ""

    /**
     * Platform ad UID
     */
    var platformAdUid = ""

    /**
     * Research partner LAT flag
     */
    var researchPartnerIsLat = true

    /**
     * Content partner LAT flag
     */
    var contentPartnerIsLat = true

    /**
     * Reserved field
     */
    var expansion = ""

    /**
     * Series title
     */
    var seriesTitle = ""

    /**
     * Episode title
     */
    var episodeTitle = ""

    /**
     * Recommendation information representing the recommended content
     */
    var recommendJson = ""

    /**
     * VR UID2
     */
    var vrUid2 = ""

    /**
     * VR opt values
     */
    var vrOptValues = emptyArray<String>()

    /**
     * True to enable low bitrate mode
     */
    var lowBitrateMode = false

    /**
     * Playback start time
     */
    var playHeadTime: Int = 0

    /**
     * True to enable Preroll
     */
    var prerollEnabled: Boolean = false

    /**
     * True to enable Scene Share
     */
    var sceneShareEnabled: Boolean = false

    /**
     * Cast type
     */
    var castType: Int = 0

    /**
     * True when in the liked state
     */
    @get:JvmName("getIsLike")
    @set:JvmName("setIsLike")
    var isLike = false

    /**
     * True when in the favorite state
     */
    @get:JvmName("getIsFavorite")
    @set:JvmName("setIsFavorite")
    var isFavorite = false

    /**
     * Leaves every field at its declared default; callers set the properties they need afterwards.
     */
    constructor()

    /**
     * DEPRECATION is suppressed because the single-argument readParcelable is deprecated from API
     * 33.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) {
        // readString returns String?, and toString() turns a null read into the text "null", not
        // an empty string.
        accountId = parcel.readString().toString()
        policyKey = parcel.readString().toString()
        videoId = parcel.readString().toString()
        videoRefId = parcel.readString().toString()
        // Video's own class loader is passed so the Brightcove class can be found during
        // unparcelling; a null written by writeParcelable comes back as null.
        video = parcel.readParcelable(Video::class.java.classLoader)
        // The enum travels as its name; valueOf throws IllegalArgumentException if the stored name
        // matches no VideoType constant.
        videoType = VideoType.valueOf(parcel.readString().toString())
        // Booleans travel as bytes; writeToParcel writes 1 or 0, and any nonzero byte reads back
        // as true.
        autoPlay = parcel.readByte() != 0.toByte()
        adEnabled = parcel.readByte() != 0.toByte()
        lowBitrateMode = parcel.readByte() != 0.toByte()
        channelId = parcel.readString().toString()
        // The Int is read between channelId and prerollEnabled because writeToParcel writes it in
        // that slot; swapping it would shift every later read.
        playHeadTime = parcel.readInt()
        prerollEnabled = parcel.readByte() != 0.toByte()
        resumeId = parcel.readString().toString()
        programId = parcel.readString().toString()
        playbackStartType = PlaybackStartType.valueOf(parcel.readString().toString())
        sceneShareEnabled = parcel.readByte() != 0.toByte()
        genderCode = parcel.readString().toString()
        birthYyyymm = parcel.readString().toString()
        postCode = parcel.readString().toString()
        prefCode = parcel.readString().toString()
        cityCode = parcel.readString().toString()
        grossAudience = parcel.readString().toString()
        tverIuId = parcel.readString().toString()
        interest = parcel.readString().toString()
        personalIsLat = parcel.readByte() != 0.toByte()
        isLat = parcel.readByte() != 0.toByte()
        deviceId = parcel.readString().toString()
        platformUid = parcel.readString().toString()
        memberId = parcel.readString().toString()
        castType = parcel.readInt()
        episodeId = parcel.readString().toString()
        broadcastProviderId = parcel.readString().toString()
        platformAdUid = parcel.readString().toString()
        researchPartnerIsLat = parcel.readByte() != 0.toByte()
        contentPartnerIsLat = parcel.readByte() != 0.toByte()
        expansion = parcel.readString().toString()
        seriesTitle = parcel.readString().toString()
        episodeTitle = parcel.readString().toString()
        recommendJson = parcel.readString().toString()
        vrUid2 = parcel.readString().toString()
        // createStringArray returns null when a null array was written, so the empty-array
        // fallback keeps the field non-null.
        vrOptValues = parcel.createStringArray() ?: emptyArray()
        isLike = parcel.readByte() != 0.toByte()
        isFavorite = parcel.readByte() != 0.toByte()
    }

    /**
     * The write order is the wire format: every field here must match the parcel constructor
     * position for position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(policyKey)
        parcel.writeString(videoId)
        parcel.writeString(videoRefId)
        // writeParcelable records the class name and then the contents, so a null video is also
        // allowed.
        parcel.writeParcelable(video, flags)
        // Enum names are reread with valueOf, so renaming a constant breaks reading of existing
        // parcels.
        parcel.writeString(videoType.name)
        parcel.writeByte(if (autoPlay) 1 else 0)
        parcel.writeByte(if (adEnabled) 1 else 0)
        parcel.writeByte(if (lowBitrateMode) 1 else 0)
        parcel.writeString(channelId)
        parcel.writeInt(playHeadTime)
        parcel.writeByte(if (prerollEnabled) 1 else 0)
        parcel.writeString(resumeId)
        parcel.writeString(programId)
        parcel.writeString(playbackStartType.name)
        parcel.writeByte(if (sceneShareEnabled) 1 else 0)
        parcel.writeString(genderCode)
        parcel.writeString(birthYyyymm)
        parcel.writeString(postCode)
        parcel.writeString(prefCode)
        parcel.writeString(cityCode)
        parcel.writeString(grossAudience)
        parcel.writeString(tverIuId)
        parcel.writeString(interest)
        parcel.writeByte(if (personalIsLat) 1 else 0)
        parcel.writeByte(if (isLat) 1 else 0)
        parcel.writeString(deviceId)
        parcel.writeString(platformUid)
        parcel.writeString(memberId)
        parcel.writeInt(castType)
        parcel.writeString(episodeId)
        parcel.writeString(broadcastProviderId)
        parcel.writeString(platformAdUid)
        parcel.writeByte(if (researchPartnerIsLat) 1 else 0)
        parcel.writeByte(if (contentPartnerIsLat) 1 else 0)
        parcel.writeString(expansion)
        parcel.writeString(seriesTitle)
        parcel.writeString(episodeTitle)
        parcel.writeString(recommendJson)
        parcel.writeString(vrUid2)
        // Writes the length and then each element; createStringArray in the constructor reads the
        // same layout.
        parcel.writeStringArray(vrOptValues)
        parcel.writeByte(if (isLike) 1 else 0)
        parcel.writeByte(if (isFavorite) 1 else 0)
    }

    /**
     * Returns 0, so no file descriptors are flagged in the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Get gender ("m", "f" or empty).
     */
    fun getGender(): String {
        // genderCode is non-null, so this catches only the empty string.
        if (TextUtils.isEmpty(genderCode)) {
            return ""
        }
        // Any code other than "1" or "2", such as "0" or "m", yields an empty result.
        if (genderCode != QUESTIONNAIRE_DTO_GENDER_CODE_MALE && genderCode != QUESTIONNAIRE_DTO_GENDER_CODE_FEMALE) {
            return ""
        }
        // At this point only "1" (to "m") or "2" (to "f") is possible.
        return if (genderCode == QUESTIONNAIRE_DTO_GENDER_CODE_MALE) {
            GENDER_CODE_MALE
        } else {
            GENDER_CODE_FEMALE
        }
    }

    /**
     * Get age.
     */
    fun getAge(): String {
        // An empty birth month gives an empty age, not zero.
        if (TextUtils.isEmpty(birthYyyymm)) {
            return ""
        }
        // Appends day 01, so "199005" becomes "19900501", which parses to year 1990, month 5, day
        // 1. Input shorter than six characters throws StringIndexOutOfBoundsException, and
        // non-digits throw NumberFormatException.
        val birthDate = birthYyyymm + "01"
        val year = birthDate.substring(0, 4).toInt()
        val month = birthDate.substring(4, 6).toInt()
        val day = birthDate.substring(6, 8).toInt()
        return calculateAge(year, month, day).toString()
    }

    /**
     * Get age group type.
     * @return age group type
     *
     * 1 4~12 years old
     * 2 13~19 years old
     * 3 20~34 years old
     * 4 35~49 years old
     * 5 50~79 years old
     * 6 other ages
     */
    fun getAgeGroupType(): String {
        // This check is repeated because getAge returns "" here, and "".toInt() would throw
        // NumberFormatException.
        if (TextUtils.isEmpty(birthYyyymm)) {
            return ""
        }

        // For example, birthYyyymm "200801" checked in June 2024 gives age 16.
        val age = getAge().toInt()

        // With that example, 16 falls in 13..19 and gives "2"; an age of 3 or 80 falls through to
        // "6".
        return when (age) {
            in 4..12 -> AGE_GROUP_TYPE_CHILD
            in 13..19 -> AGE_GROUP_TYPE_TEEN
            in 20..34 -> AGE_GROUP_TYPE_FM1
            in 35..49 -> AGE_GROUP_TYPE_FM2
            in 50..79 -> AGE_GROUP_TYPE_FM3
            else -> AGE_GROUP_TYPE_OTHER
        }
    }

    /**
     * Returns whole years between the given date and now, counting one year less while this year's
     * birthday has not yet come.
     */
    private fun calculateAge(year: Int, month: Int, day: Int): Int {
        // Uses the current instant in the default time zone and locale.
        val cal = Calendar.getInstance()
        // Starts as the current time; set replaces only year, month and day, so the time of day is
        // kept.
        val birthDay = Calendar.getInstance()
        // Calendar months are zero-based, so month 5 (May) is stored as 4.
        birthDay.set(year, month - 1, day)
        // Raw year difference, before the birthday check.
        val age: Int = cal.get(Calendar.YEAR) - birthDay.get(Calendar.YEAR)
        // Born May 1, 1990, checked on March 10, 2024: 2024 - 1990 = 34. Day-of-year 70 is less
        // than 121, so the result is 33.
        return if (cal.get(Calendar.DAY_OF_YEAR) < birthDay.get(Calendar.DAY_OF_YEAR)) {
            age - 1
        } else {
            age
        }
    }

}
