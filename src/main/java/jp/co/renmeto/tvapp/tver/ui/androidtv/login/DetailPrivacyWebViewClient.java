/*
 * WebViewClient for the privacy screen that reads and writes the activity's package-visible
 * linkFocused and binding. After a load, if a link URL is pending, it strips the DEV_TVER prefix,
 * runs a script focusing the first link with that href and clears the pending URL. It then makes
 * the WebView visible.
 */
package jp.co.renmeto.tvapp.tver.ui.androidtv.login;

import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class DetailPrivacyWebViewClient extends WebViewClient {
    final DetailPrivacyActivity activity;
    DetailPrivacyWebViewClient(DetailPrivacyActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {
        handler.proceed("AUTH_USER_PLACEHOLDER","AUTH_PASSWORD_PLACEHOLDER");
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        if(!activity.linkFocused.isEmpty()) {
            view.loadUrl("javascript:document.querySelectorAll(\"a[href='" + activity.linkFocused.replace(DetailPrivacyActivity.DEV_TVER,"") + "']\")[0].focus();");
            activity.linkFocused = "";
        }
        super.onPageFinished(view, url);
        activity.binding.webView.setVisibility(View.VISIBLE);
    }

}
