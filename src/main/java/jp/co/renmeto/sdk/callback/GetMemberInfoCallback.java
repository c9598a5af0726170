/*
 * Receives a member profile on success, or an error when the lookup fails.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKProfile;

public interface GetMemberInfoCallback {
    void onSuccess(TVerSDKProfile profile);
    void onError(TVerSDKError error);
}
