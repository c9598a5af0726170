/*
 * Signals that a privacy-settings update finished, or passes its error.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

public interface UpdatePrivacySettingsCallback {
    void onSuccess();
    void onError(TVerSDKError error);
}
