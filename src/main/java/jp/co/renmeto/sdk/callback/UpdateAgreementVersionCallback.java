/*
 * Signals that an agreement-version update finished, or passes its error.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

public interface UpdateAgreementVersionCallback {
    void onSuccess();
    void onError(TVerSDKError error);
}
