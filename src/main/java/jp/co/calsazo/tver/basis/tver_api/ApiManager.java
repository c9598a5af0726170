/*
 * Base for API clients that send ApiRequests through the shared ApiRequestScheduler and report
 * results to per-request listeners. sendRequest records the listener before scheduling, and the
 * scheduler calls back onRequestFinish or onRequestError with this manager. Subclasses turn the
 * raw HTTP response into an ApiResponse; a null or unparsable result is reported as an error, and
 * the entry is removed once its listener has been told.
 */
package jp.co.calsazo.tver.basis.tver_api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpRequestExecutor;
import jp.co.calsazo.tver.basis.http.HttpResponse;

import org.json.JSONException;

/**
 *
 * APIをコールするクラス
 *
 */
public abstract class ApiManager implements HttpRequestExecutor.HttpRequestExecutorListener {
    private final static String TAG = "ApiManager";

    private ApiRequestScheduler scheduler;
    /**
     * An entry here blocks sending the same request again until a finish or error callback removes
     * it.
     */
    private Map<ApiRequest, ApiManagerListener> processingApiRequests;
    private Map<ApiRequest, ApiManagerListener> suspendedApiRequests;

    protected ApiManager(Context context) {
        scheduler = ApiRequestScheduler.getInstance();
        processingApiRequests = new HashMap<>();
        suspendedApiRequests = new HashMap<>();
    }

    public boolean sendRequest(ApiRequest request, ApiManagerListener listener) {
        if (request == null) {
            return false;
        } else if (processingApiRequests.containsKey(request)) {
            // 通信中
            return false;
        }

        // Without a listener nothing is recorded, so such a request can be sent again at once and
        // its callbacks return early.
        if(listener != null){
            processingApiRequests.put(request, listener);
        }

        scheduler.executeRequest(request,this);
        return true;
    }

    public boolean sendRequest(ApiRequest request) {
        return sendRequest(request,null);
    }

    protected abstract ApiResponse createApiResponse(HttpRequest request, HttpResponse httpResponse) throws JSONException;

    /**
     * Cancels through the scheduler but leaves both maps unchanged.
     */
    public void cancelRequests(){
        for(ApiRequest request: suspendedApiRequests.keySet()){
            scheduler.cancelRequest(request);
        }
        for(ApiRequest request: processingApiRequests.keySet()){
            scheduler.cancelRequest(request);
        }
    }

    @Override
    public void onRequestFinish(HttpRequest request, HttpResponse httpResponse) {
        // For an ApiRequest, the error path already notifies and removes the entry, so the lookup
        // below finds no listener and returns.
        if(httpResponse == null){
            onRequestError(request);
        }

        ApiManagerListener listener = processingApiRequests.get(request);

        if(listener == null){
            return;
        }

        ApiResponse response = null;
        final ApiRequest r = (ApiRequest) request;

        // A JSONException here is logged and leaves response null, which the listener then
        // receives as an error.
        try {
            response = this.createApiResponse(request, httpResponse);
        } catch (JSONException e) {
            DebugLog.e(TAG, e.getMessage(), e);
        }

        if (response != null) {
            listener.onRequestFinish(r, response);
        } else {
            listener.onRequestError(r);
        }

        processingApiRequests.remove(request);
    }

    @Override
    public void onRequestError(HttpRequest request) {
        // Callbacks for other HttpRequest types are ignored.
        if(!(request instanceof ApiRequest)){return;}

        ApiManagerListener listener = processingApiRequests.get(request);

        if(listener == null){
            return;
        }

        final ApiRequest r = (ApiRequest) request;
        listener.onRequestError(r);

        processingApiRequests.remove(request);
    }
}
