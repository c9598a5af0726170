/*
 * Starts episode playback inside an already open video screen. `startVideo` first makes sure the
 * player library is initialised, then hands off to `setParam`. `setParam` picks the publisher
 * credentials from the episode's account ID and asks the library to look the video up. When the
 * lookup answers, the SDK privacy settings are fetched, and only then does `playVideo` fill in the
 * player parameters and pass them to the current `VideoActivity`. Each stage runs inside the
 * previous stage's callback, so the order is fixed: init, then lookup, then privacy settings, then
 * playback.
 */
package jp.co.renmeto.tvapp.tver.ui.videoplay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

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
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class NextVideoInstance {

    /**
     * Passing -1 as the start position makes `playVideo` take its non-positive branch, so playback
     * starts from the beginning (play-head 0).
     */
    public static void startVideo(Context context, EpisodeContent episodeContent, EpisodeRecommendedPlay recommendedPlay) {
        startVideo(context, episodeContent, recommendedPlay, -1);
    }

    /**
     * Play video
     *
     * @param context        context
     * @param recommendedPlay おすすめ再生データ
     * @param episodeContent コンテンツ情報
     * @param playHeadSecond 再生開始位置（秒）
     */
    public static void startVideo(Context context, EpisodeContent episodeContent, EpisodeRecommendedPlay recommendedPlay, float playHeadSecond){
        // A null context ends the call before anything is counted or initialised. Further down,
        // the context is cast to `Activity` and later to `VideoActivity`, so callers must pass the
        // playing `VideoActivity`.
        if (context == null) return;
        //動画再生回数の集計
        TverPreference.saveVideoPlayCount();

        // `videoInit` is shared application state. When it is already true the library is ready,
        // and parameters are built right away without waiting for any callback.
        if (TVerApplication.videoInit) {
            // VR tracking is only started here while the shared flag says it is not yet active.
            // The setup result is not awaited: `setParam` runs straight after this call is issued.
            if (!TVerApplication.videoVrTrack) {
                BCVideoPlayerManager.initVrTracking(((Activity)context), context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                    @Override
                    public void onResult(boolean ret) {
                        // The setup result is stored globally, so a later `startVideo` call skips
                        // this init step when it succeeded, and retries it when it failed.
                        TVerApplication.setVideoVrTrack(ret);
                    }
                });
            }
            setParam(context, episodeContent,  recommendedPlay, playHeadSecond);

        }else{
            // On the first play, the player library is initialised asynchronously, and the rest of
            // the work moves into its completion callback.
            TVerApplication.initBCVideoPlayer(new BCVideoPlayerManager.OnCompletionListener() {
                @Override
                public void onResult(boolean ret) {
                    // The init result is recorded, but VR tracking setup and `setParam` run
                    // whatever `ret` is. A failed init is simply retried on the next `startVideo`,
                    // because `videoInit` stays false.
                    TVerApplication.videoInit = ret;
                    BCVideoPlayerManager.initVrTracking(((Activity)context), context.getString(R.string.app_name), new BCVideoPlayerManager.OnCompletionListener() {
                        @Override
                        public void onResult(boolean ret) {
                            TVerApplication.setVideoVrTrack(ret);
                        }
                    });
                    setParam(context, episodeContent, recommendedPlay, playHeadSecond);
                }
            });
        }
    }

    /**
     * Resolves the account ID to a policy key, channel ID and program ID, starts one of four video
     * lookups, and chains the privacy-settings fetch and `playVideo` onto the lookup callback.
     * `episodeContent` and its video must be non-null.
     */
    private static void setParam(Context context, EpisodeContent episodeContent, EpisodeRecommendedPlay recommendedPlay, float playHeadSecond) {
        Video video = episodeContent.getVideo();

        String policyKey = "";
        String channelId = "";
        String programId = "";
        // `equals` is called on this value, so a null account ID would throw before any lookup
        // starts.
        String accountId = video.getAccountID();

        // The first publisher constant that equals the account ID decides all three values; the
        // order of the branches matters only if two constants were equal.
        if(accountId.equals(CommonConst.NTV_PUBLISHER_ID)){
            policyKey = CommonConst.NTV_POLICY_KEY;
            channelId = CommonConst.NTV_CHANNEL_ID;
            programId = CommonConst.NTV_PROGRAM_ID;
        }else if(accountId.equals(CommonConst.TBS_PUBLISHER_ID)){
            policyKey = CommonConst.TBS_POLICY_KEY;
            channelId = CommonConst.TBS_CHANNEL_ID;
            programId = CommonConst.TBS_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.TBS_PUBLISHER_ID2)){
            policyKey = CommonConst.TBS_POLICY_KEY2;
            channelId = CommonConst.TBS_CHANNEL_ID;
            programId = CommonConst.TBS_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.TX_PUBLISHER_ID)){
            policyKey = CommonConst.TX_POLICY_KEY;
            channelId = CommonConst.TX_CHANNEL_ID;
            programId = CommonConst.TX_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.MBS_PUBLISHER_ID)){
            policyKey = CommonConst.MBS_POLICY_KEY;
            channelId = CommonConst.MBS_CHANNEL_ID;
            programId = CommonConst.MBS_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.ABC_PUBLISHER_ID)){
            policyKey = CommonConst.ABC_POLICY_KEY;
            channelId = CommonConst.ABC_CHANNEL_ID;
            programId = CommonConst.ABC_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.TVO_PUBLISHER_ID)){
            policyKey = CommonConst.TVO_POLICY_KEY;
            channelId = CommonConst.TVO_CHANNEL_ID;
            programId = CommonConst.TVO_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.YTV_PUBLISHER_ID)){
            policyKey = CommonConst.YTV_POLICY_KEY;
            channelId = CommonConst.YTV_CHANNEL_ID;
            programId = CommonConst.YTV_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.RUSSIA_PUBLISHER_ID)){
            policyKey = CommonConst.RUSSIA_POLICY_KEY;
            channelId = CommonConst.RUSSIA_CHANNEL_ID;
            programId = CommonConst.RUSSIA_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.KTV_PUBLISHER_ID)){
            policyKey = CommonConst.KTV_POLICY_KEY;
            channelId = CommonConst.KTV_CHANNEL_ID;
            programId = CommonConst.KTV_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.NHK_PUBLISHER_ID)){
            policyKey = CommonConst.NHK_POLICY_KEY;
            channelId = CommonConst.NHK_CHANNEL_ID;
            programId = CommonConst.NHK_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.GORIN_PUBLISHER_ID)){
            policyKey = CommonConst.GORIN_POLICY_KEY;
            channelId = CommonConst.GORIN_CHANNEL_ID;
            programId = CommonConst.GORIN_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.CX_PUBLISHER_ID)){
            policyKey = CommonConst.CX_POLICY_KEY;
            channelId = CommonConst.CX_CHANNEL_ID;
            programId = CommonConst.CX_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.TSTVER_PUBLISHER_ID)){
            policyKey = CommonConst.TSTVER_POLICY_KEY;
            channelId = CommonConst.TSTVER_CHANNEL_ID;
            programId = CommonConst.TSTVER_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.LOCAL_PUBLISHER_ID)){
            policyKey = CommonConst.LOCAL_POLICY_KEY;
            channelId = CommonConst.LOCAL_CHANNEL_ID;
            programId = CommonConst.LOCAL_PROGRAM_ID;
        } else if(accountId.equals(CommonConst.LOCAL_TEST_PUBLISHER_ID)){
            policyKey = CommonConst.LOCAL_TEST_POLICY_KEY;
            channelId = CommonConst.LOCAL_TEST_CHANNEL_ID;
            programId = CommonConst.LOCAL_PROGRAM_ID;
        }else{
            policyKey = CommonConst.EX_POLICY_KEY;
            channelId = CommonConst.EX_CHANNEL_ID;
            programId = CommonConst.EX_PROGRAM_ID;
        }

        // Copies into final locals so the anonymous listener below can capture them.
        final String finalAccountId = accountId;
        final String finalPolicyKey = policyKey;
        final String finalProgramId = programId;
        final String finalChanelId = channelId;
        final String finalVideoID = video.getVideoID();
        final String finalVideoRef = video.videoRefID;

        // Runs once the lookup answers, whether it succeeded or failed. A failed lookup is only
        // logged, and playback still goes ahead with `isSuccess` false.
        BCVideoPlayerManager.OnFindVideoCompletionListener onFindVideoCompletionListener =
                new BCVideoPlayerManager.OnFindVideoCompletionListener() {
                    @Override
                    public void onResult(com.brightcove.player.model.Video video, boolean isSuccess, String errorMessage) {
                        if (!isSuccess) {
                            Util.dlog("find video error : " + errorMessage);
                        }

                        // Fetches the current privacy settings asynchronously. `playVideo` is
                        // reached only from `onSuccess`.
                        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {

                            @Override
                            public void onSuccess(PrivacySettings privacySettings) {
                                DebugLog.d("getPrivacySettings", "onSuccess=" + privacySettings.toString());
                                String idAD = TverPreference.getClientIdAD();
                                boolean isLat = TverPreference.isClientLimit();
                                // The ad ID is withheld when tracking is limited or personalised
                                // ads are explicitly refused. A null consent value keeps the ID.
                                // Example: `isLat` false and consent null means `idAD` stays the
                                // stored value.
                                if(isLat || Boolean.FALSE.equals(privacySettings.getAcceptPersonalizedAd())) {
                                    idAD = null;
                                }

                                //再生動画のセットアップ及び、再生IntentのLAUNCHを実行します
                                playVideo(context, episodeContent, recommendedPlay, playHeadSecond
                                        , finalProgramId, finalAccountId, finalPolicyKey, finalChanelId, finalVideoID
                                        , finalVideoRef, video, isSuccess, privacySettings, idAD, isLat);
                            }

                            // On error the failure is only logged. `playVideo` is not called, so
                            // no playback starts for this request.
                            @Override
                            public void onError(TVerSDKError tVerSDKError) {
                                DebugLog.d("getPrivacySettings", "onError=" + tVerSDKError.getError());
                            }

                        });
                    }
                };

        // Per-channel settings. When they carry a delivery config ID, the lookups below use the
        // delivery-rule variants.
        AppConfig appConfig = AppConfig.getInstance(video.getChannelID());  // ---- ID別の設定情報保持

        // A non-empty reference ID takes priority over the plain video ID. Together with the
        // delivery config check, this gives four lookup paths, and all of them report to the same
        // listener.
        if ((video.videoRefID != null) && (video.videoRefID.length() > 0)) {
            if (appConfig != null && !TextUtils.isEmpty(appConfig.getDeliveryConfigId())) {
                BCVideoPlayerManager.findVideoByReferenceIdWithDeliveryRuleId(
                        finalAccountId, finalPolicyKey, video.videoRefID,
                        appConfig.getDeliveryConfigId(),
                        onFindVideoCompletionListener);
            } else {
                BCVideoPlayerManager.findVideoByReferenceId(
                        finalAccountId, finalPolicyKey, video.videoRefID,
                        onFindVideoCompletionListener);
            }
        } else {
            if (appConfig != null && !TextUtils.isEmpty(appConfig.getDeliveryConfigId())) {
                BCVideoPlayerManager.findVideoByIdWithDeliveryRuleId(
                        finalAccountId, finalPolicyKey, video.getVideoID(),
                        appConfig.getDeliveryConfigId(),
                        onFindVideoCompletionListener);
            } else {
                BCVideoPlayerManager.findVideoById(
                        finalAccountId, finalPolicyKey, video.getVideoID(), onFindVideoCompletionListener);
            }
        }
    }

    /**
     * ここからPlayer制御
     * @param context                       context
     * @param episodeContent                再生エピソード情報
     * @param recommendedPlay               おすすめ情報
     * @param playHeadSecond                再生開始位置（秒）
     * @param fProgramId                    プログラムID
     * @param fAccountId                    アカウントID
     * @param fPolicyKey                    ポリシーキー
     * @param fChannelId                    チャネルID
     * @param fVideoId                      動画ID
     * @param fVideoRefId                   動画参照ID
     * @param video                         動画情報
     * @param isSuccess                     映像取得成功した場合true、失敗した場合false
     * @param privacySettings               プライバシーブリーフ
     * @param sIdAD                         広告ID（利用不可の場合はnull）
     * @param isLat                         広告トラッキング制限の有無
     */
    private static void playVideo(Context context, EpisodeContent episodeContent, EpisodeRecommendedPlay recommendedPlay, float playHeadSecond, String fProgramId, String fAccountId, String fPolicyKey, String fChannelId, String fVideoId, String fVideoRefId, com.brightcove.player.model.Video video, boolean isSuccess, PrivacySettings privacySettings, String sIdAD, boolean isLat) {
        // Replaces the caption and preview-thumbnail source lists on the found video with empty
        // lists, so the player receives none of them.
        if (video != null) {
            video.getProperties().put("captionSources", new ArrayList<>());
            video.getProperties().put("previewThumbnailSources", new ArrayList<>());
        }

        Intent intent = new Intent();
        BCVideoPlayerParams bcVideoPlayerParams = new BCVideoPlayerParams();
        SettingLocalStorageManager settingLocalStorage = SettingLocalStorageManager.getInstance(context);

        // Sets the global flag that an episode is playing before the parameters are built.
        TVerApplication.isPlayEpisode = true;

        //VideoActivity intentの作成と、プロパティの登録を実行します
        intent.setClass(context, VideoActivity.class);
        intent.putExtra("episodeContent", episodeContent);
        // The found video object is attached only after a successful lookup. The IDs below let the
        // player identify the video either way.
        if (isSuccess) {
            bcVideoPlayerParams.setVideo(video);
        }
        bcVideoPlayerParams.setProgramId(fProgramId);
        bcVideoPlayerParams.setAccountId(fAccountId);
        bcVideoPlayerParams.setPolicyKey(fPolicyKey);
        bcVideoPlayerParams.setChannelId(fChannelId);
        bcVideoPlayerParams.setVideoType(VideoType.VOD);
        // The video ID and reference ID are copied only when non-empty, so an empty value leaves
        // the parameter unset rather than blank.
        if (!StringUtils.isNullOrEmpty(episodeContent.getVideo().getVideoID())) {
            bcVideoPlayerParams.setVideoId(episodeContent.getVideo().getVideoID());
        }

        if (!StringUtils.isNullOrEmpty(episodeContent.getVideo().videoRefID)) {
            bcVideoPlayerParams.setVideoRefId(episodeContent.getVideo().videoRefID);
        }
        bcVideoPlayerParams.setAutoPlay(true);
        bcVideoPlayerParams.setAdEnabled(true);
        bcVideoPlayerParams.setIsFavorite(episodeContent.getIsFavorite());
        bcVideoPlayerParams.setIsLike(episodeContent.isGood());

        // Resume ID priority: the found video's reference ID, then its ID. Without a found video,
        // the episode's reference ID is used, then its video ID. Example: `video` null and
        // `fVideoRefId` "" gives `fVideoId`.
        if (video != null) {
            if (!Util.isEmpty(video.getReferenceId())) {
                bcVideoPlayerParams.setResumeId(video.getReferenceId());
            } else {
                bcVideoPlayerParams.setResumeId(video.getId());
            }
        } else {
            if ((fVideoRefId == null) || fVideoRefId.isEmpty()) {
                bcVideoPlayerParams.setResumeId(fVideoId);
            } else {
                bcVideoPlayerParams.setResumeId(fVideoRefId);
            }
        }

        // Fixed playback options: no preroll, normal start type, low-bitrate mode off and scene
        // sharing on.
        bcVideoPlayerParams.setPrerollEnabled(false);
        bcVideoPlayerParams.setAutoPlay(true);
        bcVideoPlayerParams.setAdEnabled(true);
        bcVideoPlayerParams.setLowBitrateMode(false);
        bcVideoPlayerParams.setPlaybackStartType(PlaybackStartType.NORMAL);
        bcVideoPlayerParams.setSceneShareEnabled(true);
        // The current SDK profile supplies the targeting values below. It is dereferenced without
        // a null check.
        TVerSDKProfile profile = TVerTV.getCurrentProfile();
        String sPref = null;
        if(profile.getProfilePrefCode() != null) {
            sPref = StringUtils.numberPrecodeFormat(profile.getProfilePrefCode());
        }
        String cityCode = AdsInfoManager.getCityCode(profile);
        DebugLog.w("TverPreference", "cityCode: " + cityCode + " prefCode: " + sPref);
        // When the stored API UUID is empty, the profile's platform ad UUID is used in its place.
        String sTVerApiUUID = settingLocalStorage.getTverApiUUIDWithoutSave();
        if(StringUtils.isNullOrEmpty(sTVerApiUUID)) {
            sTVerApiUUID = profile.getPlatformAdUUID();
        }
        // Null titles become empty strings. The same null-to-"" rule applies to most string
        // parameters below.
        bcVideoPlayerParams.setSeriesTitle(null == episodeContent.getSeriesTitle() ? "" : episodeContent.getSeriesTitle());
        bcVideoPlayerParams.setEpisodeTitle(null == episodeContent.getTitle() ? "" : episodeContent.getTitle());

        //プロファイル登録されているアカウント情報を設定
        String sPost = "";
        if(profile.getProfileZipCode() != null) {
            sPost = profile.getProfileZipCode();
        }
        String sAudience = "";
        if(profile.getProfileType() != null) {
            sAudience = profile.getProfileType().toString();
        }
        String sGen = "";
        if (profile.getProfileGender() != null) {
            sGen += profile.getProfileGender();
        }
        String sBirth = "";
        if(profile.getProfileBirthday() != null) {
            sBirth = profile.getProfileBirthday();
        }

        // The user attributes are logged here, before the birthday is reformatted, so the log gets
        // the unmodified value.
        Utils.sendUserAttributeLog(sPost, sAudience, sGen, sBirth);

        DebugLog.d("birthDay before", sBirth);
        // A hyphenated birthday loses its hyphens and is cut to year and month. Example:
        // "1990-05-21" becomes "19900521", then "199005". A value without hyphens is passed
        // through unchanged.
        if ( sBirth.contains("-")) {
            sBirth = sBirth.replaceAll("-", "");
            if ( 6 < sBirth.length()) {
                sBirth = sBirth.substring(0, 6);
            }
            DebugLog.d("birthDay after", sBirth);
        }

        bcVideoPlayerParams.setGenderCode(sGen);
        bcVideoPlayerParams.setBirthYyyymm(sBirth);
        bcVideoPlayerParams.setPostCode(sPost);
        bcVideoPlayerParams.setPrefCode(null==sPref?"":sPref);
        bcVideoPlayerParams.setCityCode(null==cityCode?"":cityCode);

        // Interest IDs are joined with commas, but an ID of "1" anywhere replaces the whole list.
        // Example: ["3","5"] gives "3,5", while ["3","1","5"] gives "1". An empty or null list
        // gives "".
        List<String> strList = TverPreference.getInterestIds(profile.getId());
        String sInt = "";
        if ((strList != null) && strList.size() > 0) {
            sInt = TextUtils.join(",", strList);
            if(strList.contains("1")) {
                sInt = "1";
            }
        }
        bcVideoPlayerParams.setInterest(sInt);
        bcVideoPlayerParams.setGrossAudience(sAudience);

        bcVideoPlayerParams.setTverIuId(sTVerApiUUID);

        // Only an explicit refusal of personalised ads blanks both platform IDs. Null settings or
        // null consent keep the profile's values.
        if(privacySettings != null && privacySettings.getAcceptPersonalizedAd() != null && !privacySettings.getAcceptPersonalizedAd()) {
            bcVideoPlayerParams.setPlatformUid("");
            bcVideoPlayerParams.setPlatformAdUid("");
        } else {
            bcVideoPlayerParams.setPlatformUid(null == profile.getPlatformUid() ? "" : profile.getPlatformUid());
            bcVideoPlayerParams.setPlatformAdUid(null == profile.getPlatformAdUUID() ? "" : profile.getPlatformAdUUID());
        }

        bcVideoPlayerParams.setBroadcastProviderId(null == episodeContent.getBroadcastProviderID() ? "" : episodeContent.getBroadcastProviderID());
        bcVideoPlayerParams.setEpisodeId(null == episodeContent.getId() ? "" : episodeContent.getId());
        bcVideoPlayerParams.setMemberId(null == profile.getMemberIdHash() ? "" : profile.getMemberIdHash());
        // A withheld ad ID, from the check in `setParam`, is sent as the literal "optout".
        bcVideoPlayerParams.setDeviceId(null == sIdAD ? "optout" : sIdAD);
        bcVideoPlayerParams.setIsLat(isLat);
        Boolean personalizeAd = null;
        // Without privacy settings, `personalizeAd` stays null, and the three partner flags are
        // not set at all.
        if(privacySettings != null) {
            personalizeAd = privacySettings.getAcceptPersonalizedAd();
            Boolean cp = privacySettings.getAcceptProviding3rdContentPartner();
            Boolean rp = privacySettings.getAcceptProviding3rdResearchPartner();
            // As with the two partner flags below, a null personalized-ad consent value counts as
            // not limited.
            bcVideoPlayerParams.setPersonalIsLat(Boolean.FALSE.equals(personalizeAd));
            bcVideoPlayerParams.setContentPartnerIsLat(Boolean.FALSE.equals(cp));
            bcVideoPlayerParams.setResearchPartnerIsLat(Boolean.FALSE.equals(rp));
        }

        // A positive start position is moved back two seconds and truncated toward zero. Example:
        // 10.7 gives 8, and 1.5 gives `(int)(-0.5)`, which is 0. Zero or negative positions, such
        // as the -1 default, give 0.
        if (0f < playHeadSecond) {
            bcVideoPlayerParams.setPlayHeadTime((int) (playHeadSecond - 2));
        }else{
            bcVideoPlayerParams.setPlayHeadTime(0);
        }

        /*プライバシーブリーフのoptoutが有効に場合は、VrOptValuesをoptoutに置き換える*/
        if(TverPreference.isClientLimit()) {
            // With the client limit on, both the VR UID and the last slot of the option array are
            // "optout". Otherwise both carry the profile's VR UID, or "" when it is null. All
            // other slots are null.
            bcVideoPlayerParams.setVrUid2("optout");
            bcVideoPlayerParams.setVrOptValues(new String[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "optout"});
        } else {
            String uid2 = "";
            if(profile.getPlatformVRUID() != null) {
                uid2 = profile.getPlatformVRUID();
            }
            bcVideoPlayerParams.setVrUid2(uid2);
            bcVideoPlayerParams.setVrOptValues(new String[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, uid2});
        }
        /*プライバシーブリーフのpersonalizedAdが無効の場合はoptout、それ以外はcustomParamsを設定する*/
        if(personalizeAd != null && !personalizeAd) {
            // An explicit refusal of personalised ads sends "optout". Otherwise the stored
            // expansion JSON is parsed with Gson, and its custom params are used, or "" when they
            // are absent. If no JSON is stored, the expansion parameter is left unset.
            String expansion = "optout";
            DebugLog.d("getExpansion", "personalizeAd: " + personalizeAd);
            bcVideoPlayerParams.setExpansion(expansion);
        } else {
            String expansionJson = TverPreference.getExpansion(profile.getId());
            DebugLog.d("getExpansion", expansionJson);
            if (expansionJson != null && !expansionJson.isEmpty()) {
                Gson gson = new Gson();
                Expansion expansion = gson.fromJson(expansionJson, Expansion.class);
                if (expansion != null) {
                    String sExp = "";
                    if(expansion.getCustomParams() != null) {
                        sExp = expansion.getCustomParams();
                    }
                    bcVideoPlayerParams.setExpansion(sExp);
                }
            }
        }

        //おすすめ情報の追加
        if(null != recommendedPlay && 0 < recommendedPlay.components.size()) {
            // Recommendation data is serialised only when it exists and has at least one
            // component, and `components` itself must not be null. Otherwise no recommendation
            // JSON is sent.
            Gson gson = new Gson();
            String recommendJson = gson.toJson(recommendedPlay);
            bcVideoPlayerParams.setRecommendJson(recommendJson);
        }
        // The intent is never started as a new activity. It only carries the episode and the
        // parameters into the current screen.
        intent.putExtra("videoPlayerParams", bcVideoPlayerParams);

        // Playback restarts inside the same `VideoActivity` only if it has not been destroyed. The
        // back-from-player flag is set only in that case, and a destroyed activity means the
        // prepared intent is dropped.
        VideoActivity videoActivity = (VideoActivity) context;
        if (!videoActivity.isDestroyed()) {
            //現在のVideoActivityで再生を開始します
            videoActivity.initPlayVideo(intent);
            TVerApplication.isBackFromPlayer = true;
        }
    }
}
