/*
 * Starts playback of an episode. startVideo makes sure the video player and VR tracking are set
 * up. setParam maps the video's account ID to a policy key, channel and program, then looks the
 * video up. The lookup callback fetches privacy settings, and playVideo fills BCVideoPlayerParams
 * and launches VideoActivity for a result. Each step runs inside the previous callback, so
 * playVideo runs only after both the lookup and the privacy request have answered, and it never
 * runs when the privacy request fails. State is shared through static TVerApplication flags and
 * values read from TverPreference.
 */
package jp.co.renmeto.tvapp.tver.ui.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Expansion;
import jp.co.calsazo.tver.basis.model.episode.EpisodeRecommendedPlay;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.EpisodeContent;
import jp.co.calsazo.tver.basis.model.episode.epsode_content.Video;
import jp.co.zenneno.videoplayerlib.BCVideoPlayerManager;
import jp.co.zenneno.videoplayerlib.model.AppConfig;
import jp.co.zenneno.videoplayerlib.model.BCVideoPlayerParams;
import jp.co.zenneno.videoplayerlib.model.PlaybackStartType;
import jp.co.zenneno.videoplayerlib.model.VideoType;
import jp.co.zenneno.videoplayerlib.util.Util;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.constants.CommonConst;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.manager.AdsInfoManager;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

/**
 * 動画再生インスタンスへの諸々のパラメータ設定を行う.
 */

public class VideoInstance {

    /**
     * Request code passed to startActivityForResult when VideoActivity is launched, so the
     * returning result can be matched to this playback.
     */
    public static final int CODE_PLAY = 121;


    /**
     * Starts with a bookmark of -1; playVideo treats any bookmark that is not above zero as "start
     * from 0".
     */
    public static void startVideo(Context context, EpisodeContent ec, EpisodeRecommendedPlay recommendedPlay) {
        startVideo(context, ec, recommendedPlay, -1f);
    }

    /**
     * The context must be a MainTabActivity, because it is cast to Activity for VR tracking and to
     * MainTabActivity to start the player; any other non-null context fails with a
     * ClassCastException.
     */
    public static void startVideo(Context context, EpisodeContent ec, EpisodeRecommendedPlay recommendedPlay, float contentBookmark) {
        if (context == null) {
            return;
        }
        // The play count is saved before the player is set up, so it is counted even if the lookup
        // or the privacy request fails later.
        TverPreference.saveVideoPlayCount();

        // videoInit is a process-wide flag. Once the player has been set up, later calls skip
        // initBCVideoPlayer and go straight to parameter setup.
        if (TVerApplication.videoInit) {
            // すでに初期化済みならVR判定だけ済ませて開始
            if (!TVerApplication.videoVrTrack) {
                // VR tracking is retried only while videoVrTrack is false. setParam runs right
                // away, without waiting for this callback.
                BCVideoPlayerManager.initVrTracking((Activity) context, context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                    @Override
                    public void onResult(boolean is_success) {
                        TVerApplication.setVideoVrTrack(is_success);
                    }
                });
            }
            setParam(context, ec, recommendedPlay, contentBookmark);
        } else {
            // 初期化がまだなので先にVRを済ませてから開始
            TVerApplication.initBCVideoPlayer(new BCVideoPlayerManager.OnCompletionListener() {
                @Override
                public void onResult(boolean is_success) {
                    // The flag stores the real outcome, but setParam below still runs on failure,
                    // so a failed setup is retried on the next playback.
                    TVerApplication.videoInit = is_success;
                    // Here VR tracking is started inside the player-setup callback, so it always
                    // follows initBCVideoPlayer, whatever videoVrTrack says.
                    BCVideoPlayerManager.initVrTracking((Activity) context, context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                        @Override
                        public void onResult(boolean is_success) {
                            TVerApplication.setVideoVrTrack(is_success);
                        }
                    });
                    setParam(context, ec, recommendedPlay, contentBookmark);
                }
            });
        }
    }

    /**
     * 動画再生設定
     */
    private static void setParam(final Context context, final EpisodeContent ec, final EpisodeRecommendedPlay recommendedPlay, final float contentBookmark) {
        // 対象動画Video
        final Video video = ec.getVideo();
        // プログラムID
        String finalProgramId;
        // アカウントID
        final String finalAccountId;
        // ポリシーキー
        String finalPolicyKey;
        // チンネルID
        String finalChanelId;

        // アカウントIDが取得できていたもの
        final String account_id = video.getAccountID();
        // Each known publisher ID picks its own policy key, channel and program constants;
        // finalAccountId always ends up equal to account_id. account_id must not be null, or
        // equals throws here.
        if (account_id.equals(CommonConst.NTV_PUBLISHER_ID)) {
            finalAccountId = CommonConst.NTV_PUBLISHER_ID;
            finalPolicyKey = CommonConst.NTV_POLICY_KEY;
            finalChanelId = CommonConst.NTV_CHANNEL_ID;
            finalProgramId = CommonConst.NTV_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.TBS_PUBLISHER_ID)) {
            finalAccountId = CommonConst.TBS_PUBLISHER_ID;
            finalPolicyKey = CommonConst.TBS_POLICY_KEY;
            finalChanelId = CommonConst.TBS_CHANNEL_ID;
            finalProgramId = CommonConst.TBS_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.TBS_PUBLISHER_ID2)) {
            finalAccountId = CommonConst.TBS_PUBLISHER_ID2;
            finalPolicyKey = CommonConst.TBS_POLICY_KEY2;
            finalChanelId = CommonConst.TBS_CHANNEL_ID;
            finalProgramId = CommonConst.TBS_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.TX_PUBLISHER_ID)) {
            finalAccountId = CommonConst.TX_PUBLISHER_ID;
            finalPolicyKey = CommonConst.TX_POLICY_KEY;
            finalChanelId = CommonConst.TX_CHANNEL_ID;
            finalProgramId = CommonConst.TX_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.MBS_PUBLISHER_ID)) {
            finalAccountId = CommonConst.MBS_PUBLISHER_ID;
            finalPolicyKey = CommonConst.MBS_POLICY_KEY;
            finalChanelId = CommonConst.MBS_CHANNEL_ID;
            finalProgramId = CommonConst.MBS_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.ABC_PUBLISHER_ID)) {
            finalAccountId = CommonConst.ABC_PUBLISHER_ID;
            finalPolicyKey = CommonConst.ABC_POLICY_KEY;
            finalChanelId = CommonConst.ABC_CHANNEL_ID;
            finalProgramId = CommonConst.ABC_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.TVO_PUBLISHER_ID)) {
            finalAccountId = CommonConst.TVO_PUBLISHER_ID;
            finalPolicyKey = CommonConst.TVO_POLICY_KEY;
            finalChanelId = CommonConst.TVO_CHANNEL_ID;
            finalProgramId = CommonConst.TVO_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.YTV_PUBLISHER_ID)) {
            finalAccountId = CommonConst.YTV_PUBLISHER_ID;
            finalPolicyKey = CommonConst.YTV_POLICY_KEY;
            finalChanelId = CommonConst.YTV_CHANNEL_ID;
            finalProgramId = CommonConst.YTV_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.RUSSIA_PUBLISHER_ID)) {
            finalAccountId = CommonConst.RUSSIA_PUBLISHER_ID;
            finalPolicyKey = CommonConst.RUSSIA_POLICY_KEY;
            finalChanelId = CommonConst.RUSSIA_CHANNEL_ID;
            finalProgramId = CommonConst.RUSSIA_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.KTV_PUBLISHER_ID)) {
            finalAccountId = CommonConst.KTV_PUBLISHER_ID;
            finalPolicyKey = CommonConst.KTV_POLICY_KEY;
            finalChanelId = CommonConst.KTV_CHANNEL_ID;
            finalProgramId = CommonConst.KTV_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.NHK_PUBLISHER_ID)) {
            finalAccountId = CommonConst.NHK_PUBLISHER_ID;
            finalPolicyKey = CommonConst.NHK_POLICY_KEY;
            finalChanelId = CommonConst.NHK_CHANNEL_ID;
            finalProgramId = CommonConst.NHK_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.GORIN_PUBLISHER_ID)) {
            finalAccountId = CommonConst.GORIN_PUBLISHER_ID;
            finalPolicyKey = CommonConst.GORIN_POLICY_KEY;
            finalChanelId = CommonConst.GORIN_CHANNEL_ID;
            finalProgramId = CommonConst.GORIN_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.CX_PUBLISHER_ID)) {
            finalAccountId = CommonConst.CX_PUBLISHER_ID;
            finalPolicyKey = CommonConst.CX_POLICY_KEY;
            finalChanelId = CommonConst.CX_CHANNEL_ID;
            finalProgramId = CommonConst.CX_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.TSTVER_PUBLISHER_ID)) {
            finalAccountId = CommonConst.TSTVER_PUBLISHER_ID;
            finalPolicyKey = CommonConst.TSTVER_POLICY_KEY;
            finalChanelId = CommonConst.TSTVER_CHANNEL_ID;
            finalProgramId = CommonConst.TSTVER_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.LOCAL_PUBLISHER_ID)) {
            finalAccountId = CommonConst.LOCAL_PUBLISHER_ID;
            finalPolicyKey = CommonConst.LOCAL_POLICY_KEY;
            finalChanelId = CommonConst.LOCAL_CHANNEL_ID;
            finalProgramId = CommonConst.LOCAL_PROGRAM_ID;
        } else if (account_id.equals(CommonConst.LOCAL_TEST_PUBLISHER_ID)) {
            finalAccountId = CommonConst.LOCAL_TEST_PUBLISHER_ID;
            finalPolicyKey = CommonConst.LOCAL_TEST_POLICY_KEY;
            finalChanelId = CommonConst.LOCAL_TEST_CHANNEL_ID;
            // The local test account takes its own channel but reuses the normal local program ID.
            finalProgramId = CommonConst.LOCAL_PROGRAM_ID;
        } else {
            // Any unknown account keeps its own ID and falls back to the EX_ policy key, channel
            // and program.
            finalAccountId = account_id;
            finalPolicyKey = CommonConst.EX_POLICY_KEY;
            finalChanelId = CommonConst.EX_CHANNEL_ID;
            finalProgramId = CommonConst.EX_PROGRAM_ID;
        }

        // ビデオID
        final String videoId = video.getVideoID();
        // ビデオリファレンスID
        final String videoRefId01 = video.videoRefID;
        // ビデオコールバック
        final BCVideoPlayerManager.OnFindVideoCompletionListener videoCallback = new BCVideoPlayerManager.OnFindVideoCompletionListener() {

            @Override
            public void onResult(final com.brightcove.player.model.Video result, final boolean isSuccess, final String code) {

                // A failed lookup is only logged. The flow goes on, so playVideo may get a null
                // result and must fill the params from the episode data instead.
                if (!isSuccess) {
                    Util.dlog("find video error : " + code);
                }

                // The privacy settings decide which advertising and user IDs reach the player, so
                // playVideo waits for them.
                TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
                    @Override
                    public void onSuccess(PrivacySettings response) {
                        DebugLog.d("getPrivacySettings", "onSuccess=" + response.toString());
                        // ADID
                        String ad_id = TverPreference.getClientIdAD();
                        // LAT
                        boolean is_lat = TverPreference.isClientLimit();
                        // The advertising ID is dropped when the client limit flag is set, or when
                        // personalised ads are explicitly refused. A null acceptance value keeps
                        // the ID.
                        if (is_lat) {
                            ad_id = null;
                        } else {
                            // パーソナライズド広告を受け入れていない場合はADIDを渡さない
                            if (Boolean.FALSE.equals(response.getAcceptPersonalizedAd())) {
                                ad_id = null;
                            }
                        }

                        // All the values worked out above are passed on explicitly, because
                        // playVideo runs inside two nested callbacks.
                        playVideo(context, ec, recommendedPlay, contentBookmark, finalProgramId, finalAccountId,
                                finalPolicyKey, finalChanelId, videoId, videoRefId01, result, isSuccess, response, ad_id, is_lat);
                    }

                    @Override
                    public void onError(TVerSDKError error) {
                        // On error the result is only logged; playVideo is not called, so no
                        // player screen opens for this request.
                        DebugLog.d("getPrivacySettings", "onError=" + error.getError());
                    }
                });
            }
        };

        // BCコンフィグ
        AppConfig mAppConfig = AppConfig.getInstance(video.getChannelID());

        // ビデオリファレンスID
        if (video.videoRefID == null || video.videoRefID.length() <= 0) {

            // The AppConfig is looked up by the video's own channel ID, not the mapped channel.
            // With no config, or an empty delivery config ID, the plain lookup is used; otherwise
            // the delivery-rule variant is used. Example: an empty videoRefID plus a config
            // carrying a delivery ID calls findVideoByIdWithDeliveryRuleId.
            if (mAppConfig == null || TextUtils.isEmpty(mAppConfig.getDeliveryConfigId())) {
                // These lookups pass the raw account_id, which equals finalAccountId in every
                // branch of the mapping above.
                BCVideoPlayerManager.findVideoById(account_id, finalPolicyKey, video.getVideoID(), videoCallback);
            } else {
                BCVideoPlayerManager.findVideoByIdWithDeliveryRuleId(account_id, finalPolicyKey, video.getVideoID(), mAppConfig.getDeliveryConfigId(), videoCallback);
            }
        } else {
            if (mAppConfig == null || TextUtils.isEmpty(mAppConfig.getDeliveryConfigId())) {
                // When a reference ID is present, it takes priority over the video ID for the
                // lookup.
                BCVideoPlayerManager.findVideoByReferenceId(account_id, finalPolicyKey, video.videoRefID, videoCallback);
            } else {
                BCVideoPlayerManager.findVideoByReferenceIdWithDeliveryRuleId(account_id, finalPolicyKey, video.videoRefID, mAppConfig.getDeliveryConfigId(), videoCallback);
            }
        }
    }

    private static void playVideo(Context context, EpisodeContent ec, EpisodeRecommendedPlay recommendedPlay, float contentBookmark, String finalProgramId, String finalAccountId, String finalPolicyKey, String finalChanelId, String videoId, String videoRefId01, final com.brightcove.player.model.Video result, boolean isSuccess, PrivacySettings response, String ad_id, boolean is_lat) {
        // The result's caption and preview-thumbnail source lists are replaced with empty lists
        // before it is handed to the player.
        if (result != null) {
            result.getProperties().put("captionSources", new ArrayList<Object>());
            result.getProperties().put("previewThumbnailSources", new ArrayList<Object>());
        }

        final Intent intent = new Intent();
        final BCVideoPlayerParams params = new BCVideoPlayerParams();
        final SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);

        // Set before the activity starts, so other code reading this flag sees an episode playback
        // in progress.
        TVerApplication.isPlayEpisode = true;

        intent.setClass(context, VideoActivity.class);
        intent.putExtra("episodeContent", ec);
        // The looked-up video is attached only on success; otherwise the player gets only IDs,
        // account, policy key and channel.
        if (isSuccess) {
            params.setVideo(result);
        }

        params.setProgramId(finalProgramId);
        params.setAccountId(finalAccountId);
        params.setPolicyKey(finalPolicyKey);
        params.setChannelId(finalChanelId);
        params.setVideoType(VideoType.VOD);
        if (!StringUtils.isNullOrEmpty(ec.getVideo().getVideoID())) {
            params.setVideoId(ec.getVideo().getVideoID());
        }
        if (!StringUtils.isNullOrEmpty(ec.getVideo().videoRefID)) {
            params.setVideoRefId(ec.getVideo().videoRefID);
        }

        params.setAutoPlay(true);
        params.setAdEnabled(true);
        params.setIsFavorite(ec.getIsFavorite());
        params.setIsLike(ec.isGood());
        // Resume ID priority: the result's reference ID, then the result's ID, then the episode's
        // reference ID, then its video ID. Example: no result and an empty videoRefId01 give
        // videoId.
        if (null != result) {
            if (!Util.isEmpty(result.getReferenceId())) {
                params.setResumeId(result.getReferenceId());
            } else {
                params.setResumeId(result.getId());
            }
        } else if (videoRefId01 != null && !videoRefId01.isEmpty()) {
            params.setResumeId(videoRefId01);
        } else {
            params.setResumeId(videoId);
        }

        params.setPrerollEnabled(false);
        params.setAutoPlay(true);
        params.setAdEnabled(true);
        params.setLowBitrateMode(false);
        params.setPlaybackStartType(PlaybackStartType.NORMAL);
        params.setSceneShareEnabled(true);

        TVerSDKProfile currentProfile = TVerTV.getCurrentProfile();
        String prefCode = null;
        // The current profile is dereferenced without a null check, so TVerTV.getCurrentProfile
        // must return a profile here.
        if (currentProfile.getProfilePrefCode() != null) {
            prefCode = StringUtils.numberPrecodeFormat(currentProfile.getProfilePrefCode());
        }
        String cityCode = AdsInfoManager.getCityCode(currentProfile);

        DebugLog.w("TverPreference", "cityCode: " + cityCode + " prefCode: " + prefCode);

        // The stored API UUID is read without saving; when it is empty, the profile's platform ad
        // UUID is sent as the user ID instead.
        String uuid = settingLocalStorageManager.getTverApiUUIDWithoutSave();
        if (StringUtils.isNullOrEmpty(uuid)) {
            uuid = currentProfile.getPlatformAdUUID();
        }
        params.setSeriesTitle(ec.getSeriesTitle() != null ? ec.getSeriesTitle() : "");
        params.setEpisodeTitle(ec.getTitle() != null ? ec.getTitle() : "");

        String zipCode = "";
        if (currentProfile.getProfileZipCode() != null) {
            zipCode = currentProfile.getProfileZipCode();
        }

        String profile = "";
        if (currentProfile.getProfileType() != null) {
            profile = currentProfile.getProfileType().toString();
        }

        String gender = "";
        if (currentProfile.getProfileGender() != null) {
            // Concatenating with an empty string turns the gender value into its string form.
            gender = currentProfile.getProfileGender() + "";
        }

        String birthDay = "";
        if (currentProfile.getProfileBirthday() != null) {
            birthDay = currentProfile.getProfileBirthday();
        }

        // ユーザーの属性情報をログ送信
        Utils.sendUserAttributeLog(zipCode, profile, gender, birthDay);

        DebugLog.d("birthDay before", birthDay);

        // A dashed birthday is cut down to year and month. Example: "1990-04-15" becomes
        // "19900415", then "199004". Strings of 6 characters or fewer after dash removal are kept
        // whole, and undashed values pass through unchanged.
        if (birthDay.contains("-")) {
            String birthDayTmp = birthDay.replaceAll("-", "");
            if (6 < birthDayTmp.length()) {
                String tempy = birthDayTmp.substring(0, 4);
                String tempm = birthDayTmp.substring(4, 6);
                birthDay = tempy + tempm;
            } else {
                birthDay = birthDayTmp;
            }
            DebugLog.d("birthDay after", birthDay);
        }

        params.setGenderCode(gender);
        params.setBirthYyyymm(birthDay);
        params.setPostCode(zipCode);
        params.setPrefCode(prefCode == null ? "" : prefCode);
        params.setCityCode(cityCode == null ? "" : cityCode);
        List<String> interest_ids = TverPreference.getInterestIds(currentProfile.getId());
        String interest = "";
        // Interest IDs are joined with commas, but if "1" is among them, only "1" is sent.
        // Example: ["3","1","5"] gives "1". An empty or null list gives "".
        if (interest_ids != null && interest_ids.size() > 0) {
            interest = TextUtils.join(",", interest_ids);

            if (interest_ids.contains("1")) {
                interest = "1";
            }
        }
        params.setInterest(interest);
        params.setGrossAudience(profile);
        params.setTverIuId(uuid);

        // Platform IDs are withheld only when personalised ads are explicitly refused; a null
        // response or a null acceptance value still sends them (or "" when absent).
        if (response == null || response.getAcceptPersonalizedAd() == null || response.getAcceptPersonalizedAd()) {
            params.setPlatformUid(currentProfile.getPlatformUid() != null ? currentProfile.getPlatformUid() : "");
            params.setPlatformAdUid(currentProfile.getPlatformAdUUID() != null ? currentProfile.getPlatformAdUUID() : "");
        } else {
            params.setPlatformUid("");
            params.setPlatformAdUid("");
        }

        params.setBroadcastProviderId(ec.getBroadcastProviderID() != null ? ec.getBroadcastProviderID() : "");
        params.setEpisodeId(ec.getId() != null ? ec.getId() : "");

        String memberId = "";
        if (currentProfile.getMemberIdHash() != null) {
            memberId = currentProfile.getMemberIdHash();
        }
        params.setMemberId(memberId);

        // "optout" replaces the device ID whenever ad_id was cleared by the LAT or privacy check
        // in setParam.
        params.setDeviceId(ad_id != null ? ad_id : "optout");
        params.setIsLat(is_lat);

        Boolean is_personalized_ad = null;
        if (response != null) {
            // パーソナライズド広告の受け入れ
            is_personalized_ad = response.getAcceptPersonalizedAd();
            // 3rdパーティーへのコンテンツ提供：false = LAT
            Boolean is_content_partner_lat = response.getAcceptProviding3rdContentPartner();
            Boolean is_research_partner_lat = response.getAcceptProviding3rdResearchPartner();
            // パーソナライズド広告のLATフラグ
            params.setPersonalIsLat(Boolean.FALSE.equals(is_personalized_ad));
            params.setContentPartnerIsLat(Boolean.FALSE.equals(is_content_partner_lat));
            params.setResearchPartnerIsLat(Boolean.FALSE.equals(is_research_partner_lat));
        }

        // A positive bookmark is moved back by 2 and cut to an int. Example: 10.7 gives 8, 1.5
        // gives 0. The default -1 starts at 0.
        if (0f < contentBookmark) {
            params.setPlayHeadTime((int) (contentBookmark - 2f));
        } else {
            params.setPlayHeadTime(0);
        }

        // VRオプトアウト対応
        if (TverPreference.isClientLimit()) {
            // Under the client limit flag, both the VR UID and the VR option value are "optout".
            params.setVrUid2("optout");
            // Only the last of the 19 slots (index 18) carries a value; the others are null.
            String[] values = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "optout"};
            params.setVrOptValues(values);
        } else {
            String vr_uid2 = "";
            if (currentProfile.getPlatformVRUID() != null) {
                vr_uid2 = currentProfile.getPlatformVRUID();
            }
            params.setVrUid2(vr_uid2);
            // Without the limit, the same last slot carries the profile's VR UID, or "" when the
            // profile has none.
            String[] values = {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, vr_uid2};
            params.setVrOptValues(values);
        }

        // パーソナライズド広告OFF(つまり従来のLAT)の場合は "optout"を指定
        if (is_personalized_ad != null && !is_personalized_ad) {
            // Refused personalised ads force the expansion to "optout", whatever expansion is
            // stored for the profile.
            DebugLog.d("getExpansion", "personalizeAd: " + is_personalized_ad);
            params.setExpansion("optout");
        } else {
            // The stored expansion for the current profile is JSON. It is parsed into Expansion,
            // and its customParams are sent, or "" when null. If nothing is stored, or parsing
            // yields null, setExpansion is never called.
            String expansionStr = TverPreference.getExpansion(currentProfile.getId());
            DebugLog.d("getExpansion", expansionStr);

            if (expansionStr != null && !expansionStr.isEmpty()) {
                Gson gson = new Gson();
                Expansion expansion = null;
                // gson is a freshly built Gson, so this test sends parsing through
                // GsonInstrumentation.fromJson.
                if (!(gson instanceof Gson)) {
                    expansion = gson.fromJson(expansionStr, Expansion.class);
                } else {
                    expansion = GsonInstrumentation.fromJson(gson, expansionStr, Expansion.class);
                }
                if (null != expansion) {
                    String expansionParam = "";
                    if (expansion.getCustomParams() != null) {
                        expansionParam = expansion.getCustomParams();
                    }
                    params.setExpansion(expansionParam);
                }
            }
        }

        // The recommendation JSON is attached only when recommendedPlay exists and has at least
        // one component. components must be non-null here, and the whole object is serialised, not
        // just the list.
        if (recommendedPlay != null && recommendedPlay.components.size() > 0) {
            Gson gson = new Gson();
            String components;
            if (!(gson instanceof Gson)) {
                components = gson.toJson(recommendedPlay);
            } else {
                components = GsonInstrumentation.toJson(gson, recommendedPlay);
            }
            params.setRecommendJson(components);
        }

        intent.putExtra("videoPlayerParams", params);

        ((MainTabActivity) context).startActivityForResult(intent, CODE_PLAY);
        // Set only after startActivityForResult, marking that the app expects to come back from
        // the player.
        TVerApplication.isBackFromPlayer = true;
    }
}
