/*
 * Builds ad request URLs for playback by filling placeholder macros in template URLs with values
 * about the video, the viewer, the device and the current cue point. getReplacedVmapUrl picks a
 * per-channel VMAP template from app config or the video's custom fields. getAdTagUrlForVast picks
 * a VAST template and fills pod count and duration from cue point metadata. Both apply
 * channel-specific macros first and then pass the URL to replaceAdTagUrl for the shared macros.
 * All state is read through the inherited fragmentContract, and the shared pass ends by deleting
 * any leftover word-only brace macro, so every specific replacement must come before it.
 */
package jp.co.zenneno.videoplayerlib.func

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import com.brightcove.player.model.CuePoint
import com.brightcove.player.model.Video
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import jp.co.zenneno.videoplayerlib.helper.BCCuePointHelper
import jp.co.zenneno.videoplayerlib.helper.BCVideoHelper
import jp.co.zenneno.videoplayerlib.helper.VrTrackingHelper
import jp.co.zenneno.videoplayerlib.model.ChannelId
import jp.co.zenneno.videoplayerlib.model.ChannelPrefix
import jp.co.zenneno.videoplayerlib.util.DateUtil
import jp.co.zenneno.videoplayerlib.util.Util

/**
 * Implements BCVideoPlayerFuncAdTagReplaceInf on top of BCVideoPlayerFuncBase, which supplies
 * fragmentContract (player parameters, app config, video parameters, application context); its
 * only own state is the cue point helper.
 */
class BCVideoPlayerFuncAdTagReplace : BCVideoPlayerFuncBase(), BCVideoPlayerFuncAdTagReplaceInf {

    /**
     * Extracts the ad tag array, the metadata query string and the cue name from Brightcove cue
     * points for the VAST and VMAP methods.
     */
    private val cuePointHelper = BCCuePointHelper()

    /**
     * Shared-macro pass without a cue point, so {cueName} is not filled here and is removed by the
     * final catch-all.
     */
    override fun replaceCommonAdTags(url: String, video: Video): String {
        return replaceAdTagUrl(url, video, null)
    }

    /**
     * Same pass with a cue point, which also fills {cueName} from the cue point's name property.
     */
    override fun replaceCommonAdTags(url: String, video: Video, cuePoint: CuePoint?): String {
        return replaceAdTagUrl(url, video, cuePoint)
    }

    /**
     * Returns "" when fragmentContract is null, when the channel is not one of the listed ids, or
     * when the chosen template is empty; otherwise the result also goes through
     * replaceCommonAdTags. The custom-field guard tests playerParam.channelId, whereas branch
     * selection uses the channelId argument.
     */
    override fun getReplacedVmapUrl(channelId: String, video: Video): String {

        fragmentContract?.let {
            if (ChannelId.TS_TVER.id != it.playerParam.channelId) {
                // Every channel except TS_TVER needs Brightcove custom fields on the video;
                // without them no VMAP URL is built.
                if (BCVideoHelper.getInstance().getCustomFields(video) == null)
                    return ""
            }

            // guid, reference id and video id are read once here; branches that use vid or videoId
            // assert them non-null, so a missing value throws.
            val guid = BCVideoHelper.getInstance().getGuid(video)
            val vid = BCVideoHelper.getInstance().getVideoReferenceId(video)
            val videoId = BCVideoHelper.getInstance().getVideoId(video)

            var url: String?

            if (channelId == ChannelId.TBS.id) {
                // A non-empty guid selects adBaseUri, otherwise spotxVmapBaseUri; {random} gets a
                // value in 0..999999999.
                url = if (!guid.isNullOrEmpty()) it.appConfig.adBaseUri else it.appConfig.spotxVmapBaseUri
                if (url.isNullOrEmpty()) return ""
                url = url.replace("(?i)\\{vid\\}".toRegex(), vid!!)
                    .replace("(?i)\\{random\\}".toRegex(), Random().nextInt(1000000000).toString())

            } else if (channelId == ChannelId.EX.id) {
                // For EX the template comes from the video's "advmapurl" custom field rather than
                // from app config.
                url = BCVideoHelper.getInstance().getCustomFields(video)["advmapurl"] as String?
                if (url.isNullOrEmpty())
                    return ""
                val uuid = VrTrackingHelper.getVrInteractiveTracking().uuid
                // The square-bracket [uuid] is filled with the VR tracking uuid; the brace-only
                // catch-all in replaceAdTagUrl would not remove it. {random} here ranges 0..9999.
                url = url.replace("(?i)\\[uuid\\]".toRegex(), uuid)
                url = url.replace("(?i)\\{random\\}".toRegex(), Random().nextInt(10000).toString())
            } else if (channelId == ChannelId.ABC.id) {
                url = it.appConfig.adBaseUri
                if (url.isNullOrEmpty()) return ""
                // A missing or empty programid custom field makes {program} empty rather than
                // failing.
                val programId = BCVideoHelper.getInstance().getCustomFields(video)["programid"] as String?
                url = url.replace("(?i)\\{program\\}".toRegex(), if (Util.isEmpty(programId)) "" else programId!!)
                    .replace("(?i)\\{vid\\}".toRegex(), videoId!!)
            } else if (channelId == ChannelId.TX.id) {
                url = it.appConfig.adBaseUri
                if (Util.isEmpty(url)) return ""
                // Random range is 0..999999; {vid} here receives the Brightcove video id, not the
                // reference id.
                url = url!!.replace("(?i)\\{random\\}".toRegex(), Random().nextInt(1000000).toString())
                    .replace("(?i)\\{vid\\}".toRegex(), videoId!!)
            } else if (channelId == ChannelId.NTV_DFP.id) {
                url = it.appConfig.adBaseUri
                if (Util.isEmpty(url)) return ""
                // NTV_DFP fills only {vid}, with the reference id.
                url = url!!.replace("(?i)\\{vid\\}".toRegex(), vid!!)
            } else if (channelId == ChannelId.CX.id) {
                // Same guid-based template choice as TBS.
                url = if (!Util.isEmpty(guid)) it.appConfig.adBaseUri else it.appConfig.spotxVmapBaseUri
                if (Util.isEmpty(url)) return ""
                url = url!!.replace("(?i)\\{vid\\}".toRegex(), vid!!)
                    .replace("(?i)\\{random\\}".toRegex(), Random().nextInt(1000000000).toString())
            } else if (channelId == ChannelId.TS_TVER.id) {
                // TS_TVER and the TVER_LOCAL pair use adBaseUri unchanged here; all their macros
                // come from the shared pass.
                url = it.appConfig.adBaseUri
                if (url.isNullOrEmpty()) return ""
            } else if (channelId == ChannelId.TVER_LOCAL.id || channelId == ChannelId.TVER_LOCAL_TEST.id) {
                // TVer-Local
                url = it.appConfig.adBaseUri
                if (Util.isEmpty(url)) return ""
            } else if (channelId == ChannelId.MBS.id || channelId == ChannelId.KTV.id
                    || channelId == ChannelId.YTV.id || channelId == ChannelId.TVO.id) {
                url = it.appConfig.adBaseUri
                if (url.isNullOrEmpty()) return ""
                // These four channels take {vid} from playerParam.videoRefId instead of the video
                // object.
                url = url.replace("(?i)\\{vid\\}".toRegex(), it.playerParam.videoRefId)
            } else {
                return ""
            }

            // The url!! assertion holds because every branch reaching here has already returned on
            // an empty template.
            url = replaceCommonAdTags(url!!, video)
            return url
        }

        return ""
    }

    /**
     * Uses the first ad tag of the cue point as the VMAP ad tag; returns "" when the array is null
     * or empty or its first element is null. No macro replacement is applied.
     */
    override fun getAdTageUrlForVmap(cuePoint: CuePoint): String {
        val adTagArray = cuePointHelper.getAdTagArray(cuePoint)
        return if (adTagArray.isNullOrEmpty()) "" else adTagArray[0] ?: ""
    }

    /**
     * Builds a VAST ad tag for one cue point: choose template, strip adnumber from metadata,
     * derive pod count and duration, apply channel macros, then call replaceCommonAdTags with the
     * player's current video and this cue point. Returns "" when fragmentContract is null or the
     * template is empty.
     */
    override fun getAdTagUrlForVast(cuePoint: CuePoint): String {
        fragmentContract?.let {
            val channelId = it.playerParam.channelId

            // MBS, YTV, TVO and KTV read spotXAdBaseUri; every other channel reads adBaseUri.
            val url: String = if (ChannelId.MBS.id == channelId || ChannelId.YTV.id == channelId
                    || ChannelId.TVO.id == channelId || ChannelId.KTV.id == channelId) {
                it.appConfig.spotXAdBaseUri
            } else {
                it.appConfig.adBaseUri
            }
            if (TextUtils.isEmpty(url)) return ""

            var metaData = cuePointHelper.getMetaData(cuePoint)

            // Only GORIN and GORIN_2020_VOD keep adnumber entries in the metadata.
            if (ChannelId.GORIN.id != channelId && ChannelId.GORIN_2020_VOD.id != channelId) {
                // metaDataからadnumberを取り除く。
                val metaDataArray = metaData.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val sb = StringBuilder()
                for (v in metaDataArray) {
                    if (!v.matches("^(?i)adnumber.*".toRegex())) {
                        if (sb.isNotEmpty()) {
                            sb.append("&")
                        }
                        sb.append(v)
                    }
                }
                metaData = sb.toString()
            }

            var vid = it.playerParam.videoRefId
            // A null or empty reference id becomes "" so {vid} is cleared rather than the call
            // failing.
            if (vid.isNullOrEmpty()) vid = ""

            // Parsed after adnumber removal, so pod keys are read from the cleaned metadata.
            val parameter = Util.getMapFromQueryString(metaData)

            var podNum: String
            var podDur: String

            // Defaults: podNum is spotxDefaultPodNum and podDur is DEFAULT_POD_DUR times that,
            // e.g. 4 ads give podDur 120.
            podNum = it.appConfig.spotxDefaultPodNum.toString()
            podDur = (BCVideoPlayerFuncAdTagReplace.DEFAULT_POD_DUR * it.appConfig.spotxDefaultPodNum).toString()

            var spotxProgramKeyInfo = ""
            // Only these channels skip spotxProgramKeyInfo; the others assert videoParam non-null,
            // so a missing videoParam throws for them.
            if (ChannelId.GORIN_2020_VOD.id != channelId && ChannelId.TS_TVER.id != channelId
                    && ChannelId.TVER_LOCAL.id != channelId && ChannelId.TVER_LOCAL_TEST.id != channelId) {
                val keyInfo = it.videoParam!!.spotxProgramKeyInfo
                spotxProgramKeyInfo = if (keyInfo.isNullOrEmpty()) "" else keyInfo
            }

            // Metadata overrides defaults: pod[size]=3 alone gives podNum 3 and podDur 90;
            // pod[max_pod_dur]=60 alone keeps the default count with podDur 60; both present are
            // taken as given. A non-numeric pod[size] makes toInt throw in the first case.
            if (parameter.containsKey("pod[size]") && !parameter.containsKey("pod[max_pod_dur]")) {
                podNum = parameter["pod[size]"] as String
                podDur = (podNum.toInt() * BCVideoPlayerFuncAdTagReplace.DEFAULT_POD_DUR).toString()

            } else if (!parameter.containsKey("pod[size]") && parameter.containsKey("pod[max_pod_dur]")) {
                podDur = parameter["pod[max_pod_dur]"] as String

            } else if (parameter.containsKey("pod[size]") && parameter.containsKey("pod[max_pod_dur]")) {
                podNum = parameter["pod[size]"] as String
                podDur = parameter["pod[max_pod_dur]"] as String
            }

            var replacedUrl = url

            // Pod and program macros are filled for every channel before the channel-specific
            // ones.
            replacedUrl = replacedUrl.replace("(?i)\\{podNum\\}".toRegex(), podNum)
                    .replace("(?i)\\{podDur\\}".toRegex(), podDur)
                    .replace("(?i)\\{program\\}".toRegex(), spotxProgramKeyInfo!!)

            // Channels not listed below, such as ABC, CX or EX, get no extra replacement and rely
            // on the shared pass.
            if (ChannelId.MBS.id == channelId || ChannelId.YTV.id == channelId
                    || ChannelId.TVO.id == channelId) {
                replacedUrl = replacedUrl.replace("(?i)\\{vid\\}".toRegex(), vid)
            } else if (channelId == ChannelId.KTV.id) {
                // KTV fills {ua2} from app config vrTagid2 and picks device_type from
                // isFireTvDevice.
                replacedUrl = replacedUrl.replace("(?i)\\{ua2\\}".toRegex(), it.appConfig.vrTagid2)
                replacedUrl = replacedUrl.replace("(?i)\\{pageUrl\\}".toRegex(), "https%3A%2F%2Ftver.jp%2F")
                val fireTv = it.isFireTvDevice
                val deviceType = if (fireTv) "fireos" else "androidtv"
                replacedUrl = replacedUrl.replace("(?i)\\{device_type\\}".toRegex(), deviceType)
                replacedUrl = replacedUrl.replace("(?i)\\{vid\\}".toRegex(), vid)
            } else if (channelId == ChannelId.NHK.id) {
                // NHK uses fixed device_type and ua2 values instead of the device check.
                replacedUrl = replacedUrl.replace("(?i)\\{pageUrl\\}".toRegex(), "https%3A%2F%2Ftver.jp%2F")
                replacedUrl = replacedUrl.replace("(?i)\\{device_type\\}".toRegex(), "android")
                replacedUrl = replacedUrl.replace("(?i)\\{ua2\\}".toRegex(), "0003")
                replacedUrl = replacedUrl.replace("(?i)\\{vid\\}".toRegex(), vid)
            } else if (channelId == ChannelId.TS_TVER.id) {
                // TS_TVER fills {vid} with playerParam.videoId rather than the reference id.
                replacedUrl = replacedUrl.replace("(?i)\\{vid\\}".toRegex(), it.playerParam.videoId)
            } else if (channelId == ChannelId.GORIN.id) {

                // adKey and videoId fall back to "" when missing, but videoParam itself is
                // asserted non-null and throws if absent.
                val adKey = it.videoParam!!.adKey
                val adKeyForGorin = if (adKey.isNullOrEmpty()) "" else adKey

                val id = it.playerParam.videoId
                val videoIdForGorin: String = if (id.isNullOrEmpty()) "" else id

                val cueName = cuePointHelper.getCueName(cuePoint)
                // Without a cue name no GORIN URL is produced.
                if (Util.isEmpty(cueName)) return ""

                val cueNameForGorin = cueName.lowercase(Locale.getDefault())

                // {cuePointKeyValues} gets the metadata with adnumber entries intact, and
                // {pageUrl} a value inserted as-is without further encoding.
                replacedUrl = replacedUrl.replace("(?i)\\{adkey\\}".toRegex(), adKeyForGorin)
                        .replace("(?i)\\{cuePointName\\}".toRegex(), cueNameForGorin)
                        .replace("(?i)\\{cuePointKeyValues\\}".toRegex(), metaData)
                        .replace("(?i)\\{vid\\}".toRegex(), videoIdForGorin)
                        .replace("(?i)\\{pageUrl\\}".toRegex(), "renmeto.jp%2F")

                val fireTv = it.isFireTvDevice
                val deviceType = if (fireTv) "fireos" else "androidtv"
                // When isFireTvDevice is true the values are "fireos" and "0010", otherwise
                // "androidtv" and "0009".
                val vrTagId2 = if (fireTv) "0010" else "0009"
                replacedUrl = replacedUrl.replace("(?i)\\{device_type\\}".toRegex(), deviceType)
                        .replace("(?i)\\{vrTagId2\\}".toRegex(), vrTagId2)

            } else if (channelId == ChannelId.GORIN_2020_VOD.id) {
                // GORIN_2020_VOD takes {vid} from the metadata "id" parameter, or "" when it is
                // absent.
                val id = if (null == parameter["id"]) "" else parameter["id"].toString() + ""
                replacedUrl = replacedUrl.replace("(?i)\\{vid\\}".toRegex(), id)
                val fireTv = it.isFireTvDevice
                val deviceType = if (fireTv) "fireos" else "androidtv"
                val vrTagId2 = if (fireTv) "0010" else "0009"
                replacedUrl = replacedUrl.replace("(?i)\\{device_type\\}".toRegex(), deviceType)
                        .replace("(?i)\\{vrTagId2\\}".toRegex(), vrTagId2)
            }

            // playerParam.video is asserted non-null; the shared pass also fills {cueName} from
            // this cue point.
            return replaceCommonAdTags(replacedUrl, it.playerParam.video!!, cuePoint)
        }
        return ""
    }

    /**
     * Fills macros common to all channels and returns the final URL, or "" when fragmentContract
     * is null. Matching is case-insensitive except {refid} and {refId}. personalIsLat (isLoi)
     * turns personal data into "optout", while isLat together with isLoi governs device
     * identifiers. The appName, cueName, tvcu and videoParam steps all run before the final chain,
     * whose last pattern deletes every remaining {word} macro.
     */
    private fun replaceAdTagUrl(url: String, video: Video, cuePoint: CuePoint?): String {
        if (fragmentContract == null) return ""

        var replacedUrl = url

        fragmentContract?.let {

            // The prefix is used only for {uuid_custom_no_bar}.
            val channelPrefixId = getChannelPrefix()
            // guid, reference id, video id and broadcaster are asserted non-null in the chain
            // below, so a video missing any of them throws instead of yielding a URL.
            val guid = BCVideoHelper.getInstance().getGuid(video)
            val vid = BCVideoHelper.getInstance().getVideoReferenceId(video)
            val videoId = BCVideoHelper.getInstance().getVideoId(video)
            val tracking = VrTrackingHelper.getVrInteractiveTracking()
            val broadcaster = BCVideoHelper.getInstance().getBroadcaster(video)
            val param = it.playerParam
            // When personalIsLat is true every profile and personal-id macro becomes "optout" and
            // {personalIsLat} becomes "1".
            val isLoi = param.personalIsLat

            replacedUrl = replacedUrl.replace("(?i)\\{pcode\\}".toRegex(), if (isLoi) "optout" else param.prefCode)
                    .replace("(?i)\\{ccode\\}".toRegex(), if (isLoi) "optout" else param.cityCode)
                    .replace("(?i)\\{zcode\\}".toRegex(), if (isLoi) "optout" else param.postCode)
                    .replace("(?i)\\{gender\\}".toRegex(), if (isLoi) "optout" else param.getGender())
                    .replace("(?i)\\{gender_code\\}".toRegex(), if (isLoi) "optout" else param.genderCode)
                    .replace("(?i)\\{age\\}".toRegex(), if (isLoi) "optout" else param.getAge())
                    .replace("(?i)\\{agegrp\\}".toRegex(), if (isLoi) "optout" else param.getAgeGroupType())
                    .replace("(?i)\\{interest\\}".toRegex(), if (isLoi) "optout" else param.interest)

            // {uuid} and {rdid} become "optout" and {uuid2} empty when isLat or isLoi;
            // {uuid_custom} carries tverIuId only when isLat is true and isLoi false, and its
            // no_bar variant prepends the channel prefix and strips hyphens, e.g. prefix "AB" with
            // "12-34" gives "AB1234". {interest_urle} does not collide with {interest} because the
            // closing brace must follow the name exactly.
            replacedUrl = replacedUrl.replace("(?i)\\{interest_urle\\}".toRegex(),
                    if (isLoi) "optout" else Util.encodeForURL(param.interest))
                    .replace("(?i)\\{personalIsLat\\}".toRegex(), if (isLoi) "1" else "0")
                    .replace("(?i)\\{platformUid\\}".toRegex(), if (isLoi) "optout" else param.platformUid)
                    .replace("(?i)\\{memberId\\}".toRegex(), if (isLoi) "optout" else param.memberId)
                    .replace("(?i)\\{audience\\}".toRegex(), if (isLoi) "optout" else param.grossAudience)
                    .replace("(?i)\\{iuid\\}".toRegex(), if (isLoi) "optout" else param.tverIuId)

                    .replace("(?i)\\{url_key\\}".toRegex(), "url")
                    .replace("(?i)\\{random\\}".toRegex(), Random().nextInt(100000).toString())
                    .replace("(?i)\\{uuid\\}".toRegex(), if (param.isLat || isLoi) "optout" else param.deviceId)
                    .replace("(?i)\\{uuid2\\}".toRegex(), if (param.isLat || isLoi) "" else param.deviceId)
                    .replace("(?i)\\{uuid_custom\\}".toRegex(), if (param.isLat && !isLoi) param.tverIuId else "")
                    .replace("(?i)\\{uuid_custom_no_bar\\}".toRegex(),
                            if (param.isLat && !isLoi) (channelPrefixId + param.tverIuId).replace("-".toRegex(), "") else "")
                    .replace("(?i)\\{vrtag_type\\}".toRegex(), "appl")
                    .replace("(?i)\\{platformAdUid\\}".toRegex(), if (isLoi) "optout" else param.platformAdUid)
                    .replace("(?i)\\{researchPartnerIsLat\\}".toRegex(), if (param.researchPartnerIsLat) "1" else "0")
                    .replace("(?i)\\{contentPartnerIsLat\\}".toRegex(), if (param.contentPartnerIsLat) "1" else "0")

                    .replace("(?i)\\{guid\\}".toRegex(), guid!!)
                    .replace("(?i)\\{rp\\}".toRegex(), "")
                    .replace("(?i)\\{vr_uid\\}".toRegex(), tracking.uuid)
                    .replace("(?i)\\{vr_uid2\\}".toRegex(), param.vrUid2)
                    .replace("(?i)\\{programKey\\}".toRegex(), BCVideoHelper.getInstance().getProgramKey(video))
                    .replace("(?i)\\{access_time\\}".toRegex(), DateUtil.getCurrentTime("yyyyMMddHHmmss"))
                    .replace("(?i)\\{spotxPlaylistId\\}".toRegex(),
                            BCVideoHelper.getInstance().getSpotxPlayListId(video))
                    .replace("(?i)\\{width\\}".toRegex(), "960")
                    .replace("(?i)\\{height\\}".toRegex(), "540")
                    .replace("(?i)\\{random\\}".toRegex(), Random().nextInt(1000000000).toString())
                    .replace("(?i)\\{bundleId\\}".toRegex(), "jp.co.zenneno.videoplayerlib")
                    .replace("(?i)\\{siteid\\}".toRegex(), it.appConfig.adSiteId)
                    .replace("(?i)\\{videoId\\}".toRegex(), videoId!!)
                    .replace("(?i)\\{broadcaster\\}".toRegex(), broadcaster!!)
                    .replace("(?i)\\{device\\}".toRegex(), if (it.isFireTvDevice) "firetv" else "androidtv")

                    // 音量が取得できない場合はミュート扱い
                    .replace("(?i)\\{vpmute\\}".toRegex(),
                            (((it.videoPlayerApplicationContext?.getSystemService(Context.AUDIO_SERVICE)) as AudioManager?)
                                    ?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).let {
                                // Here it is the music stream volume, with 0 used when no context
                                // or AudioManager exists; 0 gives {vpmute}=1, any other level
                                // gives 0.
                                if (it == 0) {
                                    "1"
                                } else {
                                    "0"
                                }
                            })

                    .replace("\\{refid\\}".toRegex(), vid!!)
                    .replace("\\{refId\\}".toRegex(), vid)

            // {appName} gets the UTF-8 URL-encoded application name; with no context it stays and
            // is deleted by the final catch-all, and on an encoding failure it is cleared
            // directly.
            try {
                it.videoPlayerApplicationContext?.let {
                    replacedUrl = replacedUrl.replace("(?i)\\{appName\\}".toRegex(),
                            URLEncoder.encode(Util.getApplicationName(it), "UTF-8"))
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                replacedUrl = replacedUrl.replace("(?i)\\{appName\\}".toRegex(), "")
            }

            cuePoint?.let {
                // The cast fails when the cue point has no string "name" property; the name is
                // lowercased and hyphens removed, e.g. "Mid-Roll" gives "midroll".
                val name = (it.properties["name"] as String).lowercase(Locale.getDefault())
                if (!TextUtils.isEmpty(name)) {
                    replacedUrl = replacedUrl.replace("(?i)\\{cueName\\}".toRegex(), name.replace("-".toRegex(), ""))
                }
            }

            // {tvcu_params} receives the raw expansion string; the variants below encode it once,
            // twice and three times, each pass encoding the previous result again.
            replacedUrl = replacedUrl.replace("(?i)\\{tvcu_params\\}".toRegex(), if (isLoi) "optout" else param.expansion)

            val expEnc1 = Util.encodeForURL(param.expansion)
            val expEnc2 = Util.encodeForURL(expEnc1)
            val expEnc3 = Util.encodeForURL(expEnc2)
            replacedUrl = replacedUrl.replace("(?i)\\{tvcu_params_spotx\\}".toRegex(), if (isLoi) "optout" else expEnc1)
                    .replace("(?i)\\{tvcu_params_gam\\}".toRegex(), if (isLoi) "optout" else expEnc2)
                    .replace("(?i)\\{tvcu_params_gam_spotx\\}".toRegex(), if (isLoi) "optout" else expEnc3)

            // Video-level fields are filled only when videoParam exists; otherwise these macros
            // fall to the catch-all.
            it.videoParam?.let {
                replacedUrl = replacedUrl.replace("(?i)\\{competition\\}".toRegex(), it.competitionId)
                        .replace("(?i)\\{athlete\\}".toRegex(), it.athleteId)
                        .replace("(?i)\\{program_category\\}".toRegex(), it.programCategory)
                        .replace("(?i)\\{program_ad_exclusive\\}".toRegex(), it.programAdExclusive)
                        .replace("(?i)\\{medal\\}".toRegex(), it.medal)
                        .replace("(?i)\\{japanese\\}".toRegex(), it.japanese)
            }

            // {androidflag} is "1" from Android 9 (API level P) upward. {is_lat} reflects isLat
            // alone, unlike {rdid}. The closing pattern matches only letters, digits and
            // underscores inside braces, so macros like [uuid] survive it.
            replacedUrl = replacedUrl.replace("(?i)\\{androidflag\\}".toRegex(),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) "1" else "0")
                    .replace("(?i)\\{rdid\\}".toRegex(), if (param.isLat || isLoi) "optout" else param.deviceId)
                    .replace("(?i)\\{is_lat\\}".toRegex(), if (param.isLat) "1" else "0")
                    .replace("(?i)\\{idtype\\}".toRegex(), "adid")
                    .replace("(?i)\\{appDomain\\}".toRegex(), "videoapp.example")
                    .replace("(?i)\\{\\w+\\}".toRegex(), "")  // 未対応のマクロの場合に消す
        }

        // Logs the final URL and then the video custom fields through Util.dlog.
        Util.dlog("replaceAdTagUrl after url = " + replacedUrl)

        fragmentContract?.let {
            it.videoParam?.let {
                Util.dlog("Custom field spotxProgramKeyInfo = " + it.spotxProgramKeyInfo)
                Util.dlog("Custom field programKey = " + it.programKey)
                Util.dlog("Custom field adKey = " + it.adKey)
                Util.dlog("Custom field vrTrackingEnabled = " + it.vrTrackingEnabled)
                Util.dlog("Custom field competitionId = " + it.competitionId)
                Util.dlog("Custom field athleteId = " + it.athleteId)
                Util.dlog("Custom field programCategory = " + it.programCategory)
                Util.dlog("Custom field programAdExclusive = " + it.programAdExclusive)
                Util.dlog("Custom field medal = " + it.medal)
                Util.dlog("Custom field japanese = " + it.japanese)
            }
        }
        return replacedUrl
    }

    /**
     * Maps the player's channel id to its ChannelPrefix id; unlisted channels such as TS_TVER,
     * TVER_LOCAL and GORIN_2020_VOD, and a null fragmentContract, give UNKNOWN.
     */
    private fun getChannelPrefix(): String {
        fragmentContract?.let {

            var prefix = ChannelPrefix.UNKNOWN.id
            val channelId = it.playerParam.channelId
            if (channelId == ChannelId.NTV_DFP.id) {
                prefix = ChannelPrefix.NTV.id
            } else if (channelId == ChannelId.EX.id) {
                prefix = ChannelPrefix.EX.id
            } else if (channelId == ChannelId.TBS.id) {
                prefix = ChannelPrefix.TBS.id
            } else if (channelId == ChannelId.CX.id) {
                prefix = ChannelPrefix.CX.id
            } else if (channelId == ChannelId.TX.id) {
                prefix = ChannelPrefix.TX.id
            } else if (channelId == ChannelId.MBS.id) {
                prefix = ChannelPrefix.MBS.id
            } else if (channelId == ChannelId.ABC.id) {
                prefix = ChannelPrefix.ABC.id
            } else if (channelId == ChannelId.TVO.id) {
                prefix = ChannelPrefix.TVO.id
            } else if (channelId == ChannelId.KTV.id) {
                prefix = ChannelPrefix.KTV.id
            } else if (channelId == ChannelId.YTV.id) {
                prefix = ChannelPrefix.YTV.id
            } else if (channelId == ChannelId.NHK.id) {
                prefix = ChannelPrefix.NHK.id
            } else if (channelId == ChannelId.GORIN.id) {
                prefix = ChannelPrefix.GORIN.id
            }

            return prefix
        } ?: return ChannelPrefix.UNKNOWN.id
    }

    companion object {
        private val ADVERTISING_ID_OPTOUT = "optout"

        /**
         * Per-ad duration multiplied by the pod count to derive podDur in getAdTagUrlForVast.
         */
        private val DEFAULT_POD_DUR = 30
    }
}
