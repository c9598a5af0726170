/*
 * Reports whether a PIN code was verified, or passes an error.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

public interface VerifyPinCodeCallback {
    void onSuccess(boolean isVerified);
    void onError(TVerSDKError error);
}
