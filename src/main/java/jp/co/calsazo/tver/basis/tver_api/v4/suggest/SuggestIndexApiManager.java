/*
 * Maps a finished SuggestIndexApiGetRequest to a SuggestIndexApiGetResponse; any other request
 * type gets null, which ApiManager reports to the listener as an error.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.suggest;

import android.content.Context;

import jp.co.calsazo.tver.basis.http.HttpRequest;
import jp.co.calsazo.tver.basis.http.HttpResponse;
import jp.co.calsazo.tver.basis.tver_api.ApiManager;
import jp.co.calsazo.tver.basis.tver_api.ApiResponse;

import org.json.JSONException;

/**
 * APIをコールするクラス
 */
public class SuggestIndexApiManager extends ApiManager {
    private final static String TAG = "SuggestIndexApiManager";

    public SuggestIndexApiManager(Context context) {
        super(context);
    }

    @Override
    protected ApiResponse createApiResponse(HttpRequest request, HttpResponse httpResponse) throws JSONException {
        if(request instanceof SuggestIndexApiGetRequest){
            return new SuggestIndexApiGetResponse(httpResponse);
        }
        return null;
    }
}
