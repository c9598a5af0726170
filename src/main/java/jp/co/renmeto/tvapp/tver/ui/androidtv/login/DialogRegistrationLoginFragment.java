/*
 * Runs the login-code flow inside a dialog. loadLoginUrl asks the SDK for a code and URL, shows
 * the code and a QR image of the URL, then starts waiting for the login to be approved. When the
 * SDK reports the result, onLoginComplete either warns about a duplicate account or records the
 * login and restarts on ProfileActivity. All view updates go through a local runOnUiThread that is
 * skipped once the view is destroyed, and onDestroyView cancels the wait.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.renmeto.sdk.TVerTV;
import jp.co.renmeto.sdk.callback.GetLoginURLCallback;
import jp.co.renmeto.sdk.callback.TVLoginCallback;
import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKTVLoginResult;
import jp.co.renmeto.tvapp.R;
import jp.co.renmeto.tvapp.databinding.LayoutDialogRegistrationLoginBinding;
import jp.co.renmeto.tvapp.tver.ui.androidtv.login.profile.ProfileActivity;
import jp.co.renmeto.tvapp.util.TverUtils;
import jp.co.renmeto.tvapp.util.preference.TverPreference;

/**
 * Dialog of the profile register screen that signs the new profile in to an account: it shows
 * the login code and its QR code (as LoginActivity does) and waits until the code is approved on
 * another device; then the profile selection screen follows.
 */
public class DialogRegistrationLoginFragment extends DialogFragment {
    private static final String TAG = "DialogRegistrationLogin";
    /**
     * Null after onDestroyView; runOnUiThread checks it so late callbacks never touch old views.
     */
    private LayoutDialogRegistrationLoginBinding binding;

    public static DialogRegistrationLoginFragment newInstance() {
        return new DialogRegistrationLoginFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = LayoutDialogRegistrationLoginBinding.inflate(inflater, container, false);
        binding.setClickHandler(view -> {
            // Only the update button has an action: it requests a fresh code.
            if (view.getId() == R.id.btnUpdate) {
                loadLoginUrl();
            }
        });
        binding.btnUpdate.requestFocus();
        // The first code is requested as soon as the view is built.
        loadLoginUrl();
        return binding.getRoot();
    }

    private void loadLoginUrl() {
        binding.loadingView.show();
        TVerTV.getLoginUrl("l", new GetLoginURLCallback() {
            @Override
            public void onSuccess(String authCode, String loginURL) {
                // Updates are posted to the activity's main thread, and dropped if either the
                // activity or the binding is gone.
                runOnUiThread(() -> {
                    binding.loadingView.hide();
                    binding.tvAuthenCode.setText(authCode);
                    try {
                        Bitmap bmp = TverUtils.encodeAsBitmap(loginURL, 400);
                        if (bmp != null) {
                            binding.qrCode.setImageBitmap(bmp);
                        }
                    } catch (Exception e) {
                        DebugLog.d(TAG, e.toString());
                    }
                });
                // Waiting starts from the success callback itself, right after the code is issued,
                // not from the UI thread.
                TVerTV.waitForLogin(new TVLoginCallback() {
                    @Override
                    public void onComplete(TVerSDKTVLoginResult result) {
                        runOnUiThread(() -> onLoginComplete(result));
                    }

                    @Override
                    public void onError(TVerSDKError error) {
                        // An error while waiting is only logged, so the dialog stays open with the
                        // same code.
                        DebugLog.i(TAG, String.format("waitForLogin onError, error=%s", error));
                    }
                });
            }

            @Override
            public void onError(TVerSDKError error) {
                DebugLog.i(TAG, String.format("getLoginUrl onError, error=%s", error));
                // On failure the spinner is hidden and any earlier code stays shown.
                runOnUiThread(() -> binding.loadingView.hide());
            }
        });
    }

    private void onLoginComplete(TVerSDKTVLoginResult result) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A duplicate account only shows a toast and leaves the dialog open; results other than
        // this and Completed do nothing.
        if (result == TVerSDKTVLoginResult.AlreadySameIdProfileExists) {
            Toast.makeText(activity, R.string.duplicate_account, Toast.LENGTH_LONG).show();
        } else if (result == TVerSDKTVLoginResult.Completed) {
            // The login flag is stored under the id of the profile that is current at this moment.
            TverPreference.saveHasLogin(TVerTV.getCurrentProfile().getId(), true);
            // Allows state loss, so dismissing works even after the activity has saved its state.
            dismissAllowingStateLoss();
            Intent intent = new Intent(activity, ProfileActivity.class);
            // Clearing the task makes ProfileActivity the only screen, so back cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    private void runOnUiThread(Runnable action) {
        FragmentActivity activity = getActivity();
        if (activity != null && binding != null) {
            activity.runOnUiThread(action);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the SDK's login wait whenever the view goes away, whether after a login or on
        // dismissal.
        TVerTV.cancelLogin();
        binding = null;
    }
}
