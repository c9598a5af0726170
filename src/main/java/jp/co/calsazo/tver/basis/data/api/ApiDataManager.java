/*
 * Routes data requests through an API manager, optionally answering from a cache first, and turns
 * each API reply into listener notifications. A subclass pairs the sent ApiRequest with the
 * caller's DataRequest and sends it through get or request. The API manager then calls
 * onRequestFinish or an error method, which removes the pair and notifies listeners. Cache hits
 * come back through onRequestFinishByCache. While caching is on, replies with HTTP 200 are handed
 * to cacheApiResponse. cancelRequests stops the API manager and drops all pairs, so later replies
 * are ignored.
 */
package jp.co.calsazo.tver.basis.data.api;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.Date;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManager;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiManagerListener;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

public abstract class ApiDataManager extends DataManager implements ApiManagerListener {

    private static final String TAG = ApiDataManager.class.getSimpleName();

    /**
     * This field is not set here. A subclass must assign it before get, request or cancelRequests
     * is called.
     */
    protected ApiManager apiManager;

    protected boolean cacheEnabled;

    protected ApiDataManager(boolean cacheEnabled) {

        this.cacheEnabled = cacheEnabled;
    }

    protected boolean getByApi(ApiRequest request) {

        return apiManager.sendRequest(request, this);
    }

    protected abstract boolean getByCache(ApiRequest request);

    protected abstract void cacheApiResponse(ApiRequest request, ApiResponse response);

    /**
     * units is a Calendar field and amount is how many of them to add to the current time. For
     * example, (Calendar.HOUR, 3) gives three hours from now, and a negative amount gives a time
     * in the past.
     */
    protected Date getCacheAvailableUntil(int units, int amount) {

        Calendar calendar = Calendar.getInstance();
        calendar.add(units, amount);

        return calendar.getTime();
    }

    protected boolean get(ApiRequest request, boolean ignoreCache) {

        if (cacheEnabled && ignoreCache == false) {

            // If getByCache returns true, get returns here without a network call. If it returns
            // false, the request falls through to the API.
            if (getByCache(request) == true) {
                DebugLog.d(TAG, request.getClass().getSimpleName() + " : getByCache");
                return true;
            }
            DebugLog.d(TAG, request.getClass().getSimpleName() + " : getByApi");
            return getByApi(request);
        } else {
            DebugLog.d(TAG, request.getClass().getSimpleName() + " : getByApi");
            return getByApi(request);
        }
    }

    protected boolean request(ApiRequest request) {

        // Makes the same call as getByApi but never consults the cache.
        return apiManager.sendRequest(request, this);
    }

    protected void notifyRequestErrorAndSessionExpire(DataRequest dataRequest) {

        dataManagerListenersLock.readLock().lock();

        try {

            for (DataManagerListener dataManagerListener : dataManagerListeners) {

                if (dataManagerListener != null) {
                    dataManagerListener.onRequestErrorAndSessionExpire(dataRequest);
                }
            }
        } finally {

            dataManagerListenersLock.readLock().unlock();
        }
    }

    protected void onRequestFinishByCache(ApiRequest request, ApiResponse response) {
        // Goes straight to finishedApiRequest and skips onRequestFinish, so a cached response is
        // not written back to the cache.
        finishedApiRequest(request, response);
    }

    private boolean finishedApiRequest(ApiRequest request, ApiResponse response) {

        DataRequest dataRequest = removeDataRequestPair(request);

        if (dataRequest != null) {

            // A new converter is created for every reply. Without one, the subclass builds the
            // DataResponse and listeners are notified here. With one, the converter is given this
            // manager, the request and the raw reply.
            ResponseConverter converter = createConverterInstance();

            if (converter == null) {

                DataResponse dataResponse = createDataResponse(dataRequest, response);
                notifyRequestFinish(dataRequest, dataResponse);
            } else {
                converter.convertResponse(this, dataRequest, response);
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestFinish(ApiRequest input, ApiResponse output) {

        // A reply whose pair is gone, for example after cancelRequests, is neither reported nor
        // cached. Otherwise only a 200 status is cached.
        if (finishedApiRequest(input, output) && cacheEnabled == true) {

            if (output.getHttpStatus() == HttpURLConnection.HTTP_OK) {
                cacheApiResponse(input, output);
            }
        }
    }

    @Override
    public void onRequestError(ApiRequest apiRequest) {

        DataRequest dataRequest = removeDataRequestPair(apiRequest);

        if (dataRequest == null) {
            return;
        }

        notifyRequestError(dataRequest);
    }

    @Override
    public void onRequestErrorAndSessionExpire(ApiRequest apiRequest) {

        DataRequest dataRequest = removeDataRequestPair(apiRequest);

        if (dataRequest == null) {
            return;
        }

        notifyRequestErrorAndSessionExpire(dataRequest);
    }

    @Override
    public void cancelRequests() {

        apiManager.cancelRequests();
        // Clearing the pairs after cancelling means any reply that still arrives finds no pair and
        // is dropped.
        clearDataRequestPair();
    }

    public boolean cacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
    }

    protected abstract DataResponse createDataResponse(DataRequest dataRequest, ApiResponse response);

    protected abstract ResponseConverter createConverterInstance();
}
