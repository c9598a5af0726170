/*
 * Receives a login URL with a browse ID on success, or an error.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

public interface GetLoginURLCallback {
    void onSuccess(String url, String browseId);
    void onError(TVerSDKError error);
}
