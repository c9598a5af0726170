/*
 * Shows the privacy-policy agreement screen and handles agree, disagree and view-details actions.
 * Agreeing sends the configured policy revision to the SDK and records acceptance for the current
 * profile at once. Navigation waits for the SDK's success callback. Without the redirect flag,
 * success hands RESULT_OK back to the caller. With it, stored login, PIN and interest state pick
 * the main tabs, the profile screen or category selection.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.UpdateAgreementVersionCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityPrivacyPolycyAgreementBinding;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.firstview.CategoriesActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

public class PrivacyChangedActivity extends AbsBaseActivity {
    private static final String TAG = PrivacyChangedActivity.class.getSimpleName();

    private ActivityPrivacyPolycyAgreementBinding binding;

    private String newAgreementVersion = "";
    private boolean fromRedirect = false;

    @Override
    protected View setLayout() {
        binding = ActivityPrivacyPolycyAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        binding.btnPrivacyPolicy.setOnClickListener(this);
        binding.btnAgree.setOnClickListener(this);
        binding.btnDisagree.setOnClickListener(this);

        if (getIntent() != null) {
            // The extra defaults to false, so a launch without it takes the return-result path in
            // handleDirectLogin.
            fromRedirect = getIntent().getBooleanExtra("FROM_REDIRECT", false);
        }

        if (TverPreference.getConfig() != null) {
            // The numeric revision is turned into a string because the SDK takes the version as
            // text.
            newAgreementVersion = String.valueOf(TverPreference.getConfig().privacyPolicy.revision);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams()
                .setScreenName("/privacypolicy")
                .setAction("screen_view"));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_privacy_policy) {
            startActivity(DetailPrivacyActivity.class);
        } else if (viewId == R.id.btn_agree) {
            // The call is asynchronous; only onSuccess moves on, and onError just logs, so a
            // failed update leaves the user on this screen.
            TVerTV.updateAgreementVersion(newAgreementVersion, new TestUpdateAgreementVersionCallback());
            Log.w(TAG, "updateAgreementVersion " + newAgreementVersion);
            // Acceptance is stored locally right away, whatever the SDK later reports.
            saveAcceptTerm();
        } else if (viewId == R.id.btn_disagree) {
            //同意しない
            startActivity(CloseTverActivity.class);
        }
    }

    private void handleDirectLogin() {
        // Callers that did not come from a redirect get RESULT_OK and this screen closes, so the
        // opener decides what follows.
        if (!fromRedirect) {
            setResult(RESULT_OK, new Intent());
            finish();
            return;
        }
        // A profile with stored login history goes through the PIN check; one without goes
        // straight to the main tabs in a new task.
        if (TverPreference.isHasLogin(TVerTV.getCurrentProfile().getId())) {
            checkPinCode();
        } else {

            Intent intent = new Intent(this, MainTabActivity.class);
            Utils.addCastParameter(this, intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void checkPinCode() {
        Intent intent;
        // An existing PIN sends the user to profile selection; otherwise the interest check
        // decides the next screen.
        if (TVerTV.hasPinCode()) {
            //have pin-code
            intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
            finish();
        } else {
            //not have pin-code
            checkInterest();

        }
    }

    private void checkInterest() {
        Intent intent;
        // Only the main-tab route adds FLAG_ACTIVITY_NEW_TASK; the category route opens in the
        // current task.
        if (TverPreference.isInterestShow(TVerTV.getCurrentProfile().getId())) {
            //go main
            intent = new Intent(PrivacyChangedActivity.this, MainTabActivity.class);
            Utils.addCastParameter(this, intent);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            //go category
            intent = new Intent(PrivacyChangedActivity.this, CategoriesActivity.class);
            Utils.addCastParameter(this, intent);
        }
        startActivity(intent);
        finish();
    }

    private static void saveAcceptTerm() {
        TverPreference.saveAcceptTerm(TVerTV.getCurrentProfile().getId());
    }

    /**
     * It is an inner, non-static class so onSuccess can call the activity's handleDirectLogin.
     */
    private class TestUpdateAgreementVersionCallback implements UpdateAgreementVersionCallback {
        private final String TAG = "TUpdateAgreementVersion";

        @Override
        public void onSuccess() {
            Log.i(TAG, String.format("onSuccess"));
            handleDirectLogin();
        }

        @Override
        public void onError(TVerSDKError error) {
            Log.i(TAG, String.format("onError, error=%s", error));
        }
    }
}
