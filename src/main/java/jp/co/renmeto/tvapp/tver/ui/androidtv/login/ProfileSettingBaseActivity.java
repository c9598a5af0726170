/*
 * Shared base for both profile settings screens. It holds the loading view, the launch-source flag
 * and the profile count that subclasses fill in during initView, and it runs profile deletion.
 * dialogConfirmDeleteAccount shows a confirm dialog; confirming calls handleDeleteProfile, which
 * clears stored search history, asks TVerTV to remove the current profile and registers a profile
 * listener. Its onDelete clears per-profile preferences and Watch Next programs, may resend
 * questionnaire data built from privacy settings, and after one second either returns RESULT_OK or
 * opens ProfileActivity before finishing. Subclasses must assign loadingView before
 * setLoadingProgress runs.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.callback.GetPrivacySettingsCallback;
import jp.co.renmeto.sdk.callback.TVerSDKProfileListener;
import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.channel.AndroidTVChannelProgramUtils;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.customviews.LoadingView;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.IntegralcoreUtil;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.renmeto.appsdk.TVerApp;

public abstract class ProfileSettingBaseActivity extends AbsBaseActivity{
    protected LoadingView loadingView;
    /**
     * Request code checked in onActivityResult here and in both subclasses.
     */
    protected static final int RESULT_DELETE = 97;
    protected static final int RESULT_PINCODE = 99;
    /**
     * Filled by subclasses in initView; compared with 1 once a deletion completes.
     */
    protected int profileSize = 0;
    /**
     * -1 when the screen was not opened with FROM_SETTINGPROFILE; the value 3 makes onBackPressed
     * set an app-wide flag.
     */
    protected int fromProfileManager = -1;


    protected void dialogConfirmDeleteAccount() {
        Dialog dialog = new Dialog(this);
        View v = getLayoutInflater().inflate(R.layout.layout_dialog_delete_profile, null);
        dialog.setContentView(v);
        AppCompatButton btnDelete = v.findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(view -> {
            dialog.dismiss();
            // delete user account
            handleDeleteProfile();
        });
        AppCompatButton btnCancel = v.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Gives the dialog window a transparent background, so only the inflated layout's own
        // background is drawn.
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    public void handleDeleteProfile() {
        setLoadingProgress(View.VISIBLE);
        // The first-profile flag and the id are captured before removeProfile, so both refer to
        // the profile being deleted.
        boolean isFirstProfile = IntegralcoreUtil.isFirstProfile(TVerTV.getCurrentProfile());
        final String currentProfileId = TVerTV.getCurrentProfile().getId();
        // Search history is removed at once, before the SDK reports the deletion.
        TverPreference.removeDataHistorySearch(currentProfileId);
        TVerTV.removeProfile(currentProfileId);
        TVerTV.setOnProfileChangeListener(new TVerSDKProfileListener() {
            final String TAG = "removeProfile";
            @Override
            public void onLoginStateChange(TVerSDKProfile tVerSDKProfile) {}

            @Override
            public void onUpdate(TVerSDKProfile tVerSDKProfile) {
                // Passes the updated profile's platform uid, token and session id on to TVerApp.
                DebugLog.d(TAG, "TVerSDKProfile onUpdate" + tVerSDKProfile.getId());
                TVerApp.setPlatformInfo(tVerSDKProfile.getPlatformUid(),
                        tVerSDKProfile.getPlatformToken(), tVerSDKProfile.getSessionId());
            }

            @Override
            public void onDelete(TVerSDKProfile tVerSDKProfile) {
                DebugLog.d(TAG, "TVerSDKProfile onDelete" + tVerSDKProfile.getId());
                // Profiles that remain after the deletion.
                TVerSDKProfile[] tVerSDKProfiles = TVerTV.listProfiles();
                DebugLog.d("TVERSDK", "TVerSDKProfile size" + tVerSDKProfiles.length);
                TverPreference.removePlayContinuous(tVerSDKProfile.getId());
                // Only when a profile remains and the deleted one was the first does the new first
                // profile serve as fallback for the questionnaire data.
                if (tVerSDKProfiles.length > 0) {
                    if (isFirstProfile) {
                        TVerSDKProfile firstProfile = tVerSDKProfiles[0];
                        getPrivacySettings(tVerSDKProfile, firstProfile);
                    }
                }
                TverPreference.removeLastViewedTimeWithUserId(tVerSDKProfile.getId());
                deleteWatchNextChannel(tVerSDKProfile);
                // After a fixed 1000 ms: if at most one profile existed when the screen opened and
                // it was not opened from the manager, RESULT_OK goes back to the caller; otherwise
                // ProfileActivity opens. For example, profileSize 2 opens ProfileActivity. Both
                // paths hide the loading view and finish.
                new Handler().postDelayed(() -> {
                    if ((profileSize <= 1 && fromProfileManager == -1)) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        // start ProfileActivity
                        startActivityWithFinish(ProfileActivity.class);
                    }
                    setLoadingProgress(View.GONE);
                    finish();
                }, 1000);
            }
        });
    }

    /**
     * Watch Next hrefs are stored as one comma-separated string per profile. Each href is deleted,
     * then the stored list is removed. An empty stored string still yields one empty href, because
     * split returns a single element.
     */
    private void deleteWatchNextChannel(TVerSDKProfile profile) {
        String watchNextHrefsStr =
                TverPreference.getWatchNextChannelHrefsWithUserId(profile.getId());
        String[] watchNextHrefs = watchNextHrefsStr.split(",");
        for (String href : watchNextHrefs) {
            AndroidTVChannelProgramUtils.deleteWatchNextProgram(this, href, profile.getId(), false);
        }
        TverPreference.removeWatchNextChannelBasedOnUserId(profile.getId());
    }
    /**
     * Only a successful, non-null result updates the questionnaire data; an error is logged and
     * not retried.
     */
    private void getPrivacySettings(TVerSDKProfile tVerSDKProfile, TVerSDKProfile firstProfile) {
        TVerTV.getPrivacySettings(new GetPrivacySettingsCallback() {
            @Override
            public void onSuccess(PrivacySettings privacySettings) {
                if (privacySettings != null) {
                    DebugLog.w("PrivacySetting", "TVerAppResponse " + privacySettings);
                     // A null acceptance value counts as true.
                     boolean allowAdId  = privacySettings.getAcceptProviding3rdContentPartner() != null
                            ? privacySettings.getAcceptProviding3rdContentPartner() : true;
                    updateIntegralCore(tVerSDKProfile, firstProfile, allowAdId);
                }
            }

            @Override
            public void onError(TVerSDKError tVerSDKError) {
                DebugLog.d("TVERSDK", "getPrivacySettings error");
            }

        });
    }


    /**
     * The deleted profile's data is used while the current profile has neither answered the
     * questionnaire nor logged in; otherwise the data comes from the first remaining profile.
     */
    private void updateIntegralCore(TVerSDKProfile tVerSDKProfile, TVerSDKProfile firstProfile, boolean allowAdId) {
        IntegralcoreUtil.updateIntegralCoreWithSyncLog(this,
                !TverPreference.isAnswerQuestion(TVerTV.getCurrentProfile().getId()) && !TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId())
                ? IntegralcoreUtil.createQuestionnaire(tVerSDKProfile, allowAdId)
                : IntegralcoreUtil.createQuestionnaire(firstProfile, allowAdId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_DELETE) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Launch value 3 sets the app-wide flag. Back always finishes this screen here without
        // calling super.
        if (fromProfileManager == 3) {
            TVerApplication.isFromProfileManager = true;
        }
        finish();
    }

    protected void setLoadingProgress(final int status) {
        // Posted to the UI thread so SDK callbacks can call it. Any status other than VISIBLE,
        // such as GONE or INVISIBLE, hides the view.
        runOnUiThread(() -> {
            if (status == View.VISIBLE) {
                loadingView.show();
            } else {
                loadingView.hide();
            }
        });
    }
}
