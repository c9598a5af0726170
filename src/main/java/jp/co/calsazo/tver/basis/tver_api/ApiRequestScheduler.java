/*
 * One scheduler, created eagerly with a pool size of five and shared by every ApiManager, which
 * fetches it through getInstance.
 */
package jp.co.calsazo.tver.basis.tver_api;

import jp.co.calsazo.tver.basis.http.HttpRequestScheduler;

/**
 * APIリクエストスケジューラー
 *
 * 全apiにリクエストを与えるスケジューラー
 */

public class ApiRequestScheduler extends HttpRequestScheduler {
    private final static String TAG = "ApiRequestScheduler";

    private final static int REQUEST_POOL_SIZE = 5;
    private final static ApiRequestScheduler instance = new ApiRequestScheduler();

    private ApiRequestScheduler() {
        super(REQUEST_POOL_SIZE);
    }

    public static ApiRequestScheduler getInstance() {
        return instance;
    }
}
