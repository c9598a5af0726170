/*
 * Picks the next screen after a launch or redirect from the hosting activity, first wiring up
 * cast-receiver callbacks where the device uses them. handleRedirect goes through initCastConnect,
 * which calls selectProfile at once or after a 200 ms post. Depending on account suspension,
 * agreement version, login, PIN and privacy state, the chain can end in the profile,
 * privacy-changed, term-agreement, categories or main-tab screen. The urlScheme field is shared
 * along the chain: setUrlScheme or a cast load request sets it, and it is forwarded as the "w"
 * extra. Cast identity lives in static TVerApplication fields that the cast callbacks and
 * checkInterest read and reset.
 */
package jp.co.renmeto.tvapp.tver.manager;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.tv.CastReceiverContext;
import com.google.android.gms.cast.tv.SenderDisconnectedEventInfo;
import com.google.android.gms.cast.tv.SenderInfo;
import com.google.android.gms.cast.tv.media.MediaException;
import com.google.android.gms.cast.tv.media.MediaLoadCommandCallback;
import com.google.android.gms.cast.tv.media.MediaManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.QuestionAnswer;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.firstview.CategoriesActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.PrivacyChangedActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.TermAgreementActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

import org.json.JSONException;
import org.json.JSONObject;

public class RedirectHandingManager {
    private static final String TAG = "RedirectHandingManager";
    /**
     * Hosting screen used as the Context for every Intent; new screens are started from it, and on
     * some paths it is finished.
     */
    private AbsBaseActivity activity;
    /**
     * Deep-link value forwarded to the next screen as the "w" extra. It is null from construction
     * until setUrlScheme or a cast load sets it, and a null or empty value adds no extra.
     */
    private String urlScheme;

    public RedirectHandingManager(AbsBaseActivity activity) {
        this.activity = activity;
        urlScheme = null;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

    /**
     * cast connect initialize, then select profile
     */
    public void handleRedirect() {
        // Profile selection follows the cast setup in both branches, either directly or after the
        // delay.
        initCastConnect();
    }

    /**
     * id-sdk select profile
     */
    private void selectProfile() {
        // account active or suspended
        if (!TVerTV.accountIsSuspended()) {
            // Runs before the agreement check, so the questionnaire and city-code update are sent
            // even if the agreement callback later fails.
            updateQuestionnaire(TVerTV.getCurrentProfile());
            TVerTV.getAgreementVersion(
                    new GetAgreementVersionCallback() {
                        @Override
                        public void onSuccess(String agreementVersion) {
                            DebugLog.i(TAG, String.format("onSuccess, agreement_version=%s", agreementVersion));
                            String privacyPolicyVersion = "";
                            if (TverPreference.getConfig() != null) {
                                privacyPolicyVersion = String.valueOf(TverPreference.getConfig().privacyPolicy.revision);
                            }
                            // Example: agreement version "3" with policy revision 5 gives 3 < 5
                            // and opens the privacy-changed screen, while "5" against 5 moves on
                            // to checkPinCode. If either value is empty, only the stored login
                            // flag decides.
                            if (agreementVersion != null && !agreementVersion.isEmpty() && !privacyPolicyVersion.isEmpty()) {
                                if (Integer.parseInt(agreementVersion) < Integer.parseInt(privacyPolicyVersion)) {
                                    sendTagRedirectChooseProfile();
                                    Intent intent = new Intent(activity, PrivacyChangedActivity.class);
                                    intent.putExtra("FROM_REDIRECT", true);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    checkPinCode();
                                }
                            } else {
                                // With no comparable versions, a recorded login skips the terms.
                                // Otherwise the terms screen opens with FROM_KEY 4 and this
                                // activity is finished.
                                if (TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId())) {
                                    checkPinCode();
                                } else {
                                    sendTagRedirectChooseProfile();
                                    Intent intent = new Intent(activity, TermAgreementActivity.class);
                                    intent.putExtra("FROM_KEY", 4);
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            }
                        }

                        @Override
                        public void onError(TVerSDKError error) {
                            // Errors are only logged, so no screen is opened and the current
                            // activity stays.
                            DebugLog.i(TAG, String.format("onError, error=%s", error));
                        }
                    }
            );
        } else {
            // A suspended account skips the questionnaire, agreement and PIN checks and goes
            // straight to profile selection.
            chooseProfile();
        }
    }

    private void updateQuestionnaire(TVerSDKProfile localProfile) {
        if (localProfile != null) {
            TVerSDKProfile profile = TVerTV.getCurrentProfile();
            // True when the two zip codes differ, with one null and one non-null counting as a
            // difference. "100" vs null gives true, both null gives false, and "100" vs "100"
            // gives false.
            boolean isUpdateCityCode = ((profile.getProfileZipCode() != null && !profile.getProfileZipCode().equals(profile.getZipCode())) || (profile.getZipCode() != null && !profile.getZipCode().equals(profile.getProfileZipCode())));
            // The answer is sent only when gender, birthday and zip code are all present; the
            // city-code update below happens regardless.
            if (profile.getGender() != null && profile.getBirthday() != null && profile.getZipCode() != null) {
                QuestionAnswer questionAnswer = new QuestionAnswer();
                questionAnswer.setGender(profile.getGender());
                questionAnswer.setBirthday(profile.getBirthday());
                questionAnswer.setZipCode(profile.getZipCode());
                questionAnswer.setType(profile.getGrossAudience());
                TVerTV.updateQuestionAnswer(questionAnswer);
            }
            // localProfile is used only for the null check and for this call; the fields above
            // come from a fresh getCurrentProfile.
            AdsInfoManager.checkUpdateCityCode(activity, localProfile, isUpdateCityCode);
        }
    }

    private void checkPinCode() {
        // With a stored PIN the user is sent to choose a profile; without one, the flow continues
        // to the terms check for the current profile.
        if (TVerTV.hasPinCode()) {
            chooseProfile();
        } else {
            // pin storage is false
            sendTagRedirectChooseProfile();
            checkAcceptTerm();

        }
    }

    private void chooseProfile() {
        DebugLog.d(TAG, "checkPrivacyUpdate");
        Intent intent = new Intent(activity, ProfileActivity.class);
        DebugLog.d(TAG, "checkPrivacyUpdate2");
        setIntentExtras(intent);
        DebugLog.d(TAG, "checkPrivacyUpdate3");
        setIntentData(intent);
        DebugLog.d(TAG, "checkPrivacyUpdate4");
        // Clears the stored received-intent data once its action, data and extras have been copied
        // into this intent.
        removeReceivedData();
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * set extras for intent.(appvisor_push,w:urlScheme)
     *
     * @param intent intent
     */
    private void setIntentExtras(Intent intent) {
        if (urlScheme != null && urlScheme.length() > 0) {
            intent.putExtra("appvisor_push", true);
            intent.putExtra("w", urlScheme);
        }
    }

    /**
     * Remove Received Data
     */
    private void removeReceivedData() {
        SettingLocalStorageManager.getInstance(activity.getApplicationContext()).saveReceivedIntentData(null);
    }

    /**
     * set data for send intent.(setAction/setData)
     *
     * @param intent forward intent.
     */
    private void setIntentData(Intent intent) {
        Intent parentIntent = activity.getIntent();
        // Only a VIEW intent carrying a data Uri is forwarded; any other launch action is dropped,
        // and the target starts with its default action.
        if (parentIntent != null && Intent.ACTION_VIEW.equals(parentIntent.getAction()) && parentIntent.getData() != null) {
            intent.setAction(parentIntent.getAction());
            intent.setData(parentIntent.getData());
        }
    }

    /**
     * check Interest (interest screen or main tab)
     */
    private void checkInterest() {
        // On cast-capable devices with an active cast session, the current profile becomes the
        // cast identity. Switching to a different member hash resets the PIN-entered flag, while
        // an empty stored hash does not.
        if (!Utils.isAmazonfireTV(activity) && Utils.isCastConnecting()) {
            TVerSDKProfile profile = TVerTV.getCurrentProfile();
            if (!StringUtils.isNullOrEmpty(TVerApplication.memberIdHashForCast) && !TVerApplication.memberIdHashForCast.equals(profile.getMemberIdHash())) {
                TVerApplication.inputPincode = false;
            }
            TVerApplication.memberIdHashForCast = profile.getMemberIdHash();
            TVerApplication.profileIdForCast = profile.getId();

            DebugLog.d("CastConnect clickItem", "cast=" + TVerApplication.memberIdHashForCast);
            DebugLog.d("CastConnect clickItem", "cast2=" + TVerApplication.profileIdForCast);
        }
        // A logged-in profile that has not seen the interest screen gets CategoriesActivity, and
        // all others go to the main tab. Neither path finishes the activity.
        if (TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId()) && !TverPreference.isInterestShow(TVerTV.getCurrentProfile().getId())) {
            Intent intent = new Intent(activity, CategoriesActivity.class);
            activity.startActivity(intent);
        } else {
            Utils.sendSyncLog(activity);
            Intent intent = new Intent(activity, MainTabActivity.class);
            Utils.addCastParameter(activity, intent);
            if (urlScheme != null && !urlScheme.isEmpty()) {
                intent.putExtra("w", urlScheme);
            }
            // CLEAR_TOP closes any activities above an existing MainTabActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
    }

    /**
     * check Accept Term
     */
    public void checkAcceptTerm() {
        // Accepted terms for the current profile go straight to checkInterest; otherwise the
        // privacy settings fetched from the SDK decide.
        if (!TverPreference.isAcceptTerm(TVerTV.getCurrentProfile().getId())) {
            checkPrivacySetting();
        } else {
            checkInterest();
        }
    }

    /**
     * check privacy setting
     */
    private void checkPrivacySetting() {
        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
            private static final String TAG = "getPrivacySettings";

            @Override
            public void onSuccess(PrivacySettings privacySettings) {
                // any accepted option skips the term agreement screen
                if (privacySettings != null) {
                    DebugLog.d("getPrivacySettings", "TVerAppResponse " + privacySettings);
                    if ((privacySettings.getAcceptPersonalizedAd() != null && privacySettings.getAcceptPersonalizedAd()) ||
                            (privacySettings.getAcceptProviding3rdContentPartner() != null && privacySettings.getAcceptProviding3rdContentPartner()) ||
                            (privacySettings.getAcceptProviding3rdResearchPartner() != null && privacySettings.getAcceptProviding3rdResearchPartner())
                    ) {
                        checkInterest();
                        return;
                    }
                }
                // Reached when the settings are null or no option is true. The terms screen opens
                // with PRIVACY_RECONFIRM_KEY set, and this activity is not finished.
                Intent intent = new Intent(activity, TermAgreementActivity.class);
                intent.putExtra("FROM_KEY", true);
                if (urlScheme != null && urlScheme.length() > 0) {
                    intent.putExtra("appvisor_push", true);
                    intent.putExtra("w", urlScheme);
                }
                intent.putExtra("PRIVACY_RECONFIRM_KEY", true);
                activity.startActivity(intent);

            }

            @Override
            public void onError(TVerSDKError error) {
                // On error
                DebugLog.i(TAG, String.format("onError, error=%s", error));
            }
        });
    }

    private void sendTagRedirectChooseProfile() {
        // Records a screen view and a profile-select event labelled with the current profile's
        // platform uid. It is called on the selectProfile paths that do not open ProfileActivity.
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/profiles")
                .setAction("screen_view"));
        TVerTag.sendEventLog(new EventLogParams().setAction("profiles/select")
                .setCategory("app")
                .setLabel("/0/profiles/0/profile/profile/" + TVerTV.getCurrentProfile().getPlatformUid()));
    }

    private void initCastConnect() {
        //cast
        if (Utils.isAmazonfireTV(activity.getApplicationContext())) {
            //amazonfire stickは不要
            selectProfile();
        } else {
            final CastReceiverContext castReceiverContext = CastReceiverContext.getInstance();
            // Without a receiver context no cast callbacks are registered, but profile selection
            // is still scheduled below.
            if (castReceiverContext != null) {
                DebugLog.d("CastConnect", "check cast ");
                castReceiverContext.registerEventCallback(new CastReceiverContext.EventCallback() {
                    @Override
                    public void onSenderConnected(SenderInfo senderInfo) {
                        super.onSenderConnected(senderInfo);
                        DebugLog.d("CastConnect", "onSenderConnected");
                    }

                    @Override
                    public void onSenderDisconnected(SenderDisconnectedEventInfo senderDisconnectedEventInfo) {
                        super.onSenderDisconnected(senderDisconnectedEventInfo);
                        DebugLog.d("ProfileActivity", "onSenderDisconnected");
                        // The cast identity is reset to empty strings, but a field that is still
                        // null stays null.
                        if (TVerApplication.memberIdHashForCast != null) {
                            TVerApplication.memberIdHashForCast = "";
                        }
                        if (TVerApplication.profileIdForCast != null) {
                            TVerApplication.profileIdForCast = "";
                        }
                        TVerApplication.inputPincode = false;
                        TVerApplication.castType = -1;
                    }
                });

                castReceiverContext.getMediaManager().setMediaLoadCommandCallback(new MediaLoadCommandCallback() {
                    @Override
                    public Task<MediaLoadRequestData> onLoad(String senderId, MediaLoadRequestData mediaLoadRequestData) {
                        DebugLog.d("CastConnect MediaLoadCommandCallback", "onLoad");
                        // A null request, or one without media info or custom data, is rejected
                        // with detailed error code 905 and reason INVALID_REQUEST.
                        if (mediaLoadRequestData == null || mediaLoadRequestData.getMediaInfo() == null
                                || mediaLoadRequestData.getMediaInfo().getCustomData() == null) {
                            return Tasks.forException(new MediaException(new MediaError.Builder()
                                    .setDetailedErrorCode(905)
                                    .setReason("INVALID_REQUEST")
                                    .build()));
                        }
                        // Updates the cast identity and this.urlScheme from the custom data before
                        // the media status is broadcast.
                        createUrlScheme(mediaLoadRequestData.getMediaInfo().getCustomData());
                        // The load completes with the original request after it is applied to the
                        // media manager and the new status is broadcast.
                        return Tasks.call(new Callable<MediaLoadRequestData>() {
                            @Override
                            public MediaLoadRequestData call() throws Exception {
                                MediaManager mediaManager = castReceiverContext.getMediaManager();
                                mediaManager.setDataFromLoad(mediaLoadRequestData);
                                mediaManager.broadcastMediaStatus();
                                return mediaLoadRequestData;
                            }
                        });
                    }
                });
            }
            // new Handler() binds to the calling thread's Looper, so handleRedirect must run on a
            // looper thread such as the main thread. A cast load handled before these 200 ms pass
            // has already set urlScheme when selectProfile builds its intents.
            new Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            selectProfile();
                        }
                    }, 200);
        }
    }

    private String createUrlScheme(JSONObject customData) {
        String url = "";
        try {
            // A missing or empty memberId leaves the cast identity untouched.
            String memberIdHash = customData.optString("memberId", "");
            DebugLog.d("CastConnect createUrlScheme", "memberIdHash=" + memberIdHash);
            if (!StringUtils.isNullOrEmpty(memberIdHash)) {
                if (!memberIdHash.equals(TVerApplication.memberIdHashForCast)) {
                    // A different member is adopted only if no cast profile id is stored yet;
                    // otherwise the change is only logged and the existing identity is kept.
                    if (!StringUtils.isNullOrEmpty(TVerApplication.profileIdForCast)) {
                        DebugLog.d("CastConnect createUrlScheme", String.format("already connected=%s", TVerApplication.profileIdForCast));
                    } else {
                        DebugLog.d("CastConnect createUrlScheme", String.format("changeMemberIdHash=%s to %s", TVerApplication.memberIdHashForCast, memberIdHash));
                        TVerApplication.inputPincode = false;
                        TVerApplication.memberIdHashForCast = memberIdHash;
                        TVerApplication.profileIdForCast = "";
                    }
                }
            }
            DebugLog.d("CastConnect createUrlScheme", "TVerApplication.memberIdHashForCast=" + TVerApplication.memberIdHashForCast);
            // castType falls back to -1, the same value used after a sender disconnects.
            TVerApplication.castType = customData.optInt("castType", -1);
            DebugLog.d("CastConnect createUrlScheme", "TVerApplication.castType=" + TVerApplication.castType);
            // Example: href "/episodes/abc" with playHeadTime 120 yields the scheme base followed
            // by "/episodes/abc?mode=player&playheadtime=120". A time of 0 or less adds no
            // playheadtime parameter.
            url = "tverapp://renmeto.jp" + customData.getString("href") + "?mode=player";
            int timeSec = customData.getInt("playHeadTime");
            if (timeSec > 0) {
                url += "&playheadtime=" + timeSec;
            }
            this.urlScheme = url;
        } catch (JSONException e) {
            DebugLog.d("createUrlScheme", e.toString());
        }
        return url;
    }
}
