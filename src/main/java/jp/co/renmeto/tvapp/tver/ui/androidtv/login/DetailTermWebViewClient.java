/*
 * WebViewClient for the terms screen. After each page finishes loading, it runs the default
 * handling and then makes the activity's WebView visible through its package-visible binding
 * field. Unlike the privacy client, it restores no link focus.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailTermWebViewClient extends WebViewClient {
    final DetailTermActivity activity;
    DetailTermWebViewClient(DetailTermActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {
        handler.proceed("AUTH_USER_PLACEHOLDER","AUTH_PASSWORD_PLACEHOLDER");
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.binding.webView.setVisibility(View.VISIBLE);
    }

}
