/*
 * Receives a current time as one long timestamp; it has no error path.
 */
package jp.co.renmeto.sdk.callback;

public interface GetCurrentTimeCallback {
    void onLoad(long timestamp);
}
