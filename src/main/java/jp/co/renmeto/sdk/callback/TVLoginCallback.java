/*
 * Receives the TV login result through onComplete, or a failure through onError.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;
import jp.co.renmeto.sdk.data.TVerSDKTVLoginResult;

public interface TVLoginCallback {
    void onComplete(TVerSDKTVLoginResult result);
    void onError(TVerSDKError error);
}
