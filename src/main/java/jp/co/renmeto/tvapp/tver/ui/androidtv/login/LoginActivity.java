/*
 * Runs the TV-side login screen. It asks the SDK for an auth code and login URL, shows the code
 * and a QR image of the URL, and then waits for the SDK to report that the login finished
 * elsewhere. A 30-minute timer greys out the code once it lapses, and the update button repeats
 * the request. On a completed login, the current profile's answers are pushed to the SDK and, for
 * a first profile, to Integralcore. The screen then routes to home, to categories, or back to the
 * caller. onStop cancels both the timer and the SDK wait.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renrevia.integralcore.Integralcore;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.GetLoginURLCallback;
import jp.co.renmeto.sdk.callback.TVLoginCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.QuestionAnswer;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;
import jp.co.renmeto.sdk.data.TVerSDKTVLoginResult;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityLoginBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.MainTabActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.firstview.CategoriesActivity;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.IntegralcoreUtil;
import jp.co.renmeto.tvapp.util.TverUtils;
import jp.co.renmeto.tvapp.util.Utils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;
import jp.co.renmeto.tvapp.widget.CustomDialog;

public class LoginActivity extends AbsBaseActivity {

    /**
     * Boolean intent extra that is copied into fromDetail and TVerApplication.isLoginWhenFavorite.
     * When true, it switches the info image and changes where a finished login navigates.
     */
    public static final String KEY_FROM = "KEY_FROM";
    /**
     * A new instance is created for each successful URL request and handed to TVerTV.waitForLogin.
     */
    private TVerLoginCallback waitForLogin;
    /**
     * Created once in initView and reused by the update button, so every retry reports to the same
     * callback instance.
     */
    private TVerGetLoginUrlCallback getLoginUrlCallback;
    private ActivityLoginBinding binding;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Gate for post-login navigation. It is set true only when a login URL arrives and cleared in
     * onResume and onStop, so handleCurrentProject saves profile data but navigates only if a URL
     * loaded since the last resume.
     */
    private boolean isLoadUrlDone = false;
    private boolean fromDetail = false;

    @Override
    protected View setLayout() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // One chained assignment writes the extra to both the field and the app-wide flag; a
        // missing extra yields false.
        TVerApplication.isLoginWhenFavorite = fromDetail = getIntent().getBooleanExtra(KEY_FROM, false);
        binding.imgInfo.setImageResource(fromDetail ? R.drawable.img_login_info1 : R.drawable.bg_login_info);
        setLoadingProgress(View.VISIBLE);
        // The request is asynchronous, so the loading view stays up until the callback's onSuccess
        // or onError hides it.
        TVerTV.getLoginUrl("l", getLoginUrlCallback = new TVerGetLoginUrlCallback());
        binding.btnUpdate.setOnClickListener((view) -> {
            // The old timer must be cancelled first. Otherwise it would still fire 30 minutes
            // after the previous code and grey out the new one.
            cancelTimer();
            setLoadingProgress(View.VISIBLE);
            TVerTV.getLoginUrl("l", getLoginUrlCallback);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams()
            .setScreenName("/login")
            .setAction("screen_view")
        );
        FirebaseAnalyticsEvent.getInstance().analyticsView(this,"/login", getClass().getSimpleName());
        // After this reset, a login that completes will not navigate until onSuccess has delivered
        // a new URL.
        isLoadUrlDone = false;
    }

    private void updateLoginInfo(String authCode, String loginURL) {
        // Each call starts a fresh expiry timer and restores the highlighted code and white
        // valid-time text, undoing an earlier expiry.
        initTimerAuth();
        binding.tvAuthenCode.setTextColor(getResources().getColor(R.color.color_blue_highlight));
        binding.tvValidTime.setTextColor(getResources().getColor(R.color.white));
        binding.tvAuthenCode.setVisibility(View.VISIBLE);
        binding.tvAuthenCode.setText(authCode);
        try {
            // The QR bitmap encodes the login URL at size 400. If encoding returns null or throws,
            // the QR view keeps whatever it showed before.
            Bitmap bmp = TverUtils.encodeAsBitmap(loginURL, 400);
            if (bmp != null) {
                binding.qrCode.setVisibility(View.VISIBLE);
                binding.qrCode.setImageBitmap(bmp);
            }
        } catch (Exception e) {

        }
    }

    private void initTimerAuth() {
        // The TimerTask runs on the Timer's own background thread, so the colour change is posted
        // to the UI thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    binding.tvAuthenCode.setTextColor(getResources().getColor(R.color.gray_80));
                    binding.tvValidTime.setTextColor(getResources().getColor(R.color.color_blue_highlight));
                });
            }
        };
        timer = new Timer("Timer");
        // 1000 ms x 60 x 30 = 1,800,000 ms, so the code is shown as expired 30 minutes after it
        // was displayed.
        long delay = 1000L * 60L * 30L;
        timer.schedule(timerTask, delay);
    }

    private void cancelTimer() {
        // Nulling the reference makes a second call, such as onStop after the update button, do
        // nothing.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private class TVerGetLoginUrlCallback implements GetLoginURLCallback {

        private static final String TAG = "TGetLoginURL";

        @Override
        public void onSuccess(String authCode, String loginURL) {
            DebugLog.i(TAG, String.format("onSuccess, authCode=%s, loginURL=%s", authCode, loginURL));
            updateLoginInfo(authCode, loginURL);
            setLoadingProgress(View.GONE);
            // This is set before waitForLogin, so even a completion reported immediately passes
            // the navigation gate.
            isLoadUrlDone = true;
            waitForLogin = new TVerLoginCallback();
            TVerTV.waitForLogin(waitForLogin);
        }

        @Override
        public void onError(TVerSDKError tverSDKError) {
            DebugLog.i(TAG, String.format("onError, error=%s", tverSDKError));
            // Only the loading view is cleared; the code and QR from any earlier success stay on
            // screen.
            setLoadingProgress(View.GONE);
        }
    }

    private class TVerLoginCallback implements TVLoginCallback {

        private static final String TAG = "TWaitForLogin";

        @Override
        public void onComplete(TVerSDKTVLoginResult tverSDKTVLoginResult) {
            // A duplicate profile opens the error dialog and Completed continues to
            // handleCurrentProject; any other result is ignored.
            if (tverSDKTVLoginResult == TVerSDKTVLoginResult.AlreadySameIdProfileExists) {
                DebugLog.i(TAG, "onComplete AlreadySameIdProfileExists");
                // show popup 重複ログインエラー
                showErrorDialog(getString(R.string.duplicate_account), getString(R.string.ok));
            } else if (tverSDKTVLoginResult == TVerSDKTVLoginResult.Completed) {
                DebugLog.i(TAG, "onComplete Completed");
                handleCurrentProject();
            }
        }

        @Override
        public void onError(TVerSDKError tverSDKError) {
            // Errors are only logged, and the screen keeps showing the current code.
            DebugLog.i(TAG, String.format("onError, error=%s", tverSDKError));
        }
    }

    /**
     * Saves the answers and the logged-in flag regardless of the gate, then routes on two flags.
     * With interests shown, fromDetail finishes back to the caller and otherwise MainTabActivity
     * opens. Without interests shown, CategoriesActivity opens, replacing this screen when
     * fromDetail and using the clear-task start otherwise.
     */
    private void handleCurrentProject() {
        TVerSDKProfile profile = TVerTV.getCurrentProfile();
        saveDataQuestion(profile);
        TverPreference.saveHasLogin(profile.getId(), true);
        if (isLoadUrlDone) {
            String profileId = TVerTV.getCurrentProfile().getId();
            if (TverPreference.isInterestShow(profileId)) {
                // go to home
                if(fromDetail) {
                    finish();
                } else {
                    startActivityWithFinish(MainTabActivity.class);
                }
            } else {
                // Go to setting categories
                if(fromDetail) {
                    startActivityWithFinish(CategoriesActivity.class);
                } else {
                    startActivityClearTask(CategoriesActivity.class);
                }
            }
        }
    }

    /**
     * Confirming opens ProfileActivity and closes this screen; cancelling leaves the screen as it
     * is.
     */
    protected void showErrorDialog(final String title, final String desc) {
        CustomDialog.showDialogCommon(this, title, desc,
                new CustomDialog.DialogClickListener() {
                    @Override
                    public void confirm() {
                        startActivity(new Intent(LoginActivity.this, ProfileActivity.class));
                        finish();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Copies gender, birthday, zip code and type into the SDK's QuestionAnswer and into a
     * QuestionnaireDto keyed by profile id. The birthday is converted for the DTO, and the
     * third-party flag is set only for a first profile.
     */
    private void saveDataQuestion(TVerSDKProfile profile) {
        QuestionAnswer answer = new QuestionAnswer();
        answer.setGender(profile.getProfileGender());
        answer.setBirthday(profile.getProfileBirthday());
        answer.setZipCode(profile.getProfileZipCode());
        answer.setType(profile.getProfileType());
        TVerTV.updateQuestionAnswer(answer);
        QuestionnaireDto currentUser2 = new QuestionnaireDto();
        currentUser2.uuid = profile.getId();
        currentUser2.genderCode = profile.getProfileGender();
        currentUser2.birthYyyymm01 = TverUtils.convertDateIntegralCore(profile.getProfileBirthday());
        currentUser2.postCode = profile.getProfileZipCode();
        currentUser2.grossAudience = profile.getProfileType();
        boolean isFirstProfile = IntegralcoreUtil.isFirstProfile(profile);
        if (isFirstProfile) {
            currentUser2.providing3rdContentPartner = true;
        }
        DebugLog.w("sendQuestionnaireDto", "currentUser2: " + GsonInstrumentation.toJson(new Gson(), currentUser2));
        sendQuestionnaire(currentUser2, isFirstProfile);
    }

    private void sendQuestionnaire(QuestionnaireDto currentUser2, boolean isFirstProfile) {
        String uuid = currentUser2.uuid;
        // Profiles that are not first go straight to the sync log. For a first profile, the city
        // code, the first-profile id and the sync log are written only on status 200; any other
        // status is just logged.
        if (!isFirstProfile) {
            sendSyncLog();
            return;
        }

        Integralcore.sendQuestionnaireDto(this, currentUser2, (response) -> {
            if (response.statusCode == 200) {
                TverPreference.saveCityCode(currentUser2.cityCode);
                TverPreference.saveFirstProfileId(uuid);
                sendSyncLog();
            }
            DebugLog.d("sendQuestionnaire", "" + response.statusCode);
            return null;
        });
    }

    private void sendSyncLog() {
        Utils.sendSyncLog(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen clears the navigation gate, stops the expiry timer and tells the SDK
        // to stop waiting. onResume itself does not request a new URL.
        isLoadUrlDone = false;
        cancelTimer();
        TVerTV.cancelLogin();
    }

    private void setLoadingProgress(int visibility) {
        // runOnUiThread lets SDK callbacks call this from any thread, and it runs at once when
        // already on the UI thread.
        runOnUiThread(() -> {
            if (visibility == View.VISIBLE) {
                binding.loadingView.show();
            } else {
                binding.loadingView.hide();
            }
        });
    }
}
