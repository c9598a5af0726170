/*
 * Request to the full index URL passed in, with method code 1 and no device or pref parameters.
 */
package jp.co.calsazo.tver.basis.tver_api.v4.suggest;

import jp.co.calsazo.tver.basis.tver_api.ApiRequest;

/**
 * 遷移可能リストリクエストクラス
 */
public class SuggestIndexApiGetRequest extends ApiRequest {
    private static final String TAG = "SuggestIndexApiGetRequest";

    public SuggestIndexApiGetRequest(String indexUrl) {
        // 渡されたURLをそのまま使用する
        super(indexUrl, 1, true);
    }
}
