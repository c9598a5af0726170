/*
 * Receives an error object through its single onError method.
 */
package jp.co.renmeto.sdk.callback;

import jp.co.renmeto.sdk.data.TVerSDKError;

public interface TVerSDKErrorListener {
    void onError(TVerSDKError error);
}
