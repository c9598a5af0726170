/*
 * Shows the terms agreement screen with buttons for the terms, the privacy policy, agree and
 * disagree. Agreeing sends the privacy policy revision from the stored config to
 * TVerTV.updateAgreementVersion, and its success callback logs the acceptance and calls
 * saveAcceptTerm; with no stored config, saveAcceptTerm runs directly. saveAcceptTerm records
 * acceptance for the current profile, chooses the next screen and finishes. While the loading view
 * is visible, dispatchKeyEvent swallows every key except back.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityTermAgreementBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.TutorialTvActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.firstview.CategoriesActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class TermAgreementActivity extends AbsBaseActivity{
    private static final String TAG = "PrivacyChangedActivity";
    private ActivityTermAgreementBinding binding;
    /**
     * Read from PROFILE_KEY on every resume; onBackPressed uses it to decide whether to open
     * ProfileActivity.
     */
    private boolean isFromProfile = false;
    private boolean isFromSplash = false;
    private  boolean isReconfirm = false;
    /**
     * Set in actionAgree and later used as the label of the acceptance event in the success
     * callback.
     */
    private String revision = "";
    /**
     * Taken from the "w" extra; stays empty when the extra is absent.
     */
    private String schemaUrl = "";

    /**
     * Guard that makes a second agree call return early while one is running.
     */
    private boolean isActionAgree = false;

    @Override
    protected View setLayout() {
        binding = ActivityTermAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.btnTermsService.setOnClickListener(this);
        binding.btnPrivacyPolicy.setOnClickListener(this);
        binding.btnAgree.setOnClickListener(this);
        binding.btnDisagree.setOnClickListener(this);
        // Agree holds the initial focus.
        binding.btnAgree.requestFocus();
        if (getIntent() != null && getIntent().getStringExtra("w") != null) {
            schemaUrl = getIntent().getStringExtra("w");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFromProfile = getIntent().getBooleanExtra("PROFILE_KEY", false);
        isFromSplash = getIntent().getBooleanExtra("FROM_KEY", false);
        isReconfirm = getIntent().getBooleanExtra("PRIVACY_RECONFIRM_KEY", false);
        TVerTag.sendViewLog(new EventLogParams().setScreenName("/initialize/privacypolicy").setAction("screen_view"));
        FirebaseAnalyticsEvent.getInstance().analyticsView(this,  "/initialize/privacypolicy", this.getClass().getSimpleName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTermsService:
                startActivity(DetailTermActivity.class);
                break;
            case R.id.btnPrivacyPolicy:
                startActivity(DetailPrivacyActivity.class);
                break;
            case R.id.btnAgree:
                actionAgree();
                break;
            case R.id.btnDisagree:
               startActivity(CloseTverActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * With a stored config, loading is shown and the SDK update starts; navigation then waits for
     * the callback. Without a config, acceptance is saved and the next screen opens at once. In
     * both cases the sync log is sent right after.
     */
    private void actionAgree() {
        if (isActionAgree) {
            return;
        }
        isActionAgree = true;
        if (TverPreference.getConfig() != null) {
            // String.valueOf turns the config's revision into the text used by the SDK call and
            // the event label.
            revision = String.valueOf(TverPreference.getConfig().privacyPolicy.revision);
            showLoadingProgress(true);
            TVerTV.updateAgreementVersion(revision, new TestUpdateAgreementVersionCallback());
        } else {
            saveAcceptTerm();
        }
        Utils.sendSyncLog(TermAgreementActivity.this);
        isActionAgree = false;
    }

    private void saveAcceptTerm() {
        // Acceptance is stored for the current profile id before any navigation.
        TverPreference.saveAcceptTerm(TVerTV.getCurrentProfile().getId());
        DebugLog.i(TAG, String.format("onSuccess"));
        // A logged-in profile that has not yet seen the interest screen goes to
        // CategoriesActivity, a guest that has not answered the questionnaire the tutorial; every
        // other case opens MainTabActivity.
        if (TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId())) {
            if (!TverPreference.isInterestShow(TVerTV.getCurrentProfile().getId())) {
                Intent intent = new Intent(this, CategoriesActivity.class);
                Utils.addCastParameter(this, intent);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, MainTabActivity.class);
                Utils.addCastParameter(this, intent);
                startActivityForResult(intent, 0);
            }
        } else if (!TverPreference.isAnswerQuestion(TVerTV.getCurrentProfile().getId())
                && TverConfigLocalStorageManager.getInstance(this).showQuestionnaireRequired()) {
            startActivity(new Intent(this, TutorialTvActivity.class));
        } else {
            Intent intent = new Intent(this, MainTabActivity.class);
            Utils.addCastParameter(this, intent);
            startActivityForResult(intent, 0);
        }


        // Each branch reaches this point, so the loading view is hidden and this screen finishes
        // whichever screen was opened.
        showLoadingProgress(false);
        finish();
    }
    /**
     * On success it logs the acceptance event, labelled with revision, then saves and navigates.
     * On error it only hides the loading view and logs, which leaves the user on this screen.
     */
    private class TestUpdateAgreementVersionCallback
            implements UpdateAgreementVersionCallback {
        private final String TAG = "TUpdateAgreementVersion";

        @Override
        public void onSuccess() {
            DebugLog.i(TAG, String.format("onSuccess"));

            // 利用規約同意
            TVerTag.sendEventLog(new EventLogParams().setAction("privacypolicy/accept")
                    .setCategory("app")
                    .setLabel(revision));

            saveAcceptTerm();
        }

        @Override
        public void onError(TVerSDKError tverSDKError) {
            showLoadingProgress(false);
            DebugLog.i(TAG, String.format("onError, error=%s", tverSDKError));
        }
    }

    private void showLoadingProgress(final boolean isShow) {
        // Runs on the UI thread because SDK callbacks call it; a show request is skipped while the
        // view is already visible.
        runOnUiThread(() -> {
            if (isShow) {
                if (binding.loadingView.getVisibility() == View.VISIBLE) {
                    return;
                }
                binding.loadingView.show();
            } else {
                binding.loadingView.hide();
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While loading, swallow every key except back
        if (binding.loadingView.getVisibility() == View.VISIBLE && event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (isFromProfile) {
            super.onBackPressed();
        } else {
            // When not opened from a profile screen, ProfileActivity opens through
            // startActivityClearTask.
            startActivityClearTask(ProfileActivity.class);
        }
    }
}
