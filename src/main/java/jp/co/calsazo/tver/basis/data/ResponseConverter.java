/*
 * Single-method contract: an implementation gets the manager itself so it can reach the listeners
 * and report the result. SuggestDataManager supplies no converter.
 */
package jp.co.calsazo.tver.basis.data;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

/**
 * Turns an API response into the data response of its data request and notifies the manager's
 * listeners itself.
 */
public interface ResponseConverter {
    void convertResponse(ApiDataManager manager, DataRequest dataRequest, ApiResponse response);
}
