/*
 * Confirms and performs deletion of the current profile. initView records how many profiles exist
 * before deletion. Pressing delete shows the loading view, clears that profile's search history,
 * asks the SDK to remove the profile and registers a profile listener. When the SDK reports the
 * deletion, the listener may refresh questionnaire data for the next profile and clears the
 * deleted profile's last-viewed time and watch-next programs. After one second it either returns
 * RESULT_OK or opens ProfileActivity, then finishes.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;
import jp.co.renmeto.tvapp.databinding.ActivityDeleteProfileBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.IntegralcoreUtil;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;

public class DeleteProfileActivity extends AbsBaseActivity {
    private ActivityDeleteProfileBinding binding;
    /**
     * Profile count captured in initView, before any deletion. onDelete uses it to tell whether
     * the removed profile was the only one (a count of 1 or 0).
     */
    private int profileSize = 0;

    @Override
    protected View setLayout() {
        binding = ActivityDeleteProfileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        profileSize = TVerTV.listProfiles().length;
        binding.btnDelete.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_delete:
                binding.loadingView.setVisibility(View.VISIBLE);
                // Both values are read before removeProfile, while the profile being deleted is
                // still current. isRemoveFirstProfile is final so the listener can use it later.
                final boolean isRemoveFirstProfile = IntegralcoreUtil.isFirstProfile(TVerTV.getCurrentProfile());
                final String profileId = TVerTV.getCurrentProfile().getId();
                TverPreference.removeDataHistorySearch(profileId);
                TVerTV.removeProfile(profileId);
                TVerTV.setOnProfileChangeListener(new TVerSDKProfileListener() {
                    String TAG = "removeProfile";

                    @Override
                    public void onUpdate(TVerSDKProfile profile) {
                        DebugLog.d(TAG, "TVerSDKProfile onUpdate" + profile.getId());
                        // Whenever the SDK updates a profile, its platform UID, token and session
                        // ID are handed to TVerApp.
                        TVerApp.setPlatformInfo(profile.getPlatformUid(), profile.getPlatformToken(), profile.getSessionId());
                    }

                    @Override
                    public void onDelete(final TVerSDKProfile profile) {
                        DebugLog.d(TAG, "TVerSDKProfile onDelete" + profile.getId());
                        TVerSDKProfile[] profiles = TVerTV.listProfiles();
                        DebugLog.d("TVERSDK", "TVerSDKProfile size" + profiles.length);
                        // Privacy settings are fetched and questionnaire data refreshed only when
                        // the deleted profile was the first one and another profile remains. In
                        // that case profiles[0] serves as the next active profile.
                        if (profiles.length > 0 && isRemoveFirstProfile) {
                            final TVerSDKProfile profileActiveNext = profiles[0];
                            getPrivacySettings(profile, profileActiveNext);
                        }
                        TverPreference.removeLastViewedTimeWithUserId(profile.getId());
                        deleteWatchNextChannel(profile);
                        // The outcome is posted one second later on this callback's thread.
                        // Example: with profileSize 1, the activity returns RESULT_OK to its
                        // caller; with profileSize 3, it opens ProfileActivity instead.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.loadingView.setVisibility(View.GONE);
                                if (profileSize <= 1) {
                                    final Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                } else {
                                    startActivity(new Intent(DeleteProfileActivity.this, ProfileActivity.class));
                                }
                                finish();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onLoginStateChange(TVerSDKProfile profile) {

                    }
                });
                break;
        }
    }

    private void getPrivacySettings(TVerSDKProfile profileRemover, TVerSDKProfile profileNext) {
        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
            @Override
            public void onSuccess(PrivacySettings privacySettings) {
                // A null settings object skips the update. A null acceptance flag counts as
                // accepted, so null and true both give true, and only an explicit false gives
                // false.
                if (privacySettings != null) {
                    DebugLog.w("PrivacySetting", "TVerAppResponse " + privacySettings);
                    final boolean mAcceptProviding3rdContentPartner = privacySettings.getAcceptProviding3rdContentPartner() == null || privacySettings.getAcceptProviding3rdContentPartner();
                    updateIntegralCore(profileRemover, profileNext, mAcceptProviding3rdContentPartner);
                }
            }

            @Override
            public void onError(TVerSDKError error) {
                DebugLog.d("TVERSDK", "getPrivacySettings error");
            }

        });
    }

    /**
     * Picks the profile the questionnaire is built from by checking the profile now current. If it
     * has neither answered the questionnaire nor logged in, the deleted profile is used; otherwise
     * the next active profile is used.
     */
    private void updateIntegralCore(TVerSDKProfile profile, TVerSDKProfile activeProfile, boolean isAcceptSettings) {
        IntegralcoreUtil.updateIntegralCore(this, !TverPreference.isAnswerQuestion(TVerTV.getCurrentProfile().getId()) && !TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId()) ?
                IntegralcoreUtil.createQuestionnaire(profile, isAcceptSettings) : IntegralcoreUtil.createQuestionnaire(activeProfile, isAcceptSettings));
    }

    /**
     * The stored watch-next hrefs form one comma-separated string. Each entry is deleted for this
     * user, then the stored list itself is removed. Example: "a,b" removes programs a and b.
     */
    private void deleteWatchNextChannel(TVerSDKProfile profile) {
        final String watchNextChannels = TverPreference.getWatchNextChannelHrefsWithUserId(profile.getId());
        String[] watchNextChannelArr = watchNextChannels.split(",");
        for (String s : watchNextChannelArr) {
            AndroidTVChannelProgramUtils.deleteWatchNextProgram(this, s, profile.getId(), false);
        }
        TverPreference.removeWatchNextChannelBasedOnUserId(profile.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reports the "/profiles/delete" screen both to FirebaseAnalyticsEvent and as
        // a TVerTag view log.
        FirebaseAnalyticsEvent.getInstance().analyticsView(DeleteProfileActivity.this, "/profiles/delete", getClass().getSimpleName());
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/profiles/delete").setAction("screen_view"));

    }
}
