/*
 * Keeps one process-wide Volley RequestQueue built on MyHurlStack. init must run before addRequest
 * or cancelAll, since both use the static queue, and each call to init replaces it. addRequest
 * tags requests when a tag is given, so cancelAll with that tag cancels them.
 */
package jp.co.renmeto.tvapp.tver.ui.tutorial.network;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static void init(final Context context) {
        mRequestQueue = Volley.newRequestQueue(context, new MyHurlStack());
    }

    public static void addRequest(final Request<?> request, final Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(
                20000,  //タイムアウト値を20秒に設定
                0, //リトライ0回
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(request);
    }

    public static void cancelAll(final Object tag) {
        mRequestQueue.cancelAll(tag);
    }
}
