/*
 * Collects a four-digit PIN from an on-screen number keyboard, verifies it through the SDK, and
 * then fetches the agreement version before leaving. The cast member and profile ids held in
 * TVerApplication are moved into fields on create and put back only after a valid PIN. With
 * FROM_PINCODE 3 the screen opens one of two profile-setting screens with the PIN. Otherwise it
 * returns the PIN and agreement version to its caller as RESULT_OK. An invalid PIN or a
 * verification error shows the error text and leaves the screen open for another try.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.TVerTag;
import jp.co.renmeto.sdk.callback.GetAgreementVersionCallback;
import jp.co.renmeto.sdk.callback.VerifyPinCodeCallback;
import jp.co.renmeto.sdk.data.EventLogParams;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.base.AbsBaseActivity;
import jp.co.renmeto.tvapp.databinding.ActivityPinCodeBinding;
import jp.co.renmeto.tvapp.ga.FirebaseAnalyticsEvent;
import jp.co.renmeto.tvapp.tver.TVerApplication;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.keyboard.KeyBoardNumberFragment;
import jp.co.renmeto.tvapp.util.StringUtils;
import jp.co.renmeto.tvapp.util.Utils;

public class PinCodeActivity extends AbsBaseActivity {

    private KeyBoardNumberFragment keyBoardFragment;
    /**
     * Read from the FROM_PINCODE extra, defaulting to -1. Only the value 3 changes behaviour here:
     * it sets isFromProfileManager on exit and selects the profile-setting path after success.
     */
    private int fromScreen = -1;
    /**
     * Set only when the fourth digit is typed, and later passed on as KEY_PINCODE or as the
     * pincode result.
     */
    private String pinCode = "";
    private ActivityPinCodeBinding binding;
    private String mMemberIdHashForCast = null;
    private String mProfileIdForCast = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static cast ids stay blanked while this screen is open. They are restored only on
        // the valid-PIN path and only if non-empty, so backing out or failing leaves them empty.
        mMemberIdHashForCast = TVerApplication.memberIdHashForCast;
        mProfileIdForCast = TVerApplication.profileIdForCast;
        TVerApplication.memberIdHashForCast = "";
        TVerApplication.profileIdForCast = "";
    }

    @Override
    protected View setLayout() {
        binding = ActivityPinCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The keyboard fragment reports the typed string to buttonFocusListener, which mirrors it
        // into the four digit boxes.
        keyBoardFragment = new KeyBoardNumberFragment();
        keyBoardFragment.setOnButtonClickListener(buttonFocusListener);
        Utils.addFragment(getSupportFragmentManager(), R.id.fr_keyboard, keyBoardFragment);
        // The selected state marks the box that will receive the next digit.
        binding.edtPinCode1.setSelected(true);
        binding.btnFinish.setOnClickListener(this);
        if (getIntent() != null) {
            fromScreen = getIntent().getIntExtra("FROM_PINCODE", -1);
        }
    }

    private KeyBoardNumberFragment.OnButtonClickListener buttonFocusListener = new KeyBoardNumberFragment.OnButtonClickListener() {
        @Override
        public void onFocusSearchBox() {
        }

        @Override
        public void onEditSearchEmpty() {
            // Returns the boxes to the empty state: the first box is blank and selected, and the
            // second is deselected and made unfocusable.
            binding.edtPinCode1.setText("");
            binding.edtPinCode1.setSelected(true);
            binding.edtPinCode2.setSelected(false);
            binding.edtPinCode2.setFocusable(false);
            binding.edtPinCode2.setPressed(false);
        }

        @Override
        public void onSuggestSearch(String pin_code) {
            keyBoardFragment.setMaxLength(4);
            // Any new keystroke hides the error from the previous attempt.
            binding.tvPinError.setVisibility(View.GONE);
            String pin1 = "";
            String pin2 = "";
            String pin3 = "";
            String pin4 = "";
            switch (pin_code.length()) {
                case 1:
                    pin1 = pin_code.substring(0, 1);
                    binding.edtPinCode1.setSelected(false);
                    binding.edtPinCode1.setPressed(true);
                    binding.edtPinCode2.setSelected(true);
                    binding.edtPinCode3.setSelected(false);
                    binding.edtPinCode4.setSelected(false);

                    break;
                case 2:
                    pin1 = pin_code.substring(0, 1);
                    pin2 = pin_code.substring(1, 2);
                    binding.edtPinCode1.setSelected(false);
                    binding.edtPinCode1.setPressed(true);
                    binding.edtPinCode2.setSelected(false);
                    binding.edtPinCode2.setPressed(true);
                    binding.edtPinCode3.setSelected(true);
                    binding.edtPinCode4.setSelected(false);
                    break;
                case 3:
                    pin1 = pin_code.substring(0, 1);
                    pin2 = pin_code.substring(1, 2);
                    pin3 = pin_code.substring(2, 3);
                    binding.edtPinCode1.setSelected(false);
                    binding.edtPinCode1.setPressed(true);
                    binding.edtPinCode2.setSelected(false);
                    binding.edtPinCode2.setPressed(true);
                    binding.edtPinCode3.setSelected(false);
                    binding.edtPinCode3.setPressed(true);
                    binding.edtPinCode4.setSelected(true);
                    break;
                case 4:
                    pin1 = pin_code.substring(0, 1);
                    pin2 = pin_code.substring(1, 2);
                    pin3 = pin_code.substring(2, 3);
                    pin4 = pin_code.substring(3, 4);
                    binding.edtPinCode1.setSelected(false);
                    binding.edtPinCode1.setPressed(true);
                    binding.edtPinCode2.setSelected(false);
                    binding.edtPinCode2.setPressed(true);
                    binding.edtPinCode3.setSelected(false);
                    binding.edtPinCode3.setPressed(true);
                    binding.edtPinCode4.setSelected(false);
                    binding.edtPinCode4.setPressed(true);
                    break;
                default:
                    break;
            }
            binding.edtPinCode1.setText(pin1);
            binding.edtPinCode2.setText(pin2);
            binding.edtPinCode3.setText(pin3);
            binding.edtPinCode4.setText(pin4);
            // pin4 is non-empty only in the length-4 case, so verification starts only when the
            // fourth digit is entered.
            if (!pin4.isEmpty()) {
                binding.loadingView.setVisibility(View.VISIBLE);
                pinCode = pin_code;
                // all four digits entered: verify the PIN
                TVerTV.verifyPinCode(pin_code, new TestVerifyPinCodeCallback());
            }
        }
    };

    @Override
    @OnClick({R.id.btnFinish})
    public void onClick(View view) {
        if (view.getId() == R.id.btnFinish) {
            // Exiting with FROM_PINCODE 3 flags a return to the profile manager. No result is set
            // here, so the caller receives the default cancelled result.
            if (fromScreen == 3) {
                TVerApplication.isFromProfileManager = true;
            }
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TVerTag.sendViewLog(new EventLogParams()
            .setScreenName("/profiles/unlock")
            .setAction("screen_view")
        );
        FirebaseAnalyticsEvent.getInstance().analyticsView(this,"/profiles/unlock", getClass().getSimpleName());
    }

    /**
     * An invalid PIN and an error are handled alike: both hide the loading view and show the error
     * text on the UI thread.
     */
    private class TestVerifyPinCodeCallback implements VerifyPinCodeCallback {

        private static final String TAG = "TVerifyPinCode";

        @Override
        public void onSuccess(boolean isValid) {
            DebugLog.i(TAG, String.format("onSuccess, valid=%s", isValid));
            if (!isValid) {
                runOnUiThread(() -> {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.tvPinError.setVisibility(View.VISIBLE);
                });
                return;
            }
            // new Handler() binds to the Looper of the thread running this callback. After 500 ms
            // it restores the cast ids saved in onCreate and requests the agreement version.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    if(!StringUtils.isNullOrEmpty(mMemberIdHashForCast)){
                        TVerApplication.memberIdHashForCast = mMemberIdHashForCast;
                    }
                    if(!StringUtils.isNullOrEmpty(mProfileIdForCast)){
                        TVerApplication.profileIdForCast = mProfileIdForCast;
                    }
                    getAgreementVersion();
                }
            }, 500);

        }

        @Override
        public void onError(TVerSDKError tverSDKError) {
            DebugLog.i(TAG, String.format("onError,jgskfjskj error=%s", tverSDKError));
            runOnUiThread(() -> {
                binding.loadingView.setVisibility(View.GONE);
                binding.tvPinError.setVisibility(View.VISIBLE);
            });

        }
    }

    private void getAgreementVersion() {
        TVerTV.getAgreementVersion(new TestGetAgreementVersionCallback());
    }

    /**
     * The final step after a valid PIN; the screen finishes only when this succeeds.
     */
    private class TestGetAgreementVersionCallback implements GetAgreementVersionCallback {

        private static final String TAG = "TGetAgreementVersion";

        @Override
        public void onSuccess(String agreement_version) {
            DebugLog.i(TAG, String.format("onSuccess, agreement_version=%s", agreement_version));
            binding.loadingView.setVisibility(View.GONE);
            if (fromScreen == 3) {
                Intent intent = null;
                // The current profile's login state picks which settings screen receives the PIN.
                // CLEAR_TOP and NEW_TASK are both added, and no result is set for the caller.
                if (TVerTV.getCurrentProfile().isLoggedIn()) {
                    intent = new Intent(PinCodeActivity.this, ProfileSettingForLoginUserActivity.class);
                } else {
                    intent = new Intent(PinCodeActivity.this, ProfileSettingActivity.class);
                }
                intent.putExtra("KEY_PINCODE", pinCode);
                intent.putExtra("FROM_SETTINGPROFILE", 3);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // The PIN and agreement version go back through setResult, and the app-wide
                // inputPincode flag records that a PIN was entered.
                Intent data = new Intent();
                data.putExtra("pincode", pinCode);
                data.putExtra("agreementVersion", agreement_version);
                setResult(RESULT_OK, data);
                TVerApplication.inputPincode = true;
            }
            finish();
        }

        @Override
        public void onError(TVerSDKError tverSDKError) {
            DebugLog.i(TAG, String.format("onError, error=%s", tverSDKError));
            // On failure the loading view hides and isCastSelecting is cleared, but no error text
            // is shown and the screen stays open.
            binding.loadingView.setVisibility(View.GONE);
            TVerApplication.isCastSelecting = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the finish button, including the FROM_PINCODE 3 flag.
        if (fromScreen == 3) {
            TVerApplication.isFromProfileManager = true;
        }
        finish();
    }
}
