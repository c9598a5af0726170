/*
 * Receives a profile on each of three events: login-state change, update, deletion.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKProfile;

public interface TVerSDKProfileListener {
    void onLoginStateChange(TVerSDKProfile profile);

    void onUpdate(TVerSDKProfile profile);

    void onDelete(TVerSDKProfile profile);
}
