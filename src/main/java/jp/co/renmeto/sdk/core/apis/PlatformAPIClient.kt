/*
 * Wraps a remote platform-user HTTP API in a singleton. Each public method builds a parameter map,
 * turns it into a GET or POST request against the shared endpoint plus a fixed path, and sends it
 * with Http.call. It then hands both request and response to APIUtil.parseAPIResponse, with a
 * lambda that maps the returned body into a result type. The mutable endpoint is the only shared
 * state and is read every time a request is built, so it must be set before the first call.
 */
package jp.co.renmeto.sdk.core.apis

import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.lib.Http

object PlatformAPIClient {
    /**
     * Paths are joined to endpoint with no separator, so endpoint holds scheme and host and each
     * path brings its own leading slash.
     */
    object PathNames {
        const val getCurrentTime = "/v2/api/public/current_time"
        const val platformUserCreate = "/v2/api/platform_users/browser/create"
        const val platformUserInfo = "/v2/api/platform_users/info"
        const val getPrivacySettings = "/v2/api/platform_users/settings/privacy/common/info"
        const val updatePrivacySettings = "/v2/api/platform_users/settings/privacy/common/update"
        const val privacyPolicyAgree = "/v2/api/platform_users/privacy_policy/agree"
    }

    /**
     * Read through a string template at request time; if it is still null, the template writes the
     * text "null" in front of the path.
     */
    var endpoint: String? = null;

    fun createPlatformUser(deviceType: String, browserID: String? = null)
            : APIResponse<PlatformUserCreateResult> {
        // filterValues drops a missing browserID so the key is left out rather than sent as null;
        // createPlatformUser("web") sends only device_type.
        val params = mapOf(
            "device_type" to deviceType,
            "browser_id" to browserID,
        ).filterValues { it != null }

        val req = createPostHttpRequest(PathNames.platformUserCreate, params)
        val res = Http.call(req)
        return APIUtil.parseAPIResponse(req, res) {
            val deviceTypeValue = it.getString("device_type")
            val browserIDValue = it.getString("browser_id")
            val platformUid = it.getString("platform_uid")
            val platformToken = it.getString("platform_token")
            val platformAdUUID = it.getString("platform_ad_uuid")

            // Arguments are positional, so browserIDValue comes first to match the data class
            // field order, not the order the fields were read above.
            PlatformUserCreateResult(
                browserIDValue,
                deviceTypeValue,
                platformUid,
                platformToken,
                platformAdUUID)
        }
    }

    fun getPrivacySettings(platformUid: String, platformToken: String)
            : APIResponse<PrivacySettings> {
        val params = mapOf(
            "platform_uid" to platformUid,
            "platform_token" to platformToken,
        )

        val req = createGetHttpRequest(PathNames.getPrivacySettings, params)
        val res = Http.call(req)
        // Maps the body with the same three keys used by updatePrivacySettings, so both calls
        // return the same shape.
        return APIUtil.parseAPIResponse(req, res) {
            PrivacySettings(
                acceptPersonalizedAd = it.optBoolean("accept_personalized_ad"),
                acceptProviding3rdContentPartner = it.optBoolean("accept_providing_3rd_content_partner"),
                acceptProviding3rdResearchPartner = it.optBoolean("accept_providing_3rd_research_partner"))
        }
    }

    fun updatePrivacySettings(
        platformUid: String,
        platformToken: String,
        settings: PrivacySettings)
            : APIResponse<PrivacySettings> {
        // Uid and token are always sent; any privacy flag that is null is removed by filterValues,
        // so a settings object with only acceptPersonalizedAd set yields three parameters.
        val params = mapOf(
            "platform_uid" to platformUid,
            "platform_token" to platformToken,
            "accept_personalized_ad" to settings.acceptPersonalizedAd,
            "accept_providing_3rd_content_partner" to settings.acceptProviding3rdContentPartner,
            "accept_providing_3rd_research_partner" to settings.acceptProviding3rdResearchPartner,
        ).filterValues { it != null }

        val req = createPostHttpRequest(PathNames.updatePrivacySettings, params)
        val res = Http.call(req)
        // The result is built from the response body, so callers get the settings as the server
        // reports them after the update, not the values they passed in.
        return APIUtil.parseAPIResponse(req, res) {
            PrivacySettings(
                acceptPersonalizedAd = it.optBoolean("accept_personalized_ad"),
                acceptProviding3rdContentPartner = it.optBoolean("accept_providing_3rd_content_partner"),
                acceptProviding3rdResearchPartner = it.optBoolean("accept_providing_3rd_research_partner"))
        }
    }

    fun getPlatformUserInfo(platformUid: String, platformToken: String)
            : APIResponse<PlatformUserInfoResult> {
        val params = mapOf(
            "platform_uid" to platformUid,
            "platform_token" to platformToken,
        )

        val req = createGetHttpRequest(PathNames.platformUserInfo, params)
        val res = Http.call(req)
        return APIUtil.parseAPIResponse(req, res) {
            val platformUidValue = it.getString("platform_uid")
            val platformTokenValue = it.getString("platform_token")
            val platformAdUUID = it.getString("platform_ad_uuid")
            val browserID = it.getString("browser_id")
            val deviceType = it.getString("device_type")
            // This is the value that updateAgreementVersion sets through the privacy policy agree
            // path.
            val agreementVersion = it.getString("agreement_version")

            PlatformUserInfoResult(
                browserID,
                deviceType,
                platformUidValue,
                platformTokenValue,
                platformAdUUID,
                agreementVersion,
            )
        }
    }

    /**
     * The response carries no fields the caller needs, so parseAPIResponse is called without a
     * mapping lambda and the result type is Void.
     */
    fun updateAgreementVersion(version: String,
                               platformUid: String,
                               platformToken: String) : APIResponse<Void> {
        val params = mapOf(
            "platform_uid" to platformUid,
            "platform_token" to platformToken,
            "version" to version
        )
        val req = createPostHttpRequest(PathNames.privacyPolicyAgree, params)
        val res = Http.call(req)
        return APIUtil.parseAPIResponse(req, res)
    }

    fun getCurrentTime(): APIResponse<GetCurrentTimeResult> {
        // No parameters are passed, so createGetHttpRequest falls back to its null default.
        val req = createGetHttpRequest(PathNames.getCurrentTime)
        val res = Http.call(req)
        return APIUtil.parseAPIResponse(req, res) {
            val datetime = it.getString("datetime")
            // Epoch is kept as the returned string; no numeric parsing happens here.
            val epoch = it.getString("epoch")

            GetCurrentTimeResult(datetime, epoch)
        }
    }

    private fun createPostHttpRequest(pathName: String, params: Map<String, Any?>): Http.Req {
        return Http.Req(
            "POST",
            "$endpoint$pathName",
            params,
        )
    }

    /**
     * GET requests also receive a parameter map; how it is placed into the request is left to
     * Http.Req.
     */
    private fun createGetHttpRequest(pathName: String, params: Map<String, Any?>? = null)
            : Http.Req {
        return Http.Req(
            "GET",
            "$endpoint$pathName",
            params,
        )
    }

    /**
     * Field order must match the positional constructor call in createPlatformUser.
     */
    data class PlatformUserCreateResult(
        val browserID: String,
        val deviceType: String,
        val platformUid: String,
        val platformToken: String,
        val platformAdUUID: String)

    /**
     * Field order must match the positional constructor call in getPlatformUserInfo.
     */
    data class PlatformUserInfoResult(
        val browserID: String,
        val deviceType: String,
        val platformUid: String,
        val platformToken: String,
        val platformAdUUID: String,
        val agreementVersion: String)

    data class GetCurrentTimeResult(
        val datetime: String,
        val epoch: String)
}
