/*
 * Receives an agreement-version lookup result: the version string, or an error.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

public interface GetAgreementVersionCallback {
    void onSuccess(String tosAgreementVersion);
    void onError(TVerSDKError error);
}
