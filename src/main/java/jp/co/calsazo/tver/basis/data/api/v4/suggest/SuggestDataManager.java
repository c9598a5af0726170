/*
 * Answers three request kinds. An availability check is answered from the last-update time and TTL
 * alone. A keyword search is answered from the local database while the dictionary is fresh. A
 * refresh, or a search while the dictionary is stale, first downloads the index. The download goes
 * out as an ApiRequest paired with the original DataRequest. When it completes, createDataResponse
 * rebuilds the database and turns the outcome into either a search result or a refresh result. The
 * database and the stored last-update time are the shared state that decides which path a request
 * takes.
 */
package jp.co.calsazo.tver.basis.data.api.v4.suggest;

import android.content.Context;

import java.util.Date;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.base.DataStatusCode;
import jp.co.calsazo.tver.basis.data.ResponseConverter;
import jp.co.calsazo.tver.basis.data.api.ApiDataManager;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Suggest;
import jp.co.calsazo.tver.basis.sqlite.search.SearchDbManager;
import jp.co.calsazo.tver.basis.tver_api.ApiRequest;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.suggest.SuggestIndexApiGetRequest;
import jp.co.calsazo.tver.basis.tver_api.v4.suggest.SuggestIndexApiGetResponse;
import jp.co.calsazo.tver.basis.tver_api.v4.suggest.SuggestIndexApiManager;

/**
 * Keyword suggestions. The suggest dictionary is downloaded from its index URL into the search
 * database, which then answers keyword searches until it is older than SUGGEST_DATA_TTL.
 */
public class SuggestDataManager extends ApiDataManager {

    private static final String TAG = SuggestDataManager.class.getSimpleName();

    /**
     * A downloaded dictionary is used for one day.
     */
    private static final long SUGGEST_DATA_TTL = 24L * 60 * 60 * 1000;

    private SearchDbManager searchDbManager;
    private SettingLocalStorageManager settingLocalStorageManager;

    public SuggestDataManager(Context context) {
        super(false);
        applicationContext = context.getApplicationContext();
        apiManager = new SuggestIndexApiManager(applicationContext);
        searchDbManager = new SearchDbManager(applicationContext);
        settingLocalStorageManager = SettingLocalStorageManager.getInstance(applicationContext);
    }

    /**
     * Answers the request and notifies the listeners; the dictionary is fetched from indexUrl
     * first for a refresh, or for a keyword search while the stored one is out of date.
     *
     * @return false when the dictionary request could not be sent
     */
    public boolean request(DataRequest dataRequest, String indexUrl) {
        // Built on every call, because freshness depends on the stored time and it may have
        // changed since the last call.
        SuggestDataAvailableCheckResponse availableCheck = new SuggestDataAvailableCheckResponse(
                settingLocalStorageManager.getSearchSuggestsLastUpdateTime(), SUGGEST_DATA_TTL);

        if (dataRequest instanceof SuggestDataAvailableCheckRequest) {
            notifyRequestFinish(dataRequest, availableCheck);
            return true;
        }

        // A fresh dictionary answers synchronously, with no network. A stale one falls through to
        // the download below.
        if (dataRequest instanceof SuggestDataKeywordSearchRequest && availableCheck.dataIsAvailable()) {
            notifyRequestFinish(dataRequest, search((SuggestDataKeywordSearchRequest) dataRequest));
            return true;
        }

        ApiRequest apiRequest = new SuggestIndexApiGetRequest(indexUrl);
        // The pairing lets the finished ApiResponse be matched back to this DataRequest, so
        // createDataResponse knows whether to return a search or a refresh result.
        addRequestPair(apiRequest, dataRequest);
        return get(apiRequest, true);
    }

    private SuggestDataKeywordSearchResponse search(SuggestDataKeywordSearchRequest request) {
        List<Suggest> suggests;
        // Forward match wins when both flags are set. With neither set, the general keyword search
        // is used.
        if (request.isForwardMatch()) {
            suggests = searchDbManager.forwardMatchSearchSuggestByKeyword(request.getKeyword());
        } else if (request.isBackwardMatch()) {
            suggests = searchDbManager.backwardMatchSearchSuggestByKeyword(request.getKeyword());
        } else {
            suggests = searchDbManager.searchSuggestsByKeyword(request.getKeyword());
        }
        return new SuggestDataKeywordSearchResponse(suggests);
    }

    /**
     * Replaces the stored dictionary with the downloaded one.
     */
    private boolean refresh(List<Suggest> suggests) {
        // Short-circuits, so a failed clear skips the insert. The update time is saved only after
        // both steps succeed. A failed write therefore leaves the old time in place.
        if (!searchDbManager.clearSearchSuggests() || !searchDbManager.insertSuggests(suggests)) {
            return false;
        }
        return settingLocalStorageManager.saveSearchSuggestsLastUpdateTime(new Date().getTime());
    }

    @Override
    protected DataResponse createDataResponse(DataRequest dataRequest, ApiResponse response) {
        // Any API error makes the status UNDEFINED_ERROR, and the database is then left untouched.
        // Only a clean response is written.
        int status = response.getError() != null ? DataStatusCode.STATUS_UNDEFINED_ERROR : DataStatusCode.STATUS_OK;
        boolean refreshed = status == DataStatusCode.STATUS_OK
                && refresh(((SuggestIndexApiGetResponse) response).getSuggests());
        // A clean response whose database write fails becomes DB_ERROR. For example, no error but
        // insertSuggests returning false gives STATUS_DB_ERROR and no search.
        if (status == DataStatusCode.STATUS_OK && !refreshed) {
            status = DataStatusCode.STATUS_DB_ERROR;
        }

        if (dataRequest instanceof SuggestDataKeywordSearchRequest) {
            // After a successful refresh, a pending search runs against the new data. Otherwise it
            // gets the status and error.
            return refreshed ? search((SuggestDataKeywordSearchRequest) dataRequest)
                    : new SuggestDataKeywordSearchResponse(status, response.getError());
        }
        return refreshed ? new SuggestDataRefreshResponse(true)
                : new SuggestDataRefreshResponse(status, response.getError());
    }

    /**
     * Always false, so the API cache is never used. The search database is the only store.
     */
    @Override
    protected boolean getByCache(ApiRequest request) {
        return false;
    }

    /**
     * Intentionally empty, because responses are persisted by refresh instead.
     */
    @Override
    protected void cacheApiResponse(ApiRequest request, ApiResponse response) {
    }

    @Override
    protected ResponseConverter createConverterInstance() {
        return null;
    }
}
