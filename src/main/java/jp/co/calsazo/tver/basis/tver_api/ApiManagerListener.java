/*
 * Callbacks a manager uses to report each request's parsed response or failure.
 */
package jp.co.calsazo.tver.basis.tver_api;

public interface ApiManagerListener {
    void onRequestFinish(ApiRequest request, ApiResponse apiResponse);
    void onRequestError(ApiRequest request);
    void onRequestErrorAndSessionExpire(ApiRequest request);
}
