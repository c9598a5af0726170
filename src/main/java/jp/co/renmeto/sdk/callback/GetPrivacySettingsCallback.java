/*
 * Receives loaded privacy settings on success, or an error when they cannot be read.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.PrivacySettings;
import jp.co.renmeto.sdk.data.TVerSDKError;

public interface GetPrivacySettingsCallback {
    void onSuccess(PrivacySettings result);
    void onError(TVerSDKError error);
}
